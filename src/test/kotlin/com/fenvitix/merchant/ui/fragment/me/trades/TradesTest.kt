/*
 * Drives the merchant's "my trades" screens end to end under Robolectric. Each test seeds a shop,
 * one goods item and its orders on the test server, starts MainActivity and walks to the trades
 * list, acting by tapping shown text. It then checks the server's record of the order and the
 * toast shown. The helpers share the activity controller and goodsId, so shop() must run before
 * order(), and openTrades() before any helper that reads screen(), page() or rows(). Waiting
 * advances the main looper's clock in steps rather than only draining it, so delayed posts and
 * network answers get their turn.
 */
package com.fenvitix.merchant.ui.fragment.me.trades

import android.Manifest
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.fenvitix.merchant.AppTest
import com.fenvitix.merchant.MainActivity
import com.fenvitix.merchant.R
import com.fenvitix.merchant.data.model.bean.OrderPickUpDto
import com.fenvitix.merchant.data.model.bean.OrderRefundRequest
import com.fenvitix.merchant.data.model.bean.ShopOrderDeliveryRequest
import com.fenvitix.merchant.ui.activity.ChatActivity
import com.fenvitix.merchant.ui.fragment.me.address.AddressManagementFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.sollelix.client.app.network.apiService
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** Orders: one listed goods item, buyers' orders placed on the stand-in server, the merchant in "my trades". */
class TradesTest : AppTest() {
    /**
     * The merchant's login, also used as the shop key for completeStore, addGoods and offers.
     */
    private val phone = "13800000009"
    /**
     * Given to completeStore; the self-pickup dialog prefills it as the pickup location.
     */
    private val store = "湖北省武汉市江汉区解放大道1号"
    /**
     * Kept so that a test can recreate the activity through the controller.
     */
    private lateinit var app: ActivityController<MainActivity>
    /**
     * Reassigned after app.recreate(), since every lookup goes through it.
     */
    private lateinit var activity: MainActivity
    /**
     * Set by shop(); order() and makeOffer use it, so it stays 0 until shop() has run.
     */
    private var goodsId = 0

    /**
     * Must precede order(), which needs the goods id stored here.
     */
    private fun shop() {
        loginAs(phone)
        server.completeStore(phone, "好物小店", store)
        goodsId = server.addGoods(phone, "旧相机", 120.0, 9, "1,2,3,4", true)
    }

    /**
     * Places an order for the one listed goods on the server and returns its id, which
     * server.order(id) reads back.
     */
    private fun order(method: Int = 1, buyer: String = "买家甲") = server.placeOrder(goodsId, buyer, method, true)

    /** Merchant-side steps that other tests cover, taken straight through the app's API. */
    private fun api(block: suspend () -> Any?) = runBlocking { block() }

    /** From the app's start: the Me tab, then its 交易中 / 退款/售后 / 收到议价 entry; "全部" is the first tab of "my trades". */
    private fun openTrades(tab: Int = 0) {
        // setup() takes the activity through create, start and resume, so its views exist on
        // return.
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = app.get()
        activity.findViewById<BottomNavigationView>(R.id.mainBottom).selectedItemId = R.id.menu_me
        // Lets the Me page attach before its entries are looked up.
        settle()
        // The index picks the entry. Both 0 and 1 open ll_trading, 2 the refund entry and 3 the
        // offer entry, so openTrades(2) lands on refunds and openTrades(3) on offers.
        tap(activity.findViewById<View>(listOf(R.id.ll_trading, R.id.ll_trading, R.id.ll_refund_after_sale, R.id.ll_offer)[tab]))
        // Without this, tab 0 would stay on the trading tab, and ordersShown(3) in
        // ordersByTabAndDetails would not see the refund order.
        if (tab == 0) tap("全部")
    }

