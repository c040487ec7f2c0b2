/*
 * Extends the auth SDK's web view activity only to style the status bar, on creation and again on
 * every resume. setupStatusBar tries the auth-specific StatusBarUtil setup first. If that throws,
 * it falls back to the simple setup, and any failure is printed rather than crashing the screen.
 */
package com.fenvitix.merchant.ui.activity

import android.os.Bundle
import com.sollelix.client.app.util.StatusBarUtil
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity

/**
 * 自定义阿里云认证 WebView Activity
 * 继承 AuthWebVeiwActivity，统一处理状态栏设置
 */
class CustomAuthWebViewActivity : AuthWebVeiwActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStatusBar()
    }

    private fun setupStatusBar() {
        try {
            StatusBarUtil.setupForAliyunAuthWebView(this)
        } catch (e: Exception) {
            e.printStackTrace()
            // 降级方案
            try {
                StatusBarUtil.setupSimpleStatusBar(this)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // 每次恢复时重新设置状态栏
        setupStatusBar()
    }
}
