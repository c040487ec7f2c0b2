/*
 * A LoadSir callback that shows R.layout.empty_layout as the empty state and logs each lifecycle
 * hook it receives.
 */
package com.fenvitix.merchant.ui.callback

import android.content.Context
import android.util.Log
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.fenvitix.merchant.R

/**
 * 自定义空状态回调
 * 使用empty_layout布局显示空状态
 */
class CustomEmptyCallback : Callback() {
    override fun onCreateView(): Int {
        // The logged value is the layout's integer resource ID, not its name.
        Log.d("CustomEmptyCallback", "onCreateView called, returning layout: ${R.layout.empty_layout}")
        return R.layout.empty_layout
    }
    
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        Log.d("CustomEmptyCallback", "onReloadEvent called")
        return true // 返回true表示处理完成，不走默认逻辑
    }
    
    override fun onAttach(context: Context?, view: View?) {
        super.onAttach(context, view)
        Log.d("CustomEmptyCallback", "onAttach called")
    }
}
