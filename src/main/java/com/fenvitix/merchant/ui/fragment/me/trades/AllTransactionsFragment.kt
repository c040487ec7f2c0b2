/*
 * Shows a paged list of one shop's orders filtered by a status, with pull-to-refresh and
 * load-more, and turns each row's buttons into dialogs, screen navigation or order API calls.
 * initView reads shopId and status from the arguments and wires the adapter and refresh layout.
 * loadData then chooses the page number, and loadOrderData fetches it, replacing the list for page
 * 1 and appending for later pages. The paging fields and isLoading are shared between these two
 * methods and the network callbacks. Cancel, delete and delivery reload page 1 whether they
 * succeed or fail, while pick-up info reloads only on success. The self-pickup flow keeps the
 * order ID, time and contact in fields so the dialog can be reopened after the user picks an
 * address on another screen.
 */
package com.fenvitix.merchant.ui.fragment.me.trades

import android.os.Bundle
import android.util.Log
import android.view.View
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
import com.fenvitix.merchant.data.model.bean.OrderRefundRequest
import com.fenvitix.merchant.data.model.bean.ReasonItemResponse
import com.fenvitix.merchant.data.model.bean.ShopOrderDeliveryRequest
import com.fenvitix.merchant.databinding.FragmentAllTransactionsBinding
import com.fenvitix.merchant.ui.activity.ChatActivity
import com.fenvitix.merchant.ui.adapter.TradeAdapter
import com.fenvitix.merchant.ui.dialog.ReFundDialog
import com.fenvitix.merchant.ui.dialog.ReFundReasonDialog
import com.fenvitix.merchant.ui.dialog.ShipExpressDialog
import com.fenvitix.merchant.ui.dialog.ShipSelfPickupDialog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.loge

/**
 * 功能：
 * 所有交易记录Fragment（支持下拉刷新）
 */
class AllTransactionsFragment : BaseFragment<BaseViewModel, FragmentAllTransactionsBinding>() {

    /**
     * Created in initView, so the list callbacks and button handlers assume initView has already
     * run.
     */
    private lateinit var mTradeAdapter: TradeAdapter
    /**
     * Sent with every order list request; stays 0 when the argument is absent.
     */
    private var shopId = 0
    private var status = 0
    /**
     * Holds the records of every page loaded since the last successful page-1 response; the
     * adapter gets a fresh copy of it on each submit.
     */
    private val orderList = mutableListOf<OrderListVoResponse>()
    /**
     * Page currently requested or last loaded: set to 1 by a refresh, raised before a load-more
     * request, and restored or lowered again when that request fails.
     */
    private var pageNum = 1
    /**
     * Page number held just before a refresh reset pageNum to 1, so a failed refresh can put
     * paging back where it was.
     */
    private var pageNumBeforeRefresh = 1
    /**
     * Taken from the last successful response; it starts at 1, so load-more before any success
     * reports no more data.
     */
    private var totalPages = 1
    /**
     * Set just before the list request and cleared in each of its callbacks, so at most one list
     * request runs at a time.
     */
    private var isLoading = false

    // 存储当前正在编辑的订单ID
    private var currentOrderID: Int = 0
    // 存储上次设置的自提信息
    private var savedPickupTime: String = ""
    /**
     * Both values are overwritten every time showShipSelfPickupDialog runs, and again by
     * onEditLocation before leaving for the address screen.
     */
    private var savedContactInfo: String = ""

