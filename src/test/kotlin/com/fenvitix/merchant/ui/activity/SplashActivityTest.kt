/*
 * Checks the first-launch consent dialog in SplashActivity. Agreeing stores consent and starts
 * LoginActivity, and a later launch skips the dialog. Refusing shows a second dialog with an exit
 * button; its cancel starts BrowseActivity without storing consent, and its exit finishes the
 * activity.
 */
package com.fenvitix.merchant.ui.activity

import android.widget.TextView
import com.fenvitix.merchant.AppTest
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.util.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The privacy consent on first launch. */
class SplashActivityTest : AppTest() {

    /**
     * Idles after setup so the dialog fragment is added before its view is looked up.
     */
    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { idle() }

    private fun dialogView(activity: SplashActivity) =
        activity.supportFragmentManager.findFragmentByTag("UserAgreementPrivacyDialog")!!.requireView()

    @Test
    fun agreeingStoresConsentOpensLoginAndLaterLaunchesSkipTheDialog() {
        val splash = launch()
        click(dialogView(splash).findViewById<TextView>(R.id.tv_agree))
        assertTrue(CacheUtil.isPrivacyPolicy())
        assertEquals(LoginActivity::class.java.name, started(splash)?.component?.className)

        // Consent is now stored, so a fresh launch goes straight to login with no dialog.
        val again = launch()
        assertNull(again.supportFragmentManager.findFragmentByTag("UserAgreementPrivacyDialog"))
        assertEquals(LoginActivity::class.java.name, started(again)?.component?.className)
    }

    @Test
    fun refusingOffersBrowseModeWithoutStoringConsentAndExit() {
        val splash = launch()
        click(dialogView(splash).findViewById<TextView>(R.id.tv_cancel))
        // The same tag now holds the second-step dialog, recognised by its exit button.
        val second = dialogView(splash)
        assertTrue(second.findViewById<TextView>(R.id.tv_exit_app) != null)
        click(second.findViewById<TextView>(R.id.tv_cancel))
        assertEquals(BrowseActivity::class.java.name, started(splash)?.component?.className)
        assertFalse(CacheUtil.isPrivacyPolicy())

        val exiting = launch()
        click(dialogView(exiting).findViewById<TextView>(R.id.tv_cancel))
        click(dialogView(exiting).findViewById<TextView>(R.id.tv_exit_app))
        assertTrue(exiting.isFinishing)
    }
}
