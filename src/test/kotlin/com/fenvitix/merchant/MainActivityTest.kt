/*
 * Drives MainActivity under Robolectric against the backend set up by AppTest. Each test caches a
 * login with loginAs, launches the activity and lets the main looper run. It then checks either
 * the navigation destination or the fragment shown in the current view-pager page. launch, nav and
 * page are the shared path through the main screen, and page relies on the pager's fragments being
 * tagged "f" plus their position. IM checks poll with waitUntil because the chat client logs in
 * off the main thread.
 */
package com.fenvitix.merchant

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.fenvitix.merchant.app.util.CacheUtil
import com.fenvitix.merchant.ui.activity.LoginActivity
import com.fenvitix.merchant.ui.fragment.home.HomeFragment
import com.fenvitix.merchant.ui.fragment.me.MeFragment
import com.fenvitix.merchant.ui.fragment.message.MessageFragment
import com.fenvitix.merchant.ui.fragment.release.ReleaseFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hyphenate.easeui.ChatUIKitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The main shell (bottom tabs, home tabs), IM login, the deep link, logout. */
class MainActivityTest : AppTest() {

    /**
     * Builds the activity with or without a starting intent and takes it through setup (create,
     * start, resume). It then idles the main looper, so posted navigation and fragment work has
     * run before the caller looks.
     */
    private fun launch(intent: Intent? = null): MainActivity {
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        return controller.setup().get().also { idle() }
    }

    /**
     * The nav controller of the NavHostFragment in host_fragment; tests read its current
     * destination and back-stack arguments from it.
     */
    private fun MainActivity.nav() =
        (supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment).navController

    /**
     * The host's primary navigation fragment holds the ViewPager2, and its pages are looked up by
     * tag "f" plus the current item, so currentItem 2 gives tag "f2". The !! makes the test fail
     * if no page is attached.
     */
    private fun MainActivity.page(): androidx.fragment.app.Fragment {
        val main = (supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        val pager = main.requireView().findViewById<ViewPager2>(R.id.mainViewpager)
        return main.childFragmentManager.findFragmentByTag("f${pager.currentItem}")!!
    }

    @Test
    fun theHomePageShowsItsFourTabsAndEachBottomItemShowsItsPage() {
        loginAs()
        val main = launch()
        assertEquals(R.id.mainFragment, main.nav().currentDestination?.id)
        assertTrue(main.page() is HomeFragment)
        val titles = main.page().requireView().findViewById<View>(R.id.magic_indicator)
        // Searches the indicator's whole view tree, since the titles sit in nested TextViews; a
        // missing title fails with that title as the message.
        listOf("在售商品", "我的卖出", "下架商品", "审核商品").forEach { assertTrue(it, hasText(titles, it)) }

        val bottom = main.findViewById<BottomNavigationView>(R.id.mainBottom)
        // Each bottom item is selected and the looper idled before the page type is checked; the
        // home item comes last, so switching back to the first page is covered too.
        mapOf(R.id.menu_release to ReleaseFragment::class.java, R.id.menu_message to MessageFragment::class.java,
            R.id.menu_me to MeFragment::class.java, R.id.menu_main to HomeFragment::class.java).forEach { (item, page) ->
            bottom.selectedItemId = item
            idle()
            assertTrue(page.isInstance(main.page()))
        }
    }

    @Test
    fun logsInToImWithTheCachedAccountAndCachesCustomerService() {
        val login = loginAs()
        launch()
        // Polls because the IM login completes on another thread; the default 20 s limit fails the
        // test if it never does.
        waitUntil { ChatUIKitClient.isLoggedIn() }
        assertEquals(login.im_username, ChatUIKitClient.getCurrentUser()?.id)
        // The customer-service profile is cached under the login's im_customer id, with
        // im_customer_nickname as its name.
        assertEquals(login.im_customer_nickname, CacheUtil.getImProfile(login.im_customer)?.name)
    }

    @Test
    fun aFailedImLoginIsOnlyLogged() {
        // Only consent is stored, with no cached login, so the IM login cannot succeed; the test
        // asserts that the client stays logged out and the activity does not finish.
        CacheUtil.setIsPrivacyPolicy(true)
        val main = launch()
        assertFalse(ChatUIKitClient.isLoggedIn())
        assertFalse(main.isFinishing)
    }

    @Test
    fun aGoodsLinkOpensThatProductAndABadIdOpensNothing() {
        loginAs()
        val controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("fenvitix://goods/detail?id=12"))).setup()
        idle()
        val link = controller.get()
        assertEquals(R.id.productDetailsFragment, link.nav().currentDestination?.id)
        assertEquals(12.0, link.nav().currentBackStackEntry?.arguments?.getDouble("goodsId")!!, 0.0)
        // A link arriving while the product page is open has no action from there: it is dropped.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("fenvitix://goods/detail?id=13")))
        idle()
        // Still 12, so the second intent did not navigate.
        assertEquals(12.0, link.nav().currentBackStackEntry?.arguments?.getDouble("goodsId")!!, 0.0)

        // A non-numeric id such as abc leaves the app on the main destination.
        val bad = launch(Intent(Intent.ACTION_VIEW, Uri.parse("fenvitix://goods/detail?id=abc")))
        assertEquals(R.id.mainFragment, bad.nav().currentDestination?.id)
    }

    @Test
    fun loggingOutFromSettingsEndsTheSessionAndOpensLogin() {
        loginAs()
        val main = launch()
        waitUntil { ChatUIKitClient.isLoggedIn() }
        // On the Me tab, tapping the me_customer_service view is what reaches the settings
        // destination here.
        main.findViewById<BottomNavigationView>(R.id.mainBottom).selectedItemId = R.id.menu_me
        idle()
        click(main.page().requireView().findViewById(R.id.me_customer_service))
        assertEquals(R.id.settingFragment, main.nav().currentDestination?.id)
        val setting = (main.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        click(setting.requireView().findViewById(R.id.ll_logout))
        // The logout confirmation is a dialog fragment, found by its tag in the setting fragment's
        // parent manager.
        val confirm = setting.parentFragmentManager.findFragmentByTag("ProductConfirmManagementDialog")!!
        assertNotNull(confirm)
        click(confirm.requireView().findViewById(R.id.tv_confirm))
        // Waits for the cached login flag to clear, because logout finishes asynchronously; the IM
        // client must be logged out by then as well.
        waitUntil { !CacheUtil.isLogin() }
        assertFalse(ChatUIKitClient.isLoggedIn())
        // started pops the next intent the activity started, which here is the first one since
        // launch.
        assertEquals(LoginActivity::class.java.name, started(main)?.component?.className)
    }

    /**
     * A depth-first search for a TextView whose text equals text exactly; any other view type
     * counts as no match.
     */
    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }
}
