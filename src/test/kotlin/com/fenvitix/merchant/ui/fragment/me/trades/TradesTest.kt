package com.fenvitix.merchant.ui.fragment.me.trades

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenvitix.merchant.AppTest
import com.fenvitix.merchant.MainActivity
import com.fenvitix.merchant.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Orders (J48–J61): a merchant with one listed goods item and buyers' orders placed on the stand-in server. */
class TradesTest : AppTest() {
    private val phone = "13800000009"
    private lateinit var activity: MainActivity
    private var goodsId = 0

    private fun shop() {
        loginAs(phone)
        server.completeStore(phone, "好物小店", "湖北省武汉市江汉区解放大道1号")
        goodsId = server.addGoods(phone, "旧相机", 120.0, 9, "1,2,3,4", true)
    }

    private fun order(method: Int = 1, buyer: String = "买家甲") = server.placeOrder(goodsId, buyer, method, true)

    /** TEMPORARY: starts on "my trades" through the NavController until the Me page lands on main. */
    private fun openTrades(tab: Int = 0) {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment).navController
        nav.setGraph(nav.navInflater.inflate(R.navigation.main_navation).apply { setStartDestination(R.id.myTradesFragment) },
            bundleOf("initialTab" to tab, "shopId" to 0))
        settle()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun tabPage(): Fragment = screen().childFragmentManager.fragments.first { it.isResumed && it.view != null }

    private fun rows(): RecyclerView = tabPage().requireView().let { it.findViewById(R.id.recycler_view) ?: it.findViewById(R.id.recyclerView) }

    private fun row(i: Int): View {
        waitUntil { rows().findViewHolderForAdapterPosition(i) != null }
        return rows().findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun View.text(s: String): TextView? = when {
        this is TextView && text.toString() == s && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).text(s) }
        else -> null
    }

    private fun tap(s: String, root: View = screen().requireView()) { click(root.text(s) ?: error("no '$s' shown")); settle() }

    private fun dialog(tag: String, fm: FragmentManager = activity.supportFragmentManager): View? =
        fm.findFragmentByTag(tag)?.view ?: fm.fragments.firstNotNullOfOrNull { dialog(tag, it.childFragmentManager) }

    private fun ordersShown(n: Int) = waitUntil { rows().adapter?.itemCount == n }

    @Test
    fun ordersByTabAndDetails() {
        shop()
        order(1); order(4, "买家乙")
        val refund = order(2, "买家丙")
        server.requestRefund(refund, false, "不想要了", "拍错了", null)
        openTrades()
        ordersShown(3)
        tap("交易中"); ordersShown(2)
        tap("退款/售后"); ordersShown(1)
        click(row(0)); settle()
        waitUntil { screen() is TransactionDetailsFragment && screen().requireView().findViewById<TextView>(R.id.tv_orderNo).text.isNotEmpty() }
        val v = screen().requireView()
        assertEquals(server.order(refund).orderNo, v.findViewById<TextView>(R.id.tv_orderNo).text.toString())
        assertEquals("申请退款", v.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("不想要了", v.findViewById<TextView>(R.id.tv_refund_reason).text.toString())
    }
}
