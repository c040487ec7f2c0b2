// Stand-in for the Easemob IM SDK's EMMessage (SDK not served in a usable version): one chat message, sent by this
// user or received from the other side.
package com.hyphenate.chat

import java.util.UUID

class EMMessage private constructor(val type: Type, private val direct: Direct) {

    enum class Type { TXT, CUSTOM }
    enum class ChatType { Chat }
    enum class Direct { SEND, RECEIVE }

    var body: EMMessageBody? = null
    var from: String? = null
    var to: String? = null
    var chatType: ChatType = ChatType.Chat
    var msgId: String = UUID.randomUUID().toString()
    var msgTime: Long = System.currentTimeMillis()
    var isUnread: Boolean = false

    fun direct(): Direct = direct

    /** The other side of the chat: whom a sent message goes to, whom a received one comes from. */
    fun conversationId(): String = (if (direct == Direct.SEND) to else from).orEmpty()

    companion object {
        @JvmStatic
        fun createSendMessage(type: Type): EMMessage = EMMessage(type, Direct.SEND)

        @JvmStatic
        fun createReceiveMessage(type: Type): EMMessage = EMMessage(type, Direct.RECEIVE)
    }
}
