/*
 * Checks the agreement and privacy URLs returned by WebViewUtil against fixed strings, then
 * optionally runs both TextHighlightUtil setups on a real TextView. runAllTests always runs the
 * URL check first and runs the UI check only when every view argument is supplied.
 */
package com.sollelix.client.app.util

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

/**
 * WebView 功能测试类
 * 用于验证各个组件是否正常工作
 */
object WebViewTest {

    /**
     * 测试 WebViewUtil 是否正常工作
     */
    fun testWebViewUtil() {
        // 测试获取协议链接
        val userAgreementUrl = WebViewUtil.getUserAgreementUrl()
        val privacyPolicyUrl = WebViewUtil.getPrivacyPolicyUrl()
        
        // Must match WebViewUtil's literals exactly, so changing either URL there means updating
        // it here; Kotlin's assert only checks when JVM assertions are enabled.
        assert(userAgreementUrl == "https://protocol.agreement-host.example/service.html")
        assert(privacyPolicyUrl == "https://protocol.agreement-host.example/privacypolicyAndroid.html")
        
        println("WebViewUtil测试通过")
    }

    /**
     * 测试 TextHighlightUtil 是否正常工作
     * @param textView 要测试的TextView
     * @param fragment Fragment实例
     * @param container 容器视图
     * @param context Activity上下文
     */
    fun testTextHighlightUtil(textView: TextView, fragment: Fragment, container: ViewGroup, context: Context) {
        try {
            // 测试Fragment版本
            TextHighlightUtil.setAgreementHighlightText(
                textView,
                "阅读并同意以下协议《用户服务协议》、《隐私政策》",
                fragment = fragment,
                container = container
            )
            // Reached only if the Fragment setup did not throw, so the Activity setup never runs
            // after a Fragment failure.
            println("TextHighlightUtil Fragment方式测试通过")
            
            // 测试Activity版本
            TextHighlightUtil.setAgreementHighlightTextWithActivity(
                textView,
                "阅读并同意以下协议《用户服务协议》、《隐私政策》",
                context = context
            )
            println("TextHighlightUtil Activity方式测试通过")
            
        } catch (e: Exception) {
            println("TextHighlightUtil测试失败: ${e.message}")
            // Rethrowing lets the failure reach runAllTests, which then stops before printing its
            // completion message.
            throw e
        }
    }

    /**
     * 运行所有测试
     * @param textView 用于测试的TextView
     * @param fragment Fragment实例
     * @param container 容器视图
     * @param context Activity上下文
     */
    fun runAllTests(
        textView: TextView? = null, 
        fragment: Fragment? = null, 
        container: ViewGroup? = null, 
        context: Context? = null
    ) {
        println("开始WebView工具类测试...")
        
        // 基础功能测试
        testWebViewUtil()
        
        // UI组件测试（如果提供了必要参数）
        if (textView != null && fragment != null && container != null && context != null) {
            // Any single null argument skips both UI checks.
            testTextHighlightUtil(textView, fragment, container, context)
        } else {
            println("跳过UI相关测试（缺少必要参数）")
        }
        
        println("WebView工具类测试完成")
    }
}
