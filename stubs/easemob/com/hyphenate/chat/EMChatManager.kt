// Stand-in for the Easemob IM SDK's EMChatManager (SDK not served in a usable version): keeps the conversations
// in memory; deliverMessage is the way in for messages from the other side (the chat stand-in or a test).
package com.hyphenate.chat

class EMChatManager internal constructor() {

    private val conversations = LinkedHashMap<String, EMConversation>()

    @Synchronized
    fun sendMessage(message: EMMessage) {
        message.isUnread = false
        conversationOf(message).add(message)
    }

    /** A message arriving from another user: it is kept unread in its conversation. */
    @Synchronized
    fun deliverMessage(message: EMMessage) {
        message.isUnread = true
        conversationOf(message).add(message)
    }

    val unreadMessageCount: Int
        @Synchronized get() = conversations.values.sumOf { it.unreadMsgCount }

    val allConversations: Map<String, EMConversation>
        @Synchronized get() = LinkedHashMap(conversations)

    @Synchronized
    fun getConversation(id: String): EMConversation? = conversations[id]

    @Synchronized
    fun markAllConversationsAsRead() {
        conversations.values.forEach { it.markAllMessagesAsRead() }
    }

    internal fun clear() {
        conversations.clear()
    }

    private fun conversationOf(message: EMMessage) =
        conversations.getOrPut(message.conversationId()) { EMConversation(message.conversationId()) }
}
