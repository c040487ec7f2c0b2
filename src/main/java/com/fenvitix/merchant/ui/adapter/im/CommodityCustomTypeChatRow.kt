/*
 * Renders a custom chat message carrying commodity parameters as a card with a title, price and
 * description. A tap on the description sends that commodity again to the same conversation. The
 * sender flag given at construction picks the sent or received layout in onInflateView.
 * onSetUpView reads the commodity fields from the message's custom parameters, fills the card and
 * wires the tap to sendCommodityMessage, which passes everything to CommodityMessageHelper.
 */
package com.fenvitix.merchant.ui.adapter.im

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.easeui.widget.chatrow.ChatUIKitRow
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat

import me.hgj.jetpackmvvm.ext.util.loge

class CommodityCustomTypeChatRow @JvmOverloads constructor(
    private val context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyle: Int = 0,
    isSender: Boolean = false,
) : ChatUIKitRow(context, attrs, defStyle, isSender) {

    /**
     * Lazy, so each lookup happens on first use in onSetUpView, after the row's layout has been
     * inflated into it.
     */
    private val tvContent: TextView by lazy { findViewById(R.id.tv_commodity_content) }
    private val tvTitle: TextView by lazy { findViewById(R.id.tv_commodity_title) }
    private val tvPrice: TextView by lazy { findViewById(R.id.tv_commodity_price) }
    
    override fun onInflateView() {
        loge("CommodityCustomTypeChatRow onInflateView - isSender: $isSender", "CommodityCustom")
        // A true isSender selects the sent layout and false the received one, so both layouts must
        // contain the three commodity TextView ids.
        inflater.inflate(
            if (!isSender) R.layout.layout_row_received_commodity_custom_type else
            R.layout.layout_row_sent_commodity_custom_type, this
        )
    }

    override fun onSetUpView() {
        loge("CommodityCustomTypeChatRow onSetUpView 开始", "CommodityCustom")
        
        val customBody = message?.body as? EMCustomMessageBody
        if (customBody != null) {
            loge("找到自定义消息体，事件类型: ${customBody.event()}", "CommodityCustom")
            
            // 提取商品信息
            val commodityId = customBody.params?.get("commodity_id") ?: ""
            // Missing parameters fall back to display placeholders, so a message without
            // commodity_price shows ¥0. The id and image default to empty strings and are used
            // only when resending.
            val commodityTitle = customBody.params?.get("commodity_title") ?: "商品标题"
            val commodityPrice = customBody.params?.get("commodity_price") ?: "¥0"
            val commodityContent = customBody.params?.get("commodity_content") ?: "商品描述"
            val commodityImage = customBody.params?.get("commodity_image") ?: ""
            
            loge("商品信息 - ID: $commodityId, 标题: $commodityTitle, 价格: $commodityPrice", "CommodityCustom")
            
            // 设置商品信息
            tvTitle.text = commodityTitle
            tvPrice.text = commodityPrice
            tvContent.text = commodityContent
            
            // 设置点击事件 - 发送商品信息消息
            tvContent.clickNoRepeat {
                // The handler captures the values read during this setup call, so it resends the
                // fields exactly as they were displayed.
                sendCommodityMessage(commodityId, commodityTitle, commodityPrice, commodityContent, commodityImage)
            }
            
        } else {
            // A body that is not a custom body leaves the text views untouched and only logs its
            // class name.
            loge("未找到自定义消息体，消息类型: ${message?.body?.javaClass?.simpleName}", "CommodityCustom")
        }
    }
    
    /**
     * 发送商品消息
     */
    private fun sendCommodityMessage(
        commodityId: String,
        commodityTitle: String,
        commodityPrice: String,
        commodityContent: String,
        commodityImage: String
    ) {
        // The recipient is the conversation of the displayed message. Success and
        // failure are only logged.
        val targetUserId = message?.conversationId() ?: return
        CommodityMessageHelper.sendCommodityMessage(
            targetUserId = targetUserId, // 当前会话对象
            commodityId = commodityId,
            commodityTitle = commodityTitle,
            commodityPrice = commodityPrice,
            commodityContent = commodityContent,
            commodityImage = commodityImage,
            onSuccess = {
                loge("商品消息发送成功: $commodityTitle", "CommodityCustom")
            },
            onError = { error ->
                loge("发送商品消息失败: $error", "CommodityCustom")
            }
        )
    }

}
