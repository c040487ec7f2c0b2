// Stand-in for Easemob ChatUIKit's conversation list (SDK not served in a usable version): the conversations of the
// in-memory IM, newest first, each with the other side's name, its last message, time and unread count; a tap hands
// the conversation to the host. Views are built in code.
package com.hyphenate.easeui.feature.conversation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.provider.getSyncUser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Unlike the kit's conversation list, this one does not follow incoming messages. It reads the
 * in-memory conversations only when its view is created and when refresh is called, so a message
 * delivered or a filter set afterwards appears only after the next refresh.
 */
class ChatUIKitConversationListFragment : Fragment() {

    private var onItemClick: ((EMConversation) -> Unit)? = null
    private var filter: (EMConversation) -> Boolean = { true }
    private val adapter = ConversationAdapter()

    fun setOnItemClickListener(listener: (EMConversation) -> Unit) { onItemClick = listener }

    /** Only the conversations the filter accepts are listed. */
    fun setConversationFilter(filter: (EMConversation) -> Boolean) { this.filter = filter }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            id = android.R.id.list
            layoutManager = LinearLayoutManager(context)
            adapter = this@ChatUIKitConversationListFragment.adapter
            refresh()
        }

    fun refresh() {
        adapter.items = EMClient.getInstance().chatManager().allConversations.values
            .filter(filter).sortedByDescending { it.lastMessage?.msgTime ?: 0 }
        adapter.notifyDataSetChanged()
    }

    private inner class ConversationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<EMConversation> = emptyList()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val ctx = parent.context
            val pad = (12 * ctx.resources.displayMetrics.density).toInt()
            val row = LinearLayout(ctx).apply {
                layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                setPadding(pad, pad, pad, pad)
                val texts = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
                val side = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
                repeat(2) { texts.addView(TextView(ctx)); side.addView(TextView(ctx)) }
                addView(texts, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
                addView(side)
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val conversation = items[position]
            val row = holder.itemView as LinearLayout
            val (name, digest) = (row.getChildAt(0) as LinearLayout).let { it.getChildAt(0) as TextView to it.getChildAt(1) as TextView }
            val (time, unread) = (row.getChildAt(1) as LinearLayout).let { it.getChildAt(0) as TextView to it.getChildAt(1) as TextView }
            val id = conversation.conversationId()
            name.text = ChatUIKitClient.getUserProvider()?.getSyncUser(id)?.name ?: id
            digest.text = conversation.lastMessage?.digest()
            digest.setTextColor(Color.GRAY)
            time.text = conversation.lastMessage?.let { SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(it.msgTime)) }
            unread.text = conversation.unreadMsgCount.toString()
            unread.setTextColor(Color.RED)
            unread.visibility = if (conversation.unreadMsgCount > 0) View.VISIBLE else View.INVISIBLE
            row.setOnClickListener { onItemClick?.invoke(conversation) }
        }
    }
}

/** What a message says, in one line: its text, or the event of an app-defined message. */
fun EMMessage.digest(): String = when (val b = body) {
    is EMTextMessageBody -> b.message
    is EMCustomMessageBody -> "[自定义消息]"
    else -> ""
}
