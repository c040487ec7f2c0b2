package com.fenvitix.merchant

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.fenvitix.merchant.app.util.CacheUtil
import com.fenvitix.merchant.app.util.TokenExpireManager
import com.fenvitix.merchant.data.model.bean.LoginResponse
import com.fenvitix.merchant.server.MerchantServer
import com.google.gson.Gson
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The stand-in backend, started once for the whole run; the app is pointed at it by its server setting. */
object Backend {
    val server: MerchantServer by lazy { MerchantServer.start() }
}

/** Base of the app's tests: a fresh backend state and the app's server setting pointing at it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: MerchantServer

    @Before
    fun pointAppAtBackend() {
        server = Backend.server
        server.reset()
        CacheUtil.setServerUrl(server.baseUrl())
        TokenExpireManager.reset()
    }

    /** A merchant who consented and logged in before (logging in itself is the login tests' job). */
    fun loginAs(phone: String = "13800000001"): LoginResponse {
        val login = Gson().fromJson(server.loginJson(phone), LoginResponse::class.java)
        CacheUtil.setIsPrivacyPolicy(true)
        CacheUtil.setLoginResponse(login)
        CacheUtil.setIsLogin(true)
        return login
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (network calls answer on other threads). */
    fun waitUntil(timeoutMs: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(10)
        }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** A user's tap; the app ignores a second tap on a view within 700 ms, so that guard is cleared first. */
    fun click(view: View) {
        view.setTag(R.id.last_click_time, null)
        view.performClick()
        idle()
    }
}
