/*
 * Shows a paged list of the shop's bargaining offers and lets the merchant change an offered price
 * or open a one-to-one chat with the buyer. initView sets up the adapter, its row buttons and the
 * pull-to-refresh layout, then starts the first load. loadData picks the page and loadOrderData
 * fetches it. pageNum, totalPages, isLoading and orderList are shared between these two methods
 * and the network callbacks. A confirmed price change reloads the list from page one.
 */
package com.fenvitix.merchant.ui.fragment.me.trades

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.app.util.IMUtil
import com.fenvitix.merchant.data.model.bean.OrderBargainingEditRequest
import com.fenvitix.merchant.data.model.bean.OrderBargainingListVo
import com.fenvitix.merchant.data.model.bean.RIPageOrderBargainingListResponse
import com.fenvitix.merchant.databinding.FragmentOfferBinding
import com.fenvitix.merchant.ui.activity.ChatActivity
import com.fenvitix.merchant.ui.adapter.PremiumAdapter
import com.fenvitix.merchant.ui.dialog.ModifyPriceDialog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class OfferFragment : BaseFragment<BaseViewModel, FragmentOfferBinding>() {
    private var shopId = 0
    private var status = 3

    private val orderList = mutableListOf<OrderBargainingListVo>()

    /**
     * pageNum is the last page requested. totalPages comes from the latest response and starts at
     * 1, so a load-more before any successful load ends at once with no more data.
     */
    private var pageNum = 1
    private var totalPages = 1
    /**
     * Set while a list request is in flight so that overlapping refresh or load-more calls return
     * without doing anything. Every callback of the list request clears it.
     */
    private var isLoading = false

    private lateinit var mTradeAdapter: PremiumAdapter

    override fun initView(savedInstanceState: Bundle?) {
        shopId = arguments?.getInt("shopId", 0) ?: 0
        status = arguments?.getInt("status", 3) ?: 3

        mTradeAdapter = PremiumAdapter()
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(context)
        mDatabind.recyclerView.adapter = mTradeAdapter
        // Turns on the adapter's state view, which is set just below to the empty-order layout.
        // The layout is inflated with the RecyclerView as parent but not attached, so the adapter
        // can place it.
        mTradeAdapter.isEmptyViewEnable = true
        mTradeAdapter.stateView = (
            layoutInflater.inflate(
                R.layout.layout_empty_order,
                mDatabind.recyclerView,
                false
            )
        )

        mTradeAdapter.addOnItemChildClickListener(R.id.tv_modify_price) { adapter, view, position ->
            val data = adapter.getItem(position)
            Log.e("TAG", "initView: data  "+data  )
            // Whole prices drop the decimal part and other prices keep two places: 12.0 becomes
            // "12" and 12.5 becomes "12.50". A missing item or price shows as "0".
            val price = (data?.bargainingPrice ?: 0.0)
            val formattedPriceNew = if (price % 1.0 == 0.0) {
                price.toInt().toString()  // 整数时去掉小数点
            } else {
                String.format("%.2f", price)  // 非整数时保留两位小数
            }
            // A missing item sends id 0 to the update request.
            val bargainingID = data?.bargainingID ?: 0
            showModifyPriceDialog(bargainingID,formattedPriceNew)
        }
        // A row without an imID shows a toast and stops. Otherwise the buyer's name and avatar are
        // stored under that imID, and ensureUserInfoLoaded is given a callback that opens a single
        // chat with the buyer.
        mTradeAdapter.addOnItemChildClickListener(R.id.tv_notify_buyer) { adapter, view, position ->

            val data = adapter.getItem(position)
            // 通过IMUtil确保用户信息加载完成后再跳转
            if (data?.imID.isNullOrEmpty()) {
                Toast.makeText(requireContext(), "买家不存在", Toast.LENGTH_SHORT).show()
                return@addOnItemChildClickListener
            }
            IMUtil.saveUserInfo(data?.imID, data?.buyerName, data?.avatar)
            IMUtil.ensureUserInfoLoaded(data?.imID ?: "", {
                ChatActivity.startAction(
                    requireContext(),
                    data?.imID ?: "",
                    ChatUIKitType.SINGLE_CHAT
                )
            }, view)
        }
        // Same steps as the notify-buyer button, for this row action.
        mTradeAdapter.addOnItemChildClickListener(R.id.tv_remind_receipt) { adapter, view, position ->
            val data = adapter.getItem(position)
            // 通过IMUtil确保用户信息加载完成后再跳转
            if (data?.imID.isNullOrEmpty()) {
                Toast.makeText(requireContext(), "买家不存在", Toast.LENGTH_SHORT).show()
                return@addOnItemChildClickListener
            }
            IMUtil.saveUserInfo(data?.imID, data?.buyerName, data?.avatar)
            IMUtil.ensureUserInfoLoaded(data?.imID ?: "", {
                ChatActivity.startAction(
                    requireContext(),
                    data?.imID ?: "",
                    ChatUIKitType.SINGLE_CHAT
                )
            }, view)
        }

        // 设置SmartRefreshLayout监听
        mDatabind.swipeRefresh.setEnableRefresh(true)
        // Pulling down restarts from page 1, and pulling up asks for the next page.
        mDatabind.swipeRefresh.setOnRefreshListener {
            loadData(true)
        }
        mDatabind.swipeRefresh.setEnableLoadMore(true)
        mDatabind.swipeRefresh.setOnLoadMoreListener {
            loadData(false)
        }

        // 加载数据
        loadData(true)
    }

    fun loadData(isRefresh: Boolean = true) {
        // Returning here while a request runs also skips the page and list reset, so a refresh
        // during a load-more does nothing.
        if (isLoading) return

        if (isRefresh) {
            pageNum = 1
            orderList.clear()
        } else {
            // For example, with pageNum 3 and totalPages 3 the footer is set to no more data and
            // no request is sent.
            if (pageNum >= totalPages) {
                mDatabind.swipeRefresh.finishLoadMoreWithNoMoreData()
                return
            }
            // Incremented before the request is sent. The error handlers step it back so that the
            // same page is asked for again next time.
            pageNum++
        }

        loadOrderData()
    }

    private fun loadOrderData() {
        // The flag is set before the request starts, so a repeated call arriving before the
        // response sees it and returns.
        if (isLoading) return
        isLoading = true

        request(
            { apiService.shopGoodsBargainingList(pageNum) },
            object : NetworkCallback<RIPageOrderBargainingListResponse> {
                override fun onSuccess(data: RIPageOrderBargainingListResponse?) {
                    isLoading = false
                    // A null body only ends the refresh or load-more animation; pageNum and the
                    // list stay as they are.
                    if (data == null) {
                        if (pageNum == 1) {
                            mDatabind.swipeRefresh.finishRefresh()
                        } else {
                            mDatabind.swipeRefresh.finishLoadMore()
                        }
                    }
                    data?.let {
                        // A missing page count is treated as 1, which makes the next load-more
                        // stop at once.
                        totalPages = it.pages ?: 1
                        // Null records and null entries are dropped before the rest are appended
                        // to the accumulated list.
                        val records = (it.records ?: emptyList()).filterNotNull()
                        orderList.addAll(records)
                        // Submits a copy, so a later clear or addAll on orderList does not change
                        // the list the adapter holds.
                        mTradeAdapter.submitList(orderList.toList())

                        // Page 1 means this was a refresh. On later pages the footer shows no more
                        // data once the last page (pageNum >= totalPages) has arrived.
                        if (pageNum == 1) {
                            mDatabind.swipeRefresh.finishRefresh()
                        } else {
                            if (pageNum >= totalPages) {
                                mDatabind.swipeRefresh.finishLoadMoreWithNoMoreData()
                            } else {
                                mDatabind.swipeRefresh.finishLoadMore()
                            }
                        }
                    }
                }

                // When a later page fails, pageNum goes back to the last page that loaded, so the
                // next pull-up requests the failed page again.
                override fun onError(code: Int?, message: String?) {
                    isLoading = false
                    if (pageNum == 1) {
                        mDatabind.swipeRefresh.finishRefresh()
                    } else {
                        mDatabind.swipeRefresh.finishLoadMore()
                        pageNum--
                    }
                }

                // Same recovery as onError, for thrown exceptions.
                override fun onException(throwable: Throwable) {
                    isLoading = false
                    if (pageNum == 1) {
                        mDatabind.swipeRefresh.finishRefresh()
                    } else {
                        mDatabind.swipeRefresh.finishLoadMore()
                        pageNum--
                    }
                }
            }
        )


    }

    // 显示修改价格弹框
    private fun showModifyPriceDialog(bargainingID: Int,bargainingPrice: String) {
        val dialog = ModifyPriceDialog.newInstance(bargainingPrice)

        dialog.setOnConfirmClickListener { newPrice ->
            request(
                {
                    apiService.shopGoodsInfoUpdBargaining(
                        OrderBargainingEditRequest(
                            bargainingID,
                            newPrice.toDouble()
                        )
                    )
                },
                object : NetworkCallback<Any> {
                    // Only a successful update reloads from page 1 and closes the dialog. Errors
                    // show a toast and leave the dialog open for another try.
                    override fun onSuccess(data: Any?) {
                        // 调用接口成功后刷新列表
                        loadData(isRefresh = true)
                        dialog.dismiss()
                    }
                    override fun onError(code: Int?, message: String?) {
                       Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }

                    override fun onException(throwable: Throwable) {
                        Toast.makeText(context, throwable.message, Toast.LENGTH_SHORT).show()
                    }
                }
            )


        }

        dialog.setOnBackClickListener {
            Log.e("TAG", "取消修改价格")
        }

        // Shown on the parent fragment manager under a fixed tag.
        dialog.show(parentFragmentManager, "ModifyPriceDialog")
    }
}
