/*
 * Shows one shop's orders for a given status in a paged, pull-to-refresh list and lets the
 * merchant act on each order from buttons in its row. Page loads go through loadData, which moves
 * pageNum and hands off to loadOrderData; isLoading, pageNum, pageNumBeforeRefresh and totalPages
 * are shared between them and the network callbacks, which roll pageNum back when a request fails.
 * Row buttons open the detail or voucher pages, a chat with the buyer, a cancel-reason dialog, an
 * express-number dialog or a self-pickup dialog. The list is reloaded from page 1 after cancel and
 * express delivery requests, whatever their outcome, and after a successful pickup save. The
 * self-pickup flow keeps the order ID and typed values in fields, so the dialog can be rebuilt
 * with the address that the address page sends back as a fragment result.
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
import com.fenvitix.merchant.data.model.bean.OrderCancellationRequest
import com.fenvitix.merchant.data.model.bean.OrderListPageResponse
import com.fenvitix.merchant.data.model.bean.OrderListVoResponse
import com.fenvitix.merchant.data.model.bean.OrderPickUpDto
import com.fenvitix.merchant.data.model.bean.ReasonItemResponse
import com.fenvitix.merchant.data.model.bean.ShopOrderDeliveryRequest
import com.fenvitix.merchant.databinding.FragmentTradingBinding
import com.fenvitix.merchant.ui.activity.ChatActivity
import com.fenvitix.merchant.ui.adapter.TradeAdapter
import com.fenvitix.merchant.ui.dialog.ReFundReasonDialog
import com.fenvitix.merchant.ui.dialog.ShipExpressDialog
import com.fenvitix.merchant.ui.dialog.ShipSelfPickupDialog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.loge

class TradingFragment : BaseFragment<BaseViewModel, FragmentTradingBinding>() {

    private lateinit var mTradeAdapter: TradeAdapter
    /**
     * Shop whose orders are listed; read from the "shopId" argument, 0 when it is absent, and sent
     * with every list request.
     */
    private var shopId = 0
    /**
     * Order status filter sent with every list request; taken from the "status" argument, 1 when
     * it is absent.
     */
    private var status = 1
    private var isLoading = false // 防止重复加载
    /**
     * All pages fetched so far, in page order; cleared only when page 1 arrives, and copied into
     * the adapter after each successful page.
     */
    private val orderList = mutableListOf<OrderListVoResponse>()
    private var pageNum = 1    // 分页参数
    /**
     * Page reached before the latest refresh reset pageNum to 1, so a failed refresh can put it
     * back; e.g. with pages 1 to 3 loaded, a failed refresh restores pageNum to 3 and the old rows
     * stay.
     */
    private var pageNumBeforeRefresh = 1
    /**
     * Page count from the last successful response, 1 until then or when the response has none;
     * load-more stops once pageNum reaches it.
     */
    private var totalPages = 1

    //存储当前选择的订单ID和自提信息，用于地址选择后继续显示弹窗
    private var currentOrderID = 0
    /**
     * Pickup time and contact entered in the pickup dialog, kept so the dialog can be rebuilt with
     * them after the address page returns.
     */
    private var savedPickupTime = ""
    private var savedContactInfo = ""
    
    //保存ShipSelfPickupDialog的引用，提交成功后关闭弹窗
    var shipSelfPickupDialog: ShipSelfPickupDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        // 获取arguments中的参数
        shopId = arguments?.getInt("shopId", 0) ?: 0
        status = arguments?.getInt("status", 1) ?: 1

        mTradeAdapter = TradeAdapter()
        // 设置 RecyclerView
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(context)
        mDatabind.recyclerView.adapter = mTradeAdapter

        // 设置空视图
        mTradeAdapter.isEmptyViewEnable = true
        // Inflated with attachToRoot false, because the adapter places it itself as its state
        // view.
        val emptyView = layoutInflater.inflate(
            R.layout.layout_empty_order, mDatabind.recyclerView, false
        )
        mTradeAdapter.stateView = emptyView

        // 设置点击事件
        mTradeAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            // A null item sends orderID 0 to the detail page.
            val bundle = Bundle().apply {
                putInt("orderID", item?.orderID ?: 0)
            }
            nav().navigate(
                R.id.action_myTradesFragment_to_transactionDetailsFragment, bundle
            )
        }
        // Cancelling first fetches the server's reason list; the order is only cancelled after a
        // reason is picked in the dialog.
        mTradeAdapter.addOnItemChildClickListener(R.id.tv_cancel_order) { adapter, view, position ->
            val item = adapter.getItem(position)
            showCancelReasonDialog(item)
        }
        mTradeAdapter.addOnItemChildClickListener(R.id.tv_contact_buyer) { adapter, view, position ->
            val item = adapter.getItem(position)
            // Chat needs the buyer's IM ID; the buyer's name and avatar are stored with IMUtil
            // first, and the chat is started only from the callback given to ensureUserInfoLoaded.
            if (item?.imID.isNullOrEmpty().not()) {
                IMUtil.saveUserInfo(item?.imID, item?.nickName, item?.avatar)
                IMUtil.ensureUserInfoLoaded(item?.imID ?: "", {
                    ChatActivity.startAction(
                        requireContext(),
                        item?.imID ?: "",
                        ChatUIKitType.SINGLE_CHAT
                    )
                }, view)
            } else {
                Toast.makeText(requireContext(), "买家不存在", Toast.LENGTH_SHORT).show()
            }
        }
        // Remind-receipt opens the same single chat with the buyer as the contact button, with the
        // same toast when the IM ID is missing.
        mTradeAdapter.addOnItemChildClickListener(R.id.tv_remind_receipt) { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item?.imID.isNullOrEmpty().not()) {
                IMUtil.saveUserInfo(item?.imID, item?.nickName, item?.avatar)
                IMUtil.ensureUserInfoLoaded(item?.imID ?: "", {
                    ChatActivity.startAction(
                        requireContext(),
                        item?.imID ?: "",
                        ChatUIKitType.SINGLE_CHAT
                    )
                }, view)
            } else {
                Toast.makeText(requireContext(), "买家不存在", Toast.LENGTH_SHORT).show()
            }
        }
        // The row's store address seeds the pickup dialog; a null item gives order 0 and an empty
        // address.
        mTradeAdapter.addOnItemChildClickListener(R.id.tv_add_pickup_info) { adapter, view, position ->
            val item = adapter.getItem(position)
            val orderID = item?.orderID ?: 0
            val storeAddress = item?.storeAddress ?: ""
            showShipSelfPickupDialog(orderID, storeAddress)
        }
        mTradeAdapter.addOnItemChildClickListener(R.id.tv_upload_voucher) { adapter, view, position ->
            val item = adapter.getItem(position)
            val bundle = Bundle().apply {
                putInt("orderID", item?.orderID ?: 0)
            }
            nav().navigate(R.id.action_myTradesFragment_to_uploadCredentialsFragment, bundle)
        }
        mTradeAdapter.addOnItemChildClickListener(R.id.tv_deliver_goods) { adapter, view, position ->
            val item = adapter.getItem(position)
            // Delivery methods 1 and 2 ask for an express tracking number in a dialog, 3 opens the
            // logistics delivery page, and any other value, including null, does nothing.
            when (item?.deliveryMethod) {
                1, 2 -> {
                    showShipExpressDialog(item?.orderID ?: 0)
                }

                3 -> {
                    val bundle = Bundle().apply {
                        putInt("orderID", item?.orderID ?: 0)
                    }
                    nav().navigate(
                        R.id.action_myTradesFragment_to_logisticsDeliveryFragment,
                        bundle
                    )
                }
            }
        }

        // 设置下拉刷新
        mDatabind.swipeRefresh.apply {
            setEnableRefresh(true)
            setOnRefreshListener {
                loadData(isRefresh = true)
            }
        }
        // 设置加载更多
        mDatabind.swipeRefresh.apply {
            setEnableLoadMore(true)
            setOnLoadMoreListener {
                loadData(isRefresh = false)
            }
        }

        // 首次加载数据
        loadData(isRefresh = true)
        
        // 设置地址选择结果监听
        setupAddressResultListener()
    }
    
    /**
     * Each time the page resumes, the list is refreshed and the address listener is registered
     * again; if another load is still in flight, this refresh returns at once because isLoading is
     * set.
     */
    override fun onResume() {
        super.onResume()
        // 每次页面显示时重新加载数据并重新设置监听器
        loadData(isRefresh = true)
        // FragmentManager keeps a single listener per request key, so each call replaces the
        // previous one rather than adding another.
        setupAddressResultListener()
    }
    
    /**
     * Registers the address listener once the view exists; together with initView and onResume,
     * this is one of three places it is set up.
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 在 View 创建完成后设置监听器，确保监听器已注册
        setupAddressResultListener()
    }


    /**
     * 加载数据
     * @param isRefresh 是否是刷新操作
     */
    fun loadData(isRefresh: Boolean) {
        // Stops a second page change while a request is running, so pageNum is never moved twice
        // for one response.
        if (isLoading) return
        // A refresh restarts at page 1, and the accumulated list is emptied once page 1 arrives. Load-more
        // moves to the next page. For example, with totalPages = 3 and pageNum = 3 there is
        // nothing left to fetch, so only the "no more data" footer is shown.
        if (isRefresh) {
            // Saved before the reset so the error paths in loadOrderData can undo a failed
            // refresh.
            pageNumBeforeRefresh = pageNum
            pageNum = 1
        } else {
            if (pageNum >= totalPages) {
                // 没有更多数据
                mDatabind.swipeRefresh.finishLoadMoreWithNoMoreData()
                return
            }
            // The increment happens before the request; on failure the callbacks subtract it
            // again, e.g. 2 becomes 3 and goes back to 2.
            pageNum++
        }
        // 加载数据
        loadOrderData()
    }

    /**
     * Fetches page pageNum with 20 orders per page for shopId and status; isLoading is set here
     * and cleared in every callback, so at most one list request from this fragment runs at a
     * time.
     */
    private fun loadOrderData() {
        if (isLoading) return
        isLoading = true

        request(
            block = {
                apiService.shopOrderInfoOrderList(
                    pageNum, pageSize = 20, shopId = shopId, status = status
                )
            },
            callback = object :
                NetworkCallback<OrderListPageResponse<OrderListVoResponse>> {
                override fun onSuccess(data: OrderListPageResponse<OrderListVoResponse>?) {
                    isLoading = false
                    data?.let {
                        // A response without a page count is treated as a single page.
                        totalPages = it.pages ?: 1
                        // Page 1 replaces the list and later pages append; because the clear waits
                        // until page 1 succeeds, old rows stay visible during a refresh and after
                        // a failed one.
                        val pageOrders = it.records ?: emptyList()

                        // 将当前页数据添加到总列表中
                        if (pageNum == 1) orderList.clear()
                        // A copy is submitted below, so the adapter never holds the same list
                        // object that clear and addAll change on the next page.
                        orderList.addAll(pageOrders)

                        // 使用 submitList 更新 RecyclerView 的数据
                        mTradeAdapter.submitList(orderList.toList())

                        loge("orderList : $orderList")

                        // 处理加载状态
                        if (pageNum == 1) {
                            // Page 1 only ends the refresh, even when it is also the last page;
                            // later pages end load-more, showing the no-more-data footer once
                            // pageNum reaches totalPages, e.g. page 3 of 3.
                            mDatabind.swipeRefresh.finishRefresh()
                        } else if (pageNum >= totalPages) {
                            mDatabind.swipeRefresh.finishLoadMoreWithNoMoreData()
                        } else {
                            mDatabind.swipeRefresh.finishLoadMore()
                        }
                    }
                }

                override fun onError(code: Int?, message: String?) {
                    isLoading = false
                    // pageNum is 1 only for a refresh, since load-more always moves to page 2 or
                    // later; a failed refresh restores the page saved in loadData, and a failed
                    // load-more undoes its increment so the same page is asked for next time.
                    if (pageNum == 1) {
                        mDatabind.swipeRefresh.finishRefresh()
                        pageNum = pageNumBeforeRefresh
                    } else {
                        mDatabind.swipeRefresh.finishLoadMore()
                        pageNum--
                    }
                }

                override fun onException(throwable: Throwable) {
                    isLoading = false
                    // Same rollback as onError, for a request that throws.
                    if (pageNum == 1) {
                        mDatabind.swipeRefresh.finishRefresh()
                        pageNum = pageNumBeforeRefresh
                    } else {
                        mDatabind.swipeRefresh.finishLoadMore()
                        pageNum--
                    }
                }
            },
        )
    }

    /**
     * Cancel reasons are requested from the server each time; if the call fails or returns null,
     * this is only logged and no dialog appears.
     */
    private fun showCancelReasonDialog(orderData: OrderListVoResponse?) {
        // 获取取消原因列表
        request(
            block = {
                apiService.pubCancelReasonList(0)
            },
            callback = object : NetworkCallback<List<ReasonItemResponse>> {
                override fun onSuccess(data: List<ReasonItemResponse>?) {
                    loge("data -$data")
                    // The dialog's callback ignores a null selection, so closing it without a
                    // choice leaves the order as it is.
                    data?.let { reasons ->
                        val dialog =
                            ReFundReasonDialog.newInstance(reasons) { selectedReason ->
                                selectedReason?.let {
                                    // 处理选中的取消原因
                                    loge("选中的取消原因: ${it.reason} (ID: ${it.reasonId})")
                                    cancelOrder(orderData, it)
                                }
                            }
                        dialog.show(parentFragmentManager, "CancelReasonDialog")
                    }
                }

                override fun onError(code: Int?, message: String?) {
                    // 记录错误信息
                    loge("获取取消原因失败: $message")
                }

                override fun onException(throwable: Throwable) {
                    loge("获取取消原因异常: ${throwable.message}")
                }
            }
        )
    }

    /**
     * The order ID is null when the row item was null and is sent as it is with the chosen reason
     * ID; the reason text is only logged.
     */
    private fun cancelOrder(
        orderData: OrderListVoResponse?,
        reason: ReasonItemResponse
    ) {
        val orderID = orderData?.orderID
        val reasonId = reason.reasonId
        val reasonText = reason.reason

        // 打印取消订单信息
        loge("取消订单: 订单ID=$orderID, 原因ID=$reasonId, 原因=$reasonText")

        // Whatever the outcome, the list is refreshed from page 1 so the row shows the server's
        // current state, and a toast reports success or failure.
        request(
            block = {
                apiService.shopOrderInfoOrderCancel(
                    OrderCancellationRequest(
                        reasonId = reasonId,
                        orderId = orderData?.orderID
                    )
                )
            },
            callback = object : NetworkCallback<Any> {
                override fun onSuccess(data: Any?) {
                    Toast.makeText(requireContext(), "取消订单  成功", Toast.LENGTH_SHORT).show()
                    loadData(isRefresh = true)
                }

                override fun onError(code: Int?, message: String?) {
                    loadData(isRefresh = true)
                    Toast.makeText(requireContext(), "取消订单  失败", Toast.LENGTH_SHORT).show()
                }

                override fun onException(throwable: Throwable) {
                    loadData(isRefresh = true)
                    Toast.makeText(requireContext(), "取消订单  失败", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    /**
     * 显示发货弹窗
     */
    private fun showShipExpressDialog(orderId: Int) {
        // The tracking number typed in the dialog is sent with this order ID; cancelling the
        // dialog sends nothing.
        val dialog =
            ShipExpressDialog("", object : ShipExpressDialog.OnDialogClickListener {
                override fun onConfirm(expressNumber: String) {
                    // 用户点击确认，expressNumber 是用户输入的快递单号
                    Log.d("TransactionDetails", "用户输入的快递单号: $expressNumber")
                    // 提交快递单号
                    requestData(expressNumber, orderId)
                }

                override fun onCancel() {
                    // 用户点击取消
                    Log.d("TransactionDetails", "用户取消了填写快递单号")
                }
            })

        dialog.show(parentFragmentManager, "ShipExpressDialog")
    }

    /**
     * Submits the tracking number for the order and refreshes the list on success, error or
     * exception alike; no message is shown in any case.
     */
    private fun requestData(logisticsNo: String, orderId: Int) {
        request(
            block = {
                apiService.shopOrderInfoOrderDelivery(
                    ShopOrderDeliveryRequest(
                        logisticsNo = logisticsNo,
                        orderID = orderId
                    )
                )
            },
            callback = object : NetworkCallback<Any> {
                override fun onSuccess(data: Any?) {
                    loadData(isRefresh = true)
                }

                override fun onError(code: Int?, message: String?) {
                    loadData(isRefresh = true)
                }

                override fun onException(throwable: Throwable) {
                    loadData(isRefresh = true)
                }
            },
        )
    }

    /**
     * 设置地址选择结果监听
     */
    private fun setupAddressResultListener() {
        // Listens on the activity's fragment manager, so the address page must set its result
        // there under "selected_pickup_address"; with this fragment as lifecycle owner, the
        // listener is removed when the fragment is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "selected_pickup_address",
            this@TradingFragment
        ) { requestKey, result ->
            val selectedAddress = result.getString("address", "")
            Log.d("TradingFragment", "收到地址选择结果: $selectedAddress")
            
            // A result is used only when it carries an address and a pickup dialog was opened
            // before; while currentOrderID is still 0 it is ignored. The rebuilt dialog reuses the
            // time and contact saved by onEditLocation.
            if (selectedAddress.isNotEmpty() && currentOrderID > 0) {
                // 重新显示自提弹窗，并预填选中的地址
                showShipSelfPickupDialog(currentOrderID, selectedAddress, savedPickupTime, savedContactInfo)
            }
        }
    }

    /**
     * Builds a new pickup dialog on each call, pre-filled with the address, time and contact
     * passed in, and first records the order and values so a later address result can rebuild it.
     */
    private fun showShipSelfPickupDialog(orderID: Int, storeAddress: String, pickupTime: String = "", contactInfo: String = "") {
        // 保存当前信息，用于地址选择后继续显示弹窗
        currentOrderID = orderID
        this.savedPickupTime = pickupTime
        this.savedContactInfo = contactInfo
        
        // The field keeps only the newest dialog, and that is the one dismissed after a successful
        // save.
        shipSelfPickupDialog = ShipSelfPickupDialog(storeAddress, pickupTime, contactInfo, object : ShipSelfPickupDialog.OnDialogClickListener {
            override fun onConfirm(pickupLocation: String, pickupTime: String, contactInfo: String) {
                // 用户点击确认，处理自提信息
                Log.d("TradingFragment", "用户提交的自提信息:")
                Log.d("TradingFragment", "自提地点: $pickupLocation")
                Log.d("TradingFragment", "自提时间: $pickupTime")
                Log.d("TradingFragment", "联系方式: $contactInfo")

                // 提交自提信息到服务器
                request(
                    block = {
                        apiService.shopOrderInfoSaveOrderPickUpInfo(
                            OrderPickUpDto(
                                pickUpAddress = pickupLocation,
                                pickUpTime = pickupTime,
                                pickUpPhone = contactInfo,
                                orderID = orderID
                            )
                        )
                    },
                    callback = object : NetworkCallback<Any> {
                        // On success the list is refreshed and the dialog closed; on error or
                        // exception the dialog stays open and the server or exception message is
                        // toasted, so the merchant can try again.
                        override fun onSuccess(data: Any?) {
                            loadData(isRefresh = true) // 刷新列表
                            shipSelfPickupDialog?.dismiss()
                        }
                        override fun onError(code: Int?, message: String?) {
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        }
                        override fun onException(throwable: Throwable) {
                            Toast.makeText(requireContext(), throwable.message, Toast.LENGTH_SHORT).show()
                        }
                    },
                )

            }
            
            override fun onCancel() {
                // 用户点击取消
                Log.d("TradingFragment", "用户取消了填写自提信息")
            }
            
            // Stores what was typed before leaving the page, because the dialog is rebuilt from
            // these fields when the address page returns a result.
            override fun onEditLocation(pickupTime: String, contactInfo: String) {
                // 保存当前状态，用于地址选择后恢复
                this@TradingFragment.savedPickupTime = pickupTime
                this@TradingFragment.savedContactInfo = contactInfo
                
                // 用户点击编辑自提地点，跳转到地址管理页面
                Log.d("TradingFragment", "用户点击编辑自提地点，跳转到地址管理页面，保存状态: time=$pickupTime, contact=$contactInfo")
                nav().navigate(R.id.action_myTradesFragment_to_addressManagementFragment)
            }
        })
        
        shipSelfPickupDialog?.show(parentFragmentManager, "ShipSelfPickupDialog")
    }
}
