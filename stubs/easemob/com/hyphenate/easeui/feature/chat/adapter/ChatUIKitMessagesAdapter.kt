// Stand-in for Easemob ChatUIKit's ChatUIKitMessagesAdapter (SDK not served in a usable version): the chat screen's
// message list; sent and received messages get the kit's own rows, subclasses may add their own view types.
package com.hyphenate.easeui.feature.chat.adapter

import android.view.ViewGroup
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.base.ChatUIKitBaseRecyclerViewAdapter
import com.hyphenate.easeui.feature.chat.viewholders.ChatUIKitRowViewHolder
import com.hyphenate.easeui.widget.chatrow.ChatUIKitTextRow

open class ChatUIKitMessagesAdapter : ChatUIKitBaseRecyclerViewAdapter<EMMessage>() {

    internal var showNickname = true
    internal var hideReceiverAvatar = false
    internal var hideSenderAvatar = false

    override fun getItemNotEmptyViewType(position: Int): Int =
        if (getItem(position)?.direct() == EMMessage.Direct.SEND) VIEW_TYPE_SEND else VIEW_TYPE_RECEIVE

    override fun getViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<EMMessage>? {
        val isSender = viewType == VIEW_TYPE_SEND
        return ChatUIKitRowViewHolder(ChatUIKitTextRow(parent.context, isSender, showNickname,
            if (isSender) hideSenderAvatar else hideReceiverAvatar))
    }

    private companion object {
        const val VIEW_TYPE_SEND = 0
        const val VIEW_TYPE_RECEIVE = 1
    }
}
