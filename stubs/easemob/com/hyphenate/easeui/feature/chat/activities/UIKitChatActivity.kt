// Stand-in for Easemob ChatUIKit's UIKitChatActivity (SDK not served in a usable version): shows the chat screen
// of the conversation named by the extras "conversationId" and "chatType" (ordinal of ChatUIKitType); subclasses
// adjust the screen in setChildSettings.
package com.hyphenate.easeui.feature.chat.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.hyphenate.easeui.feature.chat.UIKitChatFragment
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType

open class UIKitChatActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = ChatUIKitType.entries[intent.getIntExtra("chatType", ChatUIKitType.SINGLE_CHAT.ordinal)]
        val builder = UIKitChatFragment.Builder(intent.getStringExtra("conversationId").orEmpty(), type)
        setChildSettings(builder)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, builder.build()).commitNow()
    }

    open fun setChildSettings(builder: UIKitChatFragment.Builder) {}
}
