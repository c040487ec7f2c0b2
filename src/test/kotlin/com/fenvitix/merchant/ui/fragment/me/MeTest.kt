/*
 * Exercises the Me tab of MainActivity under Robolectric, one merchant journey per test, against a
 * fake server that each test seeds before it opens the app. openMe rebuilds the activity so that
 * it loads the current server state. The v, text and tap helpers resolve ids against page, which
 * follows the navigation host into the Me tab's ViewPager2 page or into any pushed screen. Dialogs
 * are found by tag in the host's child fragment manager, list rows by forcing a layout, and
 * pictures by sending files straight to the picker's result callback. close tears down the
 * activity and resets the picker's static tap time.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenvitix.merchant.AppTest
import com.fenvitix.merchant.MainActivity
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.util.CacheUtil
import com.fenvitix.merchant.ui.activity.ChatActivity
import com.fenvitix.merchant.ui.activity.LoginActivity
import com.fenvitix.merchant.ui.activity.WebViewActivity
import com.fenvitix.merchant.ui.adapter.AddressAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The Me tab: the dashboard, shop info and certification, addresses and the account, from the Me tab. */
class MeTest : AppTest() {
    private val phone = "13800000001"
    private val idCard = "110101199001011237"
    /**
     * Null until openMe runs. close and openMe both tear down whatever it holds, so only one
     * activity is alive at a time.
     */
    private var launched: ActivityController<MainActivity>? = null
    private lateinit var activity: MainActivity
    /**
     * Computed again on each read, so it follows activity after openMe or a recreate replaces it.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment
    private val nav: NavController get() = host.navController
    /**
     * The fragment of the current nav destination. The !! throws while the host has no primary
     * fragment.
     */
    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    /** The screen shown: a pushed destination, or on the main page the Me tab. */
    private val page: Fragment
        get() = if (nav.currentDestination?.id != R.id.mainFragment) screen else screen.childFragmentManager
            .findFragmentByTag("f${screen.requireView().findViewById<ViewPager2>(R.id.mainViewpager).currentItem}")!!

