/*
 * Adds helpers to View for tap handling and system-bar padding. The helpers use a parent
 * TouchDelegate, an insets listener and a view tag that holds the last click time.
 */
package com.fenvitix.merchant.app.ext

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Posts to the parent so the hit rect is read after layout. For example, 10dp at density 3 gives
 * 30.5, truncated to 30px. The parent holds only one TouchDelegate, so a later call on a sibling
 * replaces this one.
 */
fun View.expandTouchArea(extraDp: Int) {
    val parentView = parent as? ViewGroup ?: return
    parentView.post {
        val rect = android.graphics.Rect()
        getHitRect(rect)
        val extraPx = (extraDp * resources.displayMetrics.density + 0.5f).toInt()
        rect.top -= extraPx
        rect.bottom += extraPx
        rect.left -= extraPx
        rect.right += extraPx
        parentView.touchDelegate = android.view.TouchDelegate(rect, this)
    }
}

fun View.applySystemWindowInsets(applyTop: Boolean = false, applyBottom: Boolean = true) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            systemBars.left,
            if (applyTop) systemBars.top else 0,
            systemBars.right,
            if (applyBottom) systemBars.bottom else 0
        )
        // The insets are returned unconsumed, so child views still receive them.
        insets
    }
}

/**
 * 防止重复点击
 * @param interval 防抖时间，默认700ms
 */
fun View.clickNoRepeat(interval: Long = 700L, action: (View) -> Unit) {
    val lastClickTimeTag = com.fenvitix.merchant.R.id.last_click_time
    this.setOnClickListener { view ->
        val currentTime = System.currentTimeMillis()
        // No stored tag counts as 0, so the first click always runs the action.
        val lastClickTime = (this.getTag(lastClickTimeTag) as? Long) ?: 0L
        if (currentTime - lastClickTime < interval) {
            // 在防抖时间内，不执行任何操作，但更新点击时间
            this.setTag(lastClickTimeTag, currentTime)
            return@setOnClickListener
        }
        this.setTag(lastClickTimeTag, currentTime)
        action(view)
    }
}
