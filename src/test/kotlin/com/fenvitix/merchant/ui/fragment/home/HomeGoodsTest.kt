/*
 * Tests the home screen's goods tabs, details page, sharing and search in MainActivity, against a
 * backend seeded in each test with addGoods, placeOrder and similar calls. launch caches the login
 * for one phone and keeps the activity controller in app for recreatedWithout. find walks every
 * nested fragment manager for the resumed fragment of a type, and rows polls a list until its
 * adapter holds the expected count and rows are laid out. Actions go through click and then
 * confirm, and server-side effects are polled with waitUntil because requests answer off the main
 * thread.
 */
package com.fenvitix.merchant.ui.fragment.home

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.fenvitix.merchant.AppTest
import com.fenvitix.merchant.MainActivity
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.util.CacheUtil
import com.fenvitix.merchant.ui.dialog.HistoryDialog
import com.fenvitix.merchant.ui.dialog.ProductConfirmManagementDialog
import com.fenvitix.merchant.ui.dialog.ProductManagementDialog
import com.fenvitix.merchant.ui.dialog.ProductRemoveManagementDialog
import com.fenvitix.merchant.ui.dialog.ShareDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The home page's goods. */
class HomeGoodsTest : AppTest() {
    /**
     * Every goods item is added and logged in under this phone, so the lists show them as the
     * merchant's own.
     */
    private val phone = "13800000001"
    /**
     * Set by launch, so recreatedWithout acts on the most recently launched activity.
     */
    private lateinit var app: ActivityController<MainActivity>

    /**
     * Caches the login before building, so the main screen starts logged in; a given intent, such
     * as a goods link, is delivered at creation.
     */
    private fun launch(intent: Intent? = null): MainActivity {
        loginAs(phone)
        val c = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        app = c.setup()
        return app.get().also { idle() }
    }

    private fun MainActivity.host() = supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment

    private fun MainActivity.dest() = host().navController.currentDestination?.id

    /**
     * A depth-first list of every fragment under fm, each followed by its own children, so dialogs
     * and nested tabs are included.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The resumed fragment of type F: the shown page, tab, screen or dialog. */
    private inline fun <reified F : Fragment> MainActivity.find(): View {
        idle()
        // last takes the final resumed match in depth-first order and throws if none is resumed.
        return all(supportFragmentManager).filterIsInstance<F>().last { it.isResumed }.requireView()
    }

    /**
     * Returns visible texts in tree order; a hidden view is skipped along with its children, so
     * rows report only what is shown.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /**
     * Finds a descendant TextView whose text is exactly text. A non-matching view that is not a
     * group throws on the cast, and runCatching turns that into a skip; firstNotNullOf throws if
     * no child matches.
     */
    private fun View.withText(text: String): View = if (this is TextView && this.text.toString() == text) this
    else (this as ViewGroup).let { g -> (0 until g.childCount).firstNotNullOf { runCatching { g.getChildAt(it).withText(text) }.getOrNull() } }

    /**
     * Advances the main looper's clock by 2 s, so delayed posted work runs that idle alone would
     * leave queued.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun MainActivity.tab(title: String) {
        // Taps the title inside the home fragment's indicator, then settles so the pager switch
        // completes.
        click(find<HomeFragment>().findViewById<View>(R.id.magic_indicator).withText(title))
        settle()
    }

    /** The list's rows once it holds [count] goods. */
    private fun rows(page: () -> View, count: Int): RecyclerView {
        // Checks two things: the item count shows the data arrived, and a childCount above zero
        // shows rows are laid out for getChildAt. The limit is 15 s.
        waitUntil(15000) { page().findViewById<RecyclerView>(R.id.recycler_view).let { (it.adapter as BaseQuickAdapter<*, *>).items.size == count && it.childCount > 0 } }
        return page().findViewById(R.id.recycler_view)
    }

    /**
     * Taps confirm on the resumed confirmation dialog, which the relist, delete and delist actions
     * all go through.
     */
    private fun MainActivity.confirm() = click(find<ProductConfirmManagementDialog>().findViewById(R.id.tv_confirm))

