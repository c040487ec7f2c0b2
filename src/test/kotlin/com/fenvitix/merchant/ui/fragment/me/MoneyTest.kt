/*
 * Tests the money screens reached from the Me tab: balance, withdrawal password in set, change,
 * locked and unbind modes, withdrawals, bank cards and income records. Before each test the
 * merchant is logged in, certified and credited 100.0 from one payer, so balances and records
 * start from that single entry. fromMe builds a fresh MainActivity and taps an entry on the Me
 * page. After that, v, text and tap resolve ids on the current nav destination, and dialogs are
 * looked up by tag on the nav host. Passwords are typed one digit per child EditText of
 * PasswordEditText.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.chad.library.adapter4.BaseQuickAdapter
import com.fenvitix.merchant.AppTest
import com.fenvitix.merchant.MainActivity
import com.fenvitix.merchant.R
import com.fenvitix.merchant.widget.PasswordEditText
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Money: balance, withdrawal password, withdrawals, bank cards and records, from the Me page. */
class MoneyTest : AppTest() {
    private val phone = "13800000001"
    private val card = "6222021234567890123"
    /**
     * This is lateinit, so close checks isInitialized for tests that fail before fromMe runs.
     */
    private lateinit var app: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment
    private val nav: NavController get() = host.navController
    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    @Before
    fun merchant() {
        loginAs(phone)
        server.certify(phone, "张三", "110101199001011234")
        server.addBalance(phone, 100.0, "李四")
    }

    /** Closes the app, which ends its requests under way: one reaching the next test would carry no token. */
    @After
    fun close() {
        if (::app.isInitialized) app.pause().stop().destroy()
    }

    // ---- helpers ----

    /** Starts the app on its main page, opens the Me tab and taps one of its money entries. */
    private fun fromMe(entry: Int) {
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = app.get()
        idle()
        activity.findViewById<BottomNavigationView>(R.id.mainBottom).selectedItemId = R.id.menu_me
        idle()
        val pager = screen.requireView().findViewById<ViewPager2>(R.id.mainViewpager)
        // ViewPager2's fragment adapter tags each page "f" plus its item id, which here finds the
        // Me page shown at the current item.
        val me = screen.childFragmentManager.findFragmentByTag("f${pager.currentItem}")!!
        click(me.requireView().findViewById(entry))
        // Waits only for leaving the main page, whichever destination the entry opens.
        waitUntil { nav.currentDestination?.id != R.id.mainFragment && screen.view != null }
    }

    private fun at(dest: Int) = waitUntil { nav.currentDestination?.id == dest && screen.view != null }

    private fun <T : View> v(id: Int): T = screen.requireView().findViewById(id)

    private fun text(id: Int) = v<TextView>(id).text.toString()

    private fun tap(id: Int) = click(v(id))

