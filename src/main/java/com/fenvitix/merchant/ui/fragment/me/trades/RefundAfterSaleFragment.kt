/*
 * Shows a paged list of shop orders for the shopId and status passed in the fragment arguments,
 * with pull-to-refresh, load-more, chat shortcuts to the buyer and navigation to order details.
 * initView wires the adapter, the click handlers and the refresh footer, then starts the first
 * load. loadData picks the page number and loadOrderData fetches it, replacing or appending
 * records. The fields pageNum, lastPageNum, totalPages and isLoading are shared by these steps.
 * isLoading drops calls made while a request is in flight, and every failure path puts pageNum
 * back.
 */
package com.fenvitix.merchant.ui.fragment.me.trades

import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.app.util.IMUtil
import com.fenvitix.merchant.data.model.bean.OrderListPageResponse
import com.fenvitix.merchant.data.model.bean.OrderListVoResponse
import com.fenvitix.merchant.databinding.FragmentRefundAfterSaleBinding
import com.fenvitix.merchant.ui.activity.ChatActivity
import com.fenvitix.merchant.ui.adapter.TradeAdapter

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

/**
 * 退款/售后
 */

class RefundAfterSaleFragment : BaseFragment<BaseViewModel, FragmentRefundAfterSaleBinding>() {

    // 适配器
    private lateinit var mTradeAdapter: TradeAdapter

    // 分页加载相关
    private val orderList = mutableListOf<OrderListVoResponse>()
    /**
     * Page currently requested or last loaded, counted from 1.
     */
    private var pageNum = 1
    /**
     * Page held before a refresh, put back if the refresh fails so load-more continues from there;
     * e.g. after page 3 a refresh sets pageNum 1 and lastPageNum 3, and an error restores 3.
     */
    private var lastPageNum = 1
    /**
     * Server page count, taken as 1 when the response leaves it null; load-more stops once pageNum
     * reaches it.
     */
    private var totalPages = 1
    /**
     * Set when a request starts and cleared in every callback.
     */
    private var isLoading = false
    private var shopId = 0
    /**
     * Sent as the last argument of the order list request.
     */
    private var status = 2         // 默认值

    override fun initView(savedInstanceState: Bundle?) {
        // 从arguments获取shopId和status
        arguments?.let {
            // Missing arguments keep the defaults, shopId 0 and status 2.
            shopId = it.getInt("shopId", 0)
            status = it.getInt("status", 2)
        }

        // 设置适配器
        mTradeAdapter = TradeAdapter()
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(context)
        mDatabind.recyclerView.adapter = mTradeAdapter

        // The inflated layout_empty_order view is what the adapter shows while the list has no
        // items.
        mTradeAdapter.isEmptyViewEnable = true
        val emptyView = layoutInflater.inflate(
            R.layout.layout_empty_order,
            mDatabind.recyclerView,
            false
        )
        mTradeAdapter.stateView = emptyView

        // 联系买家点击（在 App 内聊天页发起会话）
        mTradeAdapter.addOnItemChildClickListener(R.id.tv_contact_buyer) { adapter, view, position ->
            val order = adapter.getItem(position)
            // A null order or an empty imID both show the toast and open no chat.
            if (order?.imID.isNullOrEmpty()) {
                // 买家不存在
                Toast.makeText(requireContext(), "买家不存在", Toast.LENGTH_SHORT).show()
                return@addOnItemChildClickListener
            } else {
                // 保存用户信息
                IMUtil.saveUserInfo(order?.imID, order?.nickName, order?.avatar ?: null)
                // 确保用户信息已加载后再跳转聊天页面
                IMUtil.ensureUserInfoLoaded(order?.imID ?: "", {
                    // The chat is opened from the lambda handed to ensureUserInfoLoaded, so when
                    // it runs depends on that method.
                    ChatActivity.startAction(
                        requireContext(),
                        order?.imID ?: "",
                        ChatUIKitType.SINGLE_CHAT
                    )
                }, view)
            }
        }

        // 提醒收货点击
        mTradeAdapter.addOnItemChildClickListener(R.id.tv_remind_receipt) { adapter, view, position ->
            val order = adapter.getItem(position)
            // Same flow as contact buyer: the reminder button opens a single chat with the buyer.
            if (order?.imID.isNullOrEmpty()) {
                Toast.makeText(requireContext(), "买家不存在", Toast.LENGTH_SHORT).show()
            } else {
                // 保存用户信息
                IMUtil.saveUserInfo(order?.imID, order?.nickName, order?.avatar ?: null)
                // 确保用户信息已加载后再跳转聊天页面
                IMUtil.ensureUserInfoLoaded(order?.imID ?: "", {
                    ChatActivity.startAction(
                        requireContext(),
                        order?.imID ?: "",
                        ChatUIKitType.SINGLE_CHAT
                    )
                }, view)
            }
        }

        // 退款流程按钮点击（和详情一致：进入交易详情）
        mTradeAdapter.addOnItemChildClickListener(R.id.tv_processing_refunds) { adapter, view, position ->
            val order = adapter.getItem(position)
            val bundle = Bundle().apply {
                // A missing order sends orderID 0 to the detail screen.
                putInt("orderID", order?.orderID ?: 0)
            }
            nav().navigate(
                R.id.action_myTradesFragment_to_transactionDetailsFragment,
                bundle
            )
        }

        // 整体点击跳转详情
        mTradeAdapter.setOnItemClickListener { adapter, view, position ->
            val order = adapter.getItem(position)
            val bundle = Bundle().apply {
                putInt("orderID", order?.orderID ?: 0)
            }
            // Uses the same action as the refund button, so both lead to the same detail screen.
            nav().navigate(
                R.id.action_myTradesFragment_to_transactionDetailsFragment,
                bundle
            )
        }

        // 设置下拉刷新
        mDatabind.swipeRefresh.setEnableRefresh(true)
        mDatabind.swipeRefresh.setOnRefreshListener {
            // A refresh always reloads from page 1.
            loadData(isRefresh = true)
        }

        // 设置上拉加载更多
        mDatabind.swipeRefresh.setEnableLoadMore(true)
        mDatabind.swipeRefresh.setOnLoadMoreListener {
            // Load-more asks for the page after pageNum, if there is one.
            loadData(isRefresh = false)
        }

        // 首次加载数据
        loadData(isRefresh = true)
    }

