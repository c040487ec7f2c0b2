/*
 * Messages tab. A pinned customer-service row, built from cached login data, sits above an
 * embedded IM conversation list that filters that same conversation out. refreshData reads the
 * chat client's state to update the pinned row, its unread badge, the login prompt and the list,
 * then posts the total unread count on EventBus. It runs on resume, on pull-to-refresh, after
 * marking everything read and after a successful IM login.
 */
package com.fenvitix.merchant.ui.fragment.message

import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.eventbus.MessageUpdateEvent
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.app.manager.EaseLoginManager
import com.fenvitix.merchant.app.util.CacheUtil
import com.fenvitix.merchant.databinding.FragmentMessageBinding
import com.fenvitix.merchant.ui.activity.ChatActivity
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.hyphenate.easeui.feature.conversation.ChatUIKitConversationListFragment
import com.hyphenate.easeui.feature.conversation.digest
import com.sollelix.client.app.base.BaseFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 消息页：置顶官方客服、IM 会话列表及未读数、全部已读；IM 未登录时提示重新登录
 */
class MessageFragment : BaseFragment<BaseViewModel, FragmentMessageBinding>() {

    /**
     * Created together with this fragment and added to the child container in initView;
     * refreshData calls refresh on it.
     */
    private val conversationList = ChatUIKitConversationListFragment()

    /**
     * Read from the cache on every access, so it follows login changes; it is empty when nothing
     * is cached.
     */
    private val customerId get() = CacheUtil.getLoginResponse()?.im_customer ?: ""

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).titleBar(mDatabind.clTitle).statusBarDarkFont(true).init()
        // 客服会话置顶显示，列表中不再重复
        conversationList.setConversationFilter { it.conversationId() != customerId }
        conversationList.setOnItemClickListener {
            ChatActivity.startAction(requireContext(), it.conversationId(), ChatUIKitType.SINGLE_CHAT)
        }
        childFragmentManager.beginTransaction().replace(R.id.fl_im, conversationList).commit()
        CacheUtil.getLoginResponse()?.im_customer_nickname?.takeIf { it.isNotEmpty() }
            ?.let { mDatabind.ivCustomerServiceTitle.text = it }
        mDatabind.constraintLayout6.clickNoRepeat {
            ChatActivity.startAction(requireContext(), customerId, ChatUIKitType.SINGLE_CHAT)
        }
        // Marks everything read in the chat client, then refreshes so the badges and the posted
        // count drop.
        mDatabind.llClearUnread.clickNoRepeat {
            EMClient.getInstance().chatManager().markAllConversationsAsRead()
            refreshData()
        }
        mDatabind.tvLogin.clickNoRepeat {
            val login = CacheUtil.getLoginResponse()
            // Missing credentials are sent as empty strings.
            EaseLoginManager.login(login?.im_username ?: "", login?.im_password ?: "", { refreshData() }, {
                Toast.makeText(requireContext(), "登录失败，请稍后重试", Toast.LENGTH_SHORT).show()
            })
        }
        mDatabind.refreshLayout.setEnableLoadMore(false)
        mDatabind.refreshLayout.setOnRefreshListener {
            refreshData()
            // Ends the spinner as soon as refreshData returns, because refreshData does not wait
            // on a network reply.
            it.finishRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * 刷新会话、客服未读数和登录提示，并通知底部角标
     */
    fun refreshData() {
        // Returns early when the view is gone, since every step below writes to mDatabind.
        if (view == null) return
        val chatManager = EMClient.getInstance().chatManager()
        mDatabind.constraintLayout5.isVisible = !EaseLoginManager.isLoggedIn()
        val service = chatManager.getConversation(customerId)
        // When there is no such conversation or no last message, the content and time keep their
        // previous text.
        service?.lastMessage?.let {
            mDatabind.ivCustomerServiceContent.text = it.digest()
            // msgTime is in milliseconds, and the "MM-dd HH:mm" pattern gives text such as "03-14
            // 09:05" in the default locale.
            mDatabind.ivCustomerServiceTime.text = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(it.msgTime))
        }
        val serviceUnread = service?.unreadMsgCount ?: 0
        mDatabind.textView37.text = serviceUnread.toString()
        mDatabind.textView37.isVisible = serviceUnread > 0
        conversationList.refresh()
        // This is the total across all conversations, including the customer-service one.
        EventBus.getDefault().post(MessageUpdateEvent(chatManager.unreadMessageCount))
    }
}
