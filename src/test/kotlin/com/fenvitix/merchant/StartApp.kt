package com.fenvitix.merchant

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvitix.merchant.ui.activity.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start (README): launches the launcher activity in its host, Robolectric, with the stand-in backend running
 * and the app pointed at it, and prints the texts the screen shows. Not part of the test suite (run with -Dtest=StartApp).
 */
class StartApp : AppTest() {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        println("== ${activity.javaClass.simpleName} (backend ${server.baseUrl()})")
        val roots = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().map { it.window!!.decorView }
        roots.forEach { root -> texts(root).forEach { println("  $it") } }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
