/*
 * Shows a paged list of balance records for one chosen month, with pull-to-refresh, load-more and
 * a month picker. Every load goes through loadData, which resets or advances pageNum, then through
 * loadBalanceRecordData, which sends the request and tags it with a sequence number so that only
 * the newest response changes the list. pageNum, totalPages, isLoading, requestSeq and
 * balanceRecordList are shared by these methods and the network callbacks. Picking a month or
 * refreshing starts again at page 1, and tapping a row opens a detail screen for that record.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.IPageBalanceRecordResponse
import com.fenvitix.merchant.data.model.bean.OrderListPageResponse
import com.fenvitix.merchant.databinding.FragmentCollectionAmountBinding
import com.fenvitix.merchant.ui.adapter.CollectionAmountListAdapter
import com.fenvitix.merchant.ui.dialog.MonthSelectionDialog
import java.util.Calendar
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.loge

/**
 * 待收款余额界面
 */
class CollectionAmountFragment : BaseFragment<BaseViewModel, FragmentCollectionAmountBinding>() {

    /**
     * One-based number of the page last requested; a failed load-more steps it back so the same
     * page is asked for again.
     */
    private var pageNum = 1
    /**
     * Page count reported by the last successful response, or 1 when it is missing; load-more
     * stops once pageNum reaches it.
     */
    private var totalPages = 1
    /**
     * Set before each request and cleared in every callback; while it is set, load-more calls
     * are dropped.
     */
    private var isLoading = false // 防止重复请求
    /**
     * Raised by one for each request sent; a callback whose captured value no longer matches
     * belongs to an older request and is ignored.
     */
    private var requestSeq = 0
    /**
     * All records loaded so far for the selected month; the adapter always gets a copy of it,
     * never the list itself.
     */
    private val balanceRecordList = mutableListOf<IPageBalanceRecordResponse>()
    private lateinit var mBalanceRecordListAdapter: CollectionAmountListAdapter

    // 月份选择相关
    private var selectedYear = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Calendar.MONTH counts from zero, so adding 1 gives 1 to 12, the form the picker and
     * formatMonth use.
     */
    private var selectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1

    // createTime 格式的选中月份
    private var selectedCreateTime: String = ""


    /**
     * Order matters: the month must be set before the first request reads selectedCreateTime, and
     * the lateinit adapter must exist before any callback calls submitList.
     */
    override fun initView(savedInstanceState: Bundle?) {
//        初始化顶部
        ImmersionBar.with(this).titleBar(mDatabind.clTitle).statusBarDarkFont(true).init()

        // 初始化当前月份
        initCurrentMonth()

        // 初始化 RecyclerView
        initRecyclerView()

        // 加载初始数据
        loadData(true)

//        返回
        mDatabind.ivBack.setOnClickListener {
            nav().navigateUp()
        }
    }

    /**
     * 初始化当前月份
     */
    private fun initCurrentMonth() {
        // 设置当前月份
        selectedCreateTime = formatMonth(selectedYear, selectedMonth)
        updateMonthDisplay()
        
        // 设置点击事件
        mDatabind.linearLayout2.setOnClickListener {
            showMonthSelectionDialog()
        }
    }

    /**
     * 格式化月份字符串
     */
    private fun formatMonth(year: Int, month: Int ): String {
        // Pads the month to two digits, so month 3 becomes "03" and the result is the year, a
        // hyphen and the two-digit month.
        return String.format("%d-%02d", year, month)
    }

    /**
     * 更新月份显示
     */
    private fun updateMonthDisplay() {
        mDatabind.textView3.text = "${selectedYear}年${selectedMonth}月"
    }

    /**
     * 显示月份选择对话框
     */
    private fun showMonthSelectionDialog() {
        // The dialog opens on the month that is selected now.
        val dialog = MonthSelectionDialog(
            currentYear = selectedYear,
            currentMonth = selectedMonth,
            listener = object : MonthSelectionDialog.OnMonthSelectedListener {
                // State is updated before loadData so the new request already carries the new
                // createTime.
                override fun onMonthSelected(year: Int, month: Int) {
                    selectedYear = year
                    selectedMonth = month
                    val newCreateTime = formatMonth(year,month )
                    selectedCreateTime = newCreateTime
                    updateMonthDisplay()
                    // 重新加载数据
                    loadData(true)
                }

                override fun onCancel() {
                    // 取消选择，不做任何处理
                }
            }
        )
        
        dialog.show(parentFragmentManager, "MonthSelectionDialog")
    }

    private fun loadData(isRefresh: Boolean) {
        // A load-more is dropped while a request is in flight, but a refresh always gets through.
        if (isLoading && !isRefresh) return
        if (isRefresh) {
            // Clearing the flag lets a refresh pass the guard in loadBalanceRecordData even while
            // an older request is pending; that request's callbacks are then ignored through the
            // sequence check.
            isLoading = false
            pageNum = 1
            balanceRecordList.clear()
        } else {
            // With totalPages 3 and page 3 already loaded, a further pull just shows "no more
            // data" and sends nothing.
            if (pageNum >= totalPages) {
                mDatabind.swipeRefresh.finishLoadMoreWithNoMoreData()
                return
            }
            pageNum++
        }

        loadBalanceRecordData()
    }