    /** The edit screen is issue 5's: here it is a blank page, the test checks only that it is opened with the goods' fields. */
    private fun MainActivity.blankEditScreen() {
        // Any class name ending in .ReleaseEditFragment becomes an empty Fragment, while every
        // other class is built normally. It has to be installed before the edit tap.
        host().childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(loader: ClassLoader, name: String): Fragment =
                if (name.endsWith(".ReleaseEditFragment")) Fragment() else super.instantiate(loader, name)
        }
    }

    /**
     * The arguments of the current back-stack entry; the !! fails the test if the destination
     * received none.
     */
    private fun MainActivity.args() = host().navController.currentBackStackEntry!!.arguments!!

    /** Recreates the page (a rotation): the app closes the open [dialog] instead of crashing. */
    private fun recreatedWithout(dialog: Class<out DialogFragment>) {
        // recreate tears the activity down and builds a new instance, as a configuration change
        // would; the check then covers the whole new fragment tree.
        val again = app.recreate().get()
        idle()
        assertTrue(all(again.supportFragmentManager).none { dialog.isInstance(it) })
    }

    @Test
    fun onSaleGoodsRefreshAndLoadMoreAndTheEmptyListLeadsToPublishing() {
        val a = launch()
        // The list starts empty, so its empty view offers a publish button, and tapping it
        // switches the bottom bar to release.
        click(a.find<MyProductsFragment>().withText("去发布"))
        val bottom = a.findViewById<BottomNavigationView>(R.id.mainBottom)
        assertEquals(R.id.menu_release, bottom.selectedItemId)

        // With 21 goods, the first page holds 20 and load-more adds the 21st.
        repeat(21) { server.addGoods(phone, "商品$it", 10.0 + it, 1, "1", true) }
        bottom.selectedItemId = R.id.menu_main
        rows({ a.find<MyProductsFragment>() }, 20)
        settle()
        // autoLoadMore returns true when the layout actually starts a load.
        assertTrue(a.find<MyProductsFragment>().findViewById<SmartRefreshLayout>(R.id.SmartRefreshLayout).autoLoadMore())
        settle()
        rows({ a.find<MyProductsFragment>() }, 21)
        settle()
        server.addGoods(phone, "新品", 99.0, 1, "1", true)
        assertTrue(a.find<MyProductsFragment>().findViewById<SmartRefreshLayout>(R.id.SmartRefreshLayout).autoRefresh())
        settle()
        // After the refresh the list is back to a first page of 20, with the goods added last in
        // the first row.
        assertTrue(texts(rows({ a.find<MyProductsFragment>() }, 20).getChildAt(0)).any { it.endsWith("新品") })
    }

    @Test
    fun soldGoodsShowUnderMySalesAndAsSoldOnSale() {
        val id = server.addGoods(phone, "旧相机", 120.0, 1, "1", true)
        server.placeOrder(id, "买家甲", 1, true)
        val a = launch()
        // A goods item with a finished order stays on the on-sale tab, labelled sold and without a
        // share action.
        val onSale = texts(rows({ a.find<MyProductsFragment>() }, 1).getChildAt(0))
        assertTrue(onSale.contains("已出售") && !onSale.contains("分享"))
        a.tab("我的卖出")
        // On the sales tab the row shows the price 120.0 as ¥120.
        assertTrue(texts(rows({ a.find<MySalesFragment>() }, 1).getChildAt(0)).contains("¥120"))
    }

    @Test
    fun delistedGoodsCanBeRelistedDeletedAndEdited() {
        // Each goods item is delisted right after it is added; ids keeps the order in which they
        // were added.
        val ids = listOf("台灯", "书桌", "椅子").map { server.addGoods(phone, it, 50.0, 2, "4", true).also(server::delistGoods) }
        val a = launch()
        a.tab("下架商品")
        val list = { a.find<DelistedProductsFragment>() }
        // The first row is ids[2], the goods added last, so relisting it is awaited on that id.
        click(rows(list, 3).getChildAt(0).findViewById(R.id.btn_relist))
        a.confirm()
        waitUntil { server.goods(ids[2]).isLaunch == 1 }
        // Two rows remain, and the first is ids[1], which delete marks deleted.
        click(rows(list, 2).getChildAt(0).findViewById(R.id.btn_delete))
        a.confirm()
        waitUntil { server.goods(ids[1]).deleted }
        a.blankEditScreen()
        // The remaining row, ids[0], opens the edit destination with its fields.
        click(rows(list, 1).getChildAt(0).findViewById(R.id.btn_edit))
        assertEquals(R.id.releaseEditFragment, a.dest())
        with(a.args()) {
            assertEquals("台灯", getString("goodsName"))
            assertEquals(ids[0], getInt("goodsIds"))
            // type is 1 when editing from delisted goods, and the review tab's edit passes 2.
            assertEquals(1, getInt("type"))
            assertEquals("4", getString("deliveryMethod"))
        }
    }

    @Test
    fun goodsInReviewShowTheirStateAndRejectionReasonAndCanBeDeletedOrEdited() {
        // Both are added with the last flag false, so they wait for review; the second one is then
        // rejected with a reason.
        val inReview = server.addGoods(phone, "台灯", 50.0, 1, "4", false)
        val rejected = server.addGoods(phone, "书桌", 80.0, 1, "4", false)
        server.rejectGoods(rejected, "图片不清晰")
        val a = launch()
        a.tab("审核商品")
        val list = { a.find<ProductReviewFragment>() }
        val rv = rows(list, 2)
        // The rejected goods was added later and is listed first.
        assertTrue(texts(rv.getChildAt(0)).containsAll(listOf("已驳回", "驳回原因：图片不清晰")))
        assertTrue(texts(rv.getChildAt(1)).contains("审核中"))
        // Row 1 is the goods still in review.
        click(rv.getChildAt(1).findViewById(R.id.tv_delete))
        a.confirm()
        waitUntil { server.goods(inReview).deleted }
        a.blankEditScreen()
        click(rows(list, 1).getChildAt(0).findViewById(R.id.tv_edit))
        assertEquals(R.id.releaseEditFragment, a.dest())
        with(a.args()) {
            // The rejected goods' approveId is passed as approver, along with its reason.
            assertEquals(server.goods(rejected).approveId, getInt("approver"))
            assertEquals(2, getInt("type"))
            assertEquals("图片不清晰", getString("reason"))
        }
    }

    /**
     * Opens the only row's details, checks the destination and waits for the named goods to
     * render; it returns a lookup so later calls find the current page view.
     */
    private fun MainActivity.openDetails(list: () -> View, name: String): () -> View {
        click(rows(list, 1).getChildAt(0))
        assertEquals(R.id.productDetailsFragment, dest())
        waitUntil { texts(find<ProductDetailsFragment>()).contains(name) }
        return { find<ProductDetailsFragment>() }
    }

    @Test
    fun productDetailsShowImagesPriceConditionStockAddressAndStore() {
        server.completeStore(phone, "老张小店", "湖北省武汉市洪山区")
        server.addGoods(phone, "旧相机", 120.5, 3, "1,4", true)
        val a = launch()
        val page = a.openDetails({ a.find<MyProductsFragment>() }, "旧相机")
        // The price 120.5 is shown with two decimals as ¥120.50, next to the stock of 3 and the
        // store name and address set by completeStore.
        assertTrue(texts(page()).containsAll(listOf("¥120.50", "9成新", "3", "湖北省武汉市洪山区", "老张小店", "快递(包邮)、自提")))
        assertEquals(1, page().findViewById<com.youth.banner.Banner<*, *>>(R.id.banner_view).realCount)
        // The details page's own list also fills with one row.
        rows(page, 1)
    }

    /** The goods' page opened by its link. */
    private fun linkTo(id: Int) = launch(Intent(Intent.ACTION_VIEW, Uri.parse("fenvitix://goods/detail?id=$id"))).also { a ->
        waitUntil { texts(a.find<ProductDetailsFragment>()).contains("旧相机") }
    }

    @Test
    fun theDetailsPageDelistsRelistsAndDeletes() {
        val id = server.addGoods(phone, "旧相机", 120.0, 1, "1", true)
        val a = launch()
        val page = a.openDetails({ a.find<MyProductsFragment>() }, "旧相机")
        click(page().findViewById(R.id.tv_product_management))
        click(a.find<ProductManagementDialog>().findViewById(R.id.tv_removed_from_shelves))
        a.confirm()
        // Delisting sets isLaunch to 2 and returns to the main destination, and relisting below
        // sets it back to 1.
        waitUntil { server.goods(id).isLaunch == 2 && a.dest() == R.id.mainFragment }

        // Each later step reopens the goods through its deep link in a new activity, since the
        // previous one left the details page.
        val link = linkTo(id)
        click(link.find<ProductDetailsFragment>().findViewById(R.id.tv_product_management))
        // Delisted goods open the relist dialog instead of the management one.
        click(link.find<ProductRemoveManagementDialog>().findViewById(R.id.tv_relisting))
        link.confirm()
        waitUntil { server.goods(id).isLaunch == 1 && link.dest() == R.id.mainFragment }

        val again = linkTo(id)
        click(again.find<ProductDetailsFragment>().findViewById(R.id.tv_product_management))
        click(again.find<ProductManagementDialog>().findViewById(R.id.tv_delete))
        again.confirm()
        waitUntil { server.goods(id).deleted && again.dest() == R.id.mainFragment }
    }

    @Test
    fun goodsWithAnOpenOrderCannotBeDeleted() {
        val id = server.addGoods(phone, "旧相机", 120.0, 2, "1", true)
        // An order with the last flag false stays open, so the server refuses the delete.
        server.placeOrder(id, "买家甲", 1, false)
        val a = launch()
        val page = a.openDetails({ a.find<MyProductsFragment>() }, "旧相机")
        click(page().findViewById(R.id.tv_product_management))
        click(a.find<ProductManagementDialog>().findViewById(R.id.tv_delete))
        a.confirm()
        waitUntil { toast() == "该商品有未完成的订单，暂不能删除" }
        // The refusal keeps the details page open and leaves the goods undeleted.
        assertEquals(R.id.productDetailsFragment, a.dest())
        assertTrue(!server.goods(id).deleted)
        click(page().findViewById(R.id.tv_product_management))
        click(a.find<ProductManagementDialog>().findViewById(R.id.tv_delete))
        // Waits until the confirmation dialog is resumed, so the recreation happens while it is
        // open.
        a.find<ProductConfirmManagementDialog>()
        recreatedWithout(ProductConfirmManagementDialog::class.java)
    }

    @Test
    fun sharingGoodsSendsItsLinkToWeChat() {
        val id = server.addGoods(phone, "旧相机", 120.0, 1, "1", true)
        val a = launch()
        click(rows({ a.find<MyProductsFragment>() }, 1).getChildAt(0).findViewById(R.id.tv_share))
        val dialog = a.find<ShareDialog>()
        // The dialog text includes the link built from the goods id.
        assertTrue(texts(dialog).any { it.contains("merchantside.html?id=$id") })
        click(dialog.findViewById(R.id.textView48))
        val sent = started(a)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The share is an ACTION_SEND aimed at the WeChat package, and its text holds the link, a
        // newline and then the quoted name.
        assertEquals("com.tencent.mm", sent.`package`)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("merchantside.html?id=$id\n「旧相机」"))
        // Reopens the share dialog so the recreation happens with it showing.
        click(rows({ a.find<MyProductsFragment>() }, 1).getChildAt(0).findViewById(R.id.tv_share))
        a.find<ShareDialog>()
        recreatedWithout(ShareDialog::class.java)
    }

    /**
     * Types text into the resumed search page's field and sends the keyboard search action.
     */
    private fun MainActivity.search(text: String) = find<SearchFragment>().findViewById<EditText>(R.id.et_search).run {
        setText(text)
        onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
    }

    @Test
    fun searchFindsMyGoodsAndKeepsAHistoryToReuseAndClear() {
        server.addGoods(phone, "旧相机", 120.0, 1, "1", true)
        server.addGoods(phone, "书桌", 80.0, 1, "4", true)
        val a = launch()
        click(a.find<HomeFragment>().findViewById(R.id.ll_home_search))
        // Before any search, the empty-history view is shown.
        assertTrue(a.find<SearchFragment>().findViewById<View>(R.id.ll_no_history_yet).isShown)
        a.search("相机")
        assertEquals(R.id.searchContentFragment, a.dest())
        assertTrue(texts(rows({ a.find<SearchContentFragment>() }, 1).getChildAt(0)).any { it.endsWith("旧相机") })
        // The backend logs each search keyword for the phone.
        waitUntil { server.historyLogs(phone) == listOf("相机") }
        // a keyword searched while the last search still loads is searched when that ends
        val field = a.find<SearchContentFragment>().findViewById<EditText>(R.id.et_search)
        synchronized(server) {
            for (word in listOf("旧", "书桌")) { field.setText(word); field.onEditorAction(EditorInfo.IME_ACTION_SEARCH); idle() }
        }
        // The rows settle on the second keyword's result, the goods named 书桌.
        waitUntil { texts(rows({ a.find<SearchContentFragment>() }, 1).getChildAt(0)).any { it.endsWith("书桌") } }

        click(a.find<SearchContentFragment>().findViewById(R.id.iv_back))
        // Tapping the history entry runs that search again and lands on results with one row.
        click(a.find<SearchFragment>().findViewById<View>(R.id.tfl_history).withText("相机"))
        a.openDetails({ a.find<SearchContentFragment>() }, "旧相机")

        // Pops back to the search page and keeps it on the stack.
        a.host().navController.popBackStack(R.id.searchFragment, false)
        click(a.find<SearchFragment>().findViewById(R.id.tv_clear_history))
        // Confirming the clear-history dialog empties the backend log, shows the empty view and
        // clears the cached history.
        click(a.find<HistoryDialog>().findViewById(R.id.tv_agree))
        waitUntil { server.historyLogs(phone).isEmpty() && a.find<SearchFragment>().findViewById<View>(R.id.ll_no_history_yet).isShown }
        assertTrue(CacheUtil.getSearchHistoryData().isEmpty())
    }

    @Test
    fun aBlankSearchOnlyAsksForAKeyword() {
        val a = launch()
        click(a.find<HomeFragment>().findViewById(R.id.ll_home_search))
        // Whitespace alone counts as blank, so the search shows a toast and stays on the search
        // page.
        a.search("  ")
        assertEquals("请输入搜索内容", toast())
        assertEquals(R.id.searchFragment, a.dest())
    }
}
