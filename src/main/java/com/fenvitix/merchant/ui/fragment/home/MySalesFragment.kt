/*
 * Shows the user's sold goods as a two-column paged list with pull-to-refresh and load-more,
 * optionally filtered by a keyword from the fragment arguments or updateSearchKeyword. Every fetch
 * goes through loadList, which requests the page held in pageNum; loadData first picks that page
 * for a refresh or a load-more. isLoading lets only one request run at a time, and loadedPageNum
 * keeps the last page that loaded so a failed load-more can be retried. The first fetch comes from
 * lazyLoadData, and later ones from the refresh layout, onResume, refreshData and keyword changes.
 */
package com.fenvitix.merchant.ui.fragment.home

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.MyGoodsItem
import com.fenvitix.merchant.data.model.bean.MyGoodsResponse
import com.fenvitix.merchant.databinding.FragmentMySalesBinding
import com.fenvitix.merchant.ui.adapter.HomeProductAdapter
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.loge

/**
 * 我的卖出 Fragment
 */
class MySalesFragment : BaseFragment<BaseViewModel, FragmentMySalesBinding>() {

    private lateinit var adapter: HomeProductAdapter

    /**
     * Holds the records of every page loaded since the last page-1 response; the adapter only
     * receives copies of it.
     */
    private val productList = mutableListOf<MyGoodsItem>()

    // 当前页码
    private var pageNum = 1
    // 总页数
    private var totalPages = 1
    // 已成功加载的页码
    private var loadedPageNum = 1
    // 是否正在加载
    private var isLoading = false
    
    // 商品名称搜索关键词（由外部传入）
    private var searchKeyword: String = ""

    companion object {
        private const val ARG_KEYWORD = "keyword"

        /**
         * Puts the keyword in the arguments bundle so initView can read it back, also after the
         * fragment is recreated.
         */
        fun newInstance(keyword: String = ""): MySalesFragment {
            val fragment = MySalesFragment()
            val bundle = Bundle()
            bundle.putString(ARG_KEYWORD, keyword)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 获取传入的搜索关键词
        arguments?.let {
            searchKeyword = it.getString(ARG_KEYWORD, "")
        }
        
        initRecyclerView()
        
        // 注意：loadList() 会在 lazyLoadData() 中被调用，这里先不调用
        // 等待 lazyLoadData() 被调用时再加载数据
        
        // 初始化商品点击事件
        adapter.setOnItemClickListener { adapter1, view, position ->
            
        }
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        adapter = HomeProductAdapter()
        
        // 使用GridLayoutManager，每行2个
        val layoutManager = GridLayoutManager(requireContext(), 2)
        // Each item takes one of the two columns, but while the empty view shows and no products
        // are loaded it spans both, so the empty message fills the row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 空状态时，让EMPTY视图占据整行（2列）
                return if (adapter.isEmptyViewEnable && productList.isEmpty()) {
                    2
                } else {
                    1
                }
            }
        }
        mDatabind.recyclerView.layoutManager = layoutManager
        mDatabind.recyclerView.adapter = adapter

        // 启用空状态视图
        adapter.isEmptyViewEnable = true

        // 设置空状态视图
        adapter.stateView = layoutInflater.inflate(R.layout.empty_layout, mDatabind.recyclerView, false).apply {
            findViewById<TextView>(R.id.tv_empty)?.text = "你还没有卖出的商品"
        }

        // 下拉刷新配置
        mDatabind.SmartRefreshLayout.setEnableRefresh(true)
        // Both gestures go through loadData, which drops them while a request is running.
        mDatabind.SmartRefreshLayout.setOnRefreshListener {
            loadData(isRefresh = true)
        }

