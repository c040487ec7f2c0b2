/*
 * Extends the chat UI kit's message adapter so that commodity_share custom messages get their own
 * row. getItemNotEmptyViewType tags each such message with one of two private view types according
 * to its direction. getViewHolder turns those two types back into a CommodityCustomTypeChatRow
 * with the matching sender flag, wrapped in CommodityCustomChatTypeViewViewHolder. Every other
 * message goes to the base adapter in both methods.
 */
package com.fenvitix.merchant.ui.adapter.im

import android.view.ViewGroup

import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.base.ChatUIKitBaseRecyclerViewAdapter
import com.hyphenate.easeui.feature.chat.adapter.ChatUIKitMessagesAdapter

import me.hgj.jetpackmvvm.ext.util.loge

class CommodityCustomMessageAdapter : ChatUIKitMessagesAdapter() {

    companion object {
        /**
         * These values are matched before the base adapter is consulted, so a base view type with
         * the same value would never reach super.
         */
        private const val VIEW_TYPE_MESSAGE_CUSTOM_VIEW_ME = 1000
        private const val VIEW_TYPE_MESSAGE_CUSTOM_VIEW_OTHER = 1001
        private const val CUSTOM_TYPE ="custom_type"
    }

    override fun getItemNotEmptyViewType(position: Int): Int {
        val item = getItem(position)
        if (item != null) {
            loge("检查消息类型: ${item.body?.javaClass?.simpleName}", "CommodityAdapter")
            
            if (item.body is EMCustomMessageBody) {
                val customBody = item.body as EMCustomMessageBody
                loge("找到自定义消息体，事件类型: ${customBody.event()}", "CommodityAdapter")
                
                // Only the event string is checked, so a custom body with any other event, or a
                // null item, falls through to the base type. Outgoing messages (Direct.SEND) get
                // 1000 and incoming ones get 1001.
                if (customBody.event() == "commodity_share") {
                    loge("匹配商品分享消息，消息方向: ${item.direct()}", "CommodityAdapter")
                    return if (item.direct() == EMMessage.Direct.SEND) {
                        loge("返回发送方视图类型: VIEW_TYPE_MESSAGE_CUSTOM_VIEW_ME", "CommodityAdapter")
                        VIEW_TYPE_MESSAGE_CUSTOM_VIEW_ME
                    } else {
                        loge("返回接收方视图类型: VIEW_TYPE_MESSAGE_CUSTOM_VIEW_OTHER", "CommodityAdapter")
                        VIEW_TYPE_MESSAGE_CUSTOM_VIEW_OTHER
                    }
                }
            }
        }
        
        return super.getItemNotEmptyViewType(position)
    }

    override fun getViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChatUIKitBaseRecyclerViewAdapter.ViewHolder<EMMessage>? {
        return when (viewType) {
            VIEW_TYPE_MESSAGE_CUSTOM_VIEW_ME, VIEW_TYPE_MESSAGE_CUSTOM_VIEW_OTHER -> {
                val pvListMsg: CommodityCustomTypeChatRow = CommodityCustomTypeChatRow(parent.context, null, 0, viewType == VIEW_TYPE_MESSAGE_CUSTOM_VIEW_ME)
                CommodityCustomChatTypeViewViewHolder(pvListMsg)
            }
            else -> super.getViewHolder(parent, viewType)
        }
    }

}
