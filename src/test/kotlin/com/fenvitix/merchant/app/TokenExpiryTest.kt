/*
 * Checks that a 401 logs the user out only once. The backend expires the phone's tokens, so
 * MainActivity's startup requests fail, and the test waits for the cached login flag to clear and
 * for LoginActivity to start. It then triggers another authenticated request through ImViewModel
 * and asserts that login is not opened again.
 */
package com.fenvitix.merchant.app

import com.fenvitix.merchant.AppTest
import com.fenvitix.merchant.MainActivity
import com.fenvitix.merchant.app.util.CacheUtil
import com.fenvitix.merchant.ui.activity.LoginActivity
import com.fenvitix.merchant.viewmodel.state.ImViewModel
import com.hyphenate.easeui.model.ChatUIKitProfile
import me.hgj.jetpackmvvm.ext.getAppViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A 401 from the server sends the user back to login, once. */
class TokenExpiryTest : AppTest() {

    @Test
    fun aStaleTokenEndsTheSessionAndOpensLoginOnce() {
        val login = loginAs("13800000006")
        CacheUtil.saveImProfiles(listOf(ChatUIKitProfile(login.im_customer, "客服", "")))
        server.expireTokens("13800000006")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        waitUntil { !CacheUtil.isLogin() }
        assertEquals(LoginActivity::class.java.name, app.nextStartedActivity?.component?.className)

        CacheUtil.saveImProfiles(listOf(ChatUIKitProfile(login.im_customer, "客服", "")))
        main.getAppViewModel<ImViewModel>().refreshAllImProfiles()
        // This is a fixed pause rather than waitUntil, because the expected outcome is that
        // nothing happens; the request gets time to return before the looper runs.
        Thread.sleep(500)
        idle()
        // Null means no activity was started after the login screen that was already taken off the
        // queue.
        assertNull(app.nextStartedActivity)
        assertFalse(CacheUtil.isLogin())
    }
}