    /**
     * 初始化视图
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 获取店铺ID和状态参数
        shopId = arguments?.getInt("shopId", 0) ?: 0
        // With no arguments, the elvis fallback gives 0 for both shopId and status.
        status = arguments?.getInt("status", 0) ?: 0

        mTradeAdapter = TradeAdapter()
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(context)
        mDatabind.recyclerView.adapter = mTradeAdapter
        // Lets the adapter show the inflated layout_empty_order view in place of rows.
        mTradeAdapter.isEmptyViewEnable = true // 使用自定义空布局
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_order, mDatabind.recyclerView, false)
        mTradeAdapter.stateView = emptyView

        // 设置item点击监听器
        mTradeAdapter.setOnItemClickListener { adapter, _, position ->
            val orderData = adapter.getItem(position)
            // A null item or null orderID sends 0 to the detail screen.
            val bundle = Bundle().apply {
                putInt("orderID", orderData?.orderID ?: 0)
            }
            nav().navigate(R.id.action_myTradesFragment_to_transactionDetailsFragment, bundle)
        }

        // 设置按钮点击监听器
        mTradeAdapter.addOnItemChildClickListener(R.id.tv_delete_order) { adapter, view, position ->
            val orderData = adapter.getItem(position)
            showDialog(orderData!!)
        }
        mTradeAdapter.addOnItemChildClickListener(R.id.tv_cancel_order) { adapter, view, position ->
            val orderData = adapter.getItem(position)
            // orderData may be null here; it is passed on unchanged and only read once a reason is
            // chosen.
            showCancelReasonDialog(orderData)
        }
        mTradeAdapter.addOnItemChildClickListener(R.id.tv_contact_buyer) { adapter, view, position ->
            val orderData = adapter.getItem(position)
            // A missing or empty imID only shows a toast. Otherwise the buyer's nickname and
            // avatar are cached, and the single chat opens once ensureUserInfoLoaded runs its
            // callback.
            if (orderData?.imID.isNullOrEmpty()) {
                Toast.makeText(requireContext(), "买家不存在", Toast.LENGTH_SHORT).show()
            } else {
                IMUtil.saveUserInfo(orderData?.imID, orderData?.nickName, orderData?.avatar)

                IMUtil.ensureUserInfoLoaded(orderData?.imID ?: "", {
                    ChatActivity.startAction(requireContext(), orderData?.imID ?: "", ChatUIKitType.SINGLE_CHAT)
                }, view)
            }
        }
        mTradeAdapter.addOnItemChildClickListener(R.id.tv_remind_receipt) { adapter, view, position ->
            val orderData = adapter.getItem(position)
            // Same flow as the contact-buyer button: a toast for a missing imID, otherwise cache
            // the buyer info and open a single chat.
            if (orderData?.imID.isNullOrEmpty()) {
                Toast.makeText(requireContext(), "买家不存在", Toast.LENGTH_SHORT).show()
            } else {
                IMUtil.saveUserInfo(orderData?.imID, orderData?.nickName, orderData?.avatar)

                IMUtil.ensureUserInfoLoaded(orderData?.imID ?: "", {
                    ChatActivity.startAction(requireContext(), orderData?.imID ?: "", ChatUIKitType.SINGLE_CHAT)
                }, view)
            }
        }
        // Opens the same detail screen as tapping the row, with 0 when the order ID is missing.
        mTradeAdapter.addOnItemChildClickListener(R.id.tv_processing_refunds) { adapter, _, position ->
            val orderData = adapter.getItem(position)
            val bundle = Bundle().apply {
                putInt("orderID", orderData?.orderID ?: 0)
            }
            nav().navigate(R.id.action_myTradesFragment_to_transactionDetailsFragment, bundle)
        }
        mTradeAdapter.addOnItemChildClickListener(R.id.tv_add_pickup_info) { adapter, _, position ->
            val orderData = adapter.getItem(position)
            // The dialog starts with the row's store address and empty time and contact, which
            // also clears any values saved from an earlier order.
            showShipSelfPickupDialog(
                orderData?.orderID ?: 0, orderData?.storeAddress ?: ""
            )
        }
        mTradeAdapter.addOnItemChildClickListener(R.id.tv_upload_voucher) { adapter, _, position ->
            val orderData = adapter.getItem(position)
            val bundle = Bundle().apply {
                putInt("orderID", orderData?.orderID ?: 0)
            }
            nav().navigate(R.id.action_myTradesFragment_to_uploadCredentialsFragment, bundle)
        }
        mTradeAdapter.addOnItemChildClickListener(R.id.tv_deliver_goods) { adapter, _, position ->
            val orderData = adapter.getItem(position)
            // Methods 1 and 2 ask for a tracking number in a dialog, and 3 opens the logistics
            // delivery screen. Any other value, including null, does nothing.
            when (orderData?.deliveryMethod) {
                1, 2 -> {
                    showShipExpressDialog(orderData.orderID ?: 0)
                }

                3 -> {
                    val bundle = Bundle().apply {
                        putInt("orderID", orderData.orderID ?: 0)
                    }
                    nav().navigate(R.id.action_myTradesFragment_to_logisticsDeliveryFragment, bundle)
                }
            }
        }
        // 设置下拉刷新监听器
        mDatabind.swipeRefresh.setEnableRefresh(true)
        // Pulling down always reloads page 1; the refreshLayout parameter is not used.
        mDatabind.swipeRefresh.setOnRefreshListener { refreshLayout ->
            loadData(true) // 刷新时重置数据
        }
        // 设置上拉加载监听器
        mDatabind.swipeRefresh.setEnableLoadMore(true)
        // Each pull-up asks for the next page, subject to the isLoading and totalPages checks in
        // loadData.
        mDatabind.swipeRefresh.setOnLoadMoreListener {
            loadData(false) // 加载更多
        }

        // 初始加载第一页数据
        loadData(true)

        // 监听地址选择结果
        setupAddressResultListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here as well as in initView and onResume. Registering the same key again
        // replaces the earlier listener, so only one stays active.
        setupAddressResultListener()
    }

    /**
     * 显示取消原因选择对话框
     */
    private fun showCancelReasonDialog(orderData: OrderListVoResponse?) {
        // The reason list is fetched fresh each time the cancel button is tapped. The dialog
        // appears only on success with a non-null list; failures are just logged.
        request(
            { apiService.pubCancelReasonList(0) },
            object : NetworkCallback<List<ReasonItemResponse>> {
                override fun onSuccess(data: List<ReasonItemResponse>?) {
                    "data -${data}".loge()
                    data?.let { reasonList ->
                        ReFundReasonDialog.newInstance(reasonList) { selectedReason ->
                            selectedReason?.let { reason ->
                                // 处理选中的取消原因
                                "选中的取消原因: ${reason.reason} (ID: ${reason.reasonId})".loge()

                                // 调用取消订单API
                                cancelOrder(orderData, reason)
                            }
                        }
                            .show(parentFragmentManager, "CancelReasonDialog")
                    }
                }

                override fun onError(code: Int?, message: String?) {
                    // 处理错误信息
                    "获取取消原因失败: $message".loge()
                }

                override fun onException(throwable: Throwable) {
                    "获取取消原因异常: ${throwable.message}".loge()
                }
            }
        )
    }

