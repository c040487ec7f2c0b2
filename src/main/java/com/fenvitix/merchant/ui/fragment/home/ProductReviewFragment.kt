/*
 * Lists the merchant's goods with status 4, which the request comment marks as under review, in
 * pages of 20 rows, with pull-to-refresh, load-more, an edit shortcut and delete. Every load goes
 * through loadList, which fires one request at a time. The shared fields isLoading, pageNum,
 * pageNumBeforeRefresh and totalPages decide which page is asked for and how a failure is rolled
 * back. Successful pages are added to productList, and the adapter is handed a copy of it. A
 * keyword change made while a request is in flight is picked up by a follow-up refresh once that
 * request returns.
 */
package com.fenvitix.merchant.ui.fragment.home

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.MyGoodsItem
import com.fenvitix.merchant.data.model.bean.MyGoodsResponse
import com.fenvitix.merchant.databinding.FragmentProductReviewBinding
import com.fenvitix.merchant.ui.adapter.ProductReviewAdapter
import com.fenvitix.merchant.ui.dialog.OnManagementListener
import com.fenvitix.merchant.ui.dialog.ProductConfirmManagementDialog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.loge

/**
 * 审核Fragment
 */
class ProductReviewFragment : BaseFragment<BaseViewModel, FragmentProductReviewBinding>() {
    // 防止重复请求的标志
    private var isLoading = false;

    /**
     * Reassigned on every delete tap; the request callback reads this field to dismiss the dialog,
     * so it only reaches the dialog shown most recently.
     */
    lateinit var mProductConfirmManagementDialog : ProductConfirmManagementDialog

    private val adapter by lazy { ProductReviewAdapter() }
    /**
     * Holds every page loaded since the last successful page-1 response. The adapter only ever
     * receives copies of it.
     */
    private val productList = mutableListOf<MyGoodsItem>()

