/*
 * Loading-state page for LoadSir, inflated from R.layout.layout_loading.
 */
package com.fenvitix.merchant.app.weight.loadCallBack

import com.kingja.loadsir.callback.Callback
import com.fenvitix.merchant.R

class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_loading
}
