// Stand-in for LoadSir's SuccessCallback (library not served): the content state, i.e. the page's own view that
// LoadSir wrapped.
package com.kingja.loadsir.callback

import android.content.Context
import android.view.View
import android.view.ViewGroup

class SuccessCallback(private val content: View) : Callback() {

    override fun onCreateView(): Int = 0

    override fun obtainView(context: Context, parent: ViewGroup, listener: OnReloadListener?): View = content
}
