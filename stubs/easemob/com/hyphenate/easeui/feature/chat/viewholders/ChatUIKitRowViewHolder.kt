// Stand-in for Easemob ChatUIKit's ChatUIKitRowViewHolder (SDK not served in a usable version): holds a chat row,
// shows a message in it and hands taps on it to onBubbleClick.
package com.hyphenate.easeui.feature.chat.viewholders

import android.view.View
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.base.ChatUIKitBaseRecyclerViewAdapter
import com.hyphenate.easeui.widget.chatrow.ChatUIKitRow

open class ChatUIKitRowViewHolder(itemView: View) : ChatUIKitBaseRecyclerViewAdapter.ViewHolder<EMMessage>(itemView) {

    override fun setData(item: EMMessage?, position: Int) {
        item ?: return
        (itemView as ChatUIKitRow).setUpView(item)
        itemView.setOnClickListener { onBubbleClick(item) }
    }

    open fun onBubbleClick(message: EMMessage) {}
}
