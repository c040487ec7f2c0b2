package com.fenvitix.merchant.ui.fragment

import android.os.Bundle
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.google.android.material.badge.BadgeDrawable
import com.hyphenate.chat.EMClient
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.ext.initMain
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.eventbus.MessageUpdateEvent
import com.fenvitix.merchant.databinding.FragmentMainBinding
import com.fenvitix.merchant.ui.fragment.home.HomeFragment
import com.fenvitix.merchant.ui.fragment.me.MeFragment
import com.fenvitix.merchant.ui.fragment.message.MessageFragment
import com.fenvitix.merchant.ui.fragment.release.ReleaseFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFragment : BaseFragment<BaseViewModel, FragmentMainBinding>() {

    private var messageBadge: BadgeDrawable? = null

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.mainViewpager.initMain(this)
        
        // Set up bottom navigation item click listener
        mDatabind.mainBottom.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu_main -> {
                    mDatabind.mainViewpager.setCurrentItem(0, false)
                    // 刷新HomeFragment数据
                    refreshHomeFragment()
                }
                R.id.menu_release -> {
                    mDatabind.mainViewpager.setCurrentItem(1, false)
                    // 刷新ReleaseFragment数据
                    refreshReleaseFragment()
                }
                R.id.menu_message -> {
                    mDatabind.mainViewpager.setCurrentItem(2, false)
                    // 刷新MessageFragment数据
                    refreshMessageFragment()
                }
                R.id.menu_me -> {
                    mDatabind.mainViewpager.setCurrentItem(3, false)
                    // 刷新MeFragment数据
                    refreshMeFragment()
                }
            }
            true
        }
        initMessageBadge()
    }


    /**
     * 刷新首页数据
     */
    private fun refreshHomeFragment() {
        try {
            val homeFragment = childFragmentManager.fragments.find { it is HomeFragment } as? HomeFragment
            homeFragment?.refreshData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 刷新发布页数据
     */
    private fun refreshReleaseFragment() {
        try {
            val releaseFragment = childFragmentManager.fragments.find { it is ReleaseFragment } as? ReleaseFragment
            releaseFragment?.refreshData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 刷新消息页数据
     */
    private fun refreshMessageFragment() {
        try {
            val messageFragment = childFragmentManager.fragments.find { it is MessageFragment } as? MessageFragment
            messageFragment?.refreshData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 刷新我的页面数据
     */
    private fun refreshMeFragment() {
        try {
            val meFragment = childFragmentManager.fragments.find { it is MeFragment } as? MeFragment
            meFragment?.refreshData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化消息角标
     */
    private fun initMessageBadge() {
        messageBadge = mDatabind.mainBottom.getOrCreateBadge(R.id.menu_message)
        messageBadge?.backgroundColor = ContextCompat.getColor(requireContext(), R.color.red)
        messageBadge?.badgeTextColor = ContextCompat.getColor(requireContext(), android.R.color.white)
        // 设置不显示数字，只显示红点
        messageBadge?.maxCharacterCount = 0
        
        try {
            // 设置圆点大小为8dp
            val dotSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
            
            // 使用反射设置badgeRadius
            messageBadge?.let { badge ->
                val badgeClass = badge.javaClass
                try {
                    // 尝试获取badgeRadius字段
                    val radiusField = badgeClass.getDeclaredField("badgeRadius")
                    radiusField.isAccessible = true
                    radiusField.setFloat(badge, dotSize / 2f)
                } catch (e: NoSuchFieldException) {
                    // 如果字段不存在，尝试使用setBadgeRadius方法
                    try {
                        val setRadiusMethod = badgeClass.getDeclaredMethod("setBadgeRadius", Float::class.java)
                        setRadiusMethod.isAccessible = true
                        setRadiusMethod.invoke(badge, dotSize / 2f)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        updateMessageBadge()
    }

    /**
     * 更新消息角标
     */
    private fun updateMessageBadge() {
        // 检查Fragment是否已attach且视图存在
        if (!isAdded || view == null) {
            return
        }
        
        try {
            val unreadCount = EMClient.getInstance().chatManager().unreadMessageCount
            val badge = messageBadge
            if (badge != null) {
                if (unreadCount > 0) {
                    badge.isVisible = true
                    // 确保不显示数字
                    badge.clearNumber()
                } else {
                    badge.isVisible = false
                }
            } else {
                // 如果badge未初始化，但仍然attach，则重新初始化
                if (isAdded && view != null) {
                    initMessageBadge()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // 即使出错也尝试隐藏badge
            try {
                messageBadge?.isVisible = false
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateMessageBadge()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageUpdateEvent(event: MessageUpdateEvent) {
        try {
            // 检查Fragment是否已attach且视图存在
            if (!isAdded || view == null) {
                return
            }
            
            // 更新消息角标
            val badge = messageBadge
            if (badge != null) {
                if (event.unreadCount > 0) {
                    badge.isVisible = true
                    // 确保不显示数字
                    badge.clearNumber()
                } else {
                    badge.isVisible = false
                }
            } else {
                // 如果badge未初始化，但仍然attach，则重新初始化
                if (isAdded && view != null) {
                    initMessageBadge()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // 出错时重新尝试更新badge
            try {
                if (isAdded && view != null) {
                    updateMessageBadge()
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
