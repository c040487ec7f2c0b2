/*
 * Chat screen built on the UIKit chat activity. startAction passes the conversation id and the
 * chat type's ordinal as extras, and onCreate applies a dark status bar font and logs them.
 * setChildSettings configures the chat fragment's title bar, a custom message adapter, logging of
 * send results, and nickname and avatar display. Its record-button listener lets the UIKit handle
 * recording only once RECORD_AUDIO is granted. Otherwise it consumes the touch and, on a press,
 * shows an explanation dialog while XXPermissions asks for the permission. permissionDialog keeps
 * that dialog so onDestroy can dismiss it.
 */
package com.fenvitix.merchant.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.feature.chat.UIKitChatFragment
import com.hyphenate.easeui.feature.chat.activities.UIKitChatActivity
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.hyphenate.easeui.feature.chat.interfaces.OnChatRecordTouchListener
import com.hyphenate.easeui.feature.chat.interfaces.OnMessageSendCallback
import com.fenvitix.merchant.ui.adapter.im.CommodityCustomMessageAdapter
import com.fenvitix.merchant.ui.dialog.PermissionsDialog
import me.hgj.jetpackmvvm.ext.util.loge

/**
 * 聊天页
 */
class ChatActivity : UIKitChatActivity() {


    /**
     * The latest microphone explanation dialog, replaced on each press without permission and
     * cleared in onDestroy.
     */
    private var permissionDialog: PermissionsDialog?=null

    companion object {
        //这个函数，可以被类名直接调用
        fun startAction(context: Context, conversationId: String, chatType: ChatUIKitType) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("conversationId", conversationId)
            // Sent as an ordinal, so it has to be mapped back using the same ChatUIKitType order.
            intent.putExtra("chatType", chatType.ordinal)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        // A missing chatType extra is logged as the SINGLE_CHAT ordinal.
        loge(
            "ChatActivity onCreate - conversationId: ${intent.getStringExtra("conversationId")}, chatType: ${
                intent.getIntExtra("chatType", ChatUIKitType.SINGLE_CHAT.ordinal)
            }",
            "ChatActivity"
        )
    }


    override fun setChildSettings(builder: UIKitChatFragment.Builder){
        // The base settings are applied first, so the calls below override them on the same
        // builder.
        super.setChildSettings(builder)
        builder
            // 显示 TitleBar
            .useTitleBar(true)
            // 启用 TitleBar 的返回按钮功能
            .enableTitleBarPressBack(true)
            // 设置自定义的消息列表适配器
            // 使用 CommodityCustomMessageAdapter 来处理自定义消息类型（如订单卡片、商品卡片、支付卡片等）
            .setCustomAdapter(CommodityCustomMessageAdapter())
            .setOnMessageSendCallback(object : OnMessageSendCallback {
                override fun onSuccess(message: EMMessage) {
                    loge("消息发送成功", "chat")
                }

                override fun onError(code: Int, errorMsg: String) {
                    loge("消息发送失败: $errorMsg", "chat")
                }
            })
            .showNickname(false) // 隐藏接收方昵称
            .hideReceiverAvatar(false)    // 不隐藏接收方头像
            .hideSenderAvatar(false)      // 不隐藏发送方头像
            .setOnChatRecordTouchListener(object : OnChatRecordTouchListener {
                override fun onRecordTouch(
                    v: View?,
                    event: MotionEvent?
                ): Boolean {
                    // 检查是否已有录音权限
                    if (ContextCompat.checkSelfPermission(this@ChatActivity, Manifest.permission.RECORD_AUDIO)== PackageManager.PERMISSION_GRANTED){
                        // With permission granted, returning false leaves the touch to the UIKit's
                        // own recording handling.
                        return false
                    }
                    // 弹窗提示用户，显示麦克风权限使用说明
                    if (event?.action != MotionEvent.ACTION_DOWN) return true
                    permissionDialog=PermissionsDialog("麦克风权限使用说明:","为实现语音消息的录制和发送")
                    //  一定要先先让它显示！，完成后在关闭显示
                    permissionDialog?.show(supportFragmentManager, "MicPermissionDialog")
                    val activity = this@ChatActivity
                    XXPermissions.with(activity)
                        .permission(PermissionLists.getRecordAudioPermission())
                        .request { grantedList, deniedList ->
                            permissionDialog?.dismiss()
                            // A denial only shows a toast; the user has to press the record button
                            // again after granting.
                            if (deniedList.isNotEmpty()) {
                                Toast.makeText(activity,"需要麦克风权限才能发送语音消息", Toast.LENGTH_SHORT).show()
                            }
                        }
                    // 返回 true 表示事件已被消费，不再继续传递给子 View
                    return true
                }
            })

    }

    // 确保 Dialog 随 Activity 销毁
    override fun onDestroy() {
        // Dismissing while state loss is allowed avoids a failure if state was already saved; the
        // reference is dropped after the base teardown.
        permissionDialog?.dismissAllowingStateLoss()
        super.onDestroy()
        permissionDialog = null
    }





}
