/*
 * LoadSir error state whose view comes from the error layout.
 */
package com.fenvitix.merchant.app.weight.loadCallBack

import com.kingja.loadsir.callback.Callback
import com.fenvitix.merchant.R

class ErrorCallback : Callback() {
    /**
     * LoadSir inflates this layout resource when this callback is shown.
     */
    override fun onCreateView(): Int = R.layout.layout_error
}
