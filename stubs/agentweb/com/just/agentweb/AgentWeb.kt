// Stand-in for AgentWeb (library not served): puts an android.webkit.WebView (with a thin page-load progress bar
// as its indicator) into the given parent and loads the URL; back() walks the WebView's history.
package com.just.agentweb

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

class AgentWeb private constructor(private val frame: FrameLayout, val webCreator: WebCreator) {

    class WebCreator internal constructor(val webView: WebView)

    class Builder internal constructor(private val context: Context) {
        private var parent: ViewGroup? = null
        private var layoutParams: ViewGroup.LayoutParams? = null
        private var indicator = false
        private var agentWeb: AgentWeb? = null

        fun setAgentWebParent(parent: ViewGroup, lp: ViewGroup.LayoutParams): Builder = apply {
            this.parent = parent
            layoutParams = lp
        }

        fun useDefaultIndicator(): Builder = apply { indicator = true }

        fun createAgentWeb(): Builder = apply {
            val frame = FrameLayout(context)
            val webView = WebView(context)
            webView.webViewClient = WebViewClient()
            frame.addView(webView, FrameLayout.LayoutParams(-1, -1))
            if (indicator) {
                val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
                val height = (3 * context.resources.displayMetrics.density).toInt()
                frame.addView(bar, FrameLayout.LayoutParams(-1, height))
                webView.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        bar.progress = newProgress
                        bar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                    }
                }
            }
            checkNotNull(parent) { "setAgentWebParent first" }.addView(frame, layoutParams)
            agentWeb = AgentWeb(frame, WebCreator(webView))
        }

        /**
         * Here ready() does nothing and returns the same builder, because createAgentWeb already
         * builds the WebView and adds it to the parent; in AgentWeb, ready() is the step that sets
         * the WebView up.
         */
        fun ready(): Builder = this

        fun go(url: String): AgentWeb = checkNotNull(agentWeb) { "createAgentWeb first" }.also {
            it.webCreator.webView.loadUrl(url)
        }
    }

    /** Goes one page back in the WebView; false when there is no page to go back to. */
    fun back(): Boolean {
        val webView = webCreator.webView
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    fun destroy() {
        (frame.parent as? ViewGroup)?.removeView(frame)
        webCreator.webView.destroy()
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)

        @JvmStatic
        fun with(fragment: Fragment): Builder = Builder(fragment.requireActivity())
    }
}
