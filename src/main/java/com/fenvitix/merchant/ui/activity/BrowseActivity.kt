/*
 * Shows a two-column grid of recommended goods, loaded 20 per page, that a visitor can browse.
 * Tapping an item, the search bar, customer service or textView56 opens the agreement dialog
 * instead of acting. Pull-to-refresh and load-more both go through loadData, which moves pageNum,
 * skips overlapping requests with isLoading, and rolls the page back when a request fails. The
 * success callback rebuilds productList and submits a copy to the adapter; the span lookup reads
 * the same list to stretch the empty view across both columns. Agreeing in the dialog stores
 * privacy consent, opens LoginActivity and finishes this screen.
 */
package com.fenvitix.merchant.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseActivity
import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.app.util.CacheUtil
import com.fenvitix.merchant.data.model.bean.MyGoodsItem
import com.fenvitix.merchant.data.model.bean.MyGoodsResponse
import com.fenvitix.merchant.databinding.ActivityBrowseBinding
import com.fenvitix.merchant.ui.adapter.HomeProductAdapter
import com.fenvitix.merchant.ui.dialog.UserAgreementPrivacy3Dialog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 浏览商品页面
 */
class BrowseActivity : BaseActivity<BaseViewModel, ActivityBrowseBinding>() {

    private lateinit var adapter: HomeProductAdapter

    // 分页加载数据
    private val productList = mutableListOf<MyGoodsItem>()
    /**
     * Page most recently requested, starting at 1; load-more raises it before the request and
     * failures lower it again.
     */
    private var pageNum = 1
    /**
     * Page to return to if a refresh fails. For example, with pages 1 to 3 shown and a failed
     * refresh, pageNum goes back to 3, so the next load-more asks for page 4.
     */
    private var pageNumBeforeRefresh = 1
    /**
     * Set before each request and cleared in every callback; while it is true, loadData returns at
     * once.
     */
    private var isLoading = false

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()

        // Pads the sides and bottom by the system bar insets. The top stays 0 because the title
        // bar offset comes from ImmersionBar above.
        ViewCompat.setOnApplyWindowInsetsListener(mDatabind.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }

        adapter = HomeProductAdapter()

        val layoutManager = GridLayoutManager(this, 2)
        // Each product takes one of the 2 columns; the empty page spans both columns only while no
        // products are held.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 如果 Adapter 处于空状态（显示空白页），则让该项占据所有列
                if (adapter.isEmptyViewEnable && productList.isEmpty()) {
                    return layoutManager.spanCount
                }
                return 1
            }
        }
        mDatabind.recyclerView.layoutManager = layoutManager

        mDatabind.recyclerView.adapter = adapter
        // 设置空状态视图（确保在无数据时也能显示）
        val emptyView = layoutInflater.inflate(
            R.layout.home_empty_layout_content,
            mDatabind.recyclerView,
            false
        )
        adapter.stateView = emptyView
        adapter.setOnItemClickListener { _, _, _ ->
            showUserAgreementPrivacy3Dialog()
        }

        // 设置各种点击事件
        mDatabind.homeCustomerService.clickNoRepeat {
            showUserAgreementPrivacy3Dialog()
        }

        mDatabind.llHomeSearch.clickNoRepeat {
            showUserAgreementPrivacy3Dialog()
        }

        mDatabind.textView56.clickNoRepeat {
            showUserAgreementPrivacy3Dialog()
        }

        // 设置下拉刷新
        mDatabind.SmartRefreshLayout.setEnableRefresh(true)
        mDatabind.SmartRefreshLayout.setOnRefreshListener {
            loadData(isRefresh = true)
        }
        // 设置上拉加载
        mDatabind.SmartRefreshLayout.setEnableLoadMore(true)
        mDatabind.SmartRefreshLayout.setOnLoadMoreListener {
            loadData(isRefresh = false)
        }
        // 初始加载数据
        loadData(isRefresh = true)
    }

    /**
     * 加载商品数据
     *
     * @param isRefresh 是否为刷新操作，true 表示刷新，false 表示加载更多
     */
    fun loadData(isRefresh: Boolean) {
        if (isLoading) return
        if (isRefresh) {
            pageNumBeforeRefresh = pageNum
            pageNum = 1
        } else {
            // Load-more asks for the next page, e.g. 3 becomes 4; onError and onException step it
            // back.
            pageNum++
        }
        isLoading = true

        request(
            {
                apiService.shopGoodsInfoGetRecommendList(pageNum, 20)
            },
            object : NetworkCallback<MyGoodsResponse> {
                override fun onSuccess(data: MyGoodsResponse?) {
                    isLoading = false
                    val newList =
                        data?.records?.map { it.apply { isSell = 2 } } ?: emptyList()
                    // pageNum is 1 only after a refresh, since load-more always starts from at
                    // least 1 and increments, so old items are dropped only then.
                    if (pageNum == 1) productList.clear()
                    productList.addAll(newList)
                    // Submits a new copy of the list, because productList itself keeps changing on
                    // later pages.
                    adapter.submitList(productList.toList())      // 仅更新列表展示的商品数据，不影响空白页的展示

                    if (pageNum == 1) {
                        // 第一页数据加载成功，刷新结束
                        mDatabind.SmartRefreshLayout.finishRefresh()
                        // 重置无更多数据状态，以便下次还能触发加载更多
                        mDatabind.SmartRefreshLayout.resetNoMoreData()
                    } else {
                        // 非第一页数据加载成功，本次加载更多结束
                        mDatabind.SmartRefreshLayout.finishLoadMore()
                    }
                }
                override fun onError(code: Int?, message: String?) {
                    isLoading = false
                    // A failed refresh restores the page that was current before it.
                    if (pageNum == 1) {
                        // 首次加载失败，标记刷新结束，success=false，下次能重新触发刷新
                        mDatabind.SmartRefreshLayout.finishRefresh(false)
                        pageNum = pageNumBeforeRefresh
                    } else {
                        // Undoes the increment so the next load-more requests the same page again.
                        pageNum--
                        mDatabind.SmartRefreshLayout.finishLoadMore(false)
                    }
                }
                // Handles thrown failures exactly like onError, including the page rollback.
                override fun onException(throwable: Throwable) {
                    isLoading = false
                    if (pageNum == 1) {
                        mDatabind.SmartRefreshLayout.finishRefresh(false)
                        pageNum = pageNumBeforeRefresh
                    } else {
                        pageNum--
                        mDatabind.SmartRefreshLayout.finishLoadMore(false)
                    }
                }
            },
            false
        )
    }

    /**
     * 显示用户协议和隐私政策对话框
     */
    fun showUserAgreementPrivacy3Dialog() {
        // Not cancelable, so the dialog closes only through one of its own buttons.
        val dialog = UserAgreementPrivacy3Dialog()
        dialog.isCancelable = false
        dialog.setOnAgreementListener(object : UserAgreementPrivacy3Dialog.OnAgreementListener {
            override fun onAgree() {
                // 用户同意协议，设置隐私政策已同意
                CacheUtil.setIsPrivacyPolicy(true)
                //跳转登录页面
                dialog.startActivity(Intent(this@BrowseActivity, LoginActivity::class.java))
                //关闭当前页面
                this@BrowseActivity.finish()
            }
            override fun onCancel() {
                // 用户不同意协议，不做任何操作
            }
        })
        dialog.show(supportFragmentManager, "UserAgreementPrivacyDialog")
    }

}
