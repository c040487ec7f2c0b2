/*
 * Shows the merchant's own goods in a two-column grid that pages through the server list 20 items
 * at a time, optionally filtered by a search keyword. A non-empty keyword switches the fragment
 * into search mode, which changes the empty layout and the navigation action for opening a
 * product. Every fetch goes through loadLIst, which the refresh, load-more, onResume and
 * keyword-change paths reach through loadData, while the first load calls it directly. isLoading,
 * pageNum, pageNumBeforeRefresh and totalPages are shared between those entry points and the three
 * network callbacks, which must restore them whether the request succeeds or fails.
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
import com.fenvitix.merchant.app.util.WeChatShareUtil
import com.fenvitix.merchant.data.model.bean.MyGoodsItem
import com.fenvitix.merchant.data.model.bean.MyGoodsResponse
import com.fenvitix.merchant.databinding.FragmentMyProductsBinding
import com.fenvitix.merchant.ui.adapter.HomeProductAdapter
import com.fenvitix.merchant.ui.dialog.ShareDialog
import com.fenvitix.merchant.ui.dialog.ShipExpressDialog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.loge

class MyProductsFragment : BaseFragment<BaseViewModel, FragmentMyProductsBinding>() {
    
    /**
     * Created in initRecyclerView, so initView must run that before attaching click listeners;
     * onResume checks isInitialized because it can run before that.
     */
    private lateinit var adapter: HomeProductAdapter

    /**
     * Set when loadLIst starts and cleared in each of its three callbacks; while true, loadData
     * ignores new requests.
     */
    private var isLoading = false
    /**
     * Accumulates every page loaded since the last page 1; a fresh copy of it is handed to the
     * adapter after each success.
     */
    private val productList = mutableListOf<MyGoodsItem>()
    private var pageNum = 1
    /**
     * Page held before a refresh reset pageNum to 1, so a failed refresh can go back to it: on
     * page 3, a failing refresh returns pageNum to 3 instead of leaving it at 1.
     */
    private var pageNumBeforeRefresh = 1
    /**
     * Taken from the server's pages count on each success and defaulting to 1, so load-more stops
     * once pageNum reaches it.
     */
    private var totalPages = 1
    private var searchKeyword = ""

    companion object {
        /**
         * The keyword travels in the arguments under "keyword" and is read back in initView; the
         * default empty string means normal mode.
         */
        fun newInstance(keyword: String = ""): MyProductsFragment {
            val fragment = MyProductsFragment()
            val args = Bundle()
            args.putString("keyword", keyword)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            searchKeyword = it.getString("keyword", "")
        }
        initRecyclerView()

        // goodsId is sent as a Double, with 0.0 when the item is missing, and the navigation
        // action must match the screen hosting this fragment.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            val bundle = Bundle()
            bundle.putDouble("goodsId", item?.goodsId ?: 0.0)
            if (searchKeyword.isNotEmpty()) {
                // 搜索模式下使用搜索fragment的action
                nav().navigate(R.id.action_searchContentFragment_to_productDetailsFragment, bundle)
            } else {
                // 正常模式下使用主页面的action
                nav().navigate(R.id.action_mainFragment_to_productDetailsFragment, bundle)
            }
        }
        // Only the dialog's onCancel callback shares anything: it sends the item's id, as an Int,
        // and its name to WeChat, with 0 and an empty name when the item is missing.
        adapter.addOnItemChildClickListener(R.id.tv_share) { adapter, view, position ->
            val shareDialog = ShareDialog(
               """
            https://prod.shop-portal.example/merchantside.html?id=${adapter.getItem(position)?.goodsId?.toInt()?:0}
            「${adapter.getItem(position)?.goodsName?:""}」
            点击链接直接打开
        """.trimIndent(),
                object : ShipExpressDialog.OnDialogClickListener {
                    override fun onConfirm(expressNumber: String) {}
                    override fun onCancel() {
                        val item = adapter.getItem(position)
                        val productId = item?.goodsId?.toInt() ?: 0
                        val title = item?.goodsName ?: ""
                        WeChatShareUtil.shareGoodsToWeChat(requireContext(), productId, title)
                    }
                })
            shareDialog.show(parentFragmentManager, "ReFundDialog")
            
            
        }
        
    }

    private fun initRecyclerView() {
        adapter = HomeProductAdapter()
        val layoutManager = GridLayoutManager(requireContext(), 2)
        // When the empty view is showing, it takes both spans so it fills the row instead of half
        // of it.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.isEmptyViewEnable && productList.isEmpty()) {
                    2
                } else {
                    1
                }
            }
        }
        mDatabind.recyclerView.layoutManager = layoutManager
        mDatabind.recyclerView.adapter = adapter
        
        adapter.isEmptyViewEnable = true
        // This check reads searchKeyword, so initView must set it from the arguments before
        // calling initRecyclerView.
        val emptyView = if (searchKeyword.isNotEmpty()) {
            layoutInflater.inflate(
                R.layout.home_empty_layout_content,
                mDatabind.recyclerView,
                false
            )
        } else {
            layoutInflater.inflate(
                R.layout.home_empty_layout,
                mDatabind.recyclerView,
                false
            )
        }
        adapter.stateView = emptyView
        
        // 设置空状态下去发布按钮的点击事件
        adapter.stateView?.let { stateView ->
            val tvReleaseProducts = stateView.findViewById<TextView>(R.id.tv_release_products)
            tvReleaseProducts?.setOnClickListener {
                switchToReleaseFragment()
            }
        }
        
        mDatabind.SmartRefreshLayout.setEnableRefresh(true)
        mDatabind.SmartRefreshLayout.setOnRefreshListener { loadData(true) }
        mDatabind.SmartRefreshLayout.setEnableLoadMore(true)
        mDatabind.SmartRefreshLayout.setOnLoadMoreListener { loadData(false) }
    }

    private fun loadData(isRefresh: Boolean) {
        // Refresh, load-more, onResume and keyword changes all go through here, so a request
        // already in flight makes the others no-ops; a keyword changed meanwhile is searched when
        // it ends.
        if (isLoading) return

        // Example: on page 4, a refresh stores 4 and asks for page 1; load-more from page 2 of 3
        // asks for page 3, and from page 3 of 3 it stops and marks no more data without any
        // request.
        if (isRefresh) {
            pageNumBeforeRefresh = pageNum
            pageNum = 1
            // The list is emptied when page 1 arrives, so page 1 replaces the old items instead of
            // being appended to them.
        } else {
            if (pageNum >= totalPages) {
                mDatabind.SmartRefreshLayout.finishLoadMoreWithNoMoreData()
                return
            }
            pageNum++
        }
        loadLIst()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Calls loadLIst directly with the current pageNum, which is 1 on the first load,
        // bypassing the isLoading check in loadData.
        loadLIst()
    }
    
    override fun onResume() {
        super.onResume()
        // Fragment可见时刷新数据
        if (::adapter.isInitialized && productList.isNotEmpty()) {
            loadData(true)
        }
    }
    
    /**
     * 刷新数据
     */
    fun refreshData() {
        loadData(true)
    }

    private fun loadLIst() {
        isLoading = true
        // Captured so the callbacks can tell whether updateSearchKeyword changed the keyword while
        // the request was in flight.
        val requestKeyword = searchKeyword
        request(
            { 
                apiService.shopGoodsInfoMyGoods(
                    pageNum = pageNum,
                    pageSize = 20,
                    type = 1,
                    searchContent = if (searchKeyword.isNotEmpty()) searchKeyword else null
                )
            },
            object : NetworkCallback<MyGoodsResponse> {
                override fun onSuccess(data: MyGoodsResponse?) {
                    isLoading = false
                    "我的商品列表成功 data ${data}".loge()
                    if (data != null) {
                        // A missing pages value counts as a single page, which makes any later
                        // load-more stop at once.
                        totalPages = data.pages?.toInt() ?: 1
                        // Page 1 replaces the list and later pages append, so a refresh never
                        // leaves stale items behind.
                        if (pageNum == 1) productList.clear()
                        productList.addAll(data.records ?: emptyList())
                        adapter.submitList(productList.toList())
                        
                        // A finished refresh also resets the no-more-data state, so load-more
                        // works again after the end was reached earlier.
                        if (pageNum == 1) {
                            mDatabind.SmartRefreshLayout.finishRefresh()
                            mDatabind.SmartRefreshLayout.resetNoMoreData()
                        } else {
                            if (pageNum >= totalPages) {
                                mDatabind.SmartRefreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mDatabind.SmartRefreshLayout.finishLoadMore()
                            }
                        }
                    }
                    // A keyword that changed while this request ran is searched now.
                    if (requestKeyword != searchKeyword) loadData(true)
                }

                override fun onError(code: Int?, message: String?) {
                    isLoading = false
                    "我的商品列表失败 code :$code message : $message".loge()
                    // A failed refresh restores the page held before it, and a failed load-more
                    // steps back one page, so the same page is asked for again next time.
                    if (pageNum == 1) {
                        mDatabind.SmartRefreshLayout.finishRefresh(false)
                        pageNum = pageNumBeforeRefresh
                    } else {
                        pageNum--
                        mDatabind.SmartRefreshLayout.finishLoadMore(false)
                    }
                    if (requestKeyword != searchKeyword) loadData(true)
                }

                override fun onException(throwable: Throwable) {
                    isLoading = false
                    "我的商品列表失败 $throwable".loge()
                    if (pageNum == 1) {
                        mDatabind.SmartRefreshLayout.finishRefresh(false)
                        pageNum = pageNumBeforeRefresh
                    } else {
                        pageNum--
                        mDatabind.SmartRefreshLayout.finishLoadMore(false)
                    }
                    if (requestKeyword != searchKeyword) loadData(true)
                }
            },
            false
        )
    }
    
    /**
     * 切换到发布Fragment
     */
    private fun switchToReleaseFragment() {
        try {
            // 获取主Activity中的底部导航
            val mainActivity = requireActivity()
            // Selecting the release tab of the activity's bottom navigation switches screens; any
            // exception is caught and only logged.
            val bottomNavigation = mainActivity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.mainBottom)
            // 切换到发布Fragment
            bottomNavigation?.setSelectedItemId(R.id.menu_release)
        } catch (e: Exception) {
            "切换到发布页面失败: ${e.message}".loge()
        }
    }
    
    /**
     * 更新搜索关键词
     */
    fun updateSearchKeyword(keyword: String) {
        // An unchanged keyword causes no reload; if a request is already running, loadData returns
        // early and that request's callback starts the refresh once it sees the new keyword.
        if (searchKeyword != keyword) {
            searchKeyword = keyword
            loadData(true)
        }
    }
    
}
