package com.fenvitix.merchant.app.eventbus

/**
 * @desc: token过期事件
 */
data class TokenExpiredEvent(val msg: String? = null)
