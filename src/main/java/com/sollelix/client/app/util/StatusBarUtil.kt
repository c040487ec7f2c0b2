/*
 * Both functions style an activity's status bar through ImmersionBar with dark icons, and the auth
 * web-view variant also fits system windows.
 */
package com.sollelix.client.app.util

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/**
 * 状态栏设置
 */
object StatusBarUtil {

    fun setupForAliyunAuthWebView(activity: Activity) {
        ImmersionBar.with(activity).statusBarDarkFont(true).fitsSystemWindows(true).init()
    }

    fun setupSimpleStatusBar(activity: Activity) {
        ImmersionBar.with(activity).statusBarDarkFont(true).init()
    }
}
