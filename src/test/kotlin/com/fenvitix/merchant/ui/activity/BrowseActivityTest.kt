/*
 * Seeds 25 goods and checks paging and the consent gate in BrowseActivity. The first load shows 20
 * rows, and a non-refresh load appends the remaining 5. A tap on search brings up the consent
 * dialog, and agreeing stores consent, starts LoginActivity and finishes browse mode.
 */
package com.fenvitix.merchant.ui.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvitix.merchant.AppTest
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.util.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Browse mode shows the recommended goods; any tap asks for consent first. */
class BrowseActivityTest : AppTest() {

    @Test
    fun showsRecommendedGoodsPageByPageAndAsksForConsentOnATap() {
        repeat(25) { server.addGoods("13900000009", "商品$it", 10.0 + it, 1, "1", true) }
        val browse = Robolectric.buildActivity(BrowseActivity::class.java).setup().get()
        val list = browse.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter!!.itemCount == 20 }
        // isRefresh false asks for the next page, so 20 plus 5 gives the 25 awaited below.
        browse.loadData(isRefresh = false)
        waitUntil { list.adapter!!.itemCount == 25 }

        click(browse.findViewById(R.id.ll_home_search))
        val dialog = browse.supportFragmentManager.findFragmentByTag("UserAgreementPrivacyDialog")!!
        click(dialog.requireView().findViewById<TextView>(R.id.tv_agree))
        assertTrue(CacheUtil.isPrivacyPolicy())
        assertEquals(LoginActivity::class.java.name, started(browse)?.component?.className)
        assertTrue(browse.isFinishing)
    }
}
