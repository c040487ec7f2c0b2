/*
 * Shows the merchant's delisted goods in a paged list, with pull-to-refresh, load-more, keyword
 * search and per-item relist, delete and edit actions. loadData picks the page to fetch and uses
 * isLoading to turn away overlapping loads. loadList then calls the goods API and appends the
 * records to productList, handing the adapter a copy. A failed load rolls pageNum and productList
 * back. A keyword change that arrives mid-load is held in reloadPending until the running request
 * ends. Relist and delete go through a confirmation dialog and reload from page 1 on success.
 */
package com.fenvitix.merchant.ui.fragment.home

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.kingja.loadsir.core.LoadService
import com.fenvitix.merchant.app.ext.loadServiceInit
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.ext.showLoading
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.MyGoodsItem
import com.fenvitix.merchant.data.model.bean.MyGoodsResponse
import com.fenvitix.merchant.data.model.bean.ProductShelfRequest
import com.fenvitix.merchant.databinding.FragmentDelistedProductsBinding
import com.fenvitix.merchant.ui.adapter.DelistedProductAdapter
import com.fenvitix.merchant.ui.dialog.OnManagementListener
import com.fenvitix.merchant.ui.dialog.ProductConfirmManagementDialog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.loge

/**
 * 下架商品Fragment
 */
class DelistedProductsFragment : BaseFragment<BaseViewModel, FragmentDelistedProductsBinding>() {
    
    companion object {
        /**
         * 创建Fragment实例，支持传递搜索关键字
         */
        fun newInstance(keyword: String = ""): DelistedProductsFragment {
            // The keyword goes into the arguments Bundle so that initView can read it back,
            // including after the system recreates the fragment.
            val fragment = DelistedProductsFragment()
            val args = Bundle()
            args.putString("keyword", keyword)
            fragment.arguments = args
            return fragment
        }
    }
    
    /**

     * 是否正在加载数据
    */
    private var isLoading = false
    private val adapter: DelistedProductAdapter by lazy { DelistedProductAdapter() }
    /**
     * Assigned only in dialog(). The success callbacks of offShelfProduct and deleteCommodity
     * dismiss it, so those requests must only start from that dialog's listener.
     */
    private lateinit var mProductConfirmManagementDialog: ProductConfirmManagementDialog
    /**
     * Records of every page loaded since the last refresh. The adapter only ever receives copies
     * of this list.
     */
    private val productList = mutableListOf<MyGoodsItem>()
    /**
     * 1-based page being requested or last loaded. loadData moves it before a request, and
     * restoreAfterFailedLoad moves it back if the request fails.
     */
    private var pageNum = 1
    /**
     * Page count from the last applied response, defaulting to 1. Load-more stops once pageNum
     * reaches it.
     */
    private var totalPages = 1
    private var searchKeyword: String = ""
    /**
     * Page reached before the latest refresh, kept so that a failed refresh can return to it.
     */
    private var previousPageNum = 1
    /**
     * Set when the keyword changes while a request is running. The next success or failure then
     * starts a fresh first-page load.
     */
    private var reloadPending = false


    /**
     * Types 1, 2 and 3 only choose the title. The listener acts on the type the dialog reports
     * back: 2 relists the goods with isLaunch 1, 3 deletes it, and any other value does nothing.
     */
    private fun dialog(type: Int,goodsId: Int) {

        var title = ""

        when (type) {
            1 -> {
                title = "确定要下架吗？"
            }
            2 -> {
                title = "确定要上架商品吗?"
            }
            3 -> {
                title = "确定要删除吗？"
            }
        }

        mProductConfirmManagementDialog =ProductConfirmManagementDialog(title,type, object : OnManagementListener {
            override fun onManagement(type: Int) {
                when (type) {
                    2 -> {
                        offShelfProduct(goodsId,1)
                    }
                    3 -> {
                        deleteCommodity(goodsId)
                    }

                }
            }

        })
        mProductConfirmManagementDialog.show(parentFragmentManager, "ProductConfirmManagementDialog")

    }

    
    private lateinit var loadsir: LoadService<Any>

