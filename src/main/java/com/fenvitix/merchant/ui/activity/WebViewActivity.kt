/*
 * Shows a web page whose address and title arrive as intent extras, inside an AgentWeb-managed
 * WebView placed below a title bar, and works to keep the page from scrolling sideways. onCreate
 * binds the views, styles the status bar and title, then loads the URL; if no URL is given, the
 * activity finishes before any WebView is created. After AgentWeb builds the WebView,
 * configureWebViewSettings tunes its settings and adds several guards against horizontal offset: a
 * touch filter, a repeating 50 ms check, a scroll-changed listener, and a page-finished hook that
 * runs injectCSSToPage three times. Back presses go through web history first, and onDestroy
 * releases the AgentWeb instance.
 */
package com.fenvitix.merchant.ui.activity

import android.os.Bundle
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat

/**
 * Callers start it with EXTRA_URL and optionally EXTRA_TITLE; agentWeb stays null until
 * loadWebView gets a usable URL, so every later use of it goes through a safe call.
 */
class WebViewActivity : AppCompatActivity() {
    
    companion object {
        /**
         * Intent key for the page address; a missing or empty value makes the activity close right
         * away.
         */
        const val EXTRA_URL = "extra_url"
        /**
         * Intent key for the bar text; only a missing value gets the fallback title in initView.
         */
        const val EXTRA_TITLE = "extra_title"
    }
    
    /**
     * These views are assigned in initViews, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clTitle: ConstraintLayout
    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var container: FrameLayout
    /**
     * Holds the AgentWeb instance, and stays null when the URL check fails, so onBackPressed and
     * onDestroy then fall through to the default behavior.
     */
    private var agentWeb: AgentWeb? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must provide the cl_title, iv_back, tv_title and container ids that initViews
        // looks up.
        setContentView(R.layout.activity_webview)
        
        // 初始化视图
        initViews()
        // Must run after initViews, because it reads clTitle, tvTitle and ivBack.
        initView()
        
