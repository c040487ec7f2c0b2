// Stand-in for LoadSir's LoadService (library not served): what register() hands back to switch the wrapped
// page between its states and to adjust a state's view.
package com.kingja.loadsir.core

import com.kingja.loadsir.callback.Callback

class LoadService<T> internal constructor(private val loadLayout: LoadLayout) {

    fun showCallback(callback: Class<out Callback>) {
        loadLayout.show(callback)
    }

    fun setCallBack(callback: Class<out Callback>, transport: Transport): LoadService<T> = apply {
        transport.order(loadLayout.context, loadLayout.viewOf(loadLayout.callback(callback)))
    }
}