        // 上拉加载更多配置
        mDatabind.SmartRefreshLayout.setEnableLoadMore(true)
        mDatabind.SmartRefreshLayout.setOnLoadMoreListener {
            loadData(isRefresh = false)
        }
    }

    /**
     * 加载数据
     * @param isRefresh 是否刷新（true:刷新,false:加载更多）
     */
    private fun loadData(isRefresh: Boolean) {
        // A gesture during a running request is ignored here, so pageNum is not moved.
        if (isLoading) return

        // A refresh starts again at page 1, and onSuccess clears the list before appending to it.
        if (isRefresh) {
            pageNum = 1
        } else {
            // 加载更多
            if (pageNum >= totalPages) {
                // Example: with totalPages 3 and pageNum 3, no request is made and the footer
                // shows that nothing more is left.
                mDatabind.SmartRefreshLayout.finishLoadMoreWithNoMoreData()
                return
            }
            // pageNum moves ahead before the request; the failure callbacks roll it back to
            // loadedPageNum.
            pageNum++
        }

        loadList()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // 当 Fragment 变为可见时加载数据
        loadList()
    }
    
    /**
     * Refreshes only once a list has been shown; the first load is left to lazyLoadData, so a
     * resume before that does not fetch twice.
     */
    override fun onResume() {
        super.onResume()
        // Fragment 重新显示时刷新数据（如果已经有数据了，避免重复加载）
        if (::adapter.isInitialized && productList.isNotEmpty()) {
            loadData(isRefresh = true)
        }
    }
    
    /**
     * 刷新列表数据
     */
    fun refreshData() {
        loadData(isRefresh = true)
    }

    /**
     * 加载列表数据
     */
    private fun loadList() {
        // Stops calls made before initView has built the adapter, which the callbacks use.
        if (!::adapter.isInitialized) return

        if (isLoading) {
            return
        }
        isLoading = true
        // Keeps the keyword the request started with so the callbacks can tell whether it changed
        // meanwhile.
        val requestKeyword = searchKeyword
        
        // Requests ten items of type 2 for pageNum; an empty keyword is sent as null.
        request({
            // status=2 表示已售出
            apiService.shopGoodsInfoMyGoods(
                pageNum = pageNum,
                pageSize = 10,
                type = 2,
                searchContent = if (searchKeyword.isNotEmpty()) searchKeyword else null
            )
        }, object : NetworkCallback<MyGoodsResponse> {
            override fun onSuccess(data: MyGoodsResponse?) {
                isLoading = false
                "我的卖出列表成功 data $data".loge()

                if (data == null) {
                    // A null body is handled like an error: the spinner stops and pageNum is
                    // restored.
                    onError(null, null)
                    return
                }
                // Marks this page as loaded. A missing pages value counts as one page. Example:
                // pages of 3 after page 2 leaves pageNum below totalPages, so load-more stays open
                // for page 3.
                loadedPageNum = pageNum

                // 获取总页数
                totalPages = data.pages?.toInt() ?: 1

                // 获取记录列表
                val records = data.records ?: emptyList()

                // 重置数据
                if (pageNum == 1) productList.clear()
                // Page 1 replaces the list and later pages append, so a refresh drops the rows of
                // earlier pages.
                productList.addAll(records)

                // 提交列表
                adapter.submitList(productList.toList())

                // 结束刷新/加载
                if (pageNum == 1) {
                    mDatabind.SmartRefreshLayout.finishRefresh()
                    // Reopens load-more after an earlier load reached the last page.
                    mDatabind.SmartRefreshLayout.resetNoMoreData()
                } else {
                    // When the appended page is the last one, load-more is closed instead of
                    // finished normally.
                    if (pageNum >= totalPages) {
                        mDatabind.SmartRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mDatabind.SmartRefreshLayout.finishLoadMore()
                    }
                }
                // A keyword that changed while this request ran is searched now.
                if (requestKeyword != searchKeyword) loadData(isRefresh = true)
            }

            // Also reached from onSuccess for a null body.
            override fun onError(code: Int?, message: String?) {
                isLoading = false
                "我的卖出列表失败 code :$code message : $message".loge()
                if (pageNum == 1) {
                    mDatabind.SmartRefreshLayout.finishRefresh(false)
                } else {
                    mDatabind.SmartRefreshLayout.finishLoadMore(false)
                }
                // Example: after page 2 loaded, a load-more sets pageNum to 3; if it fails,
                // pageNum goes back to 2 and the next load-more asks for page 3 again.
                pageNum = loadedPageNum
                if (requestKeyword != searchKeyword) loadData(isRefresh = true)
            }

            // Same rollback and keyword check as onError, for exceptions from the request.
            override fun onException(throwable: Throwable) {
                isLoading = false
                "我的卖出列表失败 $throwable".loge()

                if (pageNum == 1) {
                    mDatabind.SmartRefreshLayout.finishRefresh(false)
                } else {
                    mDatabind.SmartRefreshLayout.finishLoadMore(false)
                }
                pageNum = loadedPageNum
                if (requestKeyword != searchKeyword) loadData(isRefresh = true)
            }
        },false)
    }
    
    /**
     * 更新搜索关键词（由外部调用）
     */
    fun updateSearchKeyword(keyword: String) {
        // An unchanged keyword does nothing. A new one refreshes from page 1, or, if a request is
        // running, is searched when that request ends.
        if (searchKeyword != keyword) {
            searchKeyword = keyword
            // Keeps the arguments in step so a recreated fragment reads the new keyword in
            // initView.
            arguments?.putString(ARG_KEYWORD, keyword)
            loadData(isRefresh = true)
        }
    }
}