    override fun initView(savedInstanceState: Bundle?) {
        // 获取从Activity传递过来的搜索关键字
        arguments?.let { args ->
            searchKeyword = args.getString("keyword", "")
        }
        
        // 初始化RecyclerView
        initRecyclerView()
        // The retry callback reads loadsir itself. This works because it only runs on a later
        // retry click, after the assignment has completed.
        loadsir =  loadServiceInit(mDatabind.clDelistedProducts){
            loadsir.showLoading()
            // 点击错误界面重试时也加载第一页数据
            loadData(true)

        }
    }

    /**
     * 修改商品上架状态
     */
    private  fun offShelfProduct(goodsId: Int,isLaunch:Int) {
        // Sends the new launch state for one goods ID. On success the list is reloaded from page 1
        // so that it reflects the server's current data.
        request({
            apiService.shopGoodsInfoGetIsLaunch(
                ProductShelfRequest(goodsID = goodsId, isLaunch = isLaunch)
            )
        }, object : NetworkCallback<Any> {
            override fun onSuccess(data: Any?) {
                mProductConfirmManagementDialog.dismiss()
                // 刷新数据时重置到第一页
                loadData(true)
            }

            override fun onError(code: Int?, message: String?) {
                // The server message or the exception message is shown, and the dialog stays
                // open.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }

            override fun onException(throwable: Throwable) {
                // Falls back to toString when the throwable has no message, so the toast still
                // names the exception.
                Toast.makeText(context, throwable.message ?: throwable.toString(), Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * 删除商品
     */
    private fun deleteCommodity(goodsId: Int) {
        // Mirrors offShelfProduct: it dismisses the dialog and reloads page 1 on success.
        request({
            apiService.shopGoodsInfoDelete( goodsId = goodsId )
        }, object : NetworkCallback<Any> {
            override fun onSuccess(data: Any?) {
                mProductConfirmManagementDialog.dismiss()

                loadData(true)
            }

            override fun onError(code: Int?, message: String?) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }

            override fun onException(throwable: Throwable) {
                Toast.makeText(context, throwable.message ?: throwable.toString(), Toast.LENGTH_SHORT).show()
            }
        })
    }


    
    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        // 设置布局管理器
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        
        // 设置适配器
        mDatabind.recyclerView.adapter = adapter
        adapter.isEmptyViewEnable = true
        // Inflated without attaching to the RecyclerView. The adapter displays it as its state
        // view while the item list is empty.
        val emptyView = layoutInflater.inflate(com.fenvitix.merchant.R.layout.empty_layout, mDatabind.recyclerView,false)
        adapter.stateView = emptyView
        // 设置下拉刷新
        mDatabind.SmartRefreshLayout.apply {
            setEnableRefresh(true)
            // Pull-down maps to a first-page reload and pull-up to the next page. Both go through
            // loadData, so the isLoading guard applies to them.
            setOnRefreshListener {
                loadData(true)
            }
            setEnableLoadMore(true)
            setOnLoadMoreListener {
                loadData(false)
            }
        }
        
        // 设置点击监听
        adapter.apply {

            // 设置操作按钮点击监听
            addOnItemChildClickListener(com.fenvitix.merchant.R.id.btn_delete) { adapter, view, position ->

                val item = adapter.getItem(position)
                // A missing item or goodsId falls back to ID 0, which is still passed to the
                // dialog. The Double ID is truncated, e.g. 57.0 becomes 57.
                dialog(3,(item?.goodsId?:0).toInt())
            }
            addOnItemChildClickListener(com.fenvitix.merchant.R.id.btn_relist) { adapter, view, position ->
                val item = adapter.getItem(position)
                dialog(2,(item?.goodsId?:0).toInt())

            }
            addOnItemChildClickListener(com.fenvitix.merchant.R.id.btn_edit) { adapter, view, position ->
                val item = adapter.getItem(position)

                // Copies the item's fields into the arguments of the release/edit screen. Null
                // numbers become 0, and null strings are passed as null.
                if (item != null) {
                    val bundle = Bundle()
                    // 获取商品数据并传递给发布编辑Fragment

                    bundle.putDouble("goodsId", item?.goodsId?:0.0)
                    bundle.putString("goodsName", item?.goodsName)
                    bundle.putDouble("price", item?.price?:0.0)
                    bundle.putString("parameter", item?.parameter)
                    bundle.putInt("numberNew", item?.numberNew?:0)
                    bundle.putString("deliveryMethod", item?.deliveryMethod)
                    bundle.putString("deliveryMethodStr", item?.deliveryMethodStr)
                    bundle.putDouble("classify", item?.classify?:0.0)
                    bundle.putString("lordUrl", item?.lordUrl)
                    bundle.putString("detailUrl", item?.detailUrl)
                    bundle.putString("color", item?.color)
                    bundle.putString("videoUrl", item?.videoUrl)
                    bundle.putInt("classifyId", item?.classifyId?:0)
                    bundle.putInt("stock", item?.stock?:0)
                    bundle.putString("classifyDesc", item?.classifyDesc)
                    bundle.putString("address", item?.address)
                    bundle.putInt("state", item?.state?:0)
                    bundle.putInt("goodsIds", (item?.goodsId?:0).toInt())
                    bundle.putInt("type", 1)
                    bundle.putString("reason", item?.reason)
                    nav().navigate(com.fenvitix.merchant.R.id.releaseEditFragment, bundle)
                }
            }

        }
    }
    
    /**
     * 加载数据
     */
    private fun loadData(isRefresh: Boolean,isDialog:Boolean =false) {
        // 避免重复加载

        if (isLoading) return
        // Example: on page 3, a refresh saves previousPageNum = 3, sets pageNum = 1 and empties
        // productList. The adapter keeps showing the old rows until the new page arrives.
        if (isRefresh) {
            previousPageNum = pageNum
            pageNum = 1
            productList.clear()

        } else {
            // 检查是否还有更多数据
            if (pageNum >= totalPages) {

                // With totalPages 4 and pageNum 4, load-more ends here without a request.
                // Otherwise pageNum advances, e.g. from 2 to 3.
                mDatabind.SmartRefreshLayout.finishLoadMoreWithNoMoreData()
                return
            }
            pageNum++
        }

        // The isDialog flag is forwarded to loadList, which passes it as the last argument of
        // request.
        loadList(isDialog)

    }


    override fun lazyLoadData() {
        super.lazyLoadData()

        // The first load calls loadList directly, bypassing loadData. It fetches the current
        // pageNum (1 on a new fragment) without clearing productList.
        loadList(false)
    }
    
    override fun onResume() {
        super.onResume()
        // 当Fragment重新可见时，刷新数据确保状态同步
        // 但只有在已经加载过数据的情况下才刷新
        if (productList.isNotEmpty()) {
            // Skipped while productList is empty, which leaves the first visible load to
            // lazyLoadData.
            loadData(true)
        }
    }
    
    /**
     * 刷新数据，供外部调用
     */
    fun refreshData() {
        loadData(true)
    }

    /**
     * Undoes the page change made in loadData. A failed refresh refills productList from the rows
     * the adapter still shows and restores previousPageNum, e.g. back to 3. A failed load-more
     * steps pageNum back, e.g. from 3 to 2, so the same page is requested next time.
     */
    private fun restoreAfterFailedLoad() {
        if (pageNum == 1) {
            productList.clear()
            productList.addAll(adapter.items)
            pageNum = previousPageNum
        } else {
            pageNum--
        }
        // Runs after the rollback, so a deferred keyword reload starts from a consistent page
        // state.
        runPendingReload()
    }

    private fun runPendingReload() {
        if (reloadPending) {
            reloadPending = false
            // Every caller has already cleared isLoading, so this loadData call is not turned away
            // by its guard.
            loadData(true)
        }
    }


    /**
     * 加载商品列表
     */
    private fun loadList(isRefresh: Boolean) {

            // Set before the request and cleared first in every callback. This is what makes
            // loadData skip overlapping calls.
            isLoading = true


            request({
                // Requests 20 goods per page with type 3. The keyword is sent as searchContent, or
                // as null when it is empty.
                val name = if (searchKeyword.isNotEmpty()) searchKeyword else null
                apiService.shopGoodsInfoMyGoods(
                    pageNum = pageNum,
                    pageSize = 20,
                    type = 3,
                    searchContent = name
                )
            }, object : NetworkCallback<MyGoodsResponse> {
                override fun onSuccess(data: MyGoodsResponse?) {
                    isLoading = false

                    "我的收藏列表成功 data $data".loge()
                    // A null body leaves the list unchanged. The response is applied only while
                    // the view exists and is at least STARTED; otherwise it is dropped.
                    data?.let { responeData ->
                        if (isAdded && view != null && viewLifecycleOwner.lifecycle.currentState.isAtLeast(
                                Lifecycle.State.STARTED
                            )
                        ) {
                            totalPages = responeData.pages?.toInt() ?: 1
                            val newProducts = responeData.records ?: emptyList()
                            productList.addAll(newProducts)

                            // A copy is submitted, so the adapter holds its own list, separate
                            // from productList, which keeps growing.
                            adapter.submitList(productList.toList())


                            // On page 1 the no-more-data state is reset, so load-more works again
                            // after a search or refresh. A later page that reaches totalPages
                            // disables further load-more.
                            if (pageNum == 1) {
                                mDatabind.SmartRefreshLayout.finishRefresh()
                                mDatabind.SmartRefreshLayout.resetNoMoreData()
                            } else if (pageNum >= totalPages) {
                                mDatabind.SmartRefreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mDatabind.SmartRefreshLayout.finishLoadMore()
                            }
                        }
                    }
                    runPendingReload()
                }

                override fun onError(code: Int?, message: String?) {
                    isLoading = false
                    "我的收藏列表失败 code :$code message : $message".loge()
                    if (isAdded && view != null && viewLifecycleOwner.lifecycle.currentState.isAtLeast(
                            Lifecycle.State.STARTED
                        )
                    ) {

                        // 根据页码正确处理刷新和加载更多
                        if (pageNum == 1) {
                            // The false argument ends the refresh or load-more gesture as failed.
                            mDatabind.SmartRefreshLayout.finishRefresh(false)
                        } else {
                            mDatabind.SmartRefreshLayout.finishLoadMore(false)
                        }
                    }
                    // The rollback runs even when the view is gone, so pageNum stays in step with
                    // productList.
                    restoreAfterFailedLoad()
                }

                override fun onException(throwable: Throwable) {
                    isLoading = false
                    "我的收藏列表失败 $throwable".loge()
                    if (isAdded && view != null && viewLifecycleOwner.lifecycle.currentState.isAtLeast(
                            Lifecycle.State.STARTED
                        )
                    ) {

                        // 根据页码正确处理刷新和加载更多
                        if (pageNum == 1) {
                            mDatabind.SmartRefreshLayout.finishRefresh(false)
                        } else {
                            mDatabind.SmartRefreshLayout.finishLoadMore(false)
                        }
                    }
                    restoreAfterFailedLoad()
                }
            }, isRefresh)




    }
    
    /**
     * 删除商品
     */
    private fun deleteProduct(position: Int) {
        Toast.makeText(requireContext(), "删除商品", Toast.LENGTH_SHORT).show()
        productList.removeAt(position)
        adapter.notifyItemRemoved(position)
    }
    
    /**
     * 重新上架商品
     */
    private fun relistProduct(position: Int) {
        Toast.makeText(requireContext(), "重新上架", Toast.LENGTH_SHORT).show()
    }
    
    /**
     * 更新搜索关键字并刷新数据
     */
    fun updateSearchKeyword(keyword: String) {
        // Repeating the same keyword does nothing. During a running load, the loadData call below
        // returns at once, and reloadPending makes the refresh happen when that load ends.
        if (searchKeyword != keyword) {
            searchKeyword = keyword
            if (isLoading) reloadPending = true
            loadData(true)
        }
    }
}
