package com.fenvitix.merchant.ui.fragment.me

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.fenvitix.merchant.AppTest
import com.fenvitix.merchant.MainActivity
import com.fenvitix.merchant.R
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

class TmpMeTest : AppTest() {
    lateinit var nc: NavController
    lateinit var host: NavHostFragment

    fun openAt(dest: Int, args: Bundle? = null) {
        val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = act.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment
        nc = host.navController
        val g = nc.navInflater.inflate(R.navigation.main_navation); g.setStartDestination(dest)
        nc.setGraph(g, args); idle()
    }
    fun page(): Fragment = host.childFragmentManager.primaryNavigationFragment!!
    fun v(id: Int): View = page().requireView().findViewById(id)
    fun text(id: Int) = (v(id) as TextView).text.toString()
    fun pick(vararg content: String) {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val picked = ArrayList(content.mapIndexed { i, c ->
            val f = File.createTempFile("pic$i", ".jpg", dir).apply { writeText(c) }
            LocalMedia().apply { path = f.absolutePath; realPath = f.absolutePath }
        })
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(picked); idle()
    }

    @Test
    fun shopInfo() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        loginAs("13800000001")
        server.completeStore("13800000001", "小店", "北京市 北京市 东城区1号")
        openAt(R.id.shopInfoFragment)
        waitUntil { text(R.id.tv_store_name) == "小店" }
        assertEquals("13800000001", text(R.id.tv_phone))
        click(v(R.id.ll_name))
        waitUntil { nc.currentDestination?.id == R.id.editNickNameFragment }
        idle()
        (v(R.id.et_user_name) as EditText).setText("新昵称")
        click(v(R.id.tv_confirm))
        waitUntil { nc.currentDestination?.id == R.id.shopInfoFragment }
        assertEquals("新昵称", server.shop("13800000001").nickName)
        click(v(R.id.ll_remark))
        waitUntil { nc.currentDestination?.id == R.id.storeInformationFragment }
        (v(R.id.et_remark) as EditText).setText("好店")
        click(v(R.id.tv_confirm))
        waitUntil { nc.currentDestination?.id == R.id.shopInfoFragment }
        waitUntil { text(R.id.tv_store_introduction) == "好店" }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        later()
        click(v(R.id.ll_avatar))
        pick("avatar")
        waitUntil { server.shop("13800000001").avatar != null }
    }

    fun later() {
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }
    fun pickerSubmit() {
        val act = page().requireActivity()
        val overlay = (act.window.decorView as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) as android.view.ViewGroup }
        fun find(g: android.view.ViewGroup): TextView? { for (i in 0 until g.childCount) { val c = g.getChildAt(i); if (c is TextView && c.text == "确定") return c; if (c is android.view.ViewGroup) find(c)?.let { return it } }; return null }
        click(find(overlay)!!)
    }
    fun dialogView(tag: String) = page().parentFragmentManager.findFragmentByTag(tag)!!.requireView()

    @Test
    fun addresses() {
        loginAs("13800000001")
        openAt(R.id.shopInfoFragment)
        click(v(R.id.ll_address))
        waitUntil { nc.currentDestination?.id == R.id.addressManagementFragment }
        click(v(R.id.tv_address))
        waitUntil { nc.currentDestination?.id == R.id.addDeliveryAddressFragment }
        (v(R.id.et_name) as EditText).setText("张三")
        (v(R.id.et_phone) as EditText).setText("13900000000")
        click(v(R.id.tv_confirm))
        assertEquals("请选择所在地区", toast())
        click(v(R.id.v_address)); idle()
        pickerSubmit()
        assertEquals("北京市 北京市 东城区", text(R.id.tv_address))
        (v(R.id.et_address) as EditText).setText("1号")
        click(v(R.id.tv_confirm))
        waitUntil { nc.currentDestination?.id == R.id.addressManagementFragment }
        waitUntil { (v(R.id.recycler_view) as androidx.recyclerview.widget.RecyclerView).adapter!!.itemCount == 1 }
        assertEquals(1, server.addresses("13800000001").size)
    }

    @Test
    fun completeShop() {
        loginAs("13800000001")
        openAt(R.id.shopInfoEditFragment)
        click(v(R.id.tv_submit))
        assertEquals("请输入店铺名称", toast())
        (v(R.id.et_store_name) as EditText).setText("小店")
        click(v(R.id.v_address)); idle(); pickerSubmit()
        (v(R.id.et_store_address) as EditText).setText("1号")
        click(v(R.id.tv_submit))
        waitUntil { page().parentFragmentManager.findFragmentByTag("StoreCertificationHintDialog") != null }
        assertEquals("小店", server.shop("13800000001").storeName)
        waitUntil { server.addresses("13800000001").size == 1 }
    }

    @Test
    fun certify() {
        loginAs("13800000001")
        server.completeStore("13800000001", "小店", "北京市1号")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        openAt(R.id.shopInfoEdit1Fragment)
        later(); click(v(R.id.linearLayout12)); pick("姓名：张三 公民身份号码 110101199001011237")
        waitUntil { text(R.id.et_id_card) == "110101199001011237" }
        assertEquals("张三", text(R.id.et_name))
        later(); click(v(R.id.linearLayout11)); pick("back")
        fun add(id: Int, n: Int) {
            val list = v(id) as androidx.recyclerview.widget.RecyclerView
            list.measure(0, 0); list.layout(0, 0, 1000, 1000)
            later(); click(list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.findViewById(R.id.iv_image))
            pick(*Array(n) { "img$it" })
        }
        add(R.id.rv_business_license, 1)
        add(R.id.rv_store_photos, 2)
        click(v(R.id.btn_submit))
        assertEquals("店铺照片至少需要3张", toast())
        add(R.id.rv_store_photos, 1)
        click(v(R.id.btn_submit))
        waitUntil { server.shop("13800000001").certStatus == "0" }
        waitUntil { page().parentFragmentManager.findFragmentByTag("StoreCertificationHintDialog") != null }
    }

    @Test
    fun cancelAccount() {
        loginAs("13800000001")
        server.certify("13800000001", "张三", "110101199001011237")
        openAt(R.id.shopInfoFragment)
        waitUntil { text(R.id.textView58) == "注销账号" }
        click(v(R.id.textView58))
        waitUntil { page().parentFragmentManager.findFragmentByTag("CancelAccountDialog") != null }
        click(dialogView("CancelAccountDialog").findViewById(R.id.tv_continue))
        waitUntil { page().parentFragmentManager.findFragmentByTag("CancelAccount2Dialog") != null }
        click(dialogView("CancelAccount2Dialog").findViewById(R.id.tv_continue))
        idle()
        val d3 = dialogView("CancelAccount3Dialog")
        (d3.findViewById<EditText>(R.id.editText2)).setText("张三")
        (d3.findViewById<EditText>(R.id.editText3)).setText("110101199001011237")
        click(d3.findViewById(R.id.tv_continue))
        waitUntil { page().parentFragmentManager.findFragmentByTag("CancelAccountSuccessDialog") != null }
        assertEquals(2, server.shop("13800000001").logout)
        click(dialogView("CancelAccountSuccessDialog").findViewById(R.id.tv_continue))
        waitUntil { nc.currentDestination?.id == R.id.accountCancelSuccessFragment }
        click(v(R.id.tv_success))
        waitUntil { !com.fenvitix.merchant.app.util.CacheUtil.isLogin() }
    }
}
