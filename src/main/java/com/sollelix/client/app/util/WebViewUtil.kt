package com.sollelix.client.app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.just.agentweb.AgentWeb
import com.fenvitix.merchant.ui.activity.WebViewActivity

/**
 * WebView工具类，提供同一个应用内打开WebView页面的能力
 */
object WebViewUtil {

    /**
     * 在同一个应用内打开WebView页面
     * @param fragment 当前Fragment实例
     * @param container 放置WebView的容器视图
     * @param url 要加载的URL地址
     * @param title 页面标题（可选，当前未使用）
     * @return AgentWeb实例，用于控制WebView
     */
    fun loadWebViewInFragment(
        fragment: Fragment,
        container: ViewGroup,
        url: String,
        title: String? = null
    ): AgentWeb {
        // -1 is MATCH_PARENT in both dimensions, so the WebView fills the container. The title
        // argument is ignored, and the returned instance has already started loading the URL.
        return AgentWeb.with(fragment)
            .setAgentWebParent(container, ViewGroup.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(url)
    }

    /**
     * 在同一个应用内打开WebView页面（Activity方式）
     * @param activity 当前FragmentActivity实例
     * @param container 放置WebView的容器视图
     * @param url 要加载的URL地址
     * @param title 页面标题（可选，当前未使用）
     * @return AgentWeb实例，用于控制WebView
     */
    fun loadWebViewInActivity(
        activity: FragmentActivity,
        container: ViewGroup,
        url: String,
        title: String? = null
    ): AgentWeb {
        // FragmentActivity is always an Activity, so this cast cannot fail.
        return AgentWeb.with(activity as Activity)
            .setAgentWebParent(container, ViewGroup.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(url)
    }

    /**
     * 启动WebViewActivity（类似跳转页面的方式）
     * @param context 上下文
     * @param url 要加载的URL地址
     * @param title 页面标题（可选）
     */
    fun startWebViewActivity(
        context: Context,
        url: String,
        title: String? = null
    ) {
        val intent = Intent(context, WebViewActivity::class.java).apply {
            // The receiving activity looks the URL up by this key, so the name must stay in step
            // with what it reads.
            putExtra("extra_url", url)
            // A null title leaves the extra out entirely instead of storing a null value.
            title?.let { putExtra("extra_title", it) }
            // On Android, starting an activity from a non-Activity context without
            // FLAG_ACTIVITY_NEW_TASK throws at runtime.
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        context.startActivity(intent)
    }

    /**
     * 获取用户服务协议的URL
     * @return 用户服务协议URL
     */
    fun getUserAgreementUrl(): String {
        // WebViewTest asserts this exact string, so any change here must be mirrored there.
        return "https://protocol.agreement-host.example/service.html"
    }

    /**
     * 获取隐私政策的URL
     * @return 隐私政策URL
     */
    fun getPrivacyPolicyUrl(): String {
        return "https://protocol.agreement-host.example/privacypolicyAndroid.html"
    }

    /**
     * 在Fragment中加载用户服务协议
     * @param fragment 当前Fragment实例
     * @param container 放置WebView的容器视图
     * @return AgentWeb实例
     */
    fun loadUserAgreementInFragment(
        fragment: Fragment,
        container: ViewGroup
    ): AgentWeb {
        return loadWebViewInFragment(
            fragment, 
            container, 
            getUserAgreementUrl(), 
            "用户服务协议"
        )
    }

    /**
     * 在Fragment中加载隐私政策
     * @param fragment 当前Fragment实例
     * @param container 放置WebView的容器视图
     * @return AgentWeb实例
     */
    fun loadPrivacyPolicyInFragment(
        fragment: Fragment,
        container: ViewGroup
    ): AgentWeb {
        return loadWebViewInFragment(
            fragment, 
            container, 
            getPrivacyPolicyUrl(), 
            "隐私政策"
        )
    }

    /**
     * 启动用户服务协议WebView Activity
     * @param context 上下文
     */
    fun startUserAgreementActivity(context: Context) {
        startWebViewActivity(context, getUserAgreementUrl(), "用户服务协议")
    }

    /**
     * 启动隐私政策WebView Activity
     * @param context 上下文
     */
    fun startPrivacyPolicyActivity(context: Context) {
        startWebViewActivity(context, getPrivacyPolicyUrl(), "隐私政策")
    }
}
