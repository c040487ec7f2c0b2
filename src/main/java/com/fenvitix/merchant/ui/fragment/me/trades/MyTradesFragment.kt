/*
 * Hosts the trade lists as four tabbed pages in a ViewPager2 with a tab indicator. Each page
 * fragment receives the "shopId" argument and a "status" equal to its position, so tab order
 * decides which status each list requests. After the pager and indicator are bound, the optional
 * "initialTab" argument picks the starting page.
 */
package com.fenvitix.merchant.ui.fragment.me.trades

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.ext.bindViewPager2
import com.sollelix.client.app.ext.init
import com.fenvitix.merchant.app.ext.applySystemWindowInsets
import com.fenvitix.merchant.databinding.FragmentMyTradesBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class MyTradesFragment : BaseFragment<BaseViewModel, FragmentMyTradesBinding>(){

    /**
     * Must stay in the same order as fragments. The indicator receives these titles separately
     * from the pages, so position i labels fragments[i].
     */
    private val titles = listOf(
        "全部",
        "交易中",
        "退款/售后",
        "收到议价",
    )

    /**
     * New page instances are created with each MyTradesFragment. Their arguments are set in
     * initView before the pager receives them.
     */
    private val fragments = arrayListOf<Fragment>(
        AllTransactionsFragment(),
        TradingFragment(),
        RefundAfterSaleFragment(),
        OfferFragment()
    )

    override fun initView(savedInstanceState: Bundle?) {

        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()

        // 处理 clLayout1 的边距
        mDatabind.clLayout1.applySystemWindowInsets()

        // 初始化返回按钮
        mDatabind.ivBack.setOnClickListener {
            nav().navigateUp()
        }

        // 获取传递过来的参数
        val initialTab = arguments?.getInt("initialTab", 0) ?: 0
        // Both values default to 0 when there are no arguments or the key is missing.
        val shopId = arguments?.getInt("shopId", 0) ?: 0
        fragments.forEachIndexed { index, fragment ->
            val args = Bundle().apply {
                putInt("shopId", shopId)
                // For example, RefundAfterSaleFragment is third in the list, so it gets status 2.
                putInt("status", index) // index 即状态
            }
            fragment.arguments = args
        }


        // 初始化 ViewPager 和 Indicator
        mDatabind.viewPager.init(
            this@MyTradesFragment,
            fragments
        )

        mDatabind.magicIndicator.bindViewPager2(
            mDatabind.viewPager,
            titles,
            true
        )

        // 如果有初始标签页位置，则切换到对应页面
        if (initialTab >= 0 && initialTab < fragments.size) {
            // Posting defers the switch until the view's queued work runs, after the set-up above.
            // With initialTab 2 the pager opens the RefundAfterSaleFragment page. A value of 4 or
            // -1 fails the range check, and the pager stays on its first page.
            mDatabind.viewPager.post {
                mDatabind.viewPager.currentItem = initialTab
            }
        }

    }


}
