/*
 * Shows a paged list of balance records, requested with type 2 and 20 per page, in a RecyclerView
 * inside a swipe container with pull-to-refresh and load-more. loadData moves the page counter and
 * hands off to loadIncomeRecordData. Its callback replaces or extends incomeRecordList, passes a
 * copy to the adapter and ends the matching animation. A failed request rolls pageNum back so the
 * next attempt asks for the same page. Tapping a row sends that record to the details screen.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.expandTouchArea
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.IPageBalanceRecordResponse
import com.fenvitix.merchant.data.model.bean.OrderListPageResponse
import com.fenvitix.merchant.databinding.FragmentTodayIncomeBinding
import com.fenvitix.merchant.ui.adapter.TodayIncomeAdapter
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.loge

class TodayIncomeFragment : BaseFragment<BaseViewModel, FragmentTodayIncomeBinding>() {

    private lateinit var mTodayIncomeAdapter: TodayIncomeAdapter
    /**
     * Set before a request starts and cleared in all three callbacks; while it is true both
     * loading methods return at once, so overlapping pulls cannot move the page counter.
     */
    private var isLoading = false
    private var pageNum = 1
    /**
     * Page reached before the latest refresh; it is restored if that refresh fails.
     */
    private var pageNumBeforeRefresh = 1
    /**
     * Taken from the last successful response; it starts at 1, so a load-more before any page has
     * arrived reports no more data.
     */
    private var totalPages = 1
    private val incomeRecordList = mutableListOf<IPageBalanceRecordResponse>()

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()

        // 初始化RecyclerView
        initRecyclerView()

        mDatabind.ivBack.expandTouchArea(15)
        mDatabind.ivBack.setOnClickListener {
            nav().navigateUp()
        }
    }

    private fun initRecyclerView() {
        // 初始化适配器
        mTodayIncomeAdapter = TodayIncomeAdapter()
        mDatabind.rvTodayIncome.layoutManager = LinearLayoutManager(context)
        mDatabind.rvTodayIncome.adapter = mTodayIncomeAdapter

        // 设置空状态页
        mTodayIncomeAdapter.isEmptyViewEnable = true
        // Inflated against the RecyclerView without attaching it, so the view gets that parent's
        // layout params; the adapter shows it when the list is empty.
        val emptyView = layoutInflater.inflate(R.layout.adapter_no_records, mDatabind.rvTodayIncome, false)
        mTodayIncomeAdapter.stateView = emptyView


        // 设置刷新监听
        mDatabind.swipeRefresh.setEnableRefresh(true)
        mDatabind.swipeRefresh.setOnRefreshListener {
            loadData(true)
        }

        mDatabind.swipeRefresh.setEnableLoadMore(true)
        mDatabind.swipeRefresh.setOnLoadMoreListener {
            loadData(false)
        }

        // 初始加载数据
        loadData(true)

        mTodayIncomeAdapter.setOnItemClickListener { adapter, view, position ->
            val currentList = adapter.getItem(position)  // 获取点击的条目数据
            val bundle = Bundle().apply {
                putSerializable("balanceRecord", currentList) // 直接传递对象
            }
            nav().navigate(R.id.action_todayIncomeFragment_to_incomeDetailsFragment, bundle)
        }

    }

    /**
     * A refresh remembers the current page and restarts at 1. A load-more shows the no-more-data
     * footer once pageNum has reached totalPages, and otherwise advances one page; with totalPages
     * 3 and pageNum 3, a pull-up sends no request.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isLoading) return

        if (isRefresh) {
            pageNumBeforeRefresh = pageNum
            pageNum = 1
        } else {
            if (pageNum >= totalPages) {
                mDatabind.swipeRefresh.finishLoadMoreWithNoMoreData()
                return
            }
            pageNum++
        }

        loadIncomeRecordData()
    }

    private fun loadIncomeRecordData() {
        if (isLoading) return
        isLoading = true

        request(
            block = {
                apiService.pubBalanceRecord(
                    pageNum = pageNum,
                    pageSize = 20,
                    type = 2,
                )
            },
            callback = object : NetworkCallback<OrderListPageResponse<IPageBalanceRecordResponse>> {
                override fun onSuccess(data: OrderListPageResponse<IPageBalanceRecordResponse>?) {
                    isLoading = false
                    "data $data".loge()
                    data?.let { pageData ->
                        // 更新总页数
                        totalPages = pageData.pages ?: 1

                        // 处理数据
                        val newItems = pageData.records ?: emptyList()

                        // A refresh replaces the list with the new page. Later pages are appended
                        // and the whole list is resubmitted as a fresh copy, so the adapter never
                        // holds the mutable list that keeps changing.
                        if (pageNum == 1) {
                            // 刷新操作，替换数据
                            incomeRecordList.clear()
                            incomeRecordList.addAll(newItems)
                            mTodayIncomeAdapter.submitList(newItems.toList())
                        } else {
                            // 加载更多，追加数据
                            incomeRecordList.addAll(newItems)
                            mTodayIncomeAdapter.submitList(incomeRecordList.toList())
                        }

                        // 结束刷新/加载动画
                        if (pageNum == 1) {
                            mDatabind.swipeRefresh.finishRefresh()
                        } else {
                            // Reaching the last page switches the footer to no-more-data, so the
                            // next pull-up stops in loadData.
                            if (pageNum >= totalPages) {
                                mDatabind.swipeRefresh.finishLoadMoreWithNoMoreData()
                            } else {
                                mDatabind.swipeRefresh.finishLoadMore()
                            }
                        }
                    } ?: if (pageNum == 1) mDatabind.swipeRefresh.finishRefresh() else mDatabind.swipeRefresh.finishLoadMore()
                }

                // Rolls the counter back so the failed page is requested again. A load-more from
                // page 3 to 4 that fails returns to 3, and a refresh started on page 3 that fails
                // also returns to 3, matching the items still shown.
                override fun onError(code: Int?, message: String?) {
                    isLoading = false
                    "加载今日收入失败: $message".loge()
                    // 结束刷新/加载动画
                    if (pageNum == 1) {
                        mDatabind.swipeRefresh.finishRefresh()
                        pageNum = pageNumBeforeRefresh
                    } else {
                        mDatabind.swipeRefresh.finishLoadMore()
                        pageNum--
                    }
                }

                // Same rollback as onError, for requests that threw instead of returning an error.
                override fun onException(throwable: Throwable) {
                    isLoading = false
                    "加载今日收入异常: ${throwable.message}".loge()
                    // 结束刷新/加载动画
                    if (pageNum == 1) {
                        mDatabind.swipeRefresh.finishRefresh()
                        pageNum = pageNumBeforeRefresh
                    } else {
                        mDatabind.swipeRefresh.finishLoadMore()
                        pageNum--
                    }
                }
            }
        )
    }

}
