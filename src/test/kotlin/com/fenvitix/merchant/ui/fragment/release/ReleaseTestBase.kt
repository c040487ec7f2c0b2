package com.fenvitix.merchant.ui.fragment.release

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvitix.merchant.AppTest
import com.fenvitix.merchant.MainActivity
import com.fenvitix.merchant.R
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Steps of the release and edit pages shared by their tests: gallery answers, dialogs, the map page. */
abstract class ReleaseTestBase : AppTest() {
    val phone = "13800000005"
    lateinit var act: AppCompatActivity
    lateinit var app: ActivityController<MainActivity>

    /** The app's main page for a logged-in merchant, with the bottom item [tab] tapped. */
    fun launch(tab: Int): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        return app.get().also { act = it; idle(); bottom(tab) }
    }

    fun bottom(tab: Int) = click(act.findViewById<View>(R.id.mainBottom).findViewById(tab))

    /** The release tab, opened from the app's start. */
    fun openRelease(): View = launch(R.id.menu_release).let { page<ReleaseFragment>() }

    /** The view in [root] whose text ends with [text] (titles may carry tags before it). */
    fun withText(root: View, text: String): View? = if (root is TextView && root.text.endsWith(text)) root
        else (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { withText(g.getChildAt(it), text) } }

    fun fragments(fm: FragmentManager = act.supportFragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    inline fun <reified T : Fragment> page(): View = fragments().last { it is T && it.isResumed }.requireView()

    fun dialog(tag: String): View {
        waitUntil { fragments().any { it.tag == tag && it is DialogFragment && it.view != null } }
        return fragments().last { it.tag == tag && it is DialogFragment }.requireView()
    }

    fun <T : View> View.v(id: Int): T = findViewById(id)

    fun text(v: View, id: Int) = v.v<TextView>(id).text.toString()

    fun item(rv: RecyclerView, i: Int): View {
        waitUntil { rv.findViewHolderForAdapterPosition(i) != null || run { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); false } }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    fun png(name: String, rgb: Int) = File(act.cacheDir, name).also { f ->
        ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB).apply { for (x in 0 until 16) for (y in 0 until 16) setRGB(x, y, rgb) }, "png", f)
    }

    fun video() = File(act.cacheDir, "v.mp4").also { it.writeBytes(ByteArray(64) { i -> i.toByte() }) }

    /** Taps the grid's add cell and answers for the gallery with [files] through PictureSelector's result listener. */
    fun pick(grid: RecyclerView, vararg files: File, duration: Long = 0) {
        // the picker ignores a second opening within 600 ms of the last (its clock is static across tests)
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val add = item(grid, grid.adapter!!.itemCount - 1)
        click(add.findViewById<View>(R.id.iv_image) ?: add)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(files.map {
            LocalMedia().apply { path = it.absolutePath; realPath = it.absolutePath; fileName = it.name; this.duration = duration }
        }))
        idle()
    }

    /** Main images upload as soon as they are picked: runs until the grid shows one more. */
    fun pickMain(form: View, file: File) {
        val grid = form.v<RecyclerView>(R.id.rv_main_images)
        val cells = grid.adapter!!.itemCount
        pick(grid, file)
        waitUntil { grid.adapter!!.itemCount == cells + 1 }
    }

    /** The device knows where it is (location permission granted, a last GPS fix). */
    fun deviceAt(lat: Double, lng: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = 1 })
        }
    }

    /** On the map page, the list of places once it shows [count] or more. */
    fun places(count: Int = 1): RecyclerView {
        val rv = page<ReleaseAddressFragment>().v<RecyclerView>(R.id.rv_nearby_addresses)
        waitUntil { rv.adapter!!.itemCount >= count }
        return rv
    }

    fun chooseCategory(form: View) {
        click(form.v(R.id.tv_category))
        val cats = dialog("CategorySelectionDialog").v<RecyclerView>(R.id.rv_categories)
        repeat(3) { idle(); click(item(cats, 0)) }
    }

    fun chooseCondition(form: View, row: Int) {
        click(form.v(R.id.tv_condition))
        val d = dialog("ConditionDialog")
        click(d.v<android.view.ViewGroup>(R.id.ll_options).getChildAt(row))
        click(d.v(R.id.tv_confirm))
    }

    fun chooseShipping(form: View, vararg chips: Int) {
        click(form.v(R.id.tv_shipping))
        val d = dialog("ShippingDialog")
        chips.forEach { click(d.v(it)) }
        click(d.v(R.id.tv_confirm))
    }

    /** Publishes and runs until the toast [expected] shows. */
    fun publish(form: View, expected: String) {
        ShadowToast.reset()
        click(form.v(R.id.tv_publish))
        waitUntil { toast() == expected }
    }
}
