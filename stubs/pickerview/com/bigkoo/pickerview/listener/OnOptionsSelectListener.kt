// Stand-in for Android-PickerView's OnOptionsSelectListener (library not served): the picked index in each column.
package com.bigkoo.pickerview.listener

import android.view.View

fun interface OnOptionsSelectListener {
    fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?)
}
