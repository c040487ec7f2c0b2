/*
 * Switches a LoadSir LoadService between its error, empty, loading and success layouts.
 * loadServiceInit registers a view with the default LoadSir, shows its success state, and tints
 * the loading layout with the configured color. The retry callback passed to it runs when the
 * error layout's retry is triggered.
 */
package com.fenvitix.merchant.app.ext

import android.content.Context
import android.view.View
import android.widget.TextView
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.kingja.loadsir.callback.SuccessCallback
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.util.SettingUtil
import com.fenvitix.merchant.app.weight.loadCallBack.ErrorCallback
import com.fenvitix.merchant.app.weight.loadCallBack.LoadingCallback
import com.fenvitix.merchant.ui.callback.CustomEmptyCallback
import me.hgj.jetpackmvvm.base.appContext

/**
 * An empty message leaves the error layout's text as it was. Any other message is written into
 * error_text through the callback's view.
 */
fun LoadService<*>.setErrorText(message: String) {
    if (message.isNotEmpty()) {
        this.setCallBack(ErrorCallback::class.java,
            { _: Context?, view: View ->
                    view.findViewById<TextView>(R.id.error_text).text = message
            })

    }
}
/**
 * @desc: 展示失败界面
 */
fun LoadService<*>.showError(message: String = "") {
    // The text is set before the error layout is shown, so the new message is visible when it
    // appears.
    setErrorText(message)
    this.showCallback(ErrorCallback::class.java)
}
/**
 * @desc: 展示空界面，使用自定义空状态回调
 */
fun LoadService<*>.showEmpty() {
    android.util.Log.d("LoadSirExt", "showEmpty called")
    android.util.Log.d("LoadSirExt", "Calling showCallback with CustomEmptyCallback")
    this.showCallback(CustomEmptyCallback::class.java)
    android.util.Log.d("LoadSirExt", "showCallback completed")
}
/**
 * @desc: 展示加载界面
 */
fun LoadService<*>.showLoading() {
    this.showCallback(LoadingCallback::class.java)
}
/**
 * @desc: 展示成功界面
 */
fun LoadService<*>.showSuccess() {
    this.showCallback(SuccessCallback::class.java)
}
/**
 * @desc: 初始化loadsir
 */
fun loadServiceInit(view: View, callback: () -> Unit): LoadService<Any> {
    //注册
    val load = LoadSir.getDefault().register(view) {
        //点击失败布局的重试时回调
        callback()
    }
    // Success is shown first, so the content stays visible until a loading, empty or error state
    // is requested.
    load.showSuccess()
    // The loading color comes from SettingUtil and is applied to this service's loading layout.
    SettingUtil.setLoadingColor(SettingUtil.getColor(appContext), load)
    return load
}
