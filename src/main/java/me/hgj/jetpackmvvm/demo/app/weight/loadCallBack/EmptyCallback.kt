/*
 * Gives LoadSir the empty-state page by returning a layout resource id.
 */
package me.hgj.jetpackmvvm.demo.app.weight.loadCallBack

import com.kingja.loadsir.callback.Callback
import com.fenvitix.merchant.R

/**
 * 描述　:页面为空的空布局
 */
class EmptyCallback : Callback() {
    /**
     * LoadSir inflates the returned layout id as this state's view.
     */
    override fun onCreateView(): Int {
        return R.layout.empty_layout
    }
}