    override fun onResume() {
        super.onResume()
        // Page 1 is fetched again on every resume, unless a load is still in flight.
        loadData(isRefresh = true)
    }

    /**
     * 加载数据（支持下拉刷新和上拉加载更多）
     */
    private fun loadData(isRefresh: Boolean) {
        // Returns before changing pageNum, so a call dropped here leaves the paging state as it
        // was.
        if (isLoading) return

        if (isRefresh) {
            lastPageNum = pageNum
            pageNum = 1
            // The list is emptied when a successful response arrives, and the adapter keeps showing
            // its previous copy until then.
        } else {
            // E.g. pageNum 3 and totalPages 3: no request is sent and the footer shows no more
            // data.
            if (pageNum >= totalPages) {
                mDatabind.swipeRefresh.finishLoadMoreWithNoMoreData()
                return
            }
            // Advanced before the request; onError and onException undo it.
            pageNum++
        }

        loadOrderData()
    }

    /**
     * 加载订单数据
     */
    private fun loadOrderData() {
        if (isLoading) return

        isLoading = true

        // Asks for page pageNum with 20 records per page, filtered by shopId and status, and null
        // for the fourth parameter.
        request(
            { apiService.shopOrderInfoOrderList(pageNum, 20, shopId, null, status) },
            object : NetworkCallback<OrderListPageResponse<OrderListVoResponse>> {
                override fun onSuccess(data: OrderListPageResponse<OrderListVoResponse>?) {
                    isLoading = false
                    if (data != null) {
                        totalPages = data.pages ?: 1
                        val newRecords = data.records ?: emptyList()
                        // Page 1 replaces the list; later pages append to it.
                        if (pageNum == 1) orderList.clear()
                        orderList.addAll(newRecords)
                        // toList passes a new list, so the adapter never holds orderList itself.
                        mTradeAdapter.submitList(orderList.toList())

                        if (pageNum == 1) {
                            mDatabind.swipeRefresh.finishRefresh()
                        } else {
                            // E.g. page 2 of 2 loaded: the footer shows no more data instead of
                            // allowing another pull.
                            if (pageNum >= totalPages) {
                                mDatabind.swipeRefresh.finishLoadMoreWithNoMoreData()
                            } else {
                                mDatabind.swipeRefresh.finishLoadMore()
                            }
                        }
                    } else {
                        // A null body follows the error path, which restores pageNum.
                        onError(null, null)
                    }
                }

                override fun onError(code: Int?, message: String?) {
                    isLoading = false
                    if (pageNum == 1) {
                        // A failed refresh puts back the page held before it, keeping the list
                        // shown.
                        pageNum = lastPageNum
                        mDatabind.swipeRefresh.finishRefresh()
                    } else {
                        // Undoes the increment from loadData so the same page is asked for next
                        // time.
                        pageNum--
                        mDatabind.swipeRefresh.finishLoadMore()
                    }
                }

                override fun onException(throwable: Throwable) {
                    isLoading = false
                    // Thrown exceptions are rolled back the same way as error responses.
                    if (pageNum == 1) {
                        pageNum = lastPageNum
                        mDatabind.swipeRefresh.finishRefresh()
                    } else {
                        pageNum--
                        mDatabind.swipeRefresh.finishLoadMore()
                    }
                }
            }
        )
    }
}
