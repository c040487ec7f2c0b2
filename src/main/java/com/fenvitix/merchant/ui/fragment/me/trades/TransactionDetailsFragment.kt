/*
 * Shows one shop order to the merchant and runs the actions its state allows. The order id comes
 * from the fragment arguments. loadOrderDetail hides every button and info block, fetches the
 * detail, stores it in mProductDetailsResponse, then switches on orderStatus, and within most
 * statuses on deliveryMethod (4 is self-pickup), to turn the right views back on. Click handlers
 * read mProductDetailsResponse to open dialogs, navigate or start requests; confirmReturnReceipt,
 * deleteOrder, cancelOrder and requestData reload the detail in every outcome, so the screen is
 * redrawn from the server's state. Editing self-pickup info round-trips through the address screen
 * using a fragment result keyed "selected_pickup_address" and two saved fields.
 */
package com.fenvitix.merchant.ui.fragment.me.trades

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.sollelix.client.app.util.TextHighlightUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.applySystemWindowInsets
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.app.util.IMUtil
import com.fenvitix.merchant.data.model.bean.OrderDetailsRequest
import com.fenvitix.merchant.data.model.bean.OrderListVoResponse
import com.fenvitix.merchant.data.model.bean.ProductDetailsResponse
import com.fenvitix.merchant.data.model.bean.ReasonItemResponse
import com.fenvitix.merchant.data.model.bean.ShopOrderDeliveryRequest
import com.fenvitix.merchant.databinding.FragmentTransactionDetailsBinding
import com.fenvitix.merchant.ui.activity.ChatActivity
import com.fenvitix.merchant.ui.adapter.ReasonApplicationAdapter
import com.fenvitix.merchant.ui.dialog.ReFundDialog
import com.fenvitix.merchant.ui.dialog.ReFundReasonDialog
import com.fenvitix.merchant.ui.dialog.ShipExpressDialog
import com.fenvitix.merchant.ui.dialog.ShipSelfPickupDialog
import com.fenvitix.merchant.ui.engine.GlideEngine

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.loge

/**
 * Screen state is held in three places: orderID, set once from the arguments;
 * mProductDetailsResponse, replaced on each successful load; and the saved pickup time and contact
 * used across the address-screen round trip. Views are reached through the inherited mDatabind.
 * The ViewModel type is the plain BaseViewModel, and every network call is started from the
 * fragment itself through request with a NetworkCallback.
 */
