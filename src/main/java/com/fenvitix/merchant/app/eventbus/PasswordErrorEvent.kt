package com.fenvitix.merchant.app.eventbus

/**
 * @desc: 密码错误事件
 */
data class PasswordErrorEvent(val msg: String? = null)
