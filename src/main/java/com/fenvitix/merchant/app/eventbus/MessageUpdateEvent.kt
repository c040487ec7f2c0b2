package com.fenvitix.merchant.app.eventbus

/**
 * 消息更新事件
 * @param unreadCount 未读消息数量
 */
data class MessageUpdateEvent(val unreadCount: Int = 0)
