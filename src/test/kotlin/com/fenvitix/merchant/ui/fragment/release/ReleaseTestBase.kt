package com.fenvitix.merchant.ui.fragment.release

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenvitix.merchant.AppTest
import com.fenvitix.merchant.R
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

class Host : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_FenvitixMerchantAndroid)
        super.onCreate(savedInstanceState)
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nc = host.navController
        val graph = nc.navInflater.inflate(R.navigation.main_navation)
        graph.addDestination(FragmentNavigator.Destination(nc.navigatorProvider.getNavigator(FragmentNavigator::class.java)).apply {
            id = R.id.mainViewpager; setClassName(ReleaseFragment::class.java.name) })
        graph.setStartDestination(R.id.mainViewpager)
        nc.graph = graph
    }
}

/** Steps of the release and edit pages shared by their tests: gallery answers, dialogs, the map page. */
abstract class ReleaseTestBase : AppTest() {
    val phone = "13800000005"
    lateinit var act: AppCompatActivity

    /** The release tab, opened from the app's start by a logged-in merchant. */
    fun openRelease(): View {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        act = Robolectric.buildActivity(Host::class.java).setup().get()
        idle()
        return page<ReleaseFragment>()
    }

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