        // 加载网页
        loadWebView()
    }
    
    private fun initViews() {
        clTitle = findViewById(R.id.cl_title)
        ivBack = findViewById(R.id.iv_back)
        tvTitle = findViewById(R.id.tv_title)
        container = findViewById(R.id.container)
    }
    
    /**
     * Gives clTitle to ImmersionBar as the title bar, so the bar is laid out around the status
     * bar, and asks for dark status bar icons.
     */
    private fun initView() {
        // 设置状态栏
        ImmersionBar.with(this)
            .titleBar(clTitle)
            .statusBarDarkFont(true)
            .init()
        
        // 设置标题
        val title = intent.getStringExtra(EXTRA_TITLE) ?: "网页"
        // An empty string extra is shown as is; the fallback applies only when the extra is
        // absent.
        tvTitle.text = title
        
        // 返回按钮点击
        ivBack.clickNoRepeat {
            // Closes the screen directly instead of stepping back through web history, unlike the
            // system back handled in onBackPressed.
            finish()
        }
    }
    
    private fun loadWebView() {
        val url = intent.getStringExtra(EXTRA_URL)
        // isNullOrEmpty covers both a missing extra and an empty string; returning after finish
        // means no WebView is built and agentWeb remains null.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        
        // 使用 AgentWeb 加载网页
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(container, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(url)
        
        // 配置 WebView 设置 - 强化版本，彻底禁用水平滚动
        configureWebViewSettings()
        
        // 注入不能水平滚动的CSS
        injectNoHorizontalScrollCSS()
    }
    
    /**
     * Runs right after go(url), so the client assigned here replaces any client set earlier,
     * including one set during AgentWeb's setup, and it receives onPageFinished for that load.
     */
    private fun configureWebViewSettings() {
        // If AgentWeb, its creator or its WebView is null, nothing below is configured.
        agentWeb?.webCreator?.webView?.let { webView ->
            val settings = webView.settings
            
            // 核心设置：禁用水平滚动
            webView.isHorizontalScrollBarEnabled = false
            // The vertical scrollbar stays on; OVER_SCROLL_NEVER removes the edge glow and stretch
            // when a drag passes the content bounds.
            webView.isVerticalScrollBarEnabled = true
            webView.overScrollMode = android.view.View.OVER_SCROLL_NEVER
            
            // 额外的强制禁用设置
            webView.isHorizontalScrollBarEnabled = false
            webView.isVerticalScrollBarEnabled = true
            // An inside-overlay scrollbar is drawn over the content and takes no layout width.
            webView.scrollBarStyle = android.view.View.SCROLLBARS_INSIDE_OVERLAY
            
            // WebView 设置
            settings.setSupportZoom(false)
            // Zoom is turned off entirely, including pinch and the on-screen buttons.
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
            // With no viewport meta tag, a page is laid out at a wide width and then zoomed out to
            // fit the screen width.
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            // Fixing text zoom at 100 percent ignores the system font scale, while TEXT_AUTOSIZING
            // can still enlarge small text.
            settings.textZoom = 100
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            
            // 脚本与缓存设置
            settings.javaScriptEnabled = true
            // JavaScript must be on for the evaluateJavascript injections; LOAD_DEFAULT uses the
            // cache according to HTTP cache headers.
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            
            // 设置 WebViewClient 来注入 CSS
            webView.webViewClient = object : WebViewClient() {
                // Fires for each finished page load, including later navigations, so every new
                // page gets the injections.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // 页面加载完成后注入 CSS
                    injectCSSToPage()
                    // 再次注入以确保生效
                    webView.postDelayed({ injectCSSToPage() }, 500)
                    // Together with the direct call, this gives passes at about 0, 500 and 1000 ms
                    // to catch content added after load. Each pass appends another style element
                    // and another set of document listeners.
                    webView.postDelayed({ injectCSSToPage() }, 1000)
                }
            }
            
            // 添加触摸事件监听器，防止水平滚动
            var startX = 0f
            // These locals are captured by the listener lambda, so they persist across the events
            // of one gesture and are reset on each ACTION_DOWN.
            var startY = 0f
            var hasMoved = false
            var startTime = 0L
            
            // The listener runs before the WebView's own touch handling; returning true consumes
            // the event so the WebView never sees it, and false passes it on.
            webView.setOnTouchListener { _, event ->
                when (event.action) {
                    android.view.MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                        startY = event.y
                        hasMoved = false
                        startTime = System.currentTimeMillis()
                        // Returns false so the WebView still receives the down event and can start
                        // a tap or a scroll.
                        false
                    }
                    android.view.MotionEvent.ACTION_MOVE -> {
                        // Distances are measured from the down point, not the previous move.
                        // Example: a down at (100,200) and a move to (110,204) give 10 and 4, so
                        // the move is consumed; a move to (102,210) gives 2 and 10 and passes
                        // through.
                        val deltaX = Math.abs(event.x - startX)
                        val deltaY = Math.abs(event.y - startY)
                        
                        // 如果水平移动距离大于垂直移动距离，且移动距离足够大，阻止事件
                        if (deltaX > deltaY && deltaX > 3) {
                            hasMoved = true
                            // Keeps the current vertical offset and clears only the horizontal
                            // one.
                            webView.scrollTo(0, webView.scrollY)
                            true // 消费事件，防止水平滚动
                        } else {
                            false // 让垂直滚动正常进行
                        }
                    }
                    android.view.MotionEvent.ACTION_UP,
                    android.view.MotionEvent.ACTION_CANCEL -> {
                        // After a horizontal drag, UP and CANCEL reach the WebView as CANCEL.
                        // Otherwise taps and vertical flings reach the WebView unchanged.
                        if (hasMoved) {
                            // 如果之前检测到水平移动，确保重置位置
                            webView.scrollTo(0, webView.scrollY)
                            // hasMoved is not cleared here; the next ACTION_DOWN resets it.
                            event.action = android.view.MotionEvent.ACTION_CANCEL
                            false
                        } else {
                            false
                        }
                    }
                    else -> false
                }
            }
            
            // 添加额外的滚动监听器作为保险
            webView.post {
                // A one-time reset, run once the view's message queue reaches it after setup.
                webView.scrollTo(0, webView.scrollY)
            }
            
            // 定期检查和重置水平滚动位置
            webView.post(object : Runnable {
                // Reposts itself after each run, about twenty checks a second; only a nonzero
                // scrollX triggers a reset and a log line.
                override fun run() {
                    if (webView.scrollX != 0) {
                        webView.scrollTo(0, webView.scrollY)
                        Log.d("WebViewActivity", "检测到水平滚动，已重置位置")
                    }
                    webView.postDelayed(this, 50) // 每50ms检查一次
                }
            })
            
            // 添加滚动监听器
            webView.viewTreeObserver.addOnScrollChangedListener {
                // The tree observer reports scroll changes anywhere in the view tree, not only in
                // this WebView, so this WebView's scrollX is rechecked each time.
                if (webView.scrollX != 0) {
                    webView.scrollTo(0, webView.scrollY)
                }
            }
            
        }
    }
    
    /**
     * 注入CSS到页面
     */
    private fun injectCSSToPage() {
        // When the WebView exists, the script appends a style element to head, or to the root
        // element if there is no head. It sets inline overflow and width styles on html and body,
        // caps any element whose bounding box is wider than innerWidth, and fixes the layout of
        // tables, images and pre blocks. It then adds capture-phase scroll, wheel and touch
        // listeners that cancel mostly horizontal movement beyond 5 px. Each call adds another
        // style element and listener set.
        agentWeb?.webCreator?.webView?.let { webView ->
            val js = """
                (function() {
                    // 创建样式元素
                    var style = document.createElement('style');
                    style.innerHTML = `/* 禁止水平滚动的强化CSS */
html, body {
    overflow-x: hidden !important;
    max-width: 100% !important;
    width: 100% !important;
    margin: 0 !important;
    padding: 0 !important;
}

/* 禁止所有元素的水平滚动 */
* {
    max-width: 100% !important;
    box-sizing: border-box !important;
    overflow-x: hidden !important;
}

/* 特别针对可能引起水平滚动的元素 */
div, p, span, table, img, pre, code {
    max-width: 100% !important;
    overflow-x: hidden !important;
    word-wrap: break-word !important;
    word-break: break-all !important;
}

/* 表格特殊处理 */
table {
    table-layout: fixed !important;
    width: 100% !important;
}

/* 图片特殊处理 */
img {
    max-width: 100% !important;
    height: auto !important;
}

/* 代码块特殊处理 */
pre, code {
    white-space: pre-wrap !important;
    word-wrap: break-word !important;
    overflow-x: hidden !important;
}

/* 强制禁止水平滚动 */
body::-webkit-scrollbar {
    width: 0 !important;
    height: 0 !important;
}

/* 确保内容不会超出视口 */
.container, .content, .main, .wrapper {
    max-width: 100% !important;
    overflow-x: hidden !important;
}`;
                    style.type = 'text/css';
                    
                    // 添加到head
                    if (document.head) {
                        document.head.appendChild(style);
                    } else {
                        document.documentElement.appendChild(style);
                    }
                    
                    // 强制设置body样式
                    if (document.body) {
                        document.body.style.overflowX = 'hidden';
                        document.body.style.maxWidth = '100%';
                        document.body.style.width = '100%';
                        document.body.style.position = 'relative';
                    }
                    
                    // 强制设置html样式
                    document.documentElement.style.overflowX = 'hidden';
                    document.documentElement.style.maxWidth = '100%';
                    document.documentElement.style.width = '100%';
                    
                    // 查找所有可能引起水平滚动的元素
                    var wideElements = [];
                    var allElements = document.querySelectorAll('*');
                    for (var i = 0; i < allElements.length; i++) {
                        var element = allElements[i];
                        var rect = element.getBoundingClientRect();
                        if (rect.width > window.innerWidth) {
                            wideElements.push({
                                tag: element.tagName,
                                width: rect.width,
                                className: element.className,
                                id: element.id
                            });
                            // 强制设置这些元素的样式
                            element.style.maxWidth = '100%';
                            element.style.overflowX = 'hidden';
                            element.style.wordWrap = 'break-word';
                        }
                    }
                    
                    // 特别处理表格
                    var tables = document.querySelectorAll('table');
                    for (var i = 0; i < tables.length; i++) {
                        tables[i].style.tableLayout = 'fixed';
                        tables[i].style.width = '100%';
                        tables[i].style.maxWidth = '100%';
                    }
                    
                    // 特别处理图片
                    var images = document.querySelectorAll('img');
                    for (var i = 0; i < images.length; i++) {
                        images[i].style.maxWidth = '100%';
                        images[i].style.height = 'auto';
                    }
                    
                    // 特别处理预格式化文本
                    var pres = document.querySelectorAll('pre');
                    for (var i = 0; i < pres.length; i++) {
                        pres[i].style.whiteSpace = 'pre-wrap';
                        pres[i].style.wordWrap = 'break-word';
                        pres[i].style.overflowX = 'hidden';
                    }
                    
                    // 监听窗口大小变化，重新应用样式
                    window.addEventListener('resize', function() {
                        document.body.style.overflowX = 'hidden';
                        document.documentElement.style.overflowX = 'hidden';
                    });
                    
                    // 调试信息
                    console.log('水平滚动禁止CSS已注入');
                    console.log('页面宽度:', document.body.scrollWidth);
                    console.log('视口宽度:', window.innerWidth);
                    console.log('超宽元素数量:', wideElements.length);
                    if (wideElements.length > 0) {
                        console.log('超宽元素:', wideElements);
                    }
                    
                    // 禁用所有可能的滚动事件
                    document.addEventListener('scroll', function(e) {
                        if (window.scrollX !== 0) {
                            window.scrollTo(0, window.scrollY);
                        }
                    }, true);
                    
                    document.addEventListener('wheel', function(e) {
                        if (Math.abs(e.deltaX) > Math.abs(e.deltaY)) {
                            e.preventDefault();
                            e.stopPropagation();
                        }
                    }, true);
                    
                    var touchStartX = 0, touchStartY = 0;
                    document.addEventListener('touchstart', function(e) {
                        if (e.touches.length === 1) {
                            var touch = e.touches[0];
                            touchStartX = touch.clientX;
                            touchStartY = touch.clientY;
                        }
                    }, true);
                    
                    document.addEventListener('touchmove', function(e) {
                        if (e.touches.length === 1) {
                            var touch = e.touches[0];
                            var deltaX = Math.abs(touch.clientX - touchStartX);
                            var deltaY = Math.abs(touch.clientY - touchStartY);
                            
                            if (deltaX > deltaY && deltaX > 5) {
                                e.preventDefault();
                                e.stopPropagation();
                            }
                        }
                    }, { capture: true, passive: false });
                    
                    // 返回调试信息
                    return {
                        pageWidth: document.body.scrollWidth,
                        viewportWidth: window.innerWidth,
                        wideElements: wideElements.length,
                        url: window.location.href
                    };
                })();
            """.trimIndent()
            
            // Runs asynchronously; the callback gets the script's returned object as a JSON
            // string, for example pageWidth, viewportWidth, the wide element count and the URL.
            webView.evaluateJavascript(js) { result ->
                Log.d("WebViewActivity", "CSS注入结果: $result")
            }
        }
    }
    
    /**
     * agentWeb.back() returning true means the back press was handled inside the web view, so the
     * activity stays open; a null agentWeb compares unequal to true and falls through.
     */
    override fun onBackPressed() {
        // 处理 WebView 的返回逻辑
        if (agentWeb?.back() == true) {
            return
        }
        // Reached when there is no history to go back to, or no WebView; the default handling
        // finishes the activity.
        super.onBackPressed()
    }
    
    override fun onDestroy() {
        // Releases the AgentWeb instance before the activity tears down; with a null agentWeb
        // nothing happens here.
        agentWeb?.destroy()
        super.onDestroy()
    }
    
    private fun injectNoHorizontalScrollCSS() {
    }
}