    private fun loadBalanceRecordData() {
        // Only a load-more can be stopped here, since a refresh has just cleared the flag.
        if (isLoading) return

        isLoading = true
        // The sequence number is captured now so each callback can tell whether a newer request
        // has replaced this one.
        val seq = ++requestSeq
        request(
            {
                // Each request asks for 20 records of the month held in selectedCreateTime.
                apiService
                    .pubBalanceRecord(
                        pageNum = pageNum,
                        pageSize = 20,
                        createTime = selectedCreateTime,
                        type = 3
                    )
            },
            object : NetworkCallback<OrderListPageResponse<IPageBalanceRecordResponse>> {
                override fun onSuccess(data: OrderListPageResponse<IPageBalanceRecordResponse>?) {
                    // A stale response returns before touching isLoading, since the newer request
                    // still owns the flag.
                    if (seq != requestSeq) return
                    isLoading = false
                    loge("data $data")
                    if (data == null) {
                        // pageNum 1 means this response answers a refresh, so the refresh
                        // indicator is the one to close.
                        if (pageNum == 1) mDatabind.swipeRefresh.finishRefresh() else mDatabind.swipeRefresh.finishLoadMore()
                        return
                    }
                    totalPages = data.pages?.toInt() ?: 1
                    val recordList = data.records ?: emptyList()

                    // The first page replaces whatever was shown before, including a list left
                    // over from a previous month.
                    if (pageNum == 1) {
                        balanceRecordList.clear()
                        balanceRecordList.addAll(recordList)
                        // 使用 submitList 更新数据
                        mBalanceRecordListAdapter.submitList(recordList.toList())
                    } else {
                        balanceRecordList.addAll(recordList)
                        // 使用 submitList 更新数据
                        mBalanceRecordListAdapter.submitList(balanceRecordList.toList())
                    }

                    if (pageNum == 1) {
                        mDatabind.swipeRefresh.finishRefresh()
                    } else {
                        // For example, with pages 3 and pageNum 3 the footer switches to "no more
                        // data".
                        if (pageNum >= totalPages) {
                            mDatabind.swipeRefresh.finishLoadMoreWithNoMoreData()
                        } else {
                            mDatabind.swipeRefresh.finishLoadMore()
                        }
                    }
                }

                override fun onError(code: Int?, message: String?) {
                    if (seq != requestSeq) return
                    isLoading = false
                    loge("加载余额记录失败: $message")
                    if (pageNum == 1) {
                        mDatabind.swipeRefresh.finishRefresh()
                    } else {
                        mDatabind.swipeRefresh.finishLoadMore()
                        // Rolling back means that after page 3 fails, pageNum returns to 2 and the
                        // next pull asks for page 3 again.
                        pageNum--
                    }
                }

                override fun onException(throwable: Throwable) {
                    if (seq != requestSeq) return
                    isLoading = false
                    loge("加载余额记录异常: ${throwable.message}")
                    if (pageNum == 1) {
                        mDatabind.swipeRefresh.finishRefresh()
                    } else {
                        mDatabind.swipeRefresh.finishLoadMore()
                        pageNum--
                    }
                }
        })
    }


    private fun initRecyclerView() {
        mBalanceRecordListAdapter = CollectionAmountListAdapter()
        // The layout manager must be set before any records can be shown.
        mDatabind.rvBalanceRecord.layoutManager = LinearLayoutManager(context)

//        空数据
        mBalanceRecordListAdapter.isEmptyViewEnable = true
        // Inflating against the RecyclerView gives the view proper layout params, while
        // attachToRoot false leaves adding it to the adapter.
        val emptyView = layoutInflater.inflate(
            R.layout.adapter_collection_amount_no_records,
            mDatabind.rvBalanceRecord,
            false
        )
        // Because the empty view is enabled, the adapter shows this layout in place of rows when
        // its list is empty.
        mBalanceRecordListAdapter.stateView = emptyView

        // 直接设置 adapter，BaseQuickAdapter 内部已实现 RecyclerView.Adapter<ViewHolder>
        mDatabind.rvBalanceRecord.adapter = mBalanceRecordListAdapter

        // 设置刷新和加载更多监听器
        mDatabind.swipeRefresh.setEnableRefresh(true)
        mDatabind.swipeRefresh.setOnRefreshListener {
            loadData(true)
        }

        mDatabind.swipeRefresh.setEnableLoadMore(true)
        mDatabind.swipeRefresh.setOnLoadMoreListener {
            loadData(false)
        }


//        点击
        mBalanceRecordListAdapter.setOnItemClickListener { adapter, view, position ->
            val balanceRecord = adapter.getItem(position)

            val bundle = Bundle()
            // putSerializable requires the record type to implement Serializable; the detail
            // destination receives it under the key "balanceRecord".
            bundle.putSerializable("balanceRecord", balanceRecord)
            nav().navigate(R.id.action_collectionAmountFragment_to_pendingReceiptDetailFragment, bundle)
        }

    }

}
