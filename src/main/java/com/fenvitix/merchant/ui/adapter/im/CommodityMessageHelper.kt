/*
 * Builds a chat custom message carrying a commodity's fields and sends it one-to-one through the
 * EMClient chat manager. sendCommodityMessage packs the strings into the body's params under fixed
 * keys, addresses the message from the current user, and reports back through the optional
 * callbacks. sendTestCommodityMessage only fills in fixed sample values and delegates to it. The
 * object keeps no state of its own.
 */
package com.fenvitix.merchant.ui.adapter.im

import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import me.hgj.jetpackmvvm.ext.util.loge

/**
 * 商品消息发送帮助类
 * 提供发送商品自定义消息的功能
 */
object CommodityMessageHelper {
    
    /**
     * 发送商品自定义消息
     * @param targetUserId 目标用户ID
     * @param commodityId 商品ID
     * @param commodityTitle 商品标题
     * @param commodityPrice 商品价格
     * @param commodityContent 商品描述
     * @param commodityImage 商品图片URL（可选）
     * @param onSuccess 发送成功回调
     * @param onError 发送失败回调
     */
    fun sendCommodityMessage(
        targetUserId: String,
        commodityId: String,
        commodityTitle: String,
        commodityPrice: String,
        commodityContent: String,
        commodityImage: String = "",
        onSuccess: (() -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ) {
        // The try also covers the call to onSuccess, so an exception thrown by the caller's
        // success callback is reported through onError as well.
        try {
            loge("开始发送商品消息到: $targetUserId", "CommodityMessage")
            
            // 创建自定义消息体 - 使用发送消息的方式
            val message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
            
            // 创建自定义消息体
            val customBody = EMCustomMessageBody("commodity_share")
            
            // 设置参数
            val params = mutableMapOf<String, String>()
            // Every value, including an empty image string, is stored under its own key, so all
            // six keys are always present in the params.
            params["commodity_id"] = commodityId
            params["commodity_title"] = commodityTitle
            params["commodity_price"] = commodityPrice
            params["commodity_content"] = commodityContent
            params["commodity_image"] = commodityImage
            params["type"] = "custom_type"
            
            customBody.params = params
            
            // 设置消息体
            message.body = customBody
            
            // 设置会话参数
            message.to = targetUserId
            message.from = EMClient.getInstance().currentUser // 明确设置发送者
            message.chatType = EMMessage.ChatType.Chat
            
            // 发送消息
            EMClient.getInstance().chatManager().sendMessage(message)
            
            loge("商品消息发送成功: $commodityTitle", "CommodityMessage")
            // onSuccess runs once sendMessage returns without throwing. No status callback is
            // attached to the message, so it does not wait for a server acknowledgement.
            onSuccess?.invoke()
            
        } catch (e: Exception) {
            val errorMsg = "发送商品消息失败: ${e.message}"
            loge(errorMsg, "CommodityMessage")
            // The callback gets the raw exception message, or the fallback text when the exception
            // has none. The prefixed errorMsg only goes to the log.
            onError?.invoke(e.message ?: "发送失败")
        }
    }
    
    /**
     * 发送测试商品消息
     * 用于测试商品自定义消息功能
     */
    fun sendTestCommodityMessage(
        targetUserId: String = "11_10000000001",
        onSuccess: (() -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ) {
        // Only the target and the callbacks come from the caller; every commodity field is a fixed
        // sample value.
        sendCommodityMessage(
            targetUserId = targetUserId,
            commodityId = "test_commodity_001",
            commodityTitle = "二手沙发【底价捡漏】",
            commodityPrice = "¥164",
            commodityContent = "二手沙发【底价捡漏】...包邮",
            commodityImage = "https://example.com/sofa.jpg", // 可以替换为真实图片URL
            onSuccess = onSuccess,
            onError = onError
        )
    }
}