    /**
     * 取消订单
     */
    private fun cancelOrder(orderData: OrderListVoResponse?, reason: ReasonItemResponse) {
        // orderId stays null when the row item was null and is sent that way.
        val orderId = orderData?.orderID
        val reasonId = reason.reasonId
        val reasonText = reason.reason

        "取消订单: 订单ID=$orderId, 原因ID=$reasonId, 原因=$reasonText".loge()

        request({
            apiService.shopOrderInfoOrderCancel(
                OrderCancellationRequest(
                    reasonId = reasonId,
                    orderId =  orderId
                )
            )
        }, object : NetworkCallback<Any> {
            // Success, error and exception all reload page 1, so the row shows the state the
            // server now holds; only the toast text differs.
            override fun onSuccess(data: Any?) {
                // 取消成功，刷新数据
                Toast.makeText(requireContext(), "取消订单  成功", Toast.LENGTH_SHORT).show()
                loadData(isRefresh = true)
            }

            override fun onError(code: Int?, message: String?) {
                // 取消失败，显示错误信息
                loadData(isRefresh = true)
                Toast.makeText(requireContext(), "取消订单  失败", Toast.LENGTH_SHORT).show()
            }

            override fun onException(throwable: Throwable) {
                // 网络异常
                loadData(isRefresh = true)
                Toast.makeText(requireContext(), "取消订单  失败", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Returning from the detail, upload, logistics or address screens reloads page 1. If the first
     * load from initView is still running, loadData only stops the refresh spinner and returns.
     */
    override fun onResume() {
        super.onResume()
        // 页面恢复时刷新数据
        loadData(isRefresh = true)
        // 重新设置地址选择监听器
        setupAddressResultListener()
    }

    private fun showDialog(orderListVoResponse: OrderListVoResponse) {
        // Confirming sends a delete for this order. Every outcome reloads page 1, and no message
        // is shown.
        val dialog = ReFundDialog(
            title = "是否删除订单？", content = "", listener = object : ReFundDialog.OnRefundPickerListener {
                override fun onConfirm() {
                    request({
                        apiService.shopOrderInfoOrderDel(OrderRefundRequest(orderListVoResponse.orderID))
                    }, object : NetworkCallback<Any> {
                        override fun onSuccess(data: Any?) {
                            loadData(isRefresh = true)
                        }

                        override fun onError(code: Int?, message: String?) {
                            loadData(isRefresh = true)
                        }

                        override fun onException(throwable: Throwable) {
                            loadData(isRefresh = true)
                        }
                    })
                }
            })
        dialog.show(parentFragmentManager, "ReFundDialog")
    }

    /**
     * 加载数据
     */
    private fun loadData(isRefresh: Boolean) {
        // 如果正在加载，则不执行新的加载
        if (isLoading) {
            // The running request's callback finishes its own spinner, so this only stops the one
            // just started by the new gesture. Paging fields are left untouched.
            if (isRefresh) mDatabind.swipeRefresh.finishRefresh() else mDatabind.swipeRefresh.finishLoadMore()
            return
        }
        if (isRefresh) {
            // 下拉刷新，重置页码和数据
            pageNumBeforeRefresh = pageNum
            // Example: with pages 1 to 3 loaded, pageNum 3 is saved in pageNumBeforeRefresh before
            // page 1 is requested.
            pageNum = 1
        } else {
            // 加载更多，如果已经是最后一页则不再加载
            if (pageNum >= totalPages) {
                // Example: with totalPages 3 and pageNum 3, the footer switches to no-more-data
                // and no request is sent.
                mDatabind.swipeRefresh.finishLoadMoreWithNoMoreData()
                return
            }
            // Raised before the request so loadOrderData asks for the new page; a failed request
            // lowers it again.
            pageNum++
        }
        loadOrderData()
    }

    /**
     * 加载订单数据
     */
    private fun loadOrderData() {
        // 如果正在加载，则不执行新的加载
        if (isLoading) {
            return
        }

        isLoading = true
        // Asks for 20 orders per page for this shop and status, using the current pageNum.
        request({ apiService.shopOrderInfoOrderList(pageNum, 20, shopId, status = status) },
            object : NetworkCallback<OrderListPageResponse<OrderListVoResponse>> {
                override fun onSuccess(data: OrderListPageResponse<OrderListVoResponse>?) {
                    // Cleared before the null check, so a null body still unlocks loading but
                    // changes neither the list nor the spinners.
                    isLoading = false
                    data?.let { pageData ->
                        // 更新总页数
                        totalPages = pageData.pages ?: 1

                        // 合并新数据，而不是替换
                        val newRecords = pageData.records ?: emptyList()
                        // Page 1 replaces the list; later pages are appended in arrival order.
                        if (pageNum == 1) orderList.clear()
                        // Example: page 1 with 20 records leaves 20 rows, then page 2 with 20
                        // records brings the list to 40.
                        orderList += newRecords

                        // 第一页结束刷新，否则结束加载更多
                        if (pageNum == 1) {
                            // toList gives the adapter a separate list instance rather than the
                            // mutable orderList itself.
                            mTradeAdapter.submitList(orderList.toList())
                            mDatabind.swipeRefresh.finishRefresh()
                        } else {
                            mTradeAdapter.submitList(orderList.toList())
                            // 检查是否是最后一页
                            if (pageNum >= totalPages) {
                                // After the last page is appended, the footer shows no-more-data
                                // instead of offering another load.
                                mDatabind.swipeRefresh.finishLoadMoreWithNoMoreData()
                            } else {
                                mDatabind.swipeRefresh.finishLoadMore()
                            }
                        }
                    }
                }

                override fun onError(code: Int?, message: String?) {
                    // 处理错误信息
                    isLoading = false
                    // pageNum equal to 1 means this call came from a refresh, so only the refresh
                    // spinner is stopped. A failed page 2 or later rolls pageNum back so it is retried.
                    if (pageNum == 1) {
                        mDatabind.swipeRefresh.finishRefresh()
                        // Example: a refresh started at pageNum 3 fails, so pageNum goes back to 3
                        // and the next load-more asks for page 4.
                        pageNum = pageNumBeforeRefresh
                    } else {
                        pageNum--
                        mDatabind.swipeRefresh.finishLoadMore()
                    }
                }

                override fun onException(throwable: Throwable) {
                    // Same rollback as onError: a failed page 1 restores the page held before the
                    // refresh, and a later page steps back one.
                    isLoading = false
                    if (pageNum == 1) {
                        mDatabind.swipeRefresh.finishRefresh()
                        pageNum = pageNumBeforeRefresh
                    } else {
                        pageNum--
                        mDatabind.swipeRefresh.finishLoadMore()
                    }
                }
            })
    }

    private fun showShipExpressDialog(orderId: Int) {
        // The tracking number field starts empty. Confirming submits the typed number for this
        // order, and cancelling only logs.
        val dialog = ShipExpressDialog(expressNumber = "",
            listener = object : ShipExpressDialog.OnDialogClickListener {
                override fun onConfirm(expressNumber: String) {
                    // 处理用户输入的快递单号
                    Log.d("TransactionDetails", "用户输入的快递单号: $expressNumber")
                    requestData(expressNumber, orderId = orderId)
                }

                override fun onCancel() {
                    // 用户点击取消按钮
                    Log.d("TransactionDetails", "用户取消了填写快递单号")
                }
            })
        dialog.show(parentFragmentManager, "ShipExpressDialog")
    }

    /**
     * Submits the tracking number for the order. All outcomes reload page 1, and a failure also
     * shows a toast.
     */
    private fun requestData(logisticsNo: String, orderId: Int) {
        request({
            apiService.shopOrderInfoOrderDelivery(
                ShopOrderDeliveryRequest(
                    logisticsNo = logisticsNo, orderID = orderId
                )
            )
        }, object : NetworkCallback<Any> {
            override fun onSuccess(data: Any?) {
                loadData(isRefresh = true)
            }

            override fun onError(code: Int?, message: String?) {
                loadData(isRefresh = true)
                Toast.makeText(requireContext(), "发货失败", Toast.LENGTH_SHORT).show()
            }

            override fun onException(throwable: Throwable) {
                loadData(isRefresh = true)
                Toast.makeText(requireContext(), "发货失败", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * 设置地址选择结果监听器
     */
    private fun setupAddressResultListener() {
        // The listener lives on the activity's FragmentManager with this fragment as lifecycle
        // owner. The address screen must post "selected_pickup_address" there, and the listener is
        // dropped when this fragment is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "selected_pickup_address", this
        ) { _, bundle ->
            val selectedAddress = bundle.getString("address", "")
            // The dialog is reopened only when the address is non-empty and currentOrderID is
            // above 0, so an order that fell back to ID 0 is never reopened.
            Log.d("AllTransactionsFragment", "收到地址选择结果: $selectedAddress")

            // 确保使用保存的订单ID
            if (selectedAddress.isNotEmpty() && currentOrderID > 0) {
                // 使用保存的订单ID调用 showShipSelfPickupDialog
                showShipSelfPickupDialog(currentOrderID, selectedAddress, savedPickupTime, savedContactInfo)
            }
        }
    }

    /**
     * 自定义 Dialog 实例
     */
    private var shipSelfPickupDialog: ShipSelfPickupDialog? = null

    /**
     * 显示自提信息填写对话框
     * @param orderID 订单ID
     * @param storeAddress 店铺地址
     * @param defaultPickupTime 默认自提时间（可选）
     * @param defaultContactInfo 默认联系方式（可选）
     */
    private fun showShipSelfPickupDialog(
        orderID: Int,
        storeAddress: String,
        defaultPickupTime: String = "",
        defaultContactInfo: String = ""
    ) {
        // 保存当前订单ID
        currentOrderID = orderID
        // 保存传入的参数
        savedPickupTime = defaultPickupTime
        // Passing the saved time and contact back in keeps what the user typed before leaving for
        // the address screen.
        savedContactInfo = defaultContactInfo

        // 创建 Dialog 实例
        shipSelfPickupDialog = ShipSelfPickupDialog(
            pickupLocation = storeAddress,
            pickupTime = defaultPickupTime,
            contactInfo = defaultContactInfo,
            listener = object : ShipSelfPickupDialog.OnDialogClickListener {
                // Submits the order ID captured when this dialog was built, not the current value
                // of currentOrderID.
                override fun onConfirm(pickupLocation: String, pickupTime: String, contactInfo: String) {
                    Log.d("AllTransactionsFragment", "用户提交的自提信息:")
                    Log.d("AllTransactionsFragment", "自提地点: $pickupLocation")
                    Log.d("AllTransactionsFragment", "自提时间: $pickupTime")
                    Log.d("AllTransactionsFragment", "联系方式: $contactInfo")
                    request({
                        apiService.shopOrderInfoSaveOrderPickUpInfo(
                            OrderPickUpDto(
                                orderID = orderID,
                                pickUpAddress = pickupLocation,
                                pickUpPhone = contactInfo,
                                pickUpTime = pickupTime
                            )
                        )
                    }, object : NetworkCallback<Any> {
                        // The dialog is dismissed through the field only on success. Errors show
                        // the server message or exception text in a toast.
                        override fun onSuccess(data: Any?) {
                            // 提交成功
                            shipSelfPickupDialog?.dismiss()
                            loadData(isRefresh = true)
                        }

                        override fun onError(code: Int?, message: String?) {
                            // 处理错误
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        }

                        override fun onException(throwable: Throwable) {
                            // 处理异常
                            Toast.makeText(requireContext(), throwable.message, Toast.LENGTH_SHORT).show()
                        }
                    })
                }

                override fun onCancel() {
                    // 用户点击取消按钮
                    Log.d("AllTransactionsFragment", "用户取消了填写自提信息")
                }

                // The typed time and contact are stored before navigating so the address result
                // listener can restore them in the reopened dialog.
                override fun onEditLocation(pickupTime: String, contactInfo: String) {
                    // 用户点击编辑自提地点，跳转到地址管理页面
                    // 更新保存的值
                    savedPickupTime = pickupTime
                    savedContactInfo = contactInfo

                    Log.d(
                        "AllTransactionsFragment",
                        "用户点击编辑自提地点，跳转到地址管理页面，保存状态: time=$pickupTime, contact=$contactInfo"
                    )
                    nav().navigate(R.id.action_myTradesFragment_to_addressManagementFragment)
                }
            })

        // The field holds the most recently built dialog, which is the one the success callback
        // dismisses.
        shipSelfPickupDialog?.show(parentFragmentManager, "ShipSelfPickupDialog")
    }
}
