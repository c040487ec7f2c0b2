package com.sollelix.client.app.util

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

/**
 * WebView 使用示例
 * 这个文件展示了如何使用WebView工具类
 */
object WebViewUsageExample {

    /**
     * 示例1: 在Fragment中使用WebView显示协议
     */
    fun example1_FragmentWebView(
        fragment: Fragment, 
        textView: TextView,
        container: ViewGroup
    ) {
        // 设置协议文案高亮，点击后打开WebView（使用Fragment版本）
        TextHighlightUtil.setAgreementHighlightText(
            textView,
            "阅读并同意以下协议《用户服务协议》、《隐私政策》",
            Color.parseColor("#999999"),
            Color.parseColor("#5BA2E8"),
            fragment,
            container
        )
    }

    /**
     * 示例2: 在Activity中使用WebView显示协议
     */
    fun example2_ActivityWebView(context: Context, textView: TextView) {
        // 设置协议文案高亮，点击后打开WebView（使用Activity版本）
        TextHighlightUtil.setAgreementHighlightTextWithActivity(
            textView,
            "阅读并同意以下协议《用户服务协议》、《隐私政策》",
            Color.parseColor("#999999"),
            Color.parseColor("#5BA2E8"),
            context
        )
    }

    /**
     * 示例3: 直接使用WebView加载页面
     */
    fun example3_DirectWebView(fragment: Fragment, container: ViewGroup) {
        // 直接在Fragment中加载用户服务协议
        WebViewUtil.loadUserAgreementInFragment(fragment, container)
    }

    /**
     * 示例4: 直接打开WebView Activity
     */
    fun example4_DirectActivity(context: Context) {
        // 直接打开WebView Activity显示用户服务协议
        WebViewUtil.startUserAgreementActivity(context)
    }

    /**
     * 示例5: 加载自定义URL
     */
    fun example5_CustomUrl(fragment: Fragment, container: ViewGroup, customUrl: String) {
        // 加载自定义URL
        WebViewUtil.loadWebViewInFragment(
            fragment,
            container,
            customUrl,
            "自定义页面"
        )
    }

    /**
     * 示例6: 使用AgentWeb方式处理点击事件
     * 在点击协议时执行自定义逻辑
     */
    fun example6_AgentWebCallback(textView: TextView, fragment: Fragment, container: ViewGroup) {
        // 使用AgentWeb回调方式处理点击事件
        TextHighlightUtil.setHighlightTextWithAgentWeb(
            textView,
            "阅读并同意以下协议《用户服务协议》、《隐私政策》",
            Color.parseColor("#999999"),
            Color.parseColor("#5BA2E8"),
            mapOf(
                "《用户服务协议》" to {
                    // 点击用户服务协议时执行的自定义逻辑
                    WebViewUtil.loadUserAgreementInFragment(fragment, container)
                },
                "《隐私政策》" to {
                    // 点击隐私政策时执行的自定义逻辑
                    WebViewUtil.loadPrivacyPolicyInFragment(fragment, container)
                }
            )
        )
    }
}
