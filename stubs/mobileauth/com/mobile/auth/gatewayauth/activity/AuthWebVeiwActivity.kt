// Stand-in for the operator one-tap login SDK's agreement page AuthWebVeiwActivity (SDK not served): a title bar
// and a WebView showing the page named in the starting intent ("url", "title").
package com.mobile.auth.gatewayauth.activity

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Back steps through the WebView's history before it closes the page, links open inside the
 * WebView because it has its own client, and the WebView is destroyed with the activity.
 */
open class AuthWebVeiwActivity : Activity() {

    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = WebView(this).apply { webViewClient = WebViewClient() }
        webView = page
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val pad = (12 * resources.displayMetrics.density).toInt()
            addView(TextView(context).apply {
                text = intent.getStringExtra(EXTRA_TITLE).orEmpty()
                gravity = Gravity.CENTER
                setPadding(pad, pad, pad, pad)
            })
            addView(page, LinearLayout.LayoutParams(-1, 0, 1f))
        })
        intent.getStringExtra(EXTRA_URL)?.let(page::loadUrl)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val page = webView
        if (page != null && page.canGoBack()) page.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView?.destroy()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
    }
}