class TransactionDetailsFragment :
    BaseFragment<BaseViewModel, FragmentTransactionDetailsBinding>() {

    /**
     * Read only by updateOrderDetailUI, which does nothing while this is null.
     */
    private var orderDetail: OrderListVoResponse? = null

    /**
     * Holds the latest detail from loadOrderDetail's onSuccess. Only the llProductDetails handler
     * checks isInitialized before reading it. Within this class, each action button that reads it
     * becomes visible only inside onSuccess, after this assignment. loadOrderDetail hides all of
     * them before each fetch when orderID is positive, so a tap on a visible button reads an order
     * that has already been loaded.
     */
    lateinit var mProductDetailsResponse: ProductDetailsResponse
    /**
     * Set from the "orderID" argument. 0 means no id was passed, and loadOrderDetail then stops at
     * its guard without hiding or filling any view.
     */
    private var orderID: Int = 0

    // 存储用户信息以便从地址管理页面返回时使用
    private var savedPickupTime: String = ""
    /**
     * Both saved fields are overwritten on every showShipSelfPickupDialog call and again in
     * onEditLocation. The address result listener passes them back in, so the time and contact
     * typed before leaving for the address screen are refilled. They exist only in memory: a new
     * instance of this fragment starts with both empty.
     */
    private var savedContactInfo: String = ""

    // 自提信息需要再次显示的自提dialog
    var shipSelfPickupDialog: ShipSelfPickupDialog? = null
    /**
     * onStart and onResume both reload the detail when orderID is positive. When the merchant
     * comes back from a pushed screen such as express details, upload credentials or chat, the
     * buttons and sections therefore reflect the server's current status.
     */
    override fun onStart() {
        super.onStart()
        // 每次进入页面时刷新数据
        Log.d("TransDetail", "onStart")
        // This repeats loadOrderDetail's own orderID check, so an invalid id skips even that
        // method's error log here.
        if (orderID > 0) {
            Log.d("TransactionDetails", "onStart: 刷新订单详情")
            loadOrderDetail()
        }
    }
    /**
     * Besides reloading, this registers the address result listener again. FragmentManager keeps
     * one listener per key, so the new registration replaces the one made in initView instead of
     * adding a second one that would open the pickup dialog twice.
     */
    override fun onResume() {
        super.onResume()
        // 每次进入页面时刷新数据
        if (orderID > 0) {
            Log.d("TransactionDetails", "onStart: 刷新订单详情")
            loadOrderDetail()
        }

        setupAddressResultListener()
        Log.d("TransDetail", "onResume")
    }
    /**
     * Removes the "selected_pickup_address" listener from the activity's FragmentManager, which
     * outlives this fragment. After this, an address result posted under that key no longer
     * reaches this instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 清理 Fragment 结果监听器
        requireActivity().supportFragmentManager.clearFragmentResultListener("selected_pickup_address")
    }

    /**
     * Sets every action button to GONE, along with the status image, the arrow, the shipping
     * countdown, the return-method row and the buyer's refund reason and photo grid.
     * loadOrderDetail calls it before each fetch. The action methods call it before their request,
     * so no second action can be tapped while one is pending. Any view that a status branch in
     * loadOrderDetail makes visible must be reset here or in one of the two hide methods below.
     * Otherwise it would stay on screen after the order moves to a status that does not use it.
     */
    private fun hideAllButtons() {
        // 隐藏所有按钮
        mDatabind.tvCancelOrder.visibility = View.GONE
        mDatabind.tvDeleteOrder2.visibility = View.GONE
        mDatabind.tvContactBuyer.visibility = View.GONE
        mDatabind.tvRemindReceipt.visibility = View.GONE
        mDatabind.tvRefusalRefund.visibility = View.GONE
        mDatabind.tvRefusalReturnRefund.visibility = View.GONE
        mDatabind.tvConfirmReceive.visibility = View.GONE
        mDatabind.tvAgreeRefund.visibility = View.GONE
        mDatabind.tvAgreeReturnRefund.visibility = View.GONE
        mDatabind.tvDeleteOrder.visibility = View.GONE
        mDatabind.tvAddPickupInfo.visibility = View.GONE
        mDatabind.tvUploadVoucher.visibility = View.GONE
        mDatabind.tvDeliverGoods.visibility = View.GONE
        mDatabind.tvProcessingRefunds.visibility = View.GONE
        mDatabind.tvNotifyBuyer.visibility = View.GONE
        mDatabind.tvModifyPickUpPoint.visibility = View.GONE

        // 隐藏所有信息显示区域
        mDatabind.llReturnPolicy.visibility = View.GONE
        mDatabind.llReasonApplication.visibility = View.GONE
        mDatabind.rvReasonApplication.visibility = View.GONE
        mDatabind.ivProductDetails.visibility = View.GONE
        mDatabind.tvShippingTime.visibility = View.GONE
        mDatabind.ivArrowRight.visibility = View.GONE


    }

    /**
     * Also hides llOrderNo, although that row is not refund-specific. Every status branch from 0
     * to 9 in loadOrderDetail shows it again, so only a status code outside that range leaves the
     * order number hidden.
     */
    private fun hideRefundInfo() {
        // 隐藏退款相关信息显示区域
        mDatabind.llRefundReason.visibility = View.GONE
        mDatabind.llRefundAmount.visibility = View.GONE
        mDatabind.llRefundApplicationTime.visibility = View.GONE
        mDatabind.llRefundNo.visibility = View.GONE
        mDatabind.llOrderNo.visibility = View.GONE

    }

    /**
     * Hides the buyer address, the payment, cancel, delivery and deal time rows, the pickup block
     * and the pickup certificate. loadOrderDetail runs it together with the two methods above, so
     * each status branch starts from an empty layout and only has to switch on what it needs.
     */
    private fun hideOrderDetailInfo() {
        // 隐藏订单详情相关信息显示区域
        mDatabind.llDeliveryAddress.visibility = View.GONE
        mDatabind.llSellerNickname.visibility = View.GONE
        mDatabind.llPaymentTime.visibility = View.GONE
        mDatabind.llCancelTime.visibility = View.GONE
        mDatabind.llDeliveryTime.visibility = View.GONE
        mDatabind.llDealTime.visibility = View.GONE
        mDatabind.llPickupInfo.visibility = View.GONE
        mDatabind.clShippingCertificate.visibility = View.GONE

    }

    /**
     * Used by the four agree and refuse refund buttons, by confirm-receive and by both delete
     * buttons. It only packages orderId, operationStatus and type, together with this fragment,
     * into a RefundDialogListener and shows a ReFundDialog on the parent FragmentManager.
     * Confirm-receive passes operationStatus 5, delete passes 6, and both leave type at its
     * default of 0.
     */
    private fun showRefundDialog(
        title: String,
        content: String,
        orderId: Int?,
        operationStatus: Int?,
        type: Int = 0
    ) {
        val dialog = ReFundDialog(title, content, RefundDialogListener(operationStatus,this, orderId, type))
        dialog.show(parentFragmentManager, "ReFundDialog")
    }


    /**
     * Hides every button first, so another action cannot be started while this one is in flight.
     * It then runs OrderRefundAction with the order id and operationStatus through request. type
     * is handed only to OrderRefundCallback, together with this fragment. Nothing in this method
     * itself makes the buttons visible again.
     */
    fun onOrderRefund(orderId: Int?, operationStatus: Int?,type: Int) {
        hideAllButtons()
        request(
            block = {
                OrderRefundAction(orderId, operationStatus)()
            },
            callback = OrderRefundCallback(type, this),
        )
    }
    /**
     * Runs ConfirmReturnReceiptAction for the order while the buttons are hidden. On success it
     * logs and toasts a confirmation. Success, server error and exception all end in
     * loadOrderDetail, which is what brings the buttons back, matching whatever status the server
     * now reports.
     */
    fun confirmReturnReceipt(orderId: Int?) {
         hideAllButtons()
         request(
                block = {
                    ConfirmReturnReceiptAction(orderId)()
                },
                callback =
                    object : NetworkCallback<Any> {
                        override fun onSuccess(data: Any?) {
                            val message = "退款确认收货 "
                            message.loge()  // 使用 loge() 显示日志
                            // 显示吐司
                            Toast.makeText(
                                requireContext(),
                                message,
                                Toast.LENGTH_SHORT
                            ).show()
                            //刷新数据
                            loadOrderDetail()
                        }
                        // A failure shows no message. The reload restores the buttons for the
                        // order's current status, so the merchant can try again.
                        override fun onError(code: Int?, message: String?) {
                            loadOrderDetail()
                        }
                        override fun onException(throwable: Throwable) {
                            loadOrderDetail()
                        }
                    },
            )
    }
    /**
     * Same flow as confirmReturnReceipt, but with DeleteOrderAction. The buttons are hidden,
     * success is logged and toasted, and every outcome reloads the detail, which redraws the
     * screen from the server's response for this order id.
     */
    fun deleteOrder(orderId: Int?) {
         hideAllButtons()
         request(
                block = {
                    DeleteOrderAction(orderId)()
                },
                callback =
                    object : NetworkCallback<Any> {
                        override fun onSuccess(data: Any?) {
                            val message = "删除订单成功 "
                            message.loge()  // 使用 loge() 显示日志
                            // 显示吐司
                            Toast.makeText(
                                requireContext(),
                                message,
                                Toast.LENGTH_SHORT
                            ).show()
                            //刷新数据
                            loadOrderDetail()
                        }
                        override fun onError(code: Int?, message: String?) {
                            loadOrderDetail()
                        }
                        override fun onException(throwable: Throwable) {
                           loadOrderDetail()
                        }
                    },
            )
    }

    /**
     * Reads the order id, starts the first load, sets up the immersive title bar and insets,
     * registers the address result listener, and then wires every click handler. The load is
     * asynchronous, so the handlers are attached before any data arrives. When orderID is
     * positive, the buttons they serve stay hidden until the load's onSuccess fills
     * mProductDetailsResponse.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 从Bundle中获取orderID
        orderID = arguments?.getInt("orderID", 0) ?: 0
        Log.d("TransactionDetails", "接收到的 orderID: $orderID")
        // 调用接口加载订单详情
        loadOrderDetail()
        // titleBar makes ImmersionBar pad clTitle below the status bar, and
        // statusBarDarkFont(true) switches the status bar icons to their dark variant.
        ImmersionBar.with(this)
            // 标题栏沉浸式，状态栏深色字体
            .titleBar(mDatabind.clTitle).statusBarDarkFont(true).init()
        mDatabind.clLayout.applySystemWindowInsets()

        // 设置 Fragment 结果监听器来接收地址选择结果
        setupAddressResultListener()

        // 设置点击监听器
        mDatabind.ivBack.setOnClickListener {
            nav().navigateUp()
        }
        // A tap on the status banner opens a tracking screen chosen by the order's state. Status 7
        // routes on refundDictCode, status 2 routes on deliveryMethod, and every other status
        // ignores the tap. The arrow icon is made visible in loadOrderDetail in roughly these same
        // cases. The isInitialized check turns a tap before the first successful load into a
        // no-op.
        mDatabind.llProductDetails.setOnClickListener {
            if (!::mProductDetailsResponse.isInitialized) return@setOnClickListener
            when (mProductDetailsResponse.orderStatus) {
                7 -> { // 退货中状态
                    // Codes "1" and "2" pass the order id, or 0 when it is null, to the express
                    // and logistics detail screens. "3" passes only refundShopAddress, and "4"
                    // passes only refundLogisticsOrderUrl and refundDesc, so those two screens
                    // never get the order id. A null code, or one outside "1" to "4", does
                    // nothing.
                    when (mProductDetailsResponse.refundDictCode) {
                        "1" -> { // 快递
                            val bundle = Bundle()
                            bundle.putInt("orderID", mProductDetailsResponse.orderID ?: 0)
                            nav().navigate(
                                R.id.action_transactionDetailsFragment_to_expressDetailsFragment,
                                bundle
                            )
                        }

                        "2" -> { // 物流
                            val bundle = Bundle()
                            bundle.putInt("orderID", mProductDetailsResponse.orderID ?: 0)
                            nav().navigate(
                                R.id.action_transactionDetailsFragment_to_logisticsInfoFragment,
                                bundle
                            )
                        }

                        "3" -> { // 送货上门
                            val bundle = Bundle()
                            bundle.putString("address", mProductDetailsResponse.refundShopAddress)
                            // Home delivery navigates by destination id rather than by an action
                            // id, with the return address as its only argument.
                            nav().navigate(R.id.homeDeliveryFragment, bundle)
                        }

                        "4" -> { // 其他
                            val bundle = Bundle()
                            bundle.putString(
                                "refundLogisticsOrderUrl",
                                mProductDetailsResponse.refundLogisticsOrderUrl
                            )
                            bundle.putString("refundDesc", mProductDetailsResponse.refundDesc)
                            nav().navigate(R.id.otherRefundMethodFragment, bundle)
                        }
                    }
                }

                2 -> { // 已发货状态
                    // deliveryMethod 3 opens logistics info and 4, self-pickup, ignores the tap.
                    // Any other value, null included, opens express details, so a newly added
                    // delivery method would land on the express screen unless a branch is added
                    // here.
                    if (mProductDetailsResponse.deliveryMethod == 3) {
                        "loge".loge()
                        val bundle = Bundle()
                        bundle.putInt("orderID", mProductDetailsResponse.orderID ?: 0)
                        nav().navigate(
                            R.id.action_transactionDetailsFragment_to_logisticsInfoFragment,
                            bundle
                        )
                    } else if (mProductDetailsResponse.deliveryMethod != 4) {
                        val bundle = Bundle()
                        bundle.putInt("orderID", mProductDetailsResponse.orderID ?: 0)
                        nav().navigate(
                            R.id.action_transactionDetailsFragment_to_expressDetailsFragment,
                            bundle
                        )
                    }
                }
            }
        }


        mDatabind.tvRefusalReturnRefund.setOnClickListener {
            // Across these four buttons, operationStatus 1 means agree and 2 means refuse. The
            // last argument tells RefundDialogListener which button opened the dialog: 1 agree
            // refund, 2 refuse refund, 3 agree return, 4 refuse return.
            showRefundDialog("是否拒绝退货退款申请？", "", mProductDetailsResponse.orderID, 2, 4)
        }
        mDatabind.tvAgreeReturnRefund.setOnClickListener {
            showRefundDialog("同意退货退款申请？", "",mProductDetailsResponse.orderID, 1, 3)
        }
        mDatabind.tvRefusalRefund.setOnClickListener {
            showRefundDialog("是否拒绝退款？", "", mProductDetailsResponse.orderID, 2, 2)
        }

        mDatabind.tvAgreeRefund.setOnClickListener {
            showRefundDialog("同意退款？", "同意后将直接退款给买家，请谨慎操作",  mProductDetailsResponse.orderID, 1, 1)
        }

        // Confirm-receive and both delete buttons reuse the refund dialog with operationStatus 5
        // and 6 and the default type 0. loadOrderDetail shows tvConfirmReceive only in status 7,
        // tvDeleteOrder2 only in status 6, and tvDeleteOrder in statuses 4 and 9.
        mDatabind.tvConfirmReceive.setOnClickListener {
            showRefundDialog("确认收货", "确认收货后将直接退款给买家，请谨慎操作",  mProductDetailsResponse.orderID, 5)
        }

        mDatabind.tvDeleteOrder2.setOnClickListener {
            showRefundDialog("是否删除订单？", "",  mProductDetailsResponse.orderID, 6)
        }

        mDatabind.tvDeleteOrder.setOnClickListener {
            showRefundDialog("是否删除订单？", "",  mProductDetailsResponse.orderID, 6)
        }
        // Shown only in status 1 for self-pickup orders whose pickUpStatus is 0. It opens the
        // pickup dialog prefilled with the store address and with empty time and contact. A null
        // storeAddress becomes an empty location.
        mDatabind.tvAddPickupInfo.setOnClickListener {
            showShipSelfPickupDialog(mProductDetailsResponse.storeAddress ?: "")

        }

        // Shown only in status 1 for self-pickup orders with a nonzero pickUpStatus. It hands the
        // order id, or 0 when it is null, to the upload-credentials screen.
        mDatabind.tvUploadVoucher.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("orderID", mProductDetailsResponse.orderID ?: 0)
            nav().navigate(
                R.id.action_transactionDetailsFragment_to_uploadCredentialsFragment,
                bundle
            )
        }
        // The dialog is refilled from the text currently on screen, not from
        // mProductDetailsResponse. The status 1 branch that shows this button fills the three
        // pickup TextViews only when pickUpPhone is not blank. With a blank phone, they keep
        // whatever text they held before.
        mDatabind.tvModifyPickUpPoint.setOnClickListener {
            showShipSelfPickupDialog(
                mDatabind.tvPickupAddress.text.toString(),
                 mDatabind.tvPickupTime.text.toString(),
                mDatabind.tvPickupPhoneNumber.text.toString(),
            )
        }

        // Only visible in status 1 for orders that are not self-pickup. deliveryMethod 1 or 2 asks
        // for a tracking number and posts it through requestData. 3 hands off to the logistics
        // delivery screen with the order id. Any other value, null included, ignores the tap.
        mDatabind.tvDeliverGoods.setOnClickListener {
            // 发货逻辑
            when (mProductDetailsResponse.deliveryMethod) {
                1, 2 -> {
                    // 显示快递单号填写对话框
                    showShipExpressDialog()
                }
                3 -> {
                    // 跳转到物流发货页面
                    val bundle = Bundle()
                    bundle.putInt("orderID", mProductDetailsResponse.orderID ?: 0)
                    nav().navigate(R.id.action_transactionDetailsFragment_to_logisticsDeliveryFragment, bundle)
                }
            }
        }

        // Visible only in status 1. The reason list is fetched again on every tap before the
        // dialog opens, so the choices always come from the server.
        mDatabind.tvCancelOrder.setOnClickListener {
            // 获取取消原因列表并显示弹窗
            showCancelReasonDialog(mProductDetailsResponse)
        }

        // Opens a single chat with the buyer's imID. With a null or empty imID, only a toast is
        // shown. Otherwise the buyer's nickname and avatar are stored through IMUtil first, and
        // ChatActivity starts only from ensureUserInfoLoaded's onComplete. onComplete reads
        // mProductDetailsResponse.imID again rather than the captured response, so it uses the
        // latest loaded order.
        mDatabind.tvContactBuyer.setOnClickListener {
            val response = mProductDetailsResponse
            if (response.imID.isNullOrEmpty()) {
                // 显示吐司提示
                Toast.makeText(requireContext(), "买家不存在", Toast.LENGTH_SHORT).show()
            } else {
                // 保存用户信息
                IMUtil.saveUserInfo(response.imID, response.nickName, response.avatar)

                // 确保用户信息已加载后进入聊天
                IMUtil.ensureUserInfoLoaded(
                    userId = response.imID ?: "",
                    onComplete = {
                        ChatActivity.startAction(requireContext(), mProductDetailsResponse.imID ?: "", ChatUIKitType.SINGLE_CHAT)
                    },
                    view = view
                )
            }
        }

        // Same behaviour as tvContactBuyer. This button is made visible only in status 2 for
        // orders that are not self-pickup, while tvContactBuyer appears in every status branch
        // from 0 to 9.
        mDatabind.tvRemindReceipt.setOnClickListener {
            val response = mProductDetailsResponse
            if (response.imID.isNullOrEmpty()) {
                // 显示吐司提示
                Toast.makeText(requireContext(), "买家不存在", Toast.LENGTH_SHORT).show()
            } else {
                // 保存用户信息
                IMUtil.saveUserInfo(response.imID, response.nickName, response.avatar)

                // 确保用户信息已加载后进入聊天
                IMUtil.ensureUserInfoLoaded(
                    userId = response.imID ?: "",
                    onComplete = {
                        ChatActivity.startAction(requireContext(), mProductDetailsResponse.imID ?: "", ChatUIKitType.SINGLE_CHAT)
                    },
                    view = view
                )
            }
        }

    }


    // 显示取消原因弹窗
    private fun showCancelReasonDialog(orderData: ProductDetailsResponse?) {
        // Fetches the cancel reasons through CancelReasonListAction. On success with a non-null
        // list, it shows a ReFundReasonDialog over them. Only a non-null selected reason leads to
        // cancelOrder, which receives the orderData passed in here. A null list, a server error or
        // an exception is only logged: no toast and no dialog appear, so the tap seems to do
        // nothing.
        request(
            block = { CancelReasonListAction()() },
            callback = object : NetworkCallback<List<ReasonItemResponse>> {
                override fun onSuccess(data: List<ReasonItemResponse>?) {
                    "data -$data".loge()

                    if (data != null) {
                        // 创建取消原因选择弹窗
                        val dialog = ReFundReasonDialog.newInstance(data) { selectedReason ->
                            if (selectedReason != null) {
                                "选中的取消原因: ${selectedReason.reason} (ID: ${selectedReason.reasonId})".loge()
                                // 执行取消订单操作
                                cancelOrder(orderData, selectedReason)
                            }
                        }

                        // 显示弹窗
                        dialog.show(parentFragmentManager, "CancelReasonDialog")
                    }
                }

                override fun onError(code: Int?, message: String?) {
                    "获取取消原因失败: $message".loge()
                }

                override fun onException(throwable: Throwable) {
                    "获取取消原因异常: ${throwable.message}".loge()
                }
            }
        )
    }

    // 取消订单方法
    private fun cancelOrder(orderData: ProductDetailsResponse?, selectedReason: ReasonItemResponse) {
        // orderData is nullable, so orderId may be null here; both the whole data object and the
        // chosen reason go to CancelOrderAction. Unlike the other actions, the buttons are not
        // hidden before the request. They stay tappable until the reload that follows every
        // outcome hides them and redraws the screen.
        val orderId = orderData?.orderID
        val reasonId = selectedReason.reasonId
        val reason = selectedReason.reason

        "取消订单: 订单ID=$orderId, 原因ID=$reasonId, 原因=$reason".loge()
        request(
            block = {CancelOrderAction(orderData, selectedReason)()},
            callback = object : NetworkCallback<Any> {
                override fun onSuccess(data: Any?) {

                    // 取消订单接口
                    Toast.makeText(requireContext(), "取消订单  成功", Toast.LENGTH_SHORT).show()
                    // 重新加载订单详情
                    loadOrderDetail()
                }

                // On failure, the reload is started before the failure toast. Success does the
                // reverse: toast first, then reload.
                override fun onError(code: Int?, message: String?) {
                    // 取消订单接口
                    loadOrderDetail()
                    Toast.makeText(requireContext(), "取消订单  失败", Toast.LENGTH_SHORT).show()
                }

                override fun onException(throwable: Throwable) {
                    // 取消订单接口
                    loadOrderDetail()
                    Toast.makeText(requireContext(), "取消订单  失败", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    /**
     * Posts the typed number as logisticsNo, with the order id (0 when it is null), to
     * shopOrderInfoOrderDelivery. All three outcomes only reload the detail and nothing is
     * toasted, so the merchant sees the result only through the status the reloaded detail shows.
     */
    private fun requestData(number: String) {
        request(
            block = {
                // 创建快递发货请求
                val orderDeliveryRequest = ShopOrderDeliveryRequest(
                    logisticsNo = number,  // 快递单号
                    orderID = mProductDetailsResponse.orderID ?: 0 // 订单ID
                )
                // 调用发货接口
                apiService.shopOrderInfoOrderDelivery(orderDeliveryRequest)
            },
            callback =
                object : NetworkCallback<Any> {
                    override fun onSuccess(data: Any?) {
                        loadOrderDetail()
                    }

                    override fun onError(code: Int?, message: String?) {
                        loadOrderDetail()
                    }

                    override fun onException(throwable: Throwable) {
                        loadOrderDetail()
                    }
                },
        )
    }

    // 显示快递单号填写对话框
    private fun showShipExpressDialog() {
        // The dialog starts with an empty tracking number. onConfirm forwards whatever string it
        // receives to requestData unchanged, and onCancel only logs.
        val dialog = ShipExpressDialog(
            expressNumber = "",
            listener = object : ShipExpressDialog.OnDialogClickListener {
                override fun onConfirm(expressNumber: String) {
                    // 处理用户输入的快递单号
                    Log.d("TransactionDetails", "用户输入的快递单号: $expressNumber")
                    // 调用发货接口提交快递单号
                    requestData(expressNumber)
                }

                override fun onCancel() {
                    // 处理用户取消操作
                    Log.d("TransactionDetails", "用户取消了填写快递单号")
                }
            }
        )
        dialog.show(parentFragmentManager, "ShipExpressDialog")
    }


    // 设置地址选择结果监听器
    private fun setupAddressResultListener() {
        // Listens on the activity's FragmentManager under "selected_pickup_address", with this
        // fragment as lifecycle owner. A result is therefore delivered once this fragment is at
        // least STARTED, which is after navigating back from the address screen. A non-empty
        // "address" reopens the pickup dialog with that address and the saved time and contact. A
        // missing address, read as the "" default, or an empty one does nothing.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "selected_pickup_address",
            this
        ) { requestKey, bundle ->
            val selectedAddress = bundle.getString("address", "")
            Log.d("TransactionDetails", "收到地址选择结果: $selectedAddress")

            if (selectedAddress.isNotEmpty()) {
                // 直接使用传递回来的详细地址数据重新显示自提dialog
                showShipSelfPickupDialog(selectedAddress, savedPickupTime, savedContactInfo)
            }
        }
    }

    // 显示自提信息dialog
    private fun showShipSelfPickupDialog(storeAddress: String, PickupTime:String="",ContactInfo:String="" ) {
        // 保存当前的用户信息
        savedPickupTime = PickupTime
        // The arguments are saved on every call. If the dialog is dismissed without going to the
        // address screen, the saved pair holds the values the dialog opened with, not any edits
        // typed into it.
        savedContactInfo = ContactInfo

        // A new dialog is built on every call, and the field then points at the latest one. There
        // are three callers: the add button passes the store address with empty fields, the modify
        // button passes the on-screen pickup text, and the address result passes the chosen
        // address with the saved fields.
        shipSelfPickupDialog = ShipSelfPickupDialog(
            pickupLocation = storeAddress,
            pickupTime = PickupTime,
            contactInfo = ContactInfo,
            listener = object : ShipSelfPickupDialog.OnDialogClickListener {
                // ShipSelfPickupSaveAction takes location, contact, then time. This differs from
                // this callback's order of location, time, contact, so keep that order when
                // editing the call. ShipSelfPickupCallback only receives this fragment.
                override fun onConfirm(pickupLocation: String, pickupTime: String, contactInfo: String) {
                    // 处理用户提交的自提信息
                    Log.d("TransactionDetails", "用户提交的自提信息:")
                    Log.d("TransactionDetails", "自提地点: $pickupLocation")
                    Log.d("TransactionDetails", "自提时间: $pickupTime")
                    Log.d("TransactionDetails", "联系方式: $contactInfo")
                    // 调用接口保存自提信息
                    request(
                        block = { ShipSelfPickupSaveAction(this@TransactionDetailsFragment, pickupLocation, contactInfo, pickupTime)() },
                        callback = ShipSelfPickupCallback(this@TransactionDetailsFragment)
                    )
                }

                override fun onCancel() {
                    // 处理用户取消操作
                    Log.d("TransactionDetails", "用户取消了填写自提信息")
                }

                // The time and contact are saved before navigating because the dialog shown after
                // the address screen is a new one. It is built by the result listener from these
                // saved values and the chosen address.
                override fun onEditLocation(pickupTime: String, contactInfo: String) {
                    // 保存当前的用户信息
                    savedPickupTime = pickupTime
                    savedContactInfo = contactInfo
                    // 处理用户点击编辑自提地点
                    Log.d("TransactionDetails", "用户点击编辑自提地点，跳转到地址管理页面，保存状态: time=$pickupTime, contact=$contactInfo")
                    nav().navigate(R.id.action_transactionDetailsFragment_to_addressManagementFragment)
                }
            }
        )
        shipSelfPickupDialog?.show(parentFragmentManager, "ShipSelfPickupDialog")
    }

    /**
     * 获取第一张图片URL
     */
    private fun getFirstImageUrl(lordURL: String?): String {
        // Takes the first comma-separated entry and trims it, so "a.jpg, b.jpg" gives "a.jpg".
        // Null or empty input gives "". A string that starts with a comma also gives "", because
        // its first piece is empty.
        return lordURL?.takeIf { it.isNotEmpty() }?.split(",")?.firstOrNull()?.trim() ?: ""
    }

    /**
     * 计算剩余发货时间（已支付时间+24小时-当前时间）
     * @param paymentTimeStr 支付时间字符串，格式：yyyy-MM-dd HH:mm:ss
     * @return 剩余时间字符串，格式：xx小时xx分
     */
    private fun calculateRemainingShippingTime(paymentTimeStr: String?): String {
        // Null or empty input returns "", which blanks the countdown TextView.
        if (paymentTimeStr.isNullOrEmpty()) {
            return ""
        }

        return try {
            // Parsed with the device's default locale and time zone, and Date() is compared in the
            // same zone. A string that does not start with the yyyy-MM-dd HH:mm:ss pattern makes
            // parse throw, and the catch turns that into "".
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val paymentTime = dateFormat.parse(paymentTimeStr)

            if (paymentTime == null) {
                return ""
            }

            // 计算 +24 小时后的时间
            val calendar = Calendar.getInstance()
            calendar.time = paymentTime
            // Example: paid at 10:00 and now 15:30 on the same day. The deadline becomes 10:00 on
            // the next calendar day, and diffInMillis is 66,600,000.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val deadlineTime = calendar.time

            // 获取当前时间
            val currentTime = Date()

            // 计算时间差
            val diffInMillis = deadlineTime.time - currentTime.time

            // 如果已经超时，返回超时提示
            if (diffInMillis < 0) {
                return "已超时"
            }

            // 转换为小时和分钟
            val hours = diffInMillis / (1000 * 60 * 60)
            val minutes = (diffInMillis % (1000 * 60 * 60)) / (1000 * 60)

            "${hours}小时${minutes}分"
        } catch (e: Exception) {
            Log.e("TransactionDetails", "解析付款时间失败: $paymentTimeStr", e)
            ""
        }
    }

    /**
     * Called on creation, from onStart and onResume, and after most actions in this class. Without
     * a positive orderID it only logs. Otherwise it hides all three view groups before the
     * request, so while the request is pending only the header (title, product image, name,
     * delivery method, condition and price) from the previous load stays visible. onSuccess then
     * refills the header and turns on exactly the views the returned status needs.
     */
    fun loadOrderDetail() {
        if (orderID <= 0) {
            Log.e("TransactionDetails", "orderID 无效: $orderID")
            return
        }

        // 先隐藏所有UI元素
        hideAllButtons()
        hideRefundInfo()
        hideOrderDetailInfo()

        request(
            block = { apiService.shopOrderInfoOrderDetail(OrderDetailsRequest(orderID)) },
            callback = object : NetworkCallback<ProductDetailsResponse> {
                override fun onSuccess(data: ProductDetailsResponse?) {
                    // A null body is ignored. The views stay hidden and mProductDetailsResponse
                    // keeps the previous order, if there was one.
                    data?.let { productDetail ->
                        "订单详情 ： ==   $productDetail".loge()
                        // Assigned before any view is touched, so every button enabled further
                        // down reads this order when tapped.
                        mProductDetailsResponse = productDetail
                        // The title comes from the server's orderStatusName. Status 9 overwrites
                        // it at the end of its branch.
                        mDatabind.tvTitle.text = productDetail.orderStatusName
                        // 加载产品图片
                        Glide.with(this@TransactionDetailsFragment)
                            .load(getFirstImageUrl(productDetail.lordURL))
                            .placeholder(R.drawable.bg_user_avatar)
                            .error(R.drawable.bg_user_avatar)
                            .into(mDatabind.tvProductImages)

                        // 设置产品标题
                        mDatabind.tvProductTitle.text = productDetail.goodsName
                        // 设置配送方式
                        mDatabind.deliveryMethodName.text = productDetail.deliveryMethodName
                        // 设置新旧程度
                        val numberNewText = when(productDetail.numberNew) {
                            0 -> "尾货"
                            5 -> "5成新"
                            6 -> "6成新"
                            7 -> "7成新"
                            8 -> "8成新"
                            9 -> "9成新"
                            85 -> "85新"
                            95 -> "95新"
                            99 -> "99新"
                            else -> ""
                        }
                        mDatabind.numberNew.text = numberNewText

                        // 设置价格
                        val price = productDetail.actualPrice ?: 0.0
                        val priceText = if (price % 1 == 0.0) {
                            price.toInt().toString()
                        } else {
                            price.toString()
                        }
                        mDatabind.tvProductPrice.text = "¥$priceText"

                        // 根据订单状态显示相应的信息
                        when (productDetail.orderStatus) {
                            // Each branch assumes the three hide methods already ran, and only
                            // sets what should be visible. Codes 0 to 9 are handled as commented;
                            // any other code leaves every section and button hidden, with only the
                            // header filled. In status 3, self-pickup orders get the certificate
                            // image and the pickup block, while other orders get location followed
                            // by address. Both kinds then show contact buyer and every order row.
                            3 -> { // 已完成
                                if(productDetail.deliveryMethod==4){
                                    // 设置背景图和状态文字
                                    Glide.with(this@TransactionDetailsFragment)
                                        .load(R.drawable.bg_transaction_completed)
                                        .placeholder(R.drawable.bg_user_avatar)
                                        .error(R.drawable.bg_user_avatar)
                                        .into(mDatabind.ivProductDetails)
                                    mDatabind.ivProductDetails.visibility = View.VISIBLE
                                    mDatabind.tvProductDetails.text = "交易完成"
                                    // 隐藏箭头图标
                                    mDatabind.ivArrowRight.visibility = View.GONE
                                    mDatabind.clShippingCertificate.visibility = View.VISIBLE
                                    // 显示自提凭证
                                    Glide.with(this@TransactionDetailsFragment)
                                        .load(productDetail.pickUpDeliveryURL)
                                        .placeholder(R.drawable.bg_shipping)
                                        .error(R.drawable.bg_user_avatar)
                                        .into(mDatabind.ivShippingCertificate)
                                    // The pickup block depends only on pickUpPhone here and in
                                    // statuses 2, 4, 6, 7, 8 and 9. A null or blank phone hides it
                                    // even when the address and time are set.
                                    if (productDetail.pickUpPhone.isNullOrBlank()) {
                                        mDatabind.llPickupInfo.visibility = View.GONE
                                    } else {
                                        mDatabind.llPickupInfo.visibility = View.VISIBLE
                                        // 显示自提点信息
                                        mDatabind.tvPickupAddress.text = productDetail.pickUpAddress
                                        mDatabind.tvPickupTime.text = productDetail.pickUpTime
                                        mDatabind.tvPickupPhoneNumber.text = productDetail.pickUpPhone
                                    }

                                }else{
                                    // 显示地址信息
                                    mDatabind.llDeliveryAddress.visibility = View.VISIBLE
                                    // Location and address are joined with no separator. A null
                                    // part appears as the literal text "null" through the string
                                    // template.
                                    mDatabind.tvDeliveryAddress.text = "${productDetail.location}${productDetail.address}"
                                    // 设置背景图和状态文字
                                    Glide.with(this@TransactionDetailsFragment)
                                        .load(R.drawable.bg_transaction_completed)
                                        .placeholder(R.drawable.bg_user_avatar)
                                        .error(R.drawable.bg_user_avatar)
                                        .into(mDatabind.ivProductDetails)
                                    mDatabind.ivProductDetails.visibility = View.VISIBLE
                                    mDatabind.tvProductDetails.text = "交易完成"
                                    mDatabind.ivArrowRight.visibility = View.GONE
                                    mDatabind.ivProductDetails.visibility = View.VISIBLE
                                }

                                // Status 3 is the only branch that shows all five rows: order
                                // number, nickname, payment time, delivery time and deal time.
                                mDatabind.tvContactBuyer.visibility = View.VISIBLE
                                // 显示订单信息（已完成状态）
                                mDatabind.llOrderNo.visibility = View.VISIBLE
                                mDatabind.tvOrderNo.text = productDetail.orderNo

                                mDatabind.llSellerNickname.visibility = View.VISIBLE
                                mDatabind.tvSellerNickname.text = productDetail.nickName

                                mDatabind.llPaymentTime.visibility = View.VISIBLE
                                mDatabind.tvPaymentTimeValue.text = productDetail.paymentTime

                                mDatabind.llDeliveryTime.visibility = View.VISIBLE
                                mDatabind.tvDeliveryTimeValue.text = productDetail.deliveryTime

                                mDatabind.llDealTime.visibility = View.VISIBLE
                                mDatabind.tvDealTimeValue.text = productDetail.dealTime


                            }
                            // Awaiting payment: only the order number and nickname rows are shown,
                            // plus the buyer address for orders that are not self-pickup. Contact
                            // buyer is the only button.
                            0 -> { // 待付款
                                // deliveryMethod == 4 为自提，达成地址可隐藏
                                if(productDetail.deliveryMethod!=4){
                                    mDatabind.llDeliveryAddress.visibility = View.VISIBLE
                                    mDatabind.tvDeliveryAddress.text = "${productDetail.location}${productDetail.address}"
                                }

                                mDatabind.tvContactBuyer.visibility = View.VISIBLE
                                // 设置背景图和状态文字
                                Glide.with(this@TransactionDetailsFragment)
                                    .load(R.drawable.bg_transaction_details)
                                    .placeholder(R.drawable.bg_user_avatar)
                                    .error(R.drawable.bg_user_avatar)
                                    .into(mDatabind.ivProductDetails)
                                mDatabind.ivProductDetails.visibility = View.VISIBLE
                                mDatabind.ivArrowRight.visibility = View.GONE
                                mDatabind.tvProductDetails.text = "待付款"
                                // 显示订单信息（待付款状态只显示订单号和卖家昵称）
                                mDatabind.llOrderNo.visibility = View.VISIBLE
                                mDatabind.tvOrderNo.text = productDetail.orderNo

                                mDatabind.llSellerNickname.visibility = View.VISIBLE
                                mDatabind.tvSellerNickname.text = productDetail.nickName
                            }
                            // Paid, not yet shipped. Self-pickup orders split on pickUpStatus: 0
                            // shows the add-pickup-info button and the countdown; nonzero shows
                            // the upload-voucher and modify-pickup buttons and the pickup block,
                            // and hides the banner image and countdown. Other delivery methods get
                            // the deliver button, the address and the countdown. Every variant
                            // ends with the contact and cancel buttons and the payment time row.
                            1 -> { // 已付款，待发货
                                if(productDetail.deliveryMethod==4){
                                    if (productDetail.pickUpStatus != 0){
                                        mDatabind.tvUploadVoucher.visibility = View.VISIBLE
                                        mDatabind.tvModifyPickUpPoint.visibility = View.VISIBLE
                                        if (productDetail.pickUpPhone.isNullOrBlank()) {
                                            mDatabind.llPickupInfo.visibility = View.GONE
                                        } else {
                                            mDatabind.llPickupInfo.visibility = View.VISIBLE
                                            // 显示自提点信息
                                            mDatabind.tvPickupAddress.text = productDetail.pickUpAddress
                                            mDatabind.tvPickupTime.text = productDetail.pickUpTime
                                            mDatabind.tvPickupPhoneNumber.text = productDetail.pickUpPhone
                                        }
                                        Glide.with(this@TransactionDetailsFragment)
                                            .load(R.drawable.bg_transaction_completed)
                                            .placeholder(R.drawable.bg_user_avatar)
                                            .error(R.drawable.bg_user_avatar)
                                            .into(mDatabind.ivProductDetails)
                                        mDatabind.ivProductDetails.visibility = View.GONE
                                        mDatabind.tvProductDetails.text = "请按约定完成自提，并上传发货凭证"
                                        // 剩余发货时间
                                        mDatabind.tvShippingTime.visibility = View.GONE
                                        mDatabind.tvShippingTime.text = calculateRemainingShippingTime(productDetail.paymentTime)
                                    }
                                    else{
                                        mDatabind.tvAddPickupInfo.visibility = View.VISIBLE
                                        // 设置背景图和状态文字
                                        Glide.with(this@TransactionDetailsFragment)
                                            .load(R.drawable.bg_transaction_completed)
                                            .placeholder(R.drawable.bg_user_avatar)
                                            .error(R.drawable.bg_user_avatar)
                                            .into(mDatabind.ivProductDetails)
                                        mDatabind.ivProductDetails.visibility = View.VISIBLE
                                        mDatabind.tvProductDetails.text = "买家已付款，请及时发货"
                                        // 显示剩余发货时间
                                        mDatabind.tvShippingTime.visibility = View.VISIBLE
                                        // The countdown is computed once per load from
                                        // paymentTime. It does not tick, and changes only on the
                                        // next loadOrderDetail, for example when the screen
                                        // resumes.
                                        mDatabind.tvShippingTime.text = calculateRemainingShippingTime(productDetail.paymentTime)

                                    }

                                }else{
                                    // 显示发货按钮
                                    mDatabind.tvDeliverGoods.visibility = View.VISIBLE
                                    // 显示地址信息
                                    mDatabind.llDeliveryAddress.visibility = View.VISIBLE
                                    mDatabind.tvDeliveryAddress.text = "${productDetail.location}${productDetail.address}"

                                    // 设置背景图和状态文字
                                    Glide.with(this@TransactionDetailsFragment)
                                        .load(R.drawable.bg_transaction_completed)
                                        .placeholder(R.drawable.bg_user_avatar)
                                        .error(R.drawable.bg_user_avatar)
                                        .into(mDatabind.ivProductDetails)
                                    mDatabind.ivProductDetails.visibility = View.VISIBLE
                                    mDatabind.tvProductDetails.text = "买家已付款，请及时发货"
                                    // 显示剩余发货时间
                                    mDatabind.tvShippingTime.visibility = View.VISIBLE
                                    mDatabind.tvShippingTime.text = calculateRemainingShippingTime(productDetail.paymentTime)
                                }

                                // 显示联系买家和取消订单按钮（待发货状态）
                                mDatabind.tvContactBuyer.visibility = View.VISIBLE
                                mDatabind.tvCancelOrder.visibility = View.VISIBLE

                                // 显示订单信息
                                mDatabind.llOrderNo.visibility = View.VISIBLE
                                mDatabind.tvOrderNo.text = productDetail.orderNo

                                mDatabind.llSellerNickname.visibility = View.VISIBLE
                                mDatabind.tvSellerNickname.text = productDetail.nickName

                                mDatabind.llPaymentTime.visibility = View.VISIBLE
                                mDatabind.tvPaymentTimeValue.text = productDetail.paymentTime
                            }
                            // Shipped. Orders that are not self-pickup show remind-receipt, the
                            // address and the arrow, matching the banner's tap handling for status
                            // 2. Self-pickup orders show the certificate and pickup block with the
                            // arrow hidden, and a banner tap does nothing for them.
                            2 -> { // 已发货
                                // deliveryMethod == 4 为自提，达成地址可隐藏
                                if(productDetail.deliveryMethod!=4){
                                    // 显示提醒收货按钮
                                    mDatabind.tvRemindReceipt.visibility = View.VISIBLE
                                    mDatabind.ivProductDetails.visibility = View.VISIBLE
                                    // 显示地址信息
                                    mDatabind.llDeliveryAddress.visibility = View.VISIBLE
                                    mDatabind.tvDeliveryAddress.text = "${productDetail.location}${productDetail.address}"
                                    // 设置背景图和状态文字
                                    Glide.with(this@TransactionDetailsFragment)
                                        .load(R.drawable.bg_shipping)
                                        .placeholder(R.drawable.bg_user_avatar)
                                        .error(R.drawable.bg_user_avatar)
                                        .into(mDatabind.ivProductDetails)
                                    mDatabind.ivProductDetails.visibility = View.VISIBLE
                                    mDatabind.tvProductDetails.text = "已发货"
                                    mDatabind.ivArrowRight.visibility = View.VISIBLE
                                }else{
                                    // 隐藏图片
                                    mDatabind.ivProductDetails.visibility = View.GONE
                                    mDatabind.tvProductDetails.text = "请按约定完成自提"
                                    mDatabind.ivArrowRight.visibility = View.GONE


                                    // In this branch, the certificate block is shown even when
                                    // pickUpDeliveryURL is empty, with the banner placeholder used
                                    // for both placeholder and error. Statuses 5 to 8 show the
                                    // block only for a non-empty URL.
                                    mDatabind.clShippingCertificate.visibility = View.VISIBLE
                                    // 显示自提凭证
                                    Glide.with(this@TransactionDetailsFragment)
                                        .load(productDetail.pickUpDeliveryURL)
                                        .placeholder(R.drawable.ic_banner_placeholder)
                                        .error(R.drawable.ic_banner_placeholder)
                                        .into(mDatabind.ivShippingCertificate)




                                    // 显示自提信息
                                    if (productDetail.pickUpPhone.isNullOrBlank()) {
                                        mDatabind.llPickupInfo.visibility = View.GONE
                                    } else {
                                        // 显示自提信息
                                        mDatabind.llPickupInfo.visibility = View.VISIBLE
                                        // 显示自提点信息
                                        mDatabind.tvPickupAddress.text = productDetail.pickUpAddress
                                        mDatabind.tvPickupTime.text = productDetail.pickUpTime
                                        mDatabind.tvPickupPhoneNumber.text = productDetail.pickUpPhone
                                    }
                                }

                                // 显示联系买家按钮
                                mDatabind.tvContactBuyer.visibility = View.VISIBLE

                                // 显示订单信息
                                mDatabind.llOrderNo.visibility = View.VISIBLE
                                mDatabind.tvOrderNo.text = productDetail.orderNo

                                mDatabind.llSellerNickname.visibility = View.VISIBLE
                                mDatabind.tvSellerNickname.text = productDetail.nickName

                                mDatabind.llPaymentTime.visibility = View.VISIBLE
                                mDatabind.tvPaymentTimeValue.text = productDetail.paymentTime

                                mDatabind.llDeliveryTime.visibility = View.VISIBLE
                                mDatabind.tvDeliveryTimeValue.text = productDetail.deliveryTime
                            }
                            // Cancelled by the merchant: cancel banner, contact and delete
                            // buttons, and the order number, nickname, payment and cancel time
                            // rows. Orders that are not self-pickup also show the address;
                            // self-pickup orders show the pickup block when pickUpPhone is
                            // present.
                            4 -> { // 商家已取消
                                // deliveryMethod == 4 为自提，达成地址可隐藏
                                if(productDetail.deliveryMethod!=4){
                                    mDatabind.ivArrowRight.visibility = View.VISIBLE
                                    // 显示地址信息
                                    mDatabind.llDeliveryAddress.visibility = View.VISIBLE
                                    mDatabind.tvDeliveryAddress.text = "${productDetail.location}${productDetail.address}"
                                }else{
                                    mDatabind.ivArrowRight.visibility = View.GONE
                                    if (productDetail.pickUpPhone.isNullOrBlank()) {
                                        mDatabind.llPickupInfo.visibility = View.GONE
                                    } else {
                                        mDatabind.llPickupInfo.visibility = View.VISIBLE
                                        // 显示自提点信息
                                        mDatabind.tvPickupAddress.text = productDetail.pickUpAddress
                                        mDatabind.tvPickupTime.text = productDetail.pickUpTime
                                        mDatabind.tvPickupPhoneNumber.text = productDetail.pickUpPhone
                                    }
                                }

                                // 设置背景图和状态文字
                                Glide.with(this@TransactionDetailsFragment)
                                    .load(R.drawable.iv_order_cancel)
                                    .placeholder(R.drawable.bg_user_avatar)
                                    .error(R.drawable.bg_user_avatar)
                                    .into(mDatabind.ivProductDetails)
                                mDatabind.ivProductDetails.visibility = View.VISIBLE
                                mDatabind.tvProductDetails.text = "商家已取消"
                                mDatabind.ivArrowRight.visibility = View.GONE

                                // 显示删除按钮
                                mDatabind.tvContactBuyer.visibility = View.VISIBLE
                                mDatabind.tvDeleteOrder.visibility = View.VISIBLE
                                // 显示订单信息（已取消状态，不显示发货时间）
                                mDatabind.llOrderNo.visibility = View.VISIBLE
                                mDatabind.tvOrderNo.text = productDetail.orderNo

                                mDatabind.llSellerNickname.visibility = View.VISIBLE
                                mDatabind.tvSellerNickname.text = productDetail.nickName

                                mDatabind.llPaymentTime.visibility = View.VISIBLE
                                mDatabind.tvPaymentTimeValue.text = productDetail.paymentTime

                                mDatabind.llCancelTime.visibility = View.VISIBLE
                                mDatabind.tvCancelTimeValue.text = productDetail.cancelTime
                            }

                            // Refund requested. For self-pickup orders, the pickup block is shown
                            // whenever pickUpStatus is nonzero, without the pickUpPhone check used
                            // in other statuses. The certificate appears only for a non-empty
                            // pickUpDeliveryURL. The refund rows, the order number, and the
                            // buyer's written reason and photos follow.
                            5 -> { // 申请退款
                                // 显示联系买家按钮
                                mDatabind.tvContactBuyer.visibility = View.VISIBLE

                                // deliveryMethod == 4 为自提
                                if(productDetail.deliveryMethod==4){

                                    // 自提状态非0时显示自提信息
                                    if (productDetail.pickUpStatus != 0) {
                                        mDatabind.llPickupInfo.visibility = View.VISIBLE
                                        // 显示自提点信息
                                        mDatabind.tvPickupAddress.text = productDetail.pickUpAddress
                                        mDatabind.tvPickupTime.text = productDetail.pickUpTime
                                        mDatabind.tvPickupPhoneNumber.text = productDetail.pickUpPhone
                                    }
                                    if (productDetail.pickUpDeliveryURL !=null && productDetail.pickUpDeliveryURL!=""){
                                        mDatabind.clShippingCertificate.visibility = View.VISIBLE
                                        // 显示自提凭证
                                        Glide.with(this@TransactionDetailsFragment)
                                            .load(productDetail.pickUpDeliveryURL)
                                            .placeholder(R.drawable.bg_shipping)
                                            .error(R.drawable.bg_user_avatar)
                                            .into(mDatabind.ivShippingCertificate)
                                    }

                                }

                                // 设置背景图和状态文字
                                Glide.with(this@TransactionDetailsFragment)
                                    .load(R.drawable.bg_transaction_details)
                                    .placeholder(R.drawable.bg_user_avatar)
                                    .error(R.drawable.bg_user_avatar)
                                    .into(mDatabind.ivProductDetails)
                                mDatabind.ivProductDetails.visibility = View.VISIBLE
                                mDatabind.ivArrowRight.visibility = View.GONE


                               // applyRefundDictCode "2" shows the return-and-refund pair, which
                               // opens the dialog with types 3 and 4. Any other value, null
                               // included, shows the refund-only pair, which uses types 1 and 2.
                               if (productDetail.applyRefundDictCode=="2"){
                                   mDatabind.tvRefusalReturnRefund.visibility = View.VISIBLE
                                   mDatabind.tvAgreeReturnRefund.visibility = View.VISIBLE
                                   mDatabind.tvProductDetails.text = "买家申请退货退款，请及时处理"
                               }else{
                                   mDatabind.tvRefusalRefund.visibility = View.VISIBLE
                                   mDatabind.tvAgreeRefund.visibility = View.VISIBLE
                                   mDatabind.tvProductDetails.text = "买家申请退款，请及时处理"
                               }

                                // 显示退款相关信息（申请退款状态）
                                mDatabind.llRefundReason.visibility = View.VISIBLE
                                // reason is converted with toString and falls back to "" when
                                // null. Statuses 6 to 8 assign it to the TextView directly.
                                mDatabind.tvRefundReason.text = productDetail.reason?.toString() ?: ""

                                mDatabind.llRefundAmount.visibility = View.VISIBLE
                                mDatabind.tvRefundAmount.text = "¥$priceText"

                                mDatabind.llRefundApplicationTime.visibility = View.VISIBLE
                                mDatabind.tvRefundApplicationTime.text = productDetail.applyRefundTime

                                mDatabind.llOrderNo.visibility = View.VISIBLE
                                mDatabind.tvOrderNo.text = productDetail.orderNo


                                //申请部分

                                if (!productDetail.applyRefundDesc.isNullOrEmpty()) {
                                    // The buyer's written reason and the photo grid are checked
                                    // separately, so either can appear without the other.
                                    mDatabind.llReasonApplication.visibility = View.VISIBLE
                                    mDatabind.tvReasonApplication.text = "申请原因:   ${productDetail.applyRefundDesc}"
                                }

                                // applyRefundUrl holds comma-separated image URLs. A new adapter
                                // and a four-column grid are attached on every load. Example:
                                // "a.jpg, ,b.jpg" becomes ["a.jpg", "b.jpg"] because blank pieces
                                // are dropped after trimming.
                                if (!productDetail.applyRefundUrl.isNullOrEmpty()) {
                                    mDatabind.rvReasonApplication.visibility = View.VISIBLE
                                    val adapter = ReasonApplicationAdapter()
                                    mDatabind.rvReasonApplication.layoutManager = GridLayoutManager(requireContext(), 4)
                                    mDatabind.rvReasonApplication.adapter = adapter
                                    val urlList = productDetail.applyRefundUrl
                                        ?.split(",")
                                        ?.map { it.trim() }
                                        ?.filter { it.isNotEmpty() }
                                        ?: emptyList()

                                    // 生成 preview 用的数据：LocalMedia（path 用远程 URL），单独存一份不影响 Adapter 里 String 列表
                                    val previewList = ArrayList<LocalMedia>()
                                    // previewList is built from the same filtered urlList, so
                                    // adapter position n and preview index n are the same image.
                                    // Filtering or reordering one list without the other would
                                    // open the wrong picture.
                                    urlList.forEach { url ->
                                        previewList.add(LocalMedia.generateHttpAsLocalMedia(url))
                                    }

                                    adapter.submitList(urlList)
                                    // A tap opens PictureSelector's external preview at the tapped
                                    // index over previewList, drawn with GlideEngine. The grids in
                                    // statuses 5, 7 and 8 differ only in their preview listener
                                    // class.
                                    adapter.setOnItemClickListener { _, _, position ->
                                        PictureSelector.create(requireActivity())
                                            .openPreview()
                                            .setImageEngine(GlideEngine.createGlideEngine())
                                            .setExternalPreviewEventListener(OrderDetailPreviewListener2())
                                            .startActivityPreview(position, true, previewList)
                                    }
                                }
                            }

                            // Refunded: banner, the tvDeleteOrder2 delete button and contact
                            // buyer, the refund rows, and the order number. No nickname or time
                            // rows are shown. The refund number row appears only when refundNo is
                            // non-empty.
                            6 ->{// 已退款

                                // 设置背景图和状态文字
                                Glide.with(this@TransactionDetailsFragment)
                                    .load(R.drawable.bg_transaction_completed)
                                    .placeholder(R.drawable.bg_user_avatar)
                                    .error(R.drawable.bg_user_avatar)
                                    .into(mDatabind.ivProductDetails)
                                mDatabind.ivProductDetails.visibility = View.VISIBLE
                                mDatabind.tvProductDetails.text = "已退款"
                                mDatabind.ivArrowRight.visibility = View.GONE


                                // deliveryMethod == 4 为自提
                                if(productDetail.deliveryMethod==4){

                                    // 如果后台未返回自提信息，隐藏自提信息模块；有则显示
                                    if (productDetail.pickUpPhone.isNullOrBlank()) {
                                        mDatabind.llPickupInfo.visibility = View.GONE
                                    } else {
                                        mDatabind.llPickupInfo.visibility = View.VISIBLE
                                        // 显示自提点信息
                                        mDatabind.tvPickupAddress.text = productDetail.pickUpAddress
                                        mDatabind.tvPickupTime.text = productDetail.pickUpTime
                                        mDatabind.tvPickupPhoneNumber.text = productDetail.pickUpPhone
                                    }
                                    if (productDetail.pickUpDeliveryURL !=null && productDetail.pickUpDeliveryURL!=""){
                                        mDatabind.clShippingCertificate.visibility = View.VISIBLE
                                        // 显示自提凭证
                                        Glide.with(this@TransactionDetailsFragment)
                                            .load(productDetail.pickUpDeliveryURL)
                                            .placeholder(R.drawable.bg_shipping)
                                            .error(R.drawable.bg_user_avatar)
                                            .into(mDatabind.ivShippingCertificate)
                                    }

                                }


                                // 显示删除和联系买家按钮（已退款状态）
                                mDatabind.tvDeleteOrder2.visibility = View.VISIBLE
                                mDatabind.tvContactBuyer.visibility = View.VISIBLE

                                // 显示退款相关信息（已退款状态）
                                mDatabind.llRefundReason.visibility = View.VISIBLE
                                mDatabind.tvRefundReason.text = productDetail.reason

                                mDatabind.llRefundAmount.visibility = View.VISIBLE
                                mDatabind.tvRefundAmount.text = "¥$priceText"

                                mDatabind.llRefundApplicationTime.visibility = View.VISIBLE
                                mDatabind.tvRefundApplicationTime.text = productDetail.applyRefundTime

                                // Unlike the reason, amount and time rows, the refund number row
                                // appears only when the server sends a non-empty value.
                                if (!productDetail.refundNo.isNullOrEmpty()) {
                                    mDatabind.llRefundNo.visibility = View.VISIBLE
                                    mDatabind.tvRefundNo.text = productDetail.refundNo
                                }

                                mDatabind.llOrderNo.visibility = View.VISIBLE
                                mDatabind.tvOrderNo.text = productDetail.orderNo

                                mDatabind.tvProductDetails.text = "已退款"
                            }

                            // Returning: the arrow is shown for self-pickup and other orders
                            // alike, and a banner tap routes on refundDictCode. Confirm-receive is
                            // the only action besides contact buyer.
                            7 -> { // 退货中

                                // 设置背景图和状态文字
                                Glide.with(this@TransactionDetailsFragment)
                                    .load(R.drawable.bg_transaction_details)
                                    .placeholder(R.drawable.bg_user_avatar)
                                    .error(R.drawable.bg_user_avatar)
                                    .into(mDatabind.ivProductDetails)
                                mDatabind.ivProductDetails.visibility = View.VISIBLE
                                mDatabind.tvProductDetails.text = "退货中"
                                mDatabind.ivArrowRight.visibility = View.VISIBLE

                                // deliveryMethod == 4 为自提
                                if(productDetail.deliveryMethod==4){

                                    // 如果后台未返回自提信息，隐藏自提信息模块；有则显示
                                    if (productDetail.pickUpPhone.isNullOrBlank()) {
                                        mDatabind.llPickupInfo.visibility = View.GONE
                                    } else {
                                        mDatabind.llPickupInfo.visibility = View.VISIBLE
                                        // 显示自提点信息
                                        mDatabind.tvPickupAddress.text = productDetail.pickUpAddress
                                        mDatabind.tvPickupTime.text = productDetail.pickUpTime
                                        mDatabind.tvPickupPhoneNumber.text = productDetail.pickUpPhone
                                    }
                                    if (productDetail.pickUpDeliveryURL !=null && productDetail.pickUpDeliveryURL!=""){
                                        mDatabind.clShippingCertificate.visibility = View.VISIBLE
                                        // 显示自提凭证
                                        Glide.with(this@TransactionDetailsFragment)
                                            .load(productDetail.pickUpDeliveryURL)
                                            .placeholder(R.drawable.bg_shipping)
                                            .error(R.drawable.bg_user_avatar)
                                            .into(mDatabind.ivShippingCertificate)
                                    }

                                }


                                // 显示联系买家和确认收货按钮
                                mDatabind.tvContactBuyer.visibility = View.VISIBLE
                                mDatabind.tvConfirmReceive.visibility = View.VISIBLE

                                // 显示退款相关信息（退货中状态）
                                mDatabind.llRefundReason.visibility = View.VISIBLE
                                mDatabind.tvRefundReason.text = productDetail.reason

                                mDatabind.llRefundAmount.visibility = View.VISIBLE
                                mDatabind.tvRefundAmount.text = "¥$priceText"

                                mDatabind.llRefundApplicationTime.visibility = View.VISIBLE
                                mDatabind.tvRefundApplicationTime.text = productDetail.applyRefundTime

                                if (!productDetail.refundNo.isNullOrEmpty()) {
                                    mDatabind.llRefundNo.visibility = View.VISIBLE
                                    mDatabind.tvRefundNo.text = productDetail.refundNo
                                }

                                mDatabind.llOrderNo.visibility = View.VISIBLE
                                mDatabind.tvOrderNo.text = productDetail.orderNo

                                // The generic status text is set first so that codes "3" and "4"
                                // below can overwrite it with their own prompt. "1", "2", null and
                                // unknown codes leave this text in place.
                                mDatabind.tvProductDetails.text = "退货中"
                                // Codes "1" to "4" are express, logistics, home delivery and
                                // other, the same mapping the banner tap uses to pick a screen. An
                                // unknown or null code leaves the return-method row hidden.
                                when (productDetail.refundDictCode) {
                                    "1" -> {
                                        mDatabind.llReturnPolicy.visibility = View.VISIBLE
                                        mDatabind.tvReturnPolicy.text = "退货方式:   快递"
                                    }

                                    "2" -> {
                                        mDatabind.llReturnPolicy.visibility = View.VISIBLE
                                        mDatabind.tvReturnPolicy.text = "退货方式:   物流"
                                    }

                                    "3" -> {
                                        mDatabind.llReturnPolicy.visibility = View.VISIBLE
                                        mDatabind.tvReturnPolicy.text = "退货方式:   送货上门"

                                        // 给不同部分加颜色
                                        TextHighlightUtil.setHighlightTextNew(
                                            mDatabind.tvReturnPolicy,
                                            "退货方式:   送货上门",
                                            Color.parseColor("#333333"),  // 普通文本
                                            Color.parseColor("#E1191E"),  // 红色部分
                                            listOf("送货上门")                   // 需要变红的文本
                                        )

                                        mDatabind.tvProductDetails.setText("买家已选择送货上门，请查看")

                                        // 给不同部分加颜色
                                        TextHighlightUtil.setHighlightTextNew(
                                            mDatabind.tvProductDetails,
                                            "买家已选择送货上门，请查看",
                                            Color.parseColor("#333333"),  // 普通文本
                                            Color.parseColor("#E1191E"),  // 红色部分
                                            listOf("送货上门")                   // 需要变红的文本
                                        )

                                    }

                                    "4" -> {
                                        mDatabind.llReturnPolicy.visibility = View.VISIBLE
                                        mDatabind.tvReturnPolicy.text = "退货方式:   其他"
                                        // 给不同部分加颜色
                                        TextHighlightUtil.setHighlightTextNew(
                                            mDatabind.tvReturnPolicy,
                                            "退货方式:   其他",
                                            Color.parseColor("#000000"),  // 普通文本
                                            Color.parseColor("#E1191E"),  // 红色部分
                                            listOf("其他")                   // 需要变红的文本
                                        )

                                        mDatabind.tvProductDetails.setText("买家已选择其他，请查看")

                                        // 给不同部分加颜色
                                        TextHighlightUtil.setHighlightTextNew(
                                            mDatabind.tvProductDetails,
                                            "买家已选择其他，请查看",
                                            Color.parseColor("#000000"),  // 普通文本
                                            Color.parseColor("#E1191E"),  // 红色部分
                                            listOf("其他")                   // 需要变红的文本
                                        )

                                    }
                                }


                                //申请部分

                                if (!productDetail.applyRefundDesc.isNullOrEmpty()) {
                                    mDatabind.llReasonApplication.visibility = View.VISIBLE
                                    mDatabind.tvReasonApplication.text = "申请原因:   ${productDetail.applyRefundDesc}"
                                }

                                // Same photo grid as status 5: split on commas, trimmed, blanks
                                // dropped, and indices shared with previewList.
                                if (!productDetail.applyRefundUrl.isNullOrEmpty()) {
                                    mDatabind.rvReasonApplication.visibility = View.VISIBLE
                                    val adapter = ReasonApplicationAdapter()
                                    mDatabind.rvReasonApplication.layoutManager = GridLayoutManager(requireContext(), 4)
                                    mDatabind.rvReasonApplication.adapter = adapter
                                    val urlList = productDetail.applyRefundUrl
                                        ?.split(",")
                                        ?.map { it.trim() }
                                        ?.filter { it.isNotEmpty() }
                                        ?: emptyList()

                                    // 生成 preview 用的数据：LocalMedia（path 用远程 URL），单独存一份不影响 Adapter 里 String 列表
                                    val previewList = ArrayList<LocalMedia>()
                                    urlList.forEach { url ->
                                        previewList.add(LocalMedia.generateHttpAsLocalMedia(url))
                                    }

                                    adapter.submitList(urlList)
                                    adapter.setOnItemClickListener { _, _, position ->
                                        PictureSelector.create(requireActivity())
                                            .openPreview()
                                            .setImageEngine(GlideEngine.createGlideEngine())
                                            .setExternalPreviewEventListener(OrderDetailPreviewListener4())
                                            .startActivityPreview(position, true, previewList)
                                    }
                                }
                            }

                            // Waiting for the buyer to return: the same sections as status 7, but
                            // the arrow stays hidden and there is no confirm-receive button, so
                            // contact buyer is the only action. A banner tap does nothing because
                            // that handler covers only statuses 2 and 7.
                            8 -> { // 待用户退货
                                mDatabind.tvContactBuyer.visibility = View.VISIBLE
                                // 设置背景图
                                Glide.with(this@TransactionDetailsFragment)
                                    .load(R.drawable.bg_transaction_details)
                                    .placeholder(R.drawable.bg_user_avatar)
                                    .error(R.drawable.bg_user_avatar)
                                    .into(mDatabind.ivProductDetails)
                                mDatabind.ivProductDetails.visibility = View.VISIBLE
                                mDatabind.ivArrowRight.visibility = View.GONE

                                // deliveryMethod == 4 为自提
                                if(productDetail.deliveryMethod==4){

                                    // 如果后台未返回自提信息，隐藏自提信息模块；有则显示
                                    if (productDetail.pickUpPhone.isNullOrBlank()) {
                                        mDatabind.llPickupInfo.visibility = View.GONE
                                    } else {
                                        mDatabind.llPickupInfo.visibility = View.VISIBLE
                                        // 显示自提点信息
                                        mDatabind.tvPickupAddress.text = productDetail.pickUpAddress
                                        mDatabind.tvPickupTime.text = productDetail.pickUpTime
                                        mDatabind.tvPickupPhoneNumber.text = productDetail.pickUpPhone
                                    }
                                    if (productDetail.pickUpDeliveryURL !=null && productDetail.pickUpDeliveryURL!=""){
                                        mDatabind.clShippingCertificate.visibility = View.VISIBLE
                                        // 显示自提凭证
                                        Glide.with(this@TransactionDetailsFragment)
                                            .load(productDetail.pickUpDeliveryURL)
                                            .placeholder(R.drawable.bg_shipping)
                                            .error(R.drawable.bg_user_avatar)
                                            .into(mDatabind.ivShippingCertificate)
                                    }

                                }

                                // 显示退款相关信息（待用户退货状态）
                                mDatabind.llRefundReason.visibility = View.VISIBLE
                                mDatabind.tvRefundReason.text = productDetail.reason

                                mDatabind.llRefundAmount.visibility = View.VISIBLE
                                mDatabind.tvRefundAmount.text = "¥$priceText"

                                mDatabind.llRefundApplicationTime.visibility = View.VISIBLE
                                mDatabind.tvRefundApplicationTime.text = productDetail.applyRefundTime

                                if (!productDetail.refundNo.isNullOrEmpty()) {
                                    mDatabind.llRefundNo.visibility = View.VISIBLE
                                    mDatabind.tvRefundNo.text = productDetail.refundNo
                                }

                                mDatabind.llOrderNo.visibility = View.VISIBLE
                                mDatabind.tvOrderNo.text = productDetail.orderNo

                                // Same ordering as status 7: the generic text is set first, and
                                // codes "3" and "4" overwrite it.
                                mDatabind.tvProductDetails.text = "待用户退货"
                                when (productDetail.refundDictCode) {
                                    "1" -> {
                                        mDatabind.llReturnPolicy.visibility = View.VISIBLE
                                        mDatabind.tvReturnPolicy.text = "退货方式:   快递"
                                    }

                                    "2" -> {
                                        mDatabind.llReturnPolicy.visibility = View.VISIBLE
                                        mDatabind.tvReturnPolicy.text = "退货方式:   物流"
                                    }

                                    "3" -> {
                                        mDatabind.llReturnPolicy.visibility = View.VISIBLE
                                        mDatabind.tvReturnPolicy.text = "退货方式:   送货上门"

                                        // 给不同部分加颜色
                                        TextHighlightUtil.setHighlightTextNew(
                                            mDatabind.tvReturnPolicy,
                                            "退货方式:   送货上门",
                                            Color.parseColor("#333333"),  // 普通文本
                                            Color.parseColor("#E1191E"),  // 红色部分
                                            listOf("送货上门")                   // 需要变红的文本
                                        )

                                        mDatabind.tvProductDetails.setText("买家已选择送货上门，请查看")

                                        // 给不同部分加颜色
                                        TextHighlightUtil.setHighlightTextNew(
                                            mDatabind.tvProductDetails,
                                            "买家已选择送货上门，请查看",
                                            Color.parseColor("#333333"),  // 普通文本
                                            Color.parseColor("#E1191E"),  // 红色部分
                                            listOf("送货上门")                   // 需要变红的文本
                                        )

                                    }

                                    "4" -> {
                                        mDatabind.llReturnPolicy.visibility = View.VISIBLE
                                        mDatabind.tvReturnPolicy.text = "退货方式:   其他"
                                        // 给不同部分加颜色
                                        TextHighlightUtil.setHighlightTextNew(
                                            mDatabind.tvReturnPolicy,
                                            "退货方式:   其他",
                                            Color.parseColor("#000000"),  // 普通文本
                                            Color.parseColor("#E1191E"),  // 红色部分
                                            listOf("其他")                   // 需要变红的文本
                                        )

                                        mDatabind.tvProductDetails.setText("买家已选择其他，请查看")

                                        // 给不同部分加颜色
                                        TextHighlightUtil.setHighlightTextNew(
                                            mDatabind.tvProductDetails,
                                            "买家已选择其他，请查看",
                                            Color.parseColor("#000000"),  // 普通文本
                                            Color.parseColor("#E1191E"),  // 红色部分
                                            listOf("其他")                   // 需要变红的文本
                                        )

                                    }
                                }

                                //申请部分

                                if (!productDetail.applyRefundDesc.isNullOrEmpty()) {
                                    mDatabind.llReasonApplication.visibility = View.VISIBLE
                                    mDatabind.tvReasonApplication.text = "申请原因:   ${productDetail.applyRefundDesc}"
                                }

                                if (!productDetail.applyRefundUrl.isNullOrEmpty()) {
                                    mDatabind.rvReasonApplication.visibility = View.VISIBLE
                                    val adapter = ReasonApplicationAdapter()
                                    mDatabind.rvReasonApplication.layoutManager = GridLayoutManager(requireContext(), 4)
                                    mDatabind.rvReasonApplication.adapter = adapter
                                    val urlList = productDetail.applyRefundUrl
                                        ?.split(",")
                                        ?.map { it.trim() }
                                        ?.filter { it.isNotEmpty() }
                                        ?: emptyList()

                                    // 生成 preview 用的数据：LocalMedia（path 用远程 URL），单独存一份不影响 Adapter 里 String 列表
                                    val previewList = ArrayList<LocalMedia>()
                                    // Same pairing as before: adapter position and preview index
                                    // refer to the same filtered URL.
                                    urlList.forEach { url ->
                                        previewList.add(LocalMedia.generateHttpAsLocalMedia(url))
                                    }

                                    adapter.submitList(urlList)
                                    adapter.setOnItemClickListener { _, _, position ->
                                        PictureSelector.create(requireActivity())
                                            .openPreview()
                                            .setImageEngine(GlideEngine.createGlideEngine())
                                            .setExternalPreviewEventListener(OrderDetailPreviewListener6())
                                            .startActivityPreview(position, true, previewList)
                                    }
                                }
                            }

                            // Cancelled: like status 4 but without the payment time row. The page
                            // title is also replaced after the header set it from orderStatusName.
                            9 -> { // 已取消
                                if(productDetail.deliveryMethod!=4){
                                    mDatabind.ivArrowRight.visibility = View.VISIBLE
                                    // 显示地址信息
                                    mDatabind.llDeliveryAddress.visibility = View.VISIBLE
                                    mDatabind.tvDeliveryAddress.text = "${productDetail.location}${productDetail.address}"
                                }else{
                                    mDatabind.ivArrowRight.visibility = View.GONE
                                    if (productDetail.pickUpPhone.isNullOrBlank()) {
                                        mDatabind.llPickupInfo.visibility = View.GONE
                                    } else {
                                        mDatabind.llPickupInfo.visibility = View.VISIBLE
                                        // 显示自提点信息
                                        mDatabind.tvPickupAddress.text = productDetail.pickUpAddress
                                        mDatabind.tvPickupTime.text = productDetail.pickUpTime
                                        mDatabind.tvPickupPhoneNumber.text = productDetail.pickUpPhone
                                    }
                                }

                                // 设置背景图和状态文字
                                Glide.with(this@TransactionDetailsFragment)
                                    .load(R.drawable.iv_order_cancel)
                                    .placeholder(R.drawable.bg_user_avatar)
                                    .error(R.drawable.bg_user_avatar)
                                    .into(mDatabind.ivProductDetails)
                                mDatabind.ivProductDetails.visibility = View.VISIBLE
                                mDatabind.tvProductDetails.text = "已取消"
                                mDatabind.ivArrowRight.visibility = View.GONE

                                // 显示联系买家和删除按钮
                                mDatabind.tvContactBuyer.visibility = View.VISIBLE
                                mDatabind.tvDeleteOrder.visibility = View.VISIBLE

                                mDatabind.llOrderNo.visibility = View.VISIBLE
                                mDatabind.tvOrderNo.text = productDetail.orderNo

                                mDatabind.llSellerNickname.visibility = View.VISIBLE
                                mDatabind.tvSellerNickname.text = productDetail.nickName

                                mDatabind.llCancelTime.visibility = View.VISIBLE
                                mDatabind.tvCancelTimeValue.text = productDetail.cancelTime

                                // Overrides the tvTitle value set from orderStatusName at the top
                                // of onSuccess.
                                mDatabind.tvTitle.text = "取消订单"
                            }

                        }
                    }
                }

                // Logged and shown as a toast. The blocks hidden before the request stay hidden, and
                // mProductDetailsResponse keeps the previous order if there was one.
                override fun onError(code: Int?, message: String?) {
                    Log.e("TransactionDetails", "加载订单详情失败: code=$code, message=$message")
                    Toast.makeText(requireContext(), "加载订单详情失败", Toast.LENGTH_SHORT).show()
                }

                // Handled the same way as onError. The buttons stay hidden until a later load
                // succeeds, for example the one started by the next onResume.
                override fun onException(throwable: Throwable) {
                    Log.e("TransactionDetails", "加载订单详情异常", throwable)
                    Toast.makeText(requireContext(), "加载订单详情失败", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    /**
     * Only writes orderDetail's fields to the debug log. No view is touched, and nothing happens
     * while orderDetail is null.
     */
    private fun updateOrderDetailUI() {
        orderDetail?.let { detail ->
            Log.d("TransactionDetails", "更新UI显示订单详情:")
            Log.d("TransactionDetails", "订单ID: ${detail.orderID}")
            Log.d("TransactionDetails", "商品名称: ${detail.goodsName}")
            Log.d("TransactionDetails", "订单状态: ${detail.orderStatusName}")
            Log.d("TransactionDetails", "实际价格: ${detail.actualPrice}")
            Log.d("TransactionDetails", "买家昵称: ${detail.nickName}")
        }
    }

}
