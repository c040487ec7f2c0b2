// Stand-in for Easemob ChatUIKit's ChatUIKitRow (SDK not served in a usable version): one message row of the chat
// screen; subclasses inflate their views (onInflateView) and fill them from the message (onSetUpView).
package com.hyphenate.easeui.widget.chatrow

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.feature.conversation.digest

/**
 * Only one kind of row exists here (ChatUIKitTextRow), so a message that is not text shows a
 * one-line placeholder or nothing. The kit has separate rows for image, voice, video and file
 * messages.
 */
abstract class ChatUIKitRow(context: Context, attrs: AttributeSet?, defStyle: Int, val isSender: Boolean) :
    LinearLayout(context, attrs, defStyle) {

    protected val inflater: LayoutInflater = LayoutInflater.from(context)
    var message: EMMessage? = null
        private set

    init {
        layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        gravity = if (isSender) Gravity.END else Gravity.START
        onInflateView()
    }

    abstract fun onInflateView()

    abstract fun onSetUpView()

    fun setUpView(message: EMMessage) {
        this.message = message
        onSetUpView()
    }
}

/** The kit's own row: avatar, nickname (received messages) and the text of the message. */
internal class ChatUIKitTextRow(context: Context, isSender: Boolean, private val showNickname: Boolean,
                                private val hideAvatar: Boolean) : ChatUIKitRow(context, null, 0, isSender) {
    private lateinit var avatar: ImageView
    private lateinit var nickname: TextView
    private lateinit var content: TextView

    override fun onInflateView() {
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        avatar = ImageView(context).apply { setBackgroundColor(if (isSender) 0xFF5BA2E8.toInt() else 0xFFBDBDBD.toInt()) }
        nickname = TextView(context).apply { setTextColor(Color.GRAY) }
        content = TextView(context).apply {
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(if (isSender) 0xFFD7F0C8.toInt() else 0xFFF2F2F2.toInt())
        }
        val column = LinearLayout(context).apply { orientation = VERTICAL; addView(nickname); addView(content) }
        val size = 5 * pad
        if (!isSender) addView(avatar, LayoutParams(size, size))
        addView(column, LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply { marginStart = pad; marginEnd = pad })
        if (isSender) addView(avatar, LayoutParams(size, size))
    }

    override fun onSetUpView() {
        val msg = message ?: return
        val profile = ChatUIKitClient.getUserProvider()?.getUser(msg.from)
        avatar.visibility = if (hideAvatar) GONE else VISIBLE
        if (!profile?.avatar.isNullOrEmpty()) Glide.with(avatar).load(profile?.avatar).into(avatar)
        nickname.visibility = if (showNickname && !isSender) VISIBLE else GONE
        nickname.text = profile?.name ?: msg.from
        content.text = msg.digest()
    }
}
