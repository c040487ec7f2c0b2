/*
 * Sets up the main pager with four fixed pages (home, release, message and me) and returns the
 * pager for chaining. Swiping is turned off, so only code changes the page. Any position above 2
 * gives the me page.
 */
package com.sollelix.client.app.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fenvitix.merchant.ui.fragment.home.HomeFragment
import com.fenvitix.merchant.ui.fragment.me.MeFragment
import com.fenvitix.merchant.ui.fragment.message.MessageFragment
import com.fenvitix.merchant.ui.fragment.release.ReleaseFragment

/**
 * 主页的四个页面（首页、发布、消息、我的），只由底部导航切换
 */
fun ViewPager2.initMain(fragment: Fragment): ViewPager2 {
    isUserInputEnabled = false
    // A limit of three pages on each side of the current one keeps all four pages alive at once.
    offscreenPageLimit = 3
    adapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> HomeFragment()
            1 -> ReleaseFragment()
            2 -> MessageFragment()
            else -> MeFragment()
        }

        override fun getItemCount() = 4
    }
    return this
}
