/*
 * Posts a TokenExpiredEvent at most once until reset is called, and never within 5000 ms of the
 * previous post.
 */
package com.fenvitix.merchant.app.util

import com.fenvitix.merchant.app.eventbus.TokenExpiredEvent
import org.greenrobot.eventbus.EventBus

/**
 * token过期防抖工具类
 * 保证 5s 内不会重复发送 TokenExpiredEvent
 */
object TokenExpireManager {
    private var hasPosted = false
    private var lastPostTime = 0L
    private const val MIN_INTERVAL_MS = 5000L

    @Synchronized
    fun postOnce(msg : String) {
        val now = System.currentTimeMillis()
        // Example: a post at 0 ms and a reset at 1000 mean a call at 3000 is dropped, while a call
        // at 5000 posts.
        if (!hasPosted && now - lastPostTime >= MIN_INTERVAL_MS) {
            hasPosted = true
            lastPostTime = now
            EventBus.getDefault().post(TokenExpiredEvent(msg))
        }
    }

    fun reset() {
        hasPosted = false
    }
}
