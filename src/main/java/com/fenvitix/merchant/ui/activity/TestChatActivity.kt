/*
 * This chat screen reuses UIKitChatActivity. startAction puts a conversation id and chat type into
 * the Intent extras, and onCreate sets a dark status-bar font after the base setup.
 * setChildSettings then tunes the chat fragment builder, enabling a title bar with back
 * navigation, nicknames, both avatars and a send callback that only logs the result.
 */
package com.fenvitix.merchant.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.feature.chat.UIKitChatFragment
import com.hyphenate.easeui.feature.chat.activities.UIKitChatActivity
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.hyphenate.easeui.feature.chat.interfaces.OnMessageSendCallback

import me.hgj.jetpackmvvm.ext.util.loge

class TestChatActivity : UIKitChatActivity() {
    companion object {
        private const val EXTRA_CONVERSATION_ID = "conversation_id"
        private const val EXTRA_CHAT_TYPE = "chat_type"
        
        /**
         * With no chat type given, a single chat is opened.
         */
        fun startAction(context: Context, conversationId: String, chatType: ChatUIKitType = ChatUIKitType.SINGLE_CHAT) {
            val intent = Intent(context, TestChatActivity::class.java)
            intent.putExtra(EXTRA_CONVERSATION_ID, conversationId)
            // Stored as the enum's ordinal, so any code reading it back depends on the declaration
            // order of ChatUIKitType.
            intent.putExtra(EXTRA_CHAT_TYPE, chatType.ordinal)
            context.startActivity(intent)
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }
    
    override fun setChildSettings(builder: UIKitChatFragment.Builder) {
        // The base settings are applied first, and these calls then adjust the same builder.
        super.setChildSettings(builder)
        builder.useTitleBar(true)
            .enableTitleBarPressBack(true)
            .setOnMessageSendCallback(object : OnMessageSendCallback{
                override fun onSuccess(message: EMMessage?) {
                    loge("测试消息发送成功", "TestChat")
                }

                // Failures are only logged, with no retry or message to the user.
                override fun onError(code: Int, errorMsg: String?) {
                    loge("测试消息发送失败: $errorMsg", "TestChat")
                }

            })
            .showNickname(true)
            .hideReceiverAvatar(false)
            .hideSenderAvatar(false)
    }
}
