/*
 * Shows a four-tab product screen: a ViewPager2 of child fragments tied to a titled indicator,
 * plus a customer-service chat entry and a search shortcut. An activity-scoped shared view model
 * can also switch tabs, because its selectedTab flow drives the pager while this fragment is
 * started. refreshData asks the children to reload.
 */
package com.fenvitix.merchant.ui.fragment.home

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.ext.bindViewPager2
import com.sollelix.client.app.ext.init
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.app.util.CacheUtil
import com.fenvitix.merchant.databinding.FragmentHomeBinding
import com.fenvitix.merchant.ui.activity.ChatActivity
import com.fenvitix.merchant.viewmodel.state.HomeSharedViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class HomeFragment : BaseFragment<BaseViewModel, FragmentHomeBinding>() {
    private val sharedViewModel: HomeSharedViewModel by activityViewModels()

    /**
     * Titles pair with fragments by index, so both lists must keep the same order and length.
     */
    private val titles = listOf("在售商品", "我的卖出", "下架商品", "审核商品")
    /**
     * Created once per HomeFragment and reused by refreshData, which calls these instances
     * directly.
     */
    private val fragments = arrayListOf(
        MyProductsFragment(),
        MySalesFragment(),
        DelistedProductsFragment(),
        ProductReviewFragment()
    )

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).titleBar(mDatabind.clTitle).statusBarDarkFont(true)
            .init()
        mDatabind.homeCustomerService.clickNoRepeat {
            ChatActivity.startAction(
                requireContext(),
                CacheUtil.getLoginResponse()?.im_customer ?: "",
                ChatUIKitType.SINGLE_CHAT
            )
        }
        mDatabind.llHomeSearch.clickNoRepeat {
            nav().navigate(R.id.action_mainFragment_to_searchFragment)
        }
        //初始化viewpager2
        mDatabind.viewPager.init(this, fragments)
        //初始化magicindicator弄
        mDatabind.magicIndicator.bindViewPager2(mDatabind.viewPager, titles)
        // 监听Tab点击事件
        lifecycleScope.launchWhenStarted {
            // Each emitted position animates the pager to that page; collection pauses when the
            // fragment stops.
            sharedViewModel.selectedTab.collect { position ->
                mDatabind.viewPager.setCurrentItem(position, true)
            }
        }

    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        try {
            // Only three of the four children have a branch, so ProductReviewFragment is skipped.
            fragments.forEach { fragment ->
                when (fragment) {
                    is MyProductsFragment -> fragment.refreshData()
                    is MySalesFragment -> fragment.refreshData()
                    is DelistedProductsFragment -> fragment.refreshData()
                }
            }
        } catch (e: Exception) {
            // An exception in one child's refresh is printed and skips the children after it in
            // the list.
            e.printStackTrace()
        }
    }
}
