/*
 * Shows one month of the merchant's balance records as a paged list with pull-to-refresh and
 * load-more. initView picks the current month and wires the list. loadData then resets or advances
 * pageNum and hands off to loadBalanceRecordData, which sends the request. Each of its callbacks
 * clears isLoading, settles the refresh control and replays a month change queued while it was
 * busy. pageNum, totalPages, isLoading and balanceRecordList are shared across these calls.
 * isLoading allows only one request in flight, so a month picked mid-request is held in
 * monthReloadPending instead of being dropped.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.app.ext.expandTouchArea
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.IPageBalanceRecordResponse
import com.fenvitix.merchant.data.model.bean.OrderListPageResponse
import com.fenvitix.merchant.databinding.FragmentBalanceRecordBinding
import com.fenvitix.merchant.ui.adapter.BalanceRecordListAdapter
import com.fenvitix.merchant.ui.dialog.MonthSelectionDialog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.loge
import java.util.Calendar

/**
 * 余额记录页面
 * 显示商家的余额变动记录，支持月度筛选和分页加载
 */
class BalanceRecordFragment : BaseFragment<BaseViewModel, FragmentBalanceRecordBinding>() {

    private lateinit var mBalanceRecordListAdapter: BalanceRecordListAdapter // 余额记录列表适配器

    /**
     * One-based and advanced before the request is sent, so while a load-more is in flight it
     * already names the page being fetched.
     */
    private var pageNum = 1 // 当前页码
    private val pageSize = 20 // 每页数量
    /**
     * Starts at 1, so a load-more before the first response arrives stops at once with no more
     * data.
     */
    private var totalPages = 1 // 总页数
    private var isLoading = false // 是否正在加载数据
    /**
     * Set only when a month is chosen while isLoading is true; every request callback consumes it
     * through reloadIfMonthChanged.
     */
    private var monthReloadPending = false // 加载中切换了月份，待当前请求结束后重新加载
    /**
     * Accumulates all pages fetched for the current month; the adapter always receives a copy,
     * never this list itself.
     */
    private val balanceRecordList = mutableListOf<IPageBalanceRecordResponse>() // 余额记录数据列表

    private var selectedYear = Calendar.getInstance().get(Calendar.YEAR) // 选中的年份
    /**
     * Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, the range formatMonth and the
     * dialog work with.
     */
    private var selectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1 // 选中的月份
    private var selectedCreateTime = "" // 选中的创建时间格式

    /**
     * 初始化视图
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 使用 ImmersionBar 适配状态栏
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()

        // 初始化当前月份
        initCurrentMonth()

        // 初始化 RecyclerView
        initRecyclerView()

        // 初始化返回按钮
        mDatabind.ivBack.expandTouchArea(15)
        mDatabind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        
        // 说明按钮：跳转提现说明页面
        mDatabind.imageView14.clickNoRepeat {
            nav().navigate(R.id.action_balanceRecordFragment_to_withdrawalInstructionsFragment)
        }
    }

    /**
     * 初始化当前月份（默认取当前月份）
     */
    private fun initCurrentMonth() {
        // Must run before initRecyclerView, because that method starts the first load, which reads
        // selectedCreateTime.
        selectedCreateTime = formatMonth(selectedYear, selectedMonth)
        updateMonthDisplay()
        
        // 设置年月选择点击事件
        mDatabind.linearLayout2.clickNoRepeat {
            showMonthSelectionDialog()
        }
    }
    
    /**
     * 格式化月份为字符串
     */
    private fun formatMonth(year: Int, month: Int): String {
        // The month is zero-padded to two digits: month 3 becomes "03", joined to the year by a
        // hyphen, and this string is sent as createTime.
        return String.format("%d-%02d", year, month)
    }
    
    /**
     * 更新月份显示
     */
    private fun updateMonthDisplay() {
        // Shows the month unpadded, so month 3 reads as 3 here even though the query uses 03.
        mDatabind.textView3.text = "${selectedYear}年${selectedMonth}月"
    }

    /**
     * 如果加载期间切换了月份，则重新加载
     */
    private fun reloadIfMonthChanged() {
        if (monthReloadPending) {
            monthReloadPending = false
            // Callers have already set isLoading to false, so this refresh passes loadData's guard
            // and starts over at page 1 for the new month.
            loadData(isRefresh = true)
        }
    }
    
    /**
     * 显示月份选择对话框
     */
    private fun showMonthSelectionDialog() {
        val dialog = MonthSelectionDialog(
            currentYear = selectedYear,
            currentMonth = selectedMonth,
            listener = object : MonthSelectionDialog.OnMonthSelectedListener {
                override fun onMonthSelected(year: Int, month: Int) {
                    selectedYear = year
                    selectedMonth = month
                    selectedCreateTime = formatMonth(year, month)
                    updateMonthDisplay()
                    // 重新加载数据
                    if (isLoading) monthReloadPending = true else loadData(isRefresh = true)
                }

                override fun onCancel() {}
            }
        )
        dialog.show(parentFragmentManager, "MonthSelectionDialog")
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        mBalanceRecordListAdapter = BalanceRecordListAdapter()

        mDatabind.rvBalanceRecord.layoutManager = LinearLayoutManager(context)
        // With this enabled, the inflated adapter_no_records view is shown whenever the submitted
        // list is empty.
        mBalanceRecordListAdapter.isEmptyViewEnable = true

        // 设置空状态布局
        val emptyView = layoutInflater.inflate(
            R.layout.adapter_no_records,
            mDatabind.rvBalanceRecord,
            false
        )

        mBalanceRecordListAdapter.stateView = emptyView
        mDatabind.rvBalanceRecord.adapter = mBalanceRecordListAdapter

        // 设置下拉刷新
        mDatabind.swipeRefresh.setEnableRefresh(true)
        mDatabind.swipeRefresh.setOnRefreshListener {
            loadData(isRefresh = true)
        }

        // 设置上拉加载更多
        mDatabind.swipeRefresh.setEnableLoadMore(true)
        mDatabind.swipeRefresh.setOnLoadMoreListener {
            loadData(isRefresh = false)
        }

        // 加载初始数据
        loadData(isRefresh = true)

        // 设置点击事件
        mBalanceRecordListAdapter.setOnItemClickListener { adapter, view, position ->
            val balanceRecord = adapter.getItem(position)
            // 跳转到详情页面，携带 balanceRecord 数据
            val bundle = Bundle().apply {
                // putSerializable only compiles if the item type is Serializable; the details
                // screen reads the record under this key.
                putSerializable("balanceRecord", balanceRecord)
            }
            nav().navigate(R.id.action_balanceRecordFragment_to_balanceDetailsFragment, bundle)
        }
    }

