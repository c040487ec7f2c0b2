/*
 * Drives the home page's product tabs from start to finish. Each test seeds the test server with a
 * certified or completed shop and one product in a given state, then opens the matching tab
 * through edit. It changes one field on the edit form and publishes, waits for the server's copy
 * to change, and checks what the resubmission reset and what it kept. edit has to run after the
 * seeding, because it waits for the product's name to appear in the tab's list before it taps.
 */
package com.fenvitix.merchant.ui.fragment.home

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fenvitix.merchant.R
import com.fenvitix.merchant.ui.fragment.release.ReleaseTestBase
import org.junit.Assert.assertEquals
import org.junit.Test

/** Edit a delisted product, resubmit a rejected one, from the home tabs. */
class ReleaseEditFragmentTest : ReleaseTestBase() {

    /** Opens the home tab [title] and taps [button] on its first product: the edit page, once filled in. */
    private fun edit(title: String, button: Int, name: String): android.view.View {
        launch(R.id.menu_main)
        click(withText(page<HomeFragment>().v(R.id.magic_indicator), title)!!)
        // The tab's list is the last resumed fragment that holds a recycler_view and is not
        // HomeFragment, so the home page's own views are skipped. last throws if no such fragment
        // has resumed.
        val list = fragments().last { it.isResumed && it.view?.findViewById<RecyclerView>(R.id.recycler_view) != null && it !is HomeFragment }
            .requireView().v<RecyclerView>(R.id.recycler_view)
        waitUntil { withText(list, name) != null }
        click(item(list, 0).v(button))
        val form = page<ReleaseEditFragment>()
        // The description matching the product name shows that the form is loaded from the server,
        // so no field is changed before that.
        waitUntil { text(form, R.id.et_description) == name }
        return form
    }

    @Test
    fun editADelistedProduct() {
        loginAs(phone)
        server.certify(phone, "张三", "420101199001011234")
        val id = server.addGoods(phone, "旧台灯", 30.0, 1, "1", true)
        server.delistGoods(id)
        server.locateGoods(id, "114.36", "30.51")
        val marks = server.goods(id).lordWatermarkUrl
        val form = edit("下架商品", R.id.btn_edit, "旧台灯")
        form.v<EditText>(R.id.et_price).setText("28")
        pick(form.v(R.id.rv_detail_images), png("lamp.png", 0xF0E020))
        click(form.v(R.id.tv_publish))
        waitUntil { server.goods(id).price == 28.0 }
        val g = server.goods(id)
        // The expected list is state, number of detail pictures, numberNew and classifyId, in that
        // order. The price wait above makes sure these reads see the edited record.
        assertEquals(listOf(0, 2, 9, 111), listOf(g.state, g.detailUrl.split(",").size, g.numberNew, g.classifyId))
        // the edit sends no place and no watermarks: the stored ones stay
        assertEquals(listOf("114.36", "30.51", marks), listOf(g.lng, g.lat, g.lordWatermarkUrl))
        waitUntil { fragments().none { it is ReleaseEditFragment } }
    }

    @Test
    fun resubmitARejectedProduct() {
        loginAs(phone)
        server.certify(phone, "张三", "420101199001011234")
        val id = server.addGoods(phone, "蓝色雨伞", 15.0, 2, "1,4", false)
        server.rejectGoods(id, "图片不清晰")
        val form = edit("审核商品", R.id.tv_edit, "蓝色雨伞")
        form.v<EditText>(R.id.et_description).setText("蓝色折叠雨伞")
        click(form.v(R.id.tv_publish))
        waitUntil { server.goods(id).goodsName == "蓝色折叠雨伞" }
        val g = server.goods(id)
        // Resubmitting sets state to 0 and clears the rejection reason to null. The "1,4" and the
        // 2 given to addGoods come back unchanged as the delivery method and the stock.
        assertEquals(listOf(0, null, "1,4", 2), listOf(g.state, g.reason, g.deliveryMethod, g.stock))
    }

    @Test
    fun anUncertifiedShopAtTheGoodsLimitStillResubmitsAnEdit() {
        loginAs(phone)
        server.completeStore(phone, "小杯店", "湖北省武汉市洪山区")
        val id = server.addGoods(phone, "白色马克杯", 12.0, 1, "1", false)
        // Two more listed products bring the shop to three. The edited, rejected product is still
        // expected to resubmit with that many goods.
        repeat(2) { server.addGoods(phone, "杯子$it", 10.0, 1, "1", true) }
        server.rejectGoods(id, "图片不清晰")
        val form = edit("审核商品", R.id.tv_edit, "白色马克杯")
        form.v<EditText>(R.id.et_price).setText("11")
        click(form.v(R.id.tv_publish))
        waitUntil { server.goods(id).price == 11.0 }
        assertEquals(listOf(0, null), server.goods(id).let { listOf(it.state, it.reason) })
    }
}