    /**
     * idleFor moves the clock on 500 ms and runs every task due in that window, not just the ones
     * already queued.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Waits with the clock running, so that layout passes and posted frames happen too. */
    private fun until(done: () -> Boolean) = waitUntil(15000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /**
     * The nav host's primary navigation fragment is the current destination. The !! fails the test
     * at once if the host or destination is missing.
     */
    private fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * The cast to T is unchecked, so a wrong type only fails where the view is used.
     */
    private fun <T : View> view(id: Int): T = screen().requireView().findViewById(id)

    /**
     * The trades screen keeps its tabs as child fragments; the resumed one with a view is the
     * visible tab. first() throws if none qualifies.
     */
    private fun page(): Fragment = screen().childFragmentManager.fragments.first { it.isResumed && it.view != null }

    /**
     * List pages name their list differently; recycler_view is tried first, then recyclerView.
     */
    private fun rows(): RecyclerView = page().requireView().let { it.findViewById(R.id.recycler_view) ?: it.findViewById(R.id.recyclerView) }

    /** n orders listed and no list request under way (the page drops a reload asked for while one runs). */
    private fun ordersShown(n: Int) = until {
        (rows().adapter as BaseQuickAdapter<*, *>).items.size == n &&
            page().let { p -> !p.javaClass.getDeclaredField("isLoading").apply { isAccessible = true }.getBoolean(p) }
    }

    /**
     * RecyclerView only binds holders for laid-out positions, so the row is scrolled to and then
     * waited for until its holder exists.
     */
    private fun row(i: Int): View {
        rows().scrollToPosition(i)
        until { rows().findViewHolderForAdapterPosition(i) != null }
        return rows().findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Depth-first search for the first TextView whose text is exactly s. isShown requires the view
     * and all its ancestors to be visible, so hidden views with the same label are skipped.
     */
    private fun View.text(s: String): TextView? = when {
        this is TextView && text.toString() == s && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).text(s) }
        else -> null
    }

    /**
     * Passing a row or dialog as root limits the search to it, which matters when several rows
     * carry the same button text.
     */
    private fun tap(s: String, root: View = screen().requireView()) = tap(root.text(s) ?: error("no '$s' shown"))

    /**
     * Settling after every click lets toasts, dialogs and navigation appear before the next line
     * checks them.
     */
    private fun tap(v: View) { click(v); settle() }

    /**
     * Recurses through each fragment's child manager, because a dialog may be shown from a nested
     * fragment rather than the activity. The first match found depth-first wins.
     */
    private fun find(tag: String, fm: FragmentManager): View? =
        fm.findFragmentByTag(tag)?.view ?: fm.fragments.firstNotNullOfOrNull { find(tag, it.childFragmentManager) }

    /**
     * Waits up to 15 s for the tagged fragment to have a view, then returns that view as the root
     * for taps.
     */
    private fun dialog(tag: String): View {
        until { find(tag, activity.supportFragmentManager) != null }
        return find(tag, activity.supportFragmentManager)!!
    }

    /**
     * Tapping a row opens that order's TransactionDetailsFragment.
     */
    private fun openDetails(i: Int = 0) {
        tap(row(i))
        // each (re)load hides the order rows and buttons until its answer has come
        until { screen() is TransactionDetailsFragment && view<View>(R.id.ll_orderNo).isShown }
    }

    /**
     * Goes back through the current screen's own back icon, not the system back.
     */
    private fun back() { tap(view<View>(R.id.iv_back)) }