    private var pageNum = 1
    /**
     * Saved when a refresh starts, so that a failed page-1 request can put pageNum back. For
     * example, if pages 1–3 were loaded and the refresh fails, pageNum returns to 3 and load-more
     * still continues from page 4.
     */
    private var pageNumBeforeRefresh = 1
    /**
     * Stays 1 until the first response arrives, so load-more asks for nothing before that.
     */
    private var totalPages = 1

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // Filled in by newInstance; an empty string means no keyword filter.
            searchKeyword = it.getString("keyword", "")
        }
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.recyclerView.adapter = adapter
        // 使用StateView显示空状态
        adapter.isEmptyViewEnable = true;
        val emptyView = layoutInflater.inflate(R.layout.empty_layout, mDatabind.recyclerView, false);
        adapter.stateView = emptyView;
        // 下拉刷新
        mDatabind.SmartRefreshLayout.setEnableRefresh(true)
        mDatabind.SmartRefreshLayout.setOnRefreshListener { loadData(true) }
        
        // 上拉加载更多
        mDatabind.SmartRefreshLayout.setEnableLoadMore(true)
        mDatabind.SmartRefreshLayout.setOnLoadMoreListener { loadData(false) }

        adapter.addOnItemChildClickListener(R.id.tv_edit) { adapter, view, position ->
            val item = adapter.getItem(position)
            item?.let {
                val bundle = Bundle().apply {
                    // Nullable numbers are sent as 0 or 0.0 when absent, so the edit screen can't
                    // tell a missing value from a real zero.
                    putDouble("goodsId", it.goodsId ?: 0.0)
                    putString("goodsName", it.goodsName)
                    putDouble("price", it.price ?: 0.0)
                    putString("parameter", it.parameter)
                    putInt("numberNew", it.numberNew ?: 0)
                    putString("deliveryMethod",it.deliveryMethod)
                    putString("deliveryMethodStr",it.deliveryMethodStr)
                    putDouble("classify", it.classify ?: 0.0)
                    putString("lordUrl", it.lordUrl)
                    putString("detailUrl", it.detailUrl)
                    putString("color", it.color)
                    putString("videoUrl", it.videoUrl)
                    putInt("classifyId", it.classifyId ?: 0)
                    putInt("stock", it.stock ?: 0)
                    putString("classifyDesc", it.classifyDesc)
                    putString("address", it.address)
                    putInt("state",it.state?:0)
                    putInt("approver",it.approveId?:0)
                    putInt("type",2)
                    putString("reason",it.reason)
                }
                // The edit screen gets a copy of the row's fields, not the row itself.
                nav().navigate(R.id.releaseEditFragment, bundle)
            }
        }

        adapter.addOnItemChildClickListener(R.id.tv_delete) { adapter, view, position ->
            val item = adapter.getItem(position)
            // A new dialog is built per tap. The row it captures is the one at the tapped position
            // at that moment.
            mProductConfirmManagementDialog = ProductConfirmManagementDialog("确定要删除吗？",1,
                object :OnManagementListener{

                    override fun onManagement(type: Int) {
                        request({
                            // The Double id is truncated to Int for the delete call. A missing row
                            // or id sends 0.
                            var goodsId = if(item!=null) item?.goodsId?.toInt()?:0 else 0
                            apiService.shopGoodsInfoDelete(goodsId)
                        },object : NetworkCallback<Any> {
                            override fun onSuccess(data: Any?) {
                                mProductConfirmManagementDialog?.dismiss()
                                // After a successful delete the list is reloaded from page 1, so
                                // the deleted row disappears and the paging restarts.
                                loadData(true)
                            }
                            override fun onError(code: Int?, message: String?) {
                                Toast.makeText(context,message,Toast.LENGTH_SHORT).show()
                            }
                            override fun onException(throwable: Throwable) {
                                Toast.makeText(context,throwable.message,Toast.LENGTH_SHORT).show()
                            }
                        })
                    }
                })
            mProductConfirmManagementDialog.show(parentFragmentManager, "ProductConfirmManagementDialog")
        }
    }
    // 刷新数据
    private fun loadData(isRefresh: Boolean) {
        // While a request is pending, a new refresh or load-more is ended at once as failed, so
        // the spinner stops instead of waiting for a second request.
        if (isLoading) {
            if (isRefresh) {
                mDatabind.SmartRefreshLayout.finishRefresh(false)
            } else {
                mDatabind.SmartRefreshLayout.finishLoadMore(false)
            }
            return
        }
        if (isRefresh) {
            // The list is cleared once page 1 succeeds. If page 1 fails, the list and the adapter
            // keep the old rows until the next successful load.
            pageNumBeforeRefresh = pageNum
            pageNum = 1
        } else {
            // Example: with totalPages 3 and pageNum 3, the footer shows no more data and no
            // request is sent.
            if (pageNum >= totalPages) {
                mDatabind.SmartRefreshLayout.finishLoadMoreWithNoMoreData()
                return
            }
            // Advanced before the request; the error paths undo this by stepping back one page.
            pageNum++
        }
        loadList()
    }

    /**
     * 懒加载
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        // This goes straight to loadList, bypassing the isLoading guard and the page reset, so it
        // relies on pageNum still being 1.
        loadList()
    }

    override fun onResume() {
        super.onResume()
        // 当Fragment从后台返回到前台时，刷新列表
        if (productList.isNotEmpty()) {
            loadData(true)
        }
    }

    /**
     * 手动刷新列表
     */
    fun refreshData() {
        loadData(true)
    }

    /**
     * 搜索关键字
     */
    private var searchKeyword = ""
    /**
     * Equal keywords are ignored. A new keyword that arrives mid-request is dropped by the
     * isLoading guard, but the check after that request catches up with it.
     */
    fun updateSearchKeyword(keyword: String) {
        if (searchKeyword != keyword) {
            searchKeyword = keyword
            loadData(true)
        }
    }
    private fun loadList(){
        // 设置加载标志
        isLoading = true
        // Captured so the response can be compared with the keyword current at the time it
        // returns.
        val requestKeyword = searchKeyword
        request({
            // Arguments are: page, page size 20, status 4, three unused filters, and the keyword.
            // An empty keyword is sent as null.
            apiService.shopGoodsInfoMyGoods(
                pageNum,
                20,
                4, // 4代表审核中的商品
                null,
                null,
                null,
                requestKeyword.takeIf { it.isNotEmpty() }
            )},object : NetworkCallback<MyGoodsResponse> {
            override fun onSuccess(data: MyGoodsResponse?) {
                // 重置加载标志
                isLoading = false
                """审核商品列表成功 data ${data}""".loge()
                data?.let {
                    // 检查Fragment是否已经销毁
                    if (isAdded && view != null && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        // A missing page count is treated as a single page.
                        totalPages = it.pages?.toInt() ?: 1
                        val productItems = it.records ?: emptyList()
                        // The old rows are cleared only now, when page 1 has arrived, so a failed
                        // refresh keeps them on screen.
                        if (pageNum == 1) productList.clear()
                        productList.addAll(productItems)

                        // A fresh copy is passed, so later changes to productList don't alter the
                        // list the adapter holds.
                        adapter.submitList(productList.toList())

                        // 结束刷新/加载动画
                        if (pageNum == 1) {
                            mDatabind.SmartRefreshLayout.finishRefresh()
                            // 重置无更多数据状态，确保可以加载更多
                            mDatabind.SmartRefreshLayout.resetNoMoreData()
                        } else {
                            // 检查是否还有更多数据
                            if (pageNum >= totalPages) {
                                mDatabind.SmartRefreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mDatabind.SmartRefreshLayout.finishLoadMore()
                            }
                        }
                    }
                }
                // Example: the request was sent with keyword "a", and the user typed "ab" before
                // it returned. The rows shown match "a", so another refresh is started for "ab".
                if (requestKeyword != searchKeyword) {
                    loadData(true)
                }
            }
            override fun onError(code: Int?, message: String?) {
                // 重置加载标志
                isLoading = false
                """审核商品列表失败 code :${code} message : ${message}""".loge()
                // 检查Fragment是否已经销毁
                if (!isAdded || view == null || !viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
                    // Returning here leaves pageNum as it was, without the rollback below.
                    return
                }
                if (pageNum == 1) {
                    mDatabind.SmartRefreshLayout.finishRefresh(false)
                    // pageNum is 1 only on a refresh, since load-more always raises it to 2 or
                    // more.
                    pageNum = pageNumBeforeRefresh
                } else {
                    mDatabind.SmartRefreshLayout.finishLoadMore(false)
                    // Undoes the increment from loadData, so the next load-more asks for the same
                    // page again.
                    pageNum--
                }
                if (requestKeyword != searchKeyword) {
                    loadData(true)
                }

            }
            override fun onException(throwable: Throwable) {
                // 重置加载标志
                isLoading = false
                """审核商品列表失败 ${throwable}""".loge()
                // 检查Fragment是否已经销毁
                if (!isAdded || view == null || !viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
                    return
                }
                if (pageNum == 1) {
                    mDatabind.SmartRefreshLayout.finishRefresh(false)
                    pageNum = pageNumBeforeRefresh
                } else {
                    mDatabind.SmartRefreshLayout.finishLoadMore(false)
                    pageNum--
                }
                if (requestKeyword != searchKeyword) {
                    // Same catch-up as on success: a keyword changed during the failed request
                    // still triggers a reload.
                    loadData(true)
                }

            }
        },false)
    }
    companion object {
        /**
         * The keyword is carried in the arguments Bundle, which initView reads back.
         */
        fun newInstance(keyword: String = ""): ProductReviewFragment {
            val fragment = ProductReviewFragment()
            val args = Bundle()
            args.putString("keyword", keyword)
            fragment.arguments = args
            return fragment
        }
    }
}
