// Stand-in for Easemob ChatUIKit's UIKitChatFragment (SDK not served in a usable version): the chat screen of one
// conversation of the in-memory IM: title bar, its messages (read once shown), a voice button and a text input that
// sends. Views are built in code with the framework's ids (title, list, edit, button1 = send, button2 = voice).
package com.hyphenate.easeui.feature.chat

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.feature.chat.adapter.ChatUIKitMessagesAdapter
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.hyphenate.easeui.feature.chat.interfaces.OnChatRecordTouchListener
import com.hyphenate.easeui.feature.chat.interfaces.OnMessageSendCallback
import com.hyphenate.easeui.provider.getSyncUser

/**
 * Unlike the kit's chat screen, sending here only stores the message in the in-memory chat manager
 * and calls the send callback's onSuccess at once, with no server round trip. The list is filled
 * only when the view is created and after each send, so messages delivered while the screen is
 * open stay hidden and unread until the view is built again; the kit's screen picks up incoming
 * messages as they arrive.
 */
class UIKitChatFragment : Fragment() {

    private var builder: Builder? = null
    private lateinit var adapter: ChatUIKitMessagesAdapter
    private lateinit var list: RecyclerView

    class Builder(internal val conversationId: String, internal val chatType: ChatUIKitType) {
        internal var useTitleBar = false
        internal var pressBack = false
        internal var adapter: ChatUIKitMessagesAdapter? = null
        internal var sendCallback: OnMessageSendCallback? = null
        internal var recordTouchListener: OnChatRecordTouchListener? = null
        internal var showNickname = true
        internal var hideReceiverAvatar = false
        internal var hideSenderAvatar = false

        fun useTitleBar(use: Boolean) = apply { useTitleBar = use }
        fun enableTitleBarPressBack(enable: Boolean) = apply { pressBack = enable }
        fun setCustomAdapter(adapter: ChatUIKitMessagesAdapter) = apply { this.adapter = adapter }
        fun setOnMessageSendCallback(callback: OnMessageSendCallback) = apply { sendCallback = callback }
        fun setOnChatRecordTouchListener(listener: OnChatRecordTouchListener) = apply { recordTouchListener = listener }
        fun showNickname(show: Boolean) = apply { showNickname = show }
        fun hideReceiverAvatar(hide: Boolean) = apply { hideReceiverAvatar = hide }
        fun hideSenderAvatar(hide: Boolean) = apply { hideSenderAvatar = hide }
        fun build() = UIKitChatFragment().also { it.builder = this }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = builder!!
        val ctx = requireContext()
        val pad = (12 * resources.displayMetrics.density).toInt()
        val title = TextView(ctx).apply {
            id = android.R.id.title
            text = ChatUIKitClient.getUserProvider()?.getSyncUser(b.conversationId)?.name ?: b.conversationId
            textSize = 17f
            gravity = Gravity.CENTER_VERTICAL
            setPadding(pad, pad, pad, pad)
            visibility = if (b.useTitleBar) View.VISIBLE else View.GONE
            if (b.pressBack) setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            if (b.pressBack) setCompoundDrawablesRelativeWithIntrinsicBounds(android.R.drawable.ic_media_previous, 0, 0, 0)
        }
        adapter = (b.adapter ?: ChatUIKitMessagesAdapter()).also {
            it.showNickname = b.showNickname
            it.hideReceiverAvatar = b.hideReceiverAvatar
            it.hideSenderAvatar = b.hideSenderAvatar
        }
        list = RecyclerView(ctx).apply {
            id = android.R.id.list
            layoutManager = LinearLayoutManager(ctx).apply { stackFromEnd = true }
            adapter = this@UIKitChatFragment.adapter
        }
        val voice = Button(ctx).apply {
            id = android.R.id.button2
            text = "按住 说话"
            setOnTouchListener { v, event -> b.recordTouchListener?.onRecordTouch(v, event) ?: false }
        }
        val input = EditText(ctx).apply { id = android.R.id.edit; hint = "发消息" }
        val send = Button(ctx).apply {
            id = android.R.id.button1
            text = "发送"
            setOnClickListener { send(input) }
        }
        val bar = LinearLayout(ctx).apply {
            addView(voice)
            addView(input, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
            addView(send)
        }
        showMessages()
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(title, MATCH_PARENT, WRAP_CONTENT)
            addView(list, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            addView(bar, MATCH_PARENT, WRAP_CONTENT)
        }
    }

    /** Shows the conversation's messages, which the user has now read. */
    private fun showMessages() {
        val conversation = EMClient.getInstance().chatManager().getConversation(builder!!.conversationId)
        conversation?.markAllMessagesAsRead()
        adapter.data = conversation?.allMessages.orEmpty()
        if (adapter.itemCount > 0) list.scrollToPosition(adapter.itemCount - 1)
    }

    private fun send(input: EditText) {
        val b = builder!!
        val text = input.text.toString()
        if (text.isBlank()) return
        val client = EMClient.getInstance()
        if (!client.isLoggedInBefore()) {
            b.sendCallback?.onError(ERROR_NOT_LOGGED_IN, "not logged in")
            return
        }
        val message = EMMessage.createSendMessage(EMMessage.Type.TXT).apply {
            body = EMTextMessageBody(text)
            from = client.currentUser
            to = b.conversationId
        }
        client.chatManager().sendMessage(message)
        input.setText("")
        showMessages()
        b.sendCallback?.onSuccess(message)
    }

    private companion object {
        const val ERROR_NOT_LOGGED_IN = 201
    }
}
