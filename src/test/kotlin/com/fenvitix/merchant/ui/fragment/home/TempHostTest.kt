package com.fenvitix.merchant.ui.fragment.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenvitix.merchant.AppTest
import com.fenvitix.merchant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class TempHost : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_FenvitixMerchantAndroid)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.host_fragment })
        val start = intent.getIntExtra("start", 0)
        if (start == 0) {
            supportFragmentManager.beginTransaction().replace(R.id.host_fragment, Class.forName(intent.getStringExtra("frag") ?: MyProductsFragment::class.java.name).newInstance() as androidx.fragment.app.Fragment).commitNow()
        } else {
            val host = NavHostFragment()
            supportFragmentManager.beginTransaction().replace(R.id.host_fragment, host).setPrimaryNavigationFragment(host).commitNow()
            val graph = host.navController.navInflater.inflate(R.navigation.main_navation)
            graph.setStartDestination(start)
            host.navController.setGraph(graph, null)
        }
    }
}

class TempHostTest : AppTest() {
    fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    @Test
    fun products() {
        loginAs("13800000001")
        server.addGoods("13800000001", "旧相机", 120.0, 1, "1,4", true)
        val a = Robolectric.buildActivity(TempHost::class.java).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { rv.adapter!!.itemCount == 1 && rv.childCount > 0 }
        println("TEXTS " + texts(a.window.decorView))
        assertTrue(texts(a.window.decorView).contains("¥120"))
    }

    @Test
    fun search() {
        loginAs("13800000001")
        server.addGoods("13800000001", "旧相机", 120.0, 1, "1,4", true)
        server.addGoods("13800000001", "书桌", 80.0, 1, "4", true)
        val i = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), TempHost::class.java).putExtra("start", R.id.searchFragment)
        val a = Robolectric.buildActivity(TempHost::class.java, i).setup().get()
        idle()
        val et = a.findViewById<android.widget.EditText>(R.id.et_search)
        et.setText("相机")
        et.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        idle()
        waitUntil { a.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 1 }
        println("TEXTS " + texts(a.window.decorView))
        waitUntil { server.historyLogs("13800000001") == listOf("相机") }
    }

    fun host(frag: Class<*>) = Robolectric.buildActivity(TempHost::class.java, android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), TempHost::class.java).putExtra("frag", frag.name)).setup().get()
    fun dlg(a: TempHost, tag: String) = a.supportFragmentManager.findFragmentByTag(tag)!!.requireView()

    @Test
    fun delisted() {
        loginAs("13800000001")
        val id = server.addGoods("13800000001", "旧相机", 120.0, 1, "1,4", true)
        val id2 = server.addGoods("13800000001", "书桌", 80.0, 1, "4", true)
        // delist both via server? use app api: no direct method; set through http is app's job.
        val a0 = host(MyProductsFragment::class.java)
        waitUntil { a0.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 2 }
    }

    @Test
    fun review() {
        loginAs("13800000001")
        val id = server.addGoods("13800000001", "旧相机", 120.0, 1, "1,4", false)
        val id2 = server.addGoods("13800000001", "书桌", 80.0, 1, "4", false)
        server.rejectGoods(id2, "图片不清晰")
        val a = host(ProductReviewFragment::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { rv.adapter!!.itemCount == 2 && rv.childCount == 2 }
        println("TEXTS " + texts(a.window.decorView))
        click(rv.getChildAt(1).findViewById(R.id.tv_delete))
        println("TEXTS " + texts(dlg(a, "ProductConfirmManagementDialog")))
        click(dlg(a, "ProductConfirmManagementDialog").findViewById(R.id.tv_confirm))
        waitUntil { server.goods(id)!!.deleted && rv.adapter!!.itemCount == 1 }
    }
}
