/*
 * Drives the release tab end to end under Robolectric. Each test logs in and sets up the test
 * server (certification, store details, existing goods). It then fills the form through
 * ReleaseTestBase's helpers and checks toasts, dialogs, navigation and the goods the server
 * stored. Asynchronous steps such as uploads, location, place search and AI text are never timed;
 * each one is followed by waitUntil on the result it shows. Place names and addresses come from
 * the stubbed AMap search, which builds them from the nearest known district.
 */
package com.fenvitix.merchant.ui.fragment.release

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.fenvitix.merchant.R
import com.fenvitix.merchant.ui.fragment.home.MyProductsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import javax.imageio.ImageIO

/** Publishing a product, the AI description, the location on the map, and the form's rules. */
class ReleaseFragmentTest : ReleaseTestBase() {

    @Test
    fun publishAProduct() {
        loginAs(phone)
        server.certify(phone, "张三", "420101199001011234")
        // Without this fix the location stub reports an error, so the map page would have no
        // device position to centre on.
        deviceAt(39.92, 116.44)
        click(openRelease().v(R.id.tv_product_location))
        // The first nearby place is street 1, so its snippet is "第1大街8号" (8 = 1 × 8).
        click(item(places(), 0))
        val form = page<ReleaseFragment>()
        pickMain(form, png("a.png", 0xE02020))
        pickMain(form, png("b.png", 0x20A0E0))
        form.v<EditText>(R.id.et_description).setText("红色保温杯，九成新")
        pick(form.v(R.id.rv_detail_images), png("d1.png", 0x2020E0), png("d2.png", 0x20E020))
        // A 5000 ms clip is within the 30-second limit that
        // everyEmptyFieldIsRefusedWithTheAppsMessage triggers with 31000 ms, so it uploads and
        // reports success.
        pick(form.v(R.id.rv_detail_images_video), video(), duration = 5000)
        waitUntil { toast() == "视频上传成功" }
        form.v<EditText>(R.id.et_price).setText("25.5")
        chooseCategory(form)
        form.v<EditText>(R.id.et_parameters).setText("500ml")
        click(form.v(R.id.tv_condition))
        click(dialog("ConditionDialog").v(R.id.iv_quality_description))
        // Only the row count of the opened dialog is checked, not its contents.
        assertEquals(9, dialog("AgeConditionDialog").v<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        click(dialog("ConditionDialog").v(R.id.iv_close))
        chooseCondition(form, 1)
        // express checks 包邮 by default; unchecking it, with 到付 unchecked too, still means 包邮
        chooseShipping(form, R.id.chip_express, R.id.chip_express_free, R.id.chip_self_pickup)
        // Raises the quantity once; the stored stock of 2 asserted below depends on this single
        // tap.
        click(form.v(R.id.tv_commodity_quantity_right))
        // The fix at 39.92, 116.44 is nearest the Beijing/朝阳区 district, so the region prefix is
        // "北京市北京市朝阳区" followed by place 0's snippet.
        assertEquals("北京市北京市朝阳区第1大街8号", text(form, R.id.tv_product_location))
        publish(form, "发布商品成功")
        val g = server.goodsOf(phone).single()
        // lng keeps the longitude given to deviceAt as text, and the name is the description typed
        // above.
        assertEquals(listOf("红色保温杯，九成新", "500ml", "1,4", "北京市北京市朝阳区第1大街8号", "116.44"),
            listOf(g.goodsName, g.parameter, g.deliveryMethod, g.address, g.lng))
        // 111 follows from tapping the first entry at each of chooseCategory's three levels, 95
        // from condition row 1, and 2 from the two detail images.
        assertEquals(listOf(25.5, 95, 111, 2, 2), listOf(g.price, g.numberNew, g.classifyId, g.stock, g.detailUrl.split(",").size))
        // video() always writes 64 bytes, so the size shows the stored file is that clip.
        assertTrue(server.file(g.videoUrl)!!.size == 64)
        // both batches of main images, each with its own watermark, in the order shown
        fun colours(urls: String) = urls.split(",").map { ImageIO.read(server.file(it)!!.inputStream()).getRGB(0, 0) and 0xFFFFFF }
        assertEquals(listOf(0xE02020, 0x20A0E0), colours(g.lordUrl))
        assertEquals(listOf(0xE02020, 0x20A0E0), colours(g.lordWatermarkUrl))

        // Approval comes before switching tabs so that MyProductsFragment's load includes the new
        // goods.
        server.approveGoods(g.goodsId)
        bottom(R.id.menu_main)
        val list = page<MyProductsFragment>().v<RecyclerView>(R.id.recycler_view)
        waitUntil { (list.adapter as BaseQuickAdapter<*, *>).items.isNotEmpty() }
        // endsWith, because a title may carry tags before the name.
        assertTrue(text(item(list, 0), R.id.tv_product_title).endsWith("红色保温杯，九成新"))
    }

    @Test
    fun theCategoryDialogClosesWhenThePageIsRecreatedAndOpensAgain() {
        loginAs(phone)
        server.certify(phone, "张三", "420101199001011234")
        click(openRelease().v(R.id.tv_category))
        dialog("CategorySelectionDialog")
        // The controller recreates the activity, so act is replaced; helpers that read act would
        // otherwise search the destroyed one.
        act = app.recreate().get(); idle()
        // After recreation no DialogFragment of any kind is left, not only the category dialog.
        assertTrue(fragments().none { it is DialogFragment })
        chooseCategory(page<ReleaseFragment>())
        // Three taps on row 0 give one name per level, joined with "/".
        assertEquals("数码产品/手机/苹果", text(page<ReleaseFragment>(), R.id.tv_category))
    }

    @Test
    fun everyEmptyFieldIsRefusedWithTheAppsMessage() {
        loginAs(phone)
        server.certify(phone, "张三", "420101199001011234")
        val form = openRelease()
        // 31000 ms is over the 30 s limit, so the clip is refused before any upload.
        pick(form.v(R.id.rv_detail_images_video), video(), duration = 31000)
        assertEquals("视频时长不能超过30秒", toast())
        // Each step fills one more field, then publishing must show the message for the next empty
        // one. The list order must match the order in which the form checks its fields, or the
        // loop stops at the first mismatch.
        val steps = listOf<Pair<() -> Unit, String>>(
            {} to "请输入商品描述",
            { form.v<EditText>(R.id.et_description).setText("保温杯") } to "请至少选择1张主图",
            { pickMain(form, png("a.png", 0xE02020)) } to "请至少选择1张详情图",
            { pick(form.v(R.id.rv_detail_images), png("d.png", 0x2020E0)) } to "请输入价格",
            { form.v<EditText>(R.id.et_price).setText("0") } to "价格需大于0",
            { form.v<EditText>(R.id.et_price).setText("9.9") } to "请选择分类",
            { chooseCategory(form) } to "请输入商品规格",
            { form.v<EditText>(R.id.et_parameters).setText("500ml") } to "请选择新旧程度",
            { chooseCondition(form, 0) } to "请选择发货方式",
            { chooseShipping(form, R.id.chip_logistics); form.v<EditText>(R.id.et_quantity).setText("") } to "请输入数量",
            { form.v<EditText>(R.id.et_quantity).setText("3") } to "请选择商品位置")
        for ((fill, message) in steps) {
            fill()
            publish(form, message)
        }
        // No failed publish may leave goods behind.
        assertTrue(server.goodsOf(phone).isEmpty())
    }

    @Test
    fun theShopGateLeadsWhereTheCodeSays() {
        loginAs(phone)
        openRelease()
        // Reselects the release tab before each tap, because the previous gate navigated away from
        // it.
        fun tapPublish() {
            bottom(R.id.menu_release)
            click(page<ReleaseFragment>().v(R.id.tv_publish))
        }
        val nav = (act.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment).navController
        tapPublish()
        // With store details missing, publishing first asks for them.
        click(dialog("CompleteInfoReminderDialog").v(R.id.tv_agree))
        assertEquals(R.id.shopInfoEditFragment, nav.currentDestination?.id)
        nav.popBackStack(); idle()
        server.completeStore(phone, "小杯店", "湖北省武汉市洪山区")
        tapPublish()
        // Once the store is complete, publishing reaches the form's own checks, so the first empty
        // field is reported.
        waitUntil { toast() == "请输入商品描述" }
        // With three goods already listed and no certification, the gate now asks for
        // certification.
        repeat(3) { server.addGoods(phone, "杯子$it", 10.0, 1, "1", true) }
        tapPublish()
        click(dialog("AuthHintDialog").v(R.id.tv_agree))
        assertEquals(R.id.shopInfoEdit1Fragment, nav.currentDestination?.id)
        nav.popBackStack(); idle()
        server.submitCertification(phone)
        tapPublish()
        assertEquals("您的申请已提交，请等待审核", text(dialog("StoreCertificationHintDialog"), R.id.textView67))
        // None of the gates adds goods; only the three made directly on the server exist.
        assertEquals(3, server.goodsOf(phone).size)
    }

    @Test
    fun aiWritesTheDescriptionFromTheMainImage() {
        loginAs(phone)
        val form = openRelease()
        click(form.v(R.id.ll_ai))
        assertEquals("请先上传主图", toast())
        pickMain(form, png("red.png", 0xE02020))
        click(form.v(R.id.ll_ai))
        assertEquals("AI正在帮你写描述…", text(form, R.id.tv_ai))
        // Each failed poll advances the main looper by 500 ms, so delayed work behind the AI text
        // can finish.
        waitUntil { text(form, R.id.tv_ai) == "换一个" || run { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); false } }
        assertTrue(text(form, R.id.et_description).startsWith("闲置红色好物转让，实拍1张图"))
    }

    @Test
    fun pickTheLocationOnTheMap() {
        loginAs(phone)
        click(openRelease().v(R.id.tv_product_location))
        // With no location permission granted, the page still opens but first shows this toast.
        assertEquals("需要定位权限才能使用此功能", run { waitUntil { toast() != null }; toast() })
        // Waits until at least ten places are listed, so the list is filled even without a device
        // fix.
        val near = places(10)
        assertEquals("第1大街8号", text(item(near, 0), R.id.tv_address_detail))
        val search = page<ReleaseAddressFragment>().v<EditText>(R.id.et_search)
        // A search with an empty box is refused before any query.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索关键词", toast())
        search.setText("星巴克")
        waitUntil { text(item(places(), 0), R.id.tv_address_name) == "星巴克" }
        click(item(places(), 0))
        // With no fix, the picked place's region resolves to the Wuhan/洪山区 district, and its
        // snippet is that of street 1.
        assertEquals("湖北省武汉市洪山区第1大街8号", text(page<ReleaseFragment>(), R.id.tv_product_location))
    }
}