    /**
     * 加载余额记录数据
     */
    private fun loadBalanceRecordData() {
        // Repeats loadData's guard, so a direct call cannot overlap a running request either.
        if (isLoading) return

        isLoading = true

        request(
            {
                apiService.pubBalanceRecord(
                    pageNum = pageNum,
                    pageSize = pageSize,
                    createTime = selectedCreateTime,
                    type = 1
                )
            },
            object : NetworkCallback<OrderListPageResponse<IPageBalanceRecordResponse>> {
                override fun onSuccess(data: OrderListPageResponse<IPageBalanceRecordResponse>?) {
                    // Cleared first, so that reloadIfMonthChanged at the end of this callback can
                    // start a new request.
                    isLoading = false
                    "data $data".loge()

                    if (data != null) {
                        // 更新总页数
                        totalPages = data.pages ?: 1
                        val records = data.records ?: emptyList()

                        // 更新数据列表
                        if (pageNum == 1) {
                            // 第一页，替换数据
                            balanceRecordList.clear()
                            balanceRecordList.addAll(records)
                            // Submits a copy, so later addAll calls on balanceRecordList never
                            // change a list the adapter already holds.
                            mBalanceRecordListAdapter.submitList(records.toList())
                        } else {
                            // 后续页，追加数据
                            balanceRecordList.addAll(records)
                            mBalanceRecordListAdapter.submitList(balanceRecordList.toList())
                        }

                        // 更新刷新状态
                        if (pageNum == 1) {
                            // 刷新完成
                            mDatabind.swipeRefresh.finishRefresh()
                        } else {
                            // 加载更多完成
                            if (pageNum >= totalPages) {
                                // 已经是最后一页
                                mDatabind.swipeRefresh.finishLoadMoreWithNoMoreData()
                            } else {
                                // For example, after loading page 2 of 3, load-more stays open;
                                // after page 3, the branch above marks the end.
                                mDatabind.swipeRefresh.finishLoadMore()
                            }
                        }
                    } else if (pageNum == 1) {
                        // Null data still ends the spinner, but it leaves the list and totalPages
                        // as they were.
                        mDatabind.swipeRefresh.finishRefresh()
                    } else {
                        mDatabind.swipeRefresh.finishLoadMore()
                    }
                    reloadIfMonthChanged()
                }

                override fun onError(code: Int?, message: String?) {
                    isLoading = false
                    "加载余额记录失败: $message".loge()

                    // 更新刷新状态
                    if (pageNum == 1) {
                        mDatabind.swipeRefresh.finishRefresh()
                    } else {
                        // Undoes the increment made in loadData. If loading page 3 fails, pageNum
                        // returns to 2, and the next load-more asks for page 3 again.
                        pageNum--
                        mDatabind.swipeRefresh.finishLoadMore()
                    }
                    reloadIfMonthChanged()
                }

                override fun onException(throwable: Throwable) {
                    isLoading = false
                    "加载余额记录异常: ${throwable.message}".loge()

                    // 更新刷新状态
                    if (pageNum == 1) {
                        mDatabind.swipeRefresh.finishRefresh()
                    } else {
                        // Same rollback as in onError, so a thrown exception also leaves the page
                        // ready to be retried.
                        pageNum--
                        mDatabind.swipeRefresh.finishLoadMore()
                    }
                    reloadIfMonthChanged()
                }
            }
        )
    }

    /**
     * 加载数据
     * @param isRefresh 是否为下拉刷新，true 表示刷新，false 表示加载更多
     */
    private fun loadData(isRefresh: Boolean) {
        // 如果正在加载中，直接返回，防止重复请求
        if (isLoading) return

        // 对于刷新操作
        if (isRefresh) {
            pageNum = 1
            // Only the backing list is cleared; the adapter keeps showing the old rows until the
            // page-1 response replaces them.
            balanceRecordList.clear() // 清空当前数据
        }
        // 对于加载更多操作
        else {
            // 检查是否已经是最后一页
            if (pageNum >= totalPages) {
                // 没有更多数据，通知刷新控件没有更多数据
                mDatabind.swipeRefresh.finishLoadMoreWithNoMoreData()
                // With totalPages 3 and pageNum 3, no request is sent and pageNum stays at 3.
                return
            }
            pageNum++ // 增加页码
        }

        // 加载数据
        loadBalanceRecordData()
    }
}