    private fun dialog(tag: String): View {
        waitUntil { (host.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        return (host.childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    private fun type(p: PasswordEditText, pwd: String) {
        // Fills one child EditText per character. The tests count on the last box filled to
        // trigger the screen's handling, which idle then runs.
        pwd.forEachIndexed { i, c -> (p.getChildAt(i) as EditText).setText("$c") }
        idle()
    }

    /**
     * Waits for the adapter to hold items, so a row lookup does not race the first load.
     */
    private fun list(id: Int) = v<RecyclerView>(id).also { waitUntil { (it.adapter as BaseQuickAdapter<*, *>).items.isNotEmpty() } }

    private fun row(id: Int, pos: Int): View {
        val rv = list(id)
        // measure(0, 0) passes UNSPECIFIED in both directions. The fixed 1080 by 4000 layout then
        // binds the rows.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun toastIs(msg: String) = waitUntil { toast() == msg }

    private fun openWithdraw() {
        // Setting a password first makes the balance screen show tv_withdraw instead of the
        // set-password prompt.
        server.setWithdrawPassword(phone, "123456")
        fromMe(R.id.ll_my_balance)
        waitUntil { v<View>(R.id.tv_withdraw).visibility == View.VISIBLE }
        tap(R.id.tv_withdraw)
        at(R.id.withdrawFragment)
    }

    private fun chooseCard() {
        tap(R.id.cl_bank_card)
        at(R.id.bankCardListFragment)
        click(row(R.id.recycler_view, 0))
        // A card is chosen through BankCardDialog's tv_relisting item, which stays hidden when the
        // list is opened from the Me tab.
        click(dialog("BankCardDialog").findViewById(R.id.tv_relisting))
    }

    private fun withdraw(amount: String) {
        v<EditText>(R.id.et_amount).setText(amount)
        // The amount checks are triggered by the Done editor action, not by the text change.
        v<EditText>(R.id.et_amount).onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
    }

    // ---- jobs ----

    @Test
    fun balanceShowsSetPasswordUntilAPasswordExists() {
        fromMe(R.id.ll_my_balance)
        waitUntil { text(R.id.tv_balance) == "100.00" }
        // Without a password, the set-password entry shows and withdrawal is hidden.
        assertEquals(View.VISIBLE, v<View>(R.id.tv_withdrawal_password).visibility)
        assertEquals(View.GONE, v<View>(R.id.tv_withdraw).visibility)
    }

    @Test
    fun setWithdrawalPasswordAfterAMismatchIsRefused() {
        fromMe(R.id.ll_my_balance)
        waitUntil { v<View>(R.id.tv_withdrawal_password).visibility == View.VISIBLE }
        tap(R.id.tv_withdrawal_password)
        at(R.id.withdrawalPasswordFragment)
        type(v(R.id.password_edit_text), "246810")
        assertEquals("请再次输入提现密码", text(R.id.tv_subtitle))
        // A second entry that differs from the first brings up PasswordErrorDialog. After
        // confirming, the first password entered once more is accepted.
        type(v(R.id.password_edit_text), "111111")
        val err = dialog("PasswordErrorDialog")
        assertEquals("两次输入的密码不一致", err.findViewById<TextView>(R.id.tv_title).text.toString())
        click(err.findViewById(R.id.tv_confirm))
        type(v(R.id.password_edit_text), "246810")
        toastIs("提现密码设置成功")
        assertEquals("246810", server.shop(phone).password)
        // Two seconds on the main looper let the screen return to the balance page after its
        // success toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil { nav.currentDestination?.id == R.id.myBalanceFragment && v<View>(R.id.tv_withdraw).visibility == View.VISIBLE }
    }

    private fun openModifyPassword() {
        server.setWithdrawPassword(phone, "123456")
        fromMe(R.id.ll_shop_info)
        waitUntil { text(R.id.tv_withdrawal_password) == "修改提现密码" }
        tap(R.id.ll_withdrawal_password)
        at(R.id.withdrawalPasswordFragment)
        assertEquals("修改提现密码", text(R.id.tv_title))
    }

    @Test
    fun changePasswordAfterAWrongOldOneIsRefused() {
        openModifyPassword()
        // A wrong old password is refused with a toast. The right one turns the same screen into
        // set mode, where the new password is typed twice.
        type(v(R.id.password_edit_text), "000000")
        toastIs("密码错误，请重新输入")
        type(v(R.id.password_edit_text), "123456")
        waitUntil { text(R.id.tv_title) == "设置提现密码" }
        type(v(R.id.password_edit_text), "654321")
        assertEquals("请再次输入新的提现密码", text(R.id.tv_subtitle))
        type(v(R.id.password_edit_text), "654321")
        toastIs("提现密码修改成功")
        assertEquals("654321", server.shop(phone).password)
    }

    @Test
    fun aLockedPasswordLeadsToReauthentication() {
        openModifyPassword()
        // Each of five wrong entries is waited on through its toast, then ShadowToast.reset clears
        // it so the next wait sees a fresh toast. The fifth locks the password and opens the
        // certification form with password 1.
        repeat(5) { type(v(R.id.password_edit_text), "000000"); waitUntil { toast() != null }; ShadowToast.reset() }
        at(R.id.shopInfoEdit1Fragment)
        assertEquals(1, screen.requireArguments().getInt("password"))
    }

    @Test
    fun withdrawToAChosenCardWithThePassword() {
        server.addBankCard(phone, card, "工商银行", "张三", phone, 48)
        openWithdraw()
        chooseCard()
        at(R.id.withdrawFragment)
        assertTrue(text(R.id.tv_bank_card_hint).startsWith("工商银行"))
        withdraw("30")
        type(dialog("WithdrawDialog").findViewById(R.id.password_edit_text), "123456")
        toastIs("提现申请已提交")
        // 30 taken from 100.0 leaves 70.0, and the newest balance record is -30.0.
        assertEquals(70.0, server.shop(phone).balance, 0.001)
        assertEquals(-30.0, server.balanceRecords(phone).last().amount, 0.001)
    }

    @Test
    fun withdrawalChecksAmountAndCard() {
        server.addBankCard(phone, card, "工商银行", "张三", phone, 48)
        openWithdraw()
        // The card is checked first, then an empty amount, a zero amount, and an amount over the
        // 100.0 balance. 100.01 is refused, and the message also replaces the balance line.
        withdraw("5")
        assertEquals("请先选择银行卡", toast())
        chooseCard()
        at(R.id.withdrawFragment)
        withdraw("")
        assertEquals("请输入提现金额", toast())
        withdraw("0.00")
        assertEquals("请输入有效的提现金额", toast())
        withdraw("100.01")
        assertEquals("输入金额超过余额", toast())
        assertEquals("输入金额超过余额", text(R.id.tv_balance))
        // a dot typed before the existing one: only the first dot stays
        v<EditText>(R.id.et_amount).setText("1.2.5")
        assertEquals("1.25", text(R.id.et_amount))
    }

    @Test
    fun aLockedPasswordLeadsToTheLockedPageAndReauthentication() {
        server.addBankCard(phone, card, "工商银行", "张三", phone, 48)
        openWithdraw()
        chooseCard()
        at(R.id.withdrawFragment)
        withdraw("10")
        val pwd = dialog("WithdrawDialog").findViewById<PasswordEditText>(R.id.password_edit_text)
        // Each wrong entry empties the dialog's field, which marks the attempt as handled. After
        // the fifth, the app moves to balanceWithdrawalFragment.
        repeat(5) { type(pwd, "000000"); waitUntil { pwd.getPassword().isEmpty() } }
        at(R.id.balanceWithdrawalFragment)
        tap(R.id.tv_forget_password)
        at(R.id.shopInfoEdit1Fragment)
        assertEquals(1, screen.requireArguments().getInt("password"))
    }

    @Test
    fun aCardBoundUnder24HoursCannotBeChosen() {
        // A card bound 2 hours ago, under 24, is refused when chosen, and the list stays open.
        server.addBankCard(phone, card, "工商银行", "张三", phone, 2)
        openWithdraw()
        chooseCard()
        toastIs("新绑定的银行卡，24小时后方可取现")
        assertEquals(R.id.bankCardListFragment, nav.currentDestination?.id)
    }

    @Test
    fun bankCardsListedAndOneUnbound() {
        server.setWithdrawPassword(phone, "123456")
        server.addBankCard(phone, card, "工商银行", "张三", phone, 48)
        fromMe(R.id.tv_bank_card)
        val item = row(R.id.recycler_view, 0)
        assertEquals("工商银行", item.findViewById<TextView>(R.id.tv_bank_name).text.toString())
        // The number shows its first four and last four digits around asterisks.
        assertEquals("6222 *********** 0123", item.findViewById<TextView>(R.id.tv_bank_card_number).text.toString())
        // One card gives two items, because the list also holds the add row. The add-card test
        // taps that row at position 0 when no card exists.
        assertEquals(2, v<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        click(item)
        val menu = dialog("BankCardDialog")
        assertEquals(View.GONE, menu.findViewById<View>(R.id.tv_relisting).visibility)
        click(menu.findViewById(R.id.tv_delete))
        // Unbinding needs the password first and then an SMS code sent to the shop's phone.
        click(dialog("ReFundDialog").findViewById(R.id.tv_confirm))
        at(R.id.withdrawalPasswordFragment)
        assertEquals("解绑银行卡", text(R.id.tv_title))
        type(v(R.id.password_edit_text), "123456")
        at(R.id.withdrawalPassword1Fragment)
        assertEquals(phone, text(R.id.tv_phone_number))
        tap(R.id.btn_send_code)
        waitUntil { server.smsCode(phone) != null }
        v<EditText>(R.id.et_verification_code).setText(server.smsCode(phone))
        tap(R.id.btn_next_step)
        at(R.id.bankCardListFragment)
        assertTrue(server.bankCards(phone).isEmpty())
    }

    @Test
    fun addBankCardWithChecksSmsCodeAndPassword() {
        server.setWithdrawPassword(phone, "123456")
        fromMe(R.id.tv_bank_card)
        click(row(R.id.recycler_view, 0))
        at(R.id.addBankCardFragment)
        // The checks run in form order: card number format, bank, holder, phone.
        v<EditText>(R.id.et_card_number).setText("62220212")
        tap(R.id.btn_confirm)
        assertEquals("银行卡号格式不正确", toast())
        v<EditText>(R.id.et_card_number).setText(card)
        tap(R.id.btn_confirm)
        assertEquals("请输入开户行", toast())
        v<EditText>(R.id.tv_bank_name_value).apply { requestFocus(); setText("中国工商银行股份有限公司") }
        tap(R.id.btn_confirm)
        assertEquals("请输入开户人", toast())
        v<EditText>(R.id.tv_account_holder_value).apply { requestFocus(); setText("张三") }
        // Once focus leaves the bank field, its 12-character name shows as its first 8 characters
        // plus "...". The server still stores the full name.
        assertEquals("中国工商银行股份...", text(R.id.tv_bank_name_value))
        v<EditText>(R.id.tv_phone_number_value).setText("12345678901")
        tap(R.id.btn_confirm)
        assertEquals("手机号格式不正确", toast())
        v<EditText>(R.id.tv_phone_number_value).setText("13900000002")
        tap(R.id.btn_confirm)
        at(R.id.verifyPhoneNumberFragment)
        waitUntil { v<View>(R.id.et_set_withdrawal_password).visibility == View.VISIBLE }
        tap(R.id.btn_send_code)
        waitUntil { server.smsCode("13900000002") != null }
        // Next step is disabled while no code has been entered.
        assertTrue(!v<View>(R.id.btn_next_step).isEnabled)
        v<EditText>(R.id.et_verification_code).setText(server.smsCode("13900000002"))
        v<EditText>(R.id.et_set_withdrawal_password).setText("123456")
        tap(R.id.btn_next_step)
        at(R.id.verifyPhoneNumberSuccessFragment)
        tap(R.id.tv_success)
        at(R.id.bankCardListFragment)
        assertEquals(listOf(card, "中国工商银行股份有限公司"), server.bankCards(phone).single().let { listOf(it.card, it.name) })
    }

    @Test
    fun balanceRecordsByMonthWithDetails() {
        fromMe(R.id.ll_my_balance)
        tap(R.id.tv_balance_record_title)
        at(R.id.balanceRecordFragment)
        val item = row(R.id.rv_balance_record, 0)
        assertEquals("¥+100.00", item.findViewById<TextView>(R.id.textView17).text.toString())
        click(item)
        at(R.id.balanceDetailsFragment)
        assertEquals("李四", text(R.id.textView19))
        // The detail shows +100.0, while the record list shows ¥+100.00 for the same amount.
        assertEquals("+100.0", text(R.id.textView20))
        assertEquals("收款成功", text(R.id.textView21))
        assertEquals(View.VISIBLE, v<View>(R.id.ll_arrival_time).visibility)
        tap(R.id.iv_back)
        at(R.id.balanceRecordFragment)
        tap(R.id.linearLayout2)
        val picker = dialog("MonthSelectionDialog")
        // Picking 2021 keeps the current month, so the title reads 2021 with this month and the
        // record list empties.
        picker.findViewById<NumberPicker>(R.id.np_year).value = 2021
        click(picker.findViewById(R.id.tv_confirm))
        assertEquals("2021年${java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1}月", text(R.id.textView3))
        waitUntil { (v<RecyclerView>(R.id.rv_balance_record).adapter as BaseQuickAdapter<*, *>).items.isEmpty() }
    }

    @Test
    fun todayIncomeWithDetails() {
        fromMe(R.id.ll_today_income)
        click(row(R.id.rv_today_income, 0))
        at(R.id.incomeDetailsFragment)
        assertEquals("李四", text(R.id.textView19))
        // Income details show two decimals, unlike the balance detail above.
        assertEquals("+100.00", text(R.id.textView20))
    }

    @Test
    fun pendingReceiptsWithDetails() {
        val goods = server.addGoods(phone, "旧相机", 88.0, 1, "1", true)
        // An order placed on the product creates a pending receipt that names the buyer and the
        // product.
        server.placeOrder(goods, "王五", 1, true)
        fromMe(R.id.ll_collection_amount)
        click(row(R.id.rv_balance_record, 0))
        at(R.id.pendingReceiptDetailFragment)
        assertEquals("王五", text(R.id.textView19))
        assertEquals("待收款", text(R.id.textView21))
        assertEquals("旧相机", text(R.id.textView24))
    }
}
