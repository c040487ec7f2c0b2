// Stand-in for the Easemob IM SDK's EMConversation (SDK not served in a usable version): the messages exchanged
// with one other user, oldest first.
package com.hyphenate.chat

class EMConversation internal constructor(private val conversationId: String) {

    private val messages = ArrayList<EMMessage>()

    fun conversationId(): String = conversationId

    val allMessages: List<EMMessage> get() = messages.toList()

    val lastMessage: EMMessage? get() = messages.lastOrNull()

    val unreadMsgCount: Int get() = messages.count { it.isUnread }

    fun markAllMessagesAsRead() {
        messages.forEach { it.isUnread = false }
    }

    internal fun add(message: EMMessage) {
        messages += message
    }
}