    /** The picker ignores an open within 600 ms of the last by SystemClock.elapsedRealtime, which restarts near 0 in each test. */
    private fun pickerReady() = DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)

    /** The gallery is outside the app: the user's choice is handed to the picker's result listener. */
    private fun pickPhoto(target: View) {
        // Resetting the guard lets two pickPhoto calls in a row both open the picker.
        pickerReady()
        // With the permission already granted, the tap opens the picker straight away and no
        // permission request comes in between.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        tap(target)
        // nanoTime gives each call its own file name, so a second photo does not overwrite the
        // first.
        val f = File(activity.cacheDir, "p${System.nanoTime()}.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, 1, 2, 3)) }
        // The tapped screen has registered this listener in the picker's config; calling it with
        // one LocalMedia acts as if the user had chosen that file.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.create().apply { path = f.path }))
        settle()
    }

    @Test
    fun ordersByTabAndDetails() {
        shop()
        // Three orders: two plain ones, and a third that is put into refund below.
        order(1); order(4, "买家乙")
        val refund = order(2, "买家丙")
        server.requestRefund(refund, false, "不想要了", "拍错了", null)
        openTrades()
        ordersShown(3)
        // The trading tab lists 2, so the order under refund is not counted there; the refund tab
        // lists only that one.
        tap("交易中"); ordersShown(2)
        tap("退款/售后"); ordersShown(1)
        openDetails()
        // The details screen shows the server's order number for the refund order.
        assertEquals(server.order(refund).orderNo, view<TextView>(R.id.tv_orderNo).text.toString())
        assertEquals("申请退款", view<TextView>(R.id.tv_title).text.toString())
        assertEquals("不想要了", view<TextView>(R.id.tv_refund_reason).text.toString())
        assertEquals(View.GONE, view<View>(R.id.tv_modify_price).visibility) // nothing handles it
    }

    @Test
    fun contactBuyerOpensTheChat() {
        shop()
        val id = order()
        openTrades(); ordersShown(1)
        tap("联系买家", row(0))
        val chat = started(activity)!!
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        // %08d pads the buyer id to eight digits, so buyerId 5 gives "11_13900000005".
        assertEquals("11_139%08d".format(server.order(id).buyerId), chat.getStringExtra("conversationId"))
    }

    @Test
    fun cancelOrderNeedsAReason() {
        shop()
        val id = order()
        openTrades(); ordersShown(1)
        tap("取消订单", row(0))
        val d = dialog("CancelReasonDialog")
        // Confirming with no reason picked is refused by a toast and nothing is sent.
        tap("确定", d)
        assertEquals("请选择取消原因", toast())
        // The reason text's parent row is what gets tapped to select it.
        tap(d.text("无法按时发货")!!.parent as View)
        tap("确定", d)
        // The toast text has two spaces, exactly as the app builds it.
        until { server.order(id).orderStatus == 4 && toast() == "取消订单  成功" }
        assertEquals("无法按时发货", server.order(id).reason)
    }

    @Test
    fun shipByExpressWithATrackingNumber() {
        shop()
        val id = order(2)
        openTrades(); ordersShown(1)
        tap("发货", row(0))
        dialog("ShipExpressDialog")
        // recreated (a rotation), the app closes the dialog, and it can be opened again
        activity = app.recreate().get(); settle()
        // After recreation no dialog with that tag is left anywhere in the fragment tree.
        assertNull(find("ShipExpressDialog", activity.supportFragmentManager))
        // The new activity loads the list again, so the test waits for it before tapping the row.
        ordersShown(1)
        tap("发货", row(0))
        val d = dialog("ShipExpressDialog")
        // In this dialog the et_price field takes the tracking number.
        d.findViewById<EditText>(R.id.et_price).setText("SF1234567890")
        tap("确定", d)
        until { server.order(id).orderStatus == 2 }
        assertEquals("SF1234567890", server.order(id).out.logisticsNo)
    }

    @Test
    fun shipByFreightLogistics() {
        shop()
        val id = order(3)
        openTrades(); ordersShown(1); openDetails()
        // On the details screen, 发货 opens a form screen, so the fields below are read with view()
        // rather than inside a dialog.
        tap("发货")
        view<EditText>(R.id.et_name).setText("王师傅")
        view<EditText>(R.id.et_phone).setText("13912345678")
        view<EditText>(R.id.et_plate_number).setText("鄂A12345")
        pickPhoto(view(R.id.iv_order_photo))
        pickPhoto(view(R.id.iv_vehicle_photo))
        tap("确认发货")
        until { server.order(id).orderStatus == 2 }
        assertEquals("王师傅", server.order(id).out.logisticsUserName)
        // The vehicle photo was uploaded, and the URL stored on the order points to a file the
        // server holds.
        assertNotNull(server.file(server.order(id).out.logisticsCarUrl))
        // After success the app shows its toast and returns to the order's details.
        until { toast() == "物流发货成功" && screen() is TransactionDetailsFragment }
    }

    @Test
    fun freightFormRefusesEachMissingField() {
        shop()
        order(3)
        openTrades(); ordersShown(1); openDetails()
        tap("发货")
        // Each call submits once and expects the toast for the first field still missing, so the
        // checks run in the order below.
        fun submitSays(msg: String) { tap("确认发货"); assertEquals(msg, toast()) }
        submitSays("姓名不能为空")
        view<EditText>(R.id.et_name).setText("王师傅"); submitSays("电话不能为空")
        // A 7-digit number gets past the empty check but is refused as malformed.
        view<EditText>(R.id.et_phone).setText("1391234"); submitSays("请输入正确的手机号")
        view<EditText>(R.id.et_phone).setText("13912345678"); submitSays("车牌号不能为空")
        view<EditText>(R.id.et_plate_number).setText("鄂A12345"); submitSays("请上传订单照片")
        pickPhoto(view(R.id.iv_order_photo)); submitSays("请上传物流车照片")
    }

    /**
     * Hours 9 and 18 become the "9点-18点" text asserted later.
     */
    private fun pickTime(d: View) {
        tap(d.findViewById<View>(R.id.ll_pickup_time))
        val t = dialog("ShipSelfPickupTimePickerDialog")
        t.findViewById<NumberPicker>(R.id.np_start_hour).value = 9
        t.findViewById<NumberPicker>(R.id.np_end_hour).value = 18
        tap("确定", t)
    }

    @Test
    fun arrangeAndChangeSelfPickup() {
        shop()
        val id = order(4)
        openTrades(); ordersShown(1); openDetails()
        tap("添加自提信息")
        val d = dialog("ShipSelfPickupDialog")
        // The location is prefilled from the store address given in shop().
        assertEquals(store, d.findViewById<TextView>(R.id.tv_pickup_location_content).text.toString())
        pickTime(d)
        d.findViewById<EditText>(R.id.et_contact).setText("13912345678")
        tap("确定", d)
        // Waits for both the saved pickup status and the refreshed details text.
        until { server.order(id).pickUpStatus == 1 && view<TextView>(R.id.tv_pickup_time).text.toString() == "9点-18点" }
        tap("修改自提点")
        // 编辑 leaves the dialog for the address management screen.
        tap("编辑", dialog("ShipSelfPickupDialog"))
        until { screen() is AddressManagementFragment }
        // the address page hands its choice back under this key and goes back
        activity.supportFragmentManager.setFragmentResult("selected_pickup_address", bundleOf("address" to "武汉市洪山区珞喻路2号"))
        // Going back returns to the details screen, which shows the pickup dialog again with the
        // chosen address.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        val again = dialog("ShipSelfPickupDialog")
        // The contact typed before leaving is still in the reopened dialog.
        assertEquals("13912345678", again.findViewById<EditText>(R.id.et_contact).text.toString())
        tap("确定", again)
        until { server.order(id).pickUpAddress == "武汉市洪山区珞喻路2号" }
        // Only the address changed; the time saved earlier stays.
        assertEquals("9点-18点", server.order(id).pickUpTime)
    }

    @Test
    fun selfPickupDialogRefusesMissingTimeAndContact() {
        shop()
        val id = order(4)
        openTrades(); ordersShown(1)
        tap("添加自提信息", row(0))
        val d = dialog("ShipSelfPickupDialog")
        // The checks run in order: time first, then the contact being present, then its format.
        tap("确定", d); assertEquals("请选择自提时间", toast())
        pickTime(d)
        tap("确定", d); assertEquals("请输入联系方式", toast())
        d.findViewById<EditText>(R.id.et_contact).setText("1391234")
        tap("确定", d); assertEquals("请正确输入联系方式", toast())
        // No refused attempt saved any pickup information.
        assertEquals(0, server.order(id).pickUpStatus)
    }

    @Test
    fun uploadThePickupVoucher() {
        shop()
        val id = order(4)
        // Pickup information is saved through the API first, so the row offers 上传凭证.
        api { apiService.shopOrderInfoSaveOrderPickUpInfo(OrderPickUpDto(null, id, store, "13912345678", "9点-18点")) }
        openTrades(); ordersShown(1)
        tap("上传凭证", row(0))
        // Confirming with no photo is refused.
        tap("确认"); assertEquals("请上传凭证照片", toast())
        pickPhoto(view(R.id.iv_order_photo))
        tap("确认")
        until { server.order(id).orderStatus == 2 }
        assertNotNull(server.file(server.order(id).pickUpDeliveryUrl))
        // After the upload the app returns to the trades list, not to the details screen.
        until { toast() == "凭证上传成功" && screen() is MyTradesFragment }
    }

    @Test
    fun agreeToARefundAndRefuseAReturn() {
        shop()
        // Two orders: one gets a refund request, the other a return-and-refund request.
        val refund = order(1); val ret = order(1, "买家乙")
        server.requestRefund(refund, false, "不想要了", "", null)
        server.requestRefund(ret, true, "质量问题", "", null)
        openTrades(2); ordersShown(2)
        // Row 1 holds the refund order, the earlier of the two, and row 0 the return.
        openDetails(1)
        tap("同意退款"); tap("确定", dialog("ReFundDialog"))
        until { server.order(refund).orderStatus == 6 && toast() == "已同意退款" }
        // The list reloads on return, so the test waits for it before opening the other row.
        back(); ordersShown(2); openDetails(0)
        tap("拒绝退货退款"); tap("确定", dialog("ReFundDialog"))
        until { server.order(ret).orderStatus == 1 && toast() == "已拒绝申请" }
    }

    /** A return-and-refund the merchant agreed to; the buyer sends the goods back by [code] with [info]. */
    private fun returned(code: String, info: Map<String, String>, buyer: String = "买家甲"): Int {
        val id = order(1, buyer)
        server.requestRefund(id, true, "质量问题", "有划痕", null)
        // The merchant's agreement goes through the API, so the test starts where the buyer has
        // already sent the goods back.
        api { apiService.shopOrderInfoRefundOperate(OrderRefundRequest(id, 1)) }
        server.returnGoods(id, code, info)
        return id
    }

    @Test
    fun confirmReceiptOfReturnedGoods() {
        shop()
        val id = returned("1", mapOf("logisticsNo" to "YT9876543210"))
        openTrades(2); ordersShown(1); openDetails()
        tap("确认收货"); tap("确定", dialog("ReFundDialog"))
        // The expected toast ends with a space, as the app writes it.
        until { server.order(id).orderStatus == 6 && toast() == "退款确认收货 " }
    }

    @Test
    fun seeHowTheBuyerReturnsTheGoods() {
        shop()
        returned("2", mapOf("logisticsUserName" to "李师傅", "logisticsPhone" to "13900001111", "logisticsLicensePlate" to "鄂B54321",
            "logisticsOrderUrl" to server.baseUrl() + "files/o.jpg", "logisticsCarUrl" to server.baseUrl() + "files/c.jpg"))
        returned("3", mapOf("refundShopAddress" to "武汉市武昌区中山路8号"), "买家乙")
        returned("4", mapOf("refundDesc" to "同城自己送回", "refundLogisticsOrderUrl" to server.baseUrl() + "files/x.jpg"), "买家丙")
        openTrades(2); ordersShown(3)
        // Row 0 is the last return created (买家丙, code "4"), whose way back opens
        // OtherRefundMethodFragment.
        openDetails(0); tap(view<View>(R.id.ll_product_details))
        until { screen() is OtherRefundMethodFragment }
        assertEquals("同城自己送回", view<TextView>(R.id.textView74).text.toString())
        // Back twice: from the return details to the order details, then to the list.
        back(); back(); ordersShown(3); openDetails(1); tap(view<View>(R.id.ll_product_details))
        assertEquals("武汉市武昌区中山路8号", view<TextView>(R.id.tv_address).text.toString())
        back(); back(); ordersShown(3); openDetails(2); tap(view<View>(R.id.ll_product_details))
        // Row 2 is the first return, code "2", whose details load in LogisticsInfoFragment.
        until { screen() is LogisticsInfoFragment && view<TextView>(R.id.tv_recipient_name).text.toString() == "李师傅" }
        assertEquals("鄂B54321", view<TextView>(R.id.tv_license_plate).text.toString())
    }

    @Test
    fun trackTheShipmentAndCopyItsNumber() {
        shop()
        val id = order(1)
        // The shipment is recorded through the API, so only the tracking screen is exercised here.
        api { apiService.shopOrderInfoOrderDelivery(ShopOrderDeliveryRequest(logisticsNo = "SF1234567890", orderID = id)) }
        openTrades(); ordersShown(1); openDetails()
        tap(view<View>(R.id.ll_product_details))
        // Waits for the tracking screen and its loaded number, since the tracking details come
        // from a request.
        until { screen() is ExpressDetailsFragment && view<TextView>(R.id.tv_tracking_number).text.toString() == "SF1234567890" }
        assertEquals("顺丰速运", view<TextView>(R.id.tv_express_company).text.toString())
        assertEquals("已揽收", view<TextView>(R.id.textView25).text.toString())
        tap("复制")
        assertEquals("快递单号已复制", toast())
        // The copied text is the tracking number itself.
        assertEquals("SF1234567890", activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun deleteACancelledOrder() {
        shop()
        val id = order()
        // The buyer cancels before the list opens, so the row offers 删除订单.
        server.buyerCancel(id)
        openTrades(); ordersShown(1)
        tap("删除订单", row(0)); tap("确定", dialog("ReFundDialog"))
        until { server.order(id).deleted }
        // After deletion the reloaded list is empty.
        ordersShown(0)
    }

    @Test
    fun answerAnOfferWithANewPrice() {
        shop()
        server.makeOffer(goodsId, "买家甲", 100.0)
        openTrades(3); ordersShown(1)
        tap("修改价格", row(0))
        val d = dialog("ModifyPriceDialog")
        // The field is emptied first, so the empty-price refusal can be checked.
        d.findViewById<EditText>(R.id.et_price).setText("")
        tap("确定", d); assertEquals("议价价格不能为空", toast())
        d.findViewById<EditText>(R.id.et_price).setText("108")
        tap("确定", d)
        // Waits for the server's new price, then for the list to finish reloading.
        until { server.offers(phone)[0].bargainingPrice == 108.0 }; ordersShown(1)
        // a second page is loaded after the first, not the first again
        repeat(20) { server.makeOffer(goodsId, "买家乙", 90.0) }
        val pull = page().requireView().findViewById<SmartRefreshLayout>(R.id.swipeRefresh)
        // autoRefresh is retried until the layout accepts it. The first page then holds 20 of the
        // 21 offers.
        until { pull.autoRefresh() }; ordersShown(20)
        // Loading more adds only the 21st offer, so 20 + 1 rows are shown.
        until { pull.autoLoadMore() }; ordersShown(21)
    }

    @Test
    fun previewTheBuyersRefundPhotos() {
        shop()
        val id = order()
        // The photos are one comma-separated string of two URLs, so the photo list has two items.
        server.requestRefund(id, false, "破损", "外包装破损", server.baseUrl() + "files/a.jpg," + server.baseUrl() + "files/b.jpg")
        openTrades(2); ordersShown(1); openDetails()
        assertEquals("申请原因:   外包装破损", view<TextView>(R.id.tv_reason_application).text.toString())
        val photos = view<RecyclerView>(R.id.rv_reason_application)
        // Waits for the second photo to be bound before tapping it.
        until { photos.findViewHolderForAdapterPosition(1) != null }
        pickerReady()
        tap(photos.findViewHolderForAdapterPosition(1)!!.itemView)
        // Tapping a photo starts the picture library's preview activity.
        assertEquals(PictureSelectorTransparentActivity::class.java.name, started(activity)?.component?.className)
    }

    @Test
    fun aCancelTheServerRefusesIsReportedAndTheListReloaded() {
        shop()
        val id = order()
        openTrades(); ordersShown(1)
        // The buyer cancels after the list is shown, so the row still offers 取消订单 and the server
        // refuses the merchant's cancel.
        server.buyerCancel(id)
        tap("取消订单", row(0))
        val d = dialog("CancelReasonDialog")
        tap(d.text("无法按时发货")!!.parent as View)
        tap("确定", d)
        // On failure the app shows its toast and reloads the list, which now offers 删除订单.
        until { toast() == "取消订单  失败" && row(0).text("删除订单") != null }
        // The order keeps the status that the buyer's cancel gave it.
        assertEquals(9, server.order(id).orderStatus)
    }
}