    @Before
    fun merchant() {
        loginAs(phone)
        // Grants image-reading permission before any test opens the picture picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    /** Closes the app, lets the loading dialog's delayed dismissal (500 ms on screen at least) run, clears the picker's tap time. */
    @After
    fun close() {
        launched?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        pickerTapTime(0L)
    }

    // ---- helpers ----

    /** Starts the app on its main page and taps the Me tab. */
    private fun openMe() {
        launched?.pause()?.stop()?.destroy()
        // setup() takes the activity through create, start and resume, so the main page is resumed
        // before the tab is switched.
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = launched!!.get()
        idle()
        // Setting selectedItemId selects the Me tab in the same way a tap would. The idle
        // afterwards lets the pager show the tab's fragment.
        activity.findViewById<BottomNavigationView>(R.id.mainBottom).selectedItemId = R.id.menu_me
        idle()
    }

    private fun openShopInfo() {
        openMe()
        enterShopInfo()
        repeat(3) { Thread.sleep(100); idle() } // the auth status comes with a second request
    }

    private fun enterShopInfo() {
        tap(R.id.ll_shop_info)
        at(R.id.shopInfoFragment)
        // tv_phone being filled shows that the shop info screen has loaded its first data.
        waitUntil { text(R.id.tv_phone).isNotEmpty() }
    }

    /**
     * Every lookup goes through page, so the same id helpers work both on the Me tab and on a
     * pushed screen.
     */
    private fun <T : View> v(id: Int): T = page.requireView().findViewById(id)
    private fun text(id: Int) = v<TextView>(id).text.toString()
    private fun tap(id: Int) = click(v(id))
    private fun type(id: Int, s: String) = v<EditText>(id).setText(s)
    /**
     * Waits for both the destination id and the fragment's view, so the helpers that read views
     * run only once the new screen is built.
     */
    private fun at(dest: Int) = waitUntil { nav.currentDestination?.id == dest && screen.view != null }
    /**
     * The toast is checked right after the tap, with no wait, so the refusal has to be shown
     * during the click itself.
     */
    private fun refused(id: Int, msg: String) { tap(id); assertEquals(msg, toast()) }

    private fun dialog(tag: String): View {
        // Waiting for a non-null view covers both the dialog's commit and the creation of its
        // view.
        waitUntil { (host.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        return (host.childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    private fun row(list: Int, pos: Int): View {
        val rv = v<RecyclerView>(list)
        val exactly = View.MeasureSpec.EXACTLY
        // A measure and layout at 1080 by 4000 pixels binds the rows before the holder lookup. A
        // position past what fits in that height has no holder, and the !! throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(4000, exactly))
        rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Reads the loaded addresses straight from the adapter, so counts and order are checked
     * without laying out any rows.
     */
    private fun addresses() = (v<RecyclerView>(R.id.recycler_view).adapter as AddressAdapter).items

    /** Picks the first province, city and district in the region picker. */
    private fun region() {
        tap(R.id.v_address)
        // Depth-first search for the first TextView whose text is exactly 确定.
        fun find(v: View): TextView? = if (v is TextView && v.text == "确定") v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val decor = activity.window.decorView as ViewGroup
        // The region picker is taken to be the last child of the window's decor view. Confirming
        // without scrolling keeps the first province, city and district.
        click(find(decor.getChildAt(decor.childCount - 1))!!)
    }

    /** A tap that opens the picture picker, which ignores taps within 600 ms of its last one (also of an earlier test). */
    private fun pickerTapTime(t: Long) = DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, t)

    private fun tapPicker(view: View) {
        // Zeroing the stored tap time and then advancing the main looper by a second puts this tap
        // well outside the picker's 600 ms window.
        pickerTapTime(0L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        click(view)
    }

    /** The user picks pictures (files holding the given text) in the picker. */
    private fun pick(vararg contents: String) {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val media = contents.map { c ->
            val f = File.createTempFile("pic", ".jpg", dir).apply { writeText(c) }
            LocalMedia().apply { path = f.absolutePath; realPath = f.absolutePath }
        }
        // Calls the picker's result listener directly instead of going through the picker screen.
        // It uses the listener that the last picker opening registered, so pick comes after a
        // tapPicker call.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(media))
        idle()
    }

    private fun addImages(list: Int, vararg contents: String) {
        val rv = v<RecyclerView>(list)
        // The last row of an image grid is its add tile. Tapping that row's iv_image opens the
        // picker for this grid.
        tapPicker(row(list, rv.adapter!!.itemCount - 1).findViewById(R.id.iv_image))
        pick(*contents)
    }

    /** Fills the certification form and submits it; with [checks], each missing item is first refused. */
    private fun certify(checks: Boolean) {
        // With checks false, the submit taps are skipped and the form is only filled in. With
        // checks true, each refusal is seen before its item is supplied, in the form's validation
        // order.
        fun missing(msg: String) { if (checks) refused(R.id.btn_submit, msg) }
        missing("请输入姓名")
        tapPicker(v(R.id.linearLayout12))
        // One picture, whose text holds the name and idCard, stands for the ID card front. The
        // form is expected to fill et_name and et_id_card from it.
        pick("姓名：张三 公民身份号码 $idCard")
        waitUntil { text(R.id.et_id_card) == idCard }
        assertEquals("张三", text(R.id.et_name))
        // The scan has already filled the ID field, so it is blanked only to trigger its own
        // refusal and then restored.
        if (checks) { type(R.id.et_id_card, ""); missing("请输入身份证"); type(R.id.et_id_card, idCard) }
        missing("请上传营业执照")
        addImages(R.id.rv_business_license, "licence")
        missing("请上传店铺照片")
        addImages(R.id.rv_store_photos, "shop1", "shop2")
        // Two store photos are refused. A third photo, added through a second picker opening,
        // reaches the minimum of three.
        missing("店铺照片至少需要3张")
        addImages(R.id.rv_store_photos, "shop3")
        missing("请上传身份证反面照片")
        tapPicker(v(R.id.linearLayout11))
        pick("back")
        tap(R.id.btn_submit)
        // Submitting shows StoreCertificationHintDialog, and closing it returns to the main page.
        click(dialog("StoreCertificationHintDialog").findViewById(R.id.iv_close))
        at(R.id.mainFragment)
    }

    // ---- jobs ----

    @Test
    fun dashboardShowsTheShopHiddenAmountsAndTheBannerForItsState() {
        server.addBalance(phone, 12.5, "李四")
        openMe()
        // An incomplete shop shows the completion banner, and its amounts start masked as ****.
        waitUntil { text(R.id.tv_content) == "您的店铺信息不完整，将会影响您的商品发布。" }
        assertEquals("去完善", text(R.id.tv_user_info))
        assertEquals("请完善店铺资料", text(R.id.tv_phone))
        assertEquals("****", text(R.id.tv_balance))
        // The toggle reveals the 12.5 added above as 12.50 in both the balance and today's income,
        // with 0.00 pending. A second toggle masks the amounts again.
        tap(R.id.iv_income_toggle)
        assertEquals(listOf("12.50", "0.00", "12.50"), listOf(text(R.id.tv_balance), text(R.id.tv_pending_amount), text(R.id.tv_today_income)))
        tap(R.id.iv_income_toggle)
        assertEquals("****", text(R.id.tv_today_income))

        // Each server change is followed by openMe, which rebuilds the activity so the tab shows
        // the new shop state.
        server.completeStore(phone, "小店", "北京市 北京市 东城区1号")
        openMe()
        waitUntil { text(R.id.tv_user_info) == "去认证" }
        assertEquals("小店", text(R.id.tv_phone))
        assertEquals("未认证", text(R.id.tv_auth_status))

        server.certify(phone, "张三", idCard)
        openMe()
        waitUntil { text(R.id.tv_auth_status) == "已认证" }
        // Once the shop is certified, the whole ll_user_info banner is gone.
        assertEquals(View.GONE, v<View>(R.id.ll_user_info).visibility)
    }

    @Test
    fun eachMoneyAndTradeEntryOpensItsScreen() {
        // Each entry gets a fresh app, so every tap starts from the Me tab. Three of the entries
        // open myTradesFragment.
        mapOf(R.id.tv_bank_card to R.id.bankCardListFragment, R.id.ll_my_balance to R.id.myBalanceFragment,
            R.id.ll_collection_amount to R.id.collectionAmountFragment, R.id.ll_today_income to R.id.todayIncomeFragment,
            R.id.ll_trading to R.id.myTradesFragment, R.id.ll_refund_after_sale to R.id.myTradesFragment,
            R.id.ll_offer to R.id.myTradesFragment).forEach { (entry, dest) ->
            openMe()
            tap(entry)
            at(dest)
        }
        // Reads the arguments of the last screen opened, from ll_offer: initial tab 3 and shop
        // 101.
        assertEquals(listOf(3, 101), listOf("initialTab", "shopId").map { screen.requireArguments().getInt(it) })

        openMe()
        tap(R.id.ll_me_official_customer_service)
        // started(activity) gives the intent that the tap launched. The chat opens on the login
        // response's im_customer conversation.
        val chat = started(activity)!!
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals(CacheUtil.getLoginResponse()?.im_customer, chat.getStringExtra("conversationId"))
        // ll_my_sell does not push a screen. It switches the bottom bar back to the main tab.
        tap(R.id.ll_my_sell)
        assertEquals(R.id.menu_main, activity.findViewById<BottomNavigationView>(R.id.mainBottom).selectedItemId)
    }

    @Test
    fun completeTheShopInfoFromTheBanner() {
        openMe()
        waitUntil { text(R.id.tv_content).startsWith("您的店铺信息不完整") }
        tap(R.id.tv_user_info)
        at(R.id.shopInfoEditFragment)
        assertEquals(phone, text(R.id.tv_phone_number))
        // The refusals come in the form's check order: store name, then region, then detail
        // address.
        refused(R.id.tv_submit, "请输入店铺名称")
        type(R.id.et_store_name, "小店")
        refused(R.id.tv_submit, "请选择省、市、区")
        region()
        assertEquals("北京市 北京市 东城区", text(R.id.tv_address))
        refused(R.id.tv_submit, "请输入详细地址")
        type(R.id.et_store_address, "1号")
        tap(R.id.tv_submit)
        // The hint dialog's textView66 goes back to the main page, where the banner now asks for
        // certification.
        click(dialog("StoreCertificationHintDialog").findViewById(R.id.textView66))
        at(R.id.mainFragment)
        waitUntil { text(R.id.tv_user_info) == "去认证" }
        // The stored address joins the region text and the typed detail with no separator. Saving
        // also gives the shop one address named after it.
        assertEquals("北京市 北京市 东城区1号", server.shop(phone).storeAddress)
        waitUntil { server.addresses(phone).size == 1 }
        assertEquals("小店", server.addresses(phone)[0].name)
    }

    @Test
    fun certifyWithNameIdLicenceAndStorePhotosThenTheReviewDeskApproves() {
        server.completeStore(phone, "小店", "北京市1号")
        openMe()
        waitUntil { text(R.id.tv_user_info) == "去认证" }
        tap(R.id.tv_user_info)
        at(R.id.shopInfoEdit1Fragment)
        certify(checks = true)
        waitUntil { text(R.id.tv_content) == "您的认证申请已提交，请等待审核" }
        with(server.shop(phone)) {
            // The application is pending with certStatus "0". certType is 1 here, against 2 after
            // the password reauthentication below. The three store photos are stored joined by
            // commas.
            assertEquals(listOf("0", "张三", idCard, 1), listOf(certStatus, ownerName, this.idCard, certType))
            assertEquals(3, storeUrl.split(",").size)
        }
        enterShopInfo()
        // textView58 is the account-cancel row. Cancelling is refused while a certification review
        // is pending.
        tap(R.id.textView58)
        waitUntil { toast() == "您当前存在审核中的身份认证，暂不支持注销！" }

        // The approval shows in the app only after it is reopened with openMe.
        server.approveShop(phone)
        openMe()
        waitUntil { text(R.id.tv_auth_status) == "已认证" }
    }

    @Test
    fun reauthenticationWithPassword1AfterALockedPassword() {
        server.certify(phone, "张三", idCard)
        server.setWithdrawPassword(phone, "123456")
        // A locked withdrawal password sends the password row to the certification form instead of
        // the password screen.
        server.lockWithdrawPassword(phone)
        openShopInfo()
        tap(R.id.ll_withdrawal_password)
        at(R.id.shopInfoEdit1Fragment)
        // cl_promoter is hidden on this path. certify runs without its refusal checks.
        assertEquals(View.GONE, v<View>(R.id.cl_promoter).visibility)
        certify(checks = false)
        assertEquals(2, server.shop(phone).certType)
        server.approveShop(phone)
        openShopInfo()
        // After approval, the password row offers setting a withdrawal password.
        assertEquals("设置提现密码", text(R.id.tv_withdrawal_password))
    }

    @Test
    fun shopInfoShowsTheShopTakesANewAvatarAndOpensTheWithdrawalPassword() {
        server.completeStore(phone, "小店", "北京市1号")
        openShopInfo()
        assertEquals(listOf("小店", "未设置", "设置提现密码", "注销账号"),
            listOf(R.id.tv_store_name, R.id.tv_store_introduction, R.id.tv_withdrawal_password, R.id.textView58).map(::text))
        tapPicker(v(R.id.ll_avatar))
        pick("avatar")
        waitUntil { server.shop(phone).avatar != null }
        // The uploaded avatar bytes equal the text written into the picked file.
        assertArrayEquals("avatar".toByteArray(), server.file(server.shop(phone).avatar))

        tap(R.id.ll_withdrawal_password)
        at(R.id.withdrawalPasswordFragment)
        // With no password set, the row opens the password screen in SET_PASSWORD mode.
        assertEquals("SET_PASSWORD", screen.requireArguments().getString("mode"))
    }

    @Test
    fun theShopIntroductionOnceTheShopIsComplete() {
        openShopInfo()
        refused(R.id.ll_remark, "请先完善店铺资料，再来设置简介")

        server.completeStore(phone, "小店", "北京市1号")
        openShopInfo()
        tap(R.id.ll_remark)
        at(R.id.storeInformationFragment)
        // 101 characters show as 101/100 and are refused at confirm, so the counter keeps counting
        // past the limit instead of capping the input.
        type(R.id.et_remark, "好".repeat(101))
        assertEquals("101/100", text(R.id.tv_char_count))
        refused(R.id.tv_confirm, "简介不能超过100个字符")
        type(R.id.et_remark, "诚信经营")
        tap(R.id.tv_confirm)
        at(R.id.shopInfoFragment)
        waitUntil { text(R.id.tv_store_introduction) == "诚信经营" }

        tap(R.id.ll_remark)
        at(R.id.storeInformationFragment)
        // Confirming the unchanged text is refused. A single space is refused as empty, so text of
        // only whitespace counts as empty.
        refused(R.id.tv_confirm, "内容未发生变化")
        type(R.id.et_remark, " ")
        refused(R.id.tv_confirm, "店铺介绍不能为空")
    }

    @Test
    fun theNicknameFromTheShopInfoNameRow() {
        openShopInfo()
        tap(R.id.ll_name)
        at(R.id.editNickNameFragment)
        assertEquals("商家0001", text(R.id.et_user_name))
        type(R.id.et_user_name, "")
        refused(R.id.tv_confirm, "昵称不能为空")
        type(R.id.et_user_name, "王")
        refused(R.id.tv_confirm, "昵称长度不能小于2个字符")
        // Typing 30 characters leaves 24 in the field, and textView27 shows 24, so the field caps
        // input at 24 characters.
        type(R.id.et_user_name, "长".repeat(30))
        assertEquals(listOf(24, "24"), listOf(text(R.id.et_user_name).length, text(R.id.textView27)))
        type(R.id.et_user_name, "老王二手")
        tap(R.id.tv_confirm)
        at(R.id.shopInfoFragment)
        assertEquals("老王二手", server.shop(phone).nickName)
    }

    @Test
    fun addressesListedAddedEditedMadeDefaultDeletedAndPicked() {
        openShopInfo()
        tap(R.id.ll_address)
        at(R.id.addressManagementFragment)
        // Adds two addresses. Only the first pass checks the refusals, in the order name, phone,
        // region, detail.
        listOf("张三" to "1号", "李四" to "9号").forEachIndexed { i, (name, street) ->
            tap(R.id.tv_address)
            at(R.id.addDeliveryAddressFragment)
            if (i == 0) refused(R.id.tv_confirm, "请输入姓名")
            type(R.id.et_name, name)
            if (i == 0) refused(R.id.tv_confirm, "请输入手机号")
            type(R.id.et_phone, "13900000000")
            if (i == 0) refused(R.id.tv_confirm, "请选择所在地区")
            region()
            if (i == 0) refused(R.id.tv_confirm, "请输入详细地址")
            type(R.id.et_address, street)
            tap(R.id.tv_confirm)
            at(R.id.addressManagementFragment)
        }
        waitUntil { addresses().size == 2 }
        // The first address added is shown as the default.
        assertEquals(View.VISIBLE, row(R.id.recycler_view, 0).findViewById<View>(R.id.tv_title_default).visibility)

        click(row(R.id.recycler_view, 0).findViewById(R.id.tv_revise))
        at(R.id.addDeliveryAddressFragment)
        assertEquals("修改收货地址", text(R.id.tv_title))
        type(R.id.et_address, "2号")
        tap(R.id.tv_confirm)
        at(R.id.addressManagementFragment)
        // The edit changes the first server address in place, and the list still holds two.
        assertEquals("2号", server.addresses(phone)[0].address)
        waitUntil { addresses().size == 2 }

        // View41 on the second row makes that address the default. After HistoryDialog is
        // confirmed, the server marks it isDefault "1" and the list moves it to the top.
        click(row(R.id.recycler_view, 1).findViewById(R.id.View41))
        click(dialog("HistoryDialog").findViewById(R.id.tv_agree))
        waitUntil { server.addresses(phone)[1].isDefault == "1" }
        waitUntil { addresses()[0].name == "李四" }
        // Row 1 now holds 张三, so deleting it leaves only 李四 on the server.
        click(row(R.id.recycler_view, 1).findViewById(R.id.tv_delete))
        click(dialog("HistoryDialog").findViewById(R.id.tv_agree))
        waitUntil { addresses().size == 1 }
        assertEquals(listOf("李四"), server.addresses(phone).map { it.name })

        var picked: String? = null
        // Records what the address list sends back when a row is tapped. The returned address
        // joins region and street, and the app returns to shop info.
        activity.supportFragmentManager.setFragmentResultListener("selected_pickup_address", activity) { _, b -> picked = b.getString("address") }
        click(row(R.id.recycler_view, 0))
        at(R.id.shopInfoFragment)
        assertEquals("北京市 北京市 东城区9号", picked)
    }

    @Test
    fun cancelTheAccountRefusedWithReasonsOrConfirmedWithNameAndIdEndingLoggedOut() {
        server.addBalance(phone, 5.0, "李四")
        openShopInfo()
        tap(R.id.textView58)
        click(dialog("CancelAccountDialog").findViewById(R.id.tv_continue))
        val reasons = dialog("CancelAccountFailedDialog").findViewById<TextView>(R.id.tv_content).text.toString()
        // The 5.0 balance makes cancellation fail. The reasons list an unwithdrawn balance and a
        // remaining-days line.
        assertTrue(reasons, reasons.contains("（2）账号有余额暂未提现") && reasons.contains("剩余30天"))

        // A second account, certified and with no balance, gets past the first two cancel dialogs.
        loginAs("13800000002")
        server.certify("13800000002", "张三", idCard)
        openMe()
        enterShopInfo()
        tap(R.id.textView58)
        click(dialog("CancelAccountDialog").findViewById(R.id.tv_continue))
        click(dialog("CancelAccount2Dialog").findViewById(R.id.tv_continue))
        dialog("CancelAccount3Dialog")
        // recreated (a rotation), the app closes the dialog, and it can be opened again
        activity = launched!!.recreate().get(); idle()
        // After the activity is recreated, CancelAccount3Dialog is no longer in the host.
        assertNull(host.childFragmentManager.findFragmentByTag("CancelAccount3Dialog"))
        waitUntil { text(R.id.tv_phone).isNotEmpty() }
        tap(R.id.textView58)
        click(dialog("CancelAccountDialog").findViewById(R.id.tv_continue))
        click(dialog("CancelAccount2Dialog").findViewById(R.id.tv_continue))
        val identity = dialog("CancelAccount3Dialog")
        identity.findViewById<EditText>(R.id.editText2).setText("张三")
        // An ID number that differs from the certified one is refused before the matching one is
        // accepted.
        identity.findViewById<EditText>(R.id.editText3).setText("110101199001011234")
        click(identity.findViewById(R.id.tv_continue))
        waitUntil { toast() == "姓名或身份证号与认证信息不一致" }
        identity.findViewById<EditText>(R.id.editText3).setText(idCard)
        click(identity.findViewById(R.id.tv_continue))
        click(dialog("CancelAccountSuccessDialog").findViewById(R.id.tv_continue))
        at(R.id.accountCancelSuccessFragment)
        // Cancelling marks the shop with logout 2. tv_success then logs out and starts
        // LoginActivity.
        assertEquals(2, server.shop("13800000002").logout)
        tap(R.id.tv_success)
        waitUntil { !CacheUtil.isLogin() }
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    @Test
    fun settingsOpenTheUserAgreementAndThePrivacyPolicy() {
        openMe()
        tap(R.id.me_customer_service)
        at(R.id.settingFragment)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Each row starts WebViewActivity. The test builds that activity from the intent and
        // searches its container for the WebView.
        mapOf(R.id.ll_user_agreement to "service.html", R.id.ll_privacy_policy to "privacypolicyAndroid.html").forEach { (row, page) ->
            tap(row)
            val intent = app.nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component?.className)
            val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            val view = web.findViewById<ViewGroup>(R.id.container)
            fun webView(g: View): android.webkit.WebView? = g as? android.webkit.WebView
                ?: (g as? ViewGroup)?.let { (0 until it.childCount).firstNotNullOfOrNull { i -> webView(it.getChildAt(i)) } }
            // The page loaded is the protocol host joined with the file named for that row.
            assertEquals("https://protocol.merchant.example/$page", shadowOf(webView(view)).lastLoadedUrl)
        }
    }

    @Test
    fun aboutUsAndInvestmentCooperation() {
        listOf(R.id.ll_about_us to R.id.aboutUsFragment, R.id.ll_investment_cooperation to R.id.investmentCooperationFragment)
            .forEach { (entry, dest) ->
                openMe()
                tap(entry)
                at(dest)
                tap(R.id.iv_back)
                at(R.id.mainFragment)
            }
        // Backing out of each screen returns to the main page without finishing the activity.
        assertFalse(activity.isFinishing)
    }
}
