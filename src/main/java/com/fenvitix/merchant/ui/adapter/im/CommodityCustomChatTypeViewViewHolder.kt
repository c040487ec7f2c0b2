/*
 * Row holder for commodity messages; its bubble click just passes the message on to the base
 * holder.
 */
package com.fenvitix.merchant.ui.adapter.im

import android.view.View

import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.feature.chat.viewholders.ChatUIKitRowViewHolder

class CommodityCustomChatTypeViewViewHolder(itemView: View) : ChatUIKitRowViewHolder(itemView) {
    override fun onBubbleClick(message: EMMessage) {
        super.onBubbleClick(message)
    }
}
