/*
 * Runs LoginActivity's flows against the backend. A number set on the shadow TelephonyManager
 * drives one-tap login, and without one the SMS page appears. A phone whose shop is not yet
 * certified lands on the certification form. Each test launches with consent stored, then polls
 * the fragment in fragment_container, the latest toast and the backend's records. The
 * certification test fills the form, feeds image files straight to the picker's result callback
 * through pickImages, and checks what the server stored.
 */
package com.fenvitix.merchant.ui.activity

import android.Manifest
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvitix.merchant.AppTest
import com.fenvitix.merchant.MainActivity
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.util.CacheUtil
import com.fenvitix.merchant.ui.fragment.login.IdentityAuthenticationFragment
import com.fenvitix.merchant.ui.fragment.login.IdentityVerificationProgressFragment1
import com.fenvitix.merchant.ui.fragment.login.OtherLoginFragment
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** One-tap login, SMS login, certification at login. */
class LoginActivityTest : AppTest() {

    private fun simNumber(phone: String) {
        val tm = RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(tm).setLine1Number(phone)
    }

    /**
     * Consent is stored before the activity is created, and the looper is idled so the first
     * fragment is attached.
     */
    private fun launch(): LoginActivity {
        CacheUtil.setIsPrivacyPolicy(true)
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { idle() }
    }

    /**
     * The fragment currently in fragment_container, which the flows replace as login proceeds.
     */
    private fun LoginActivity.shown() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun oneTapLoginWithTheSimNumberLeadsAnUncertifiedShopToCertification() {
        simNumber("13800000002")
        val login = launch()
        // Polls because one-tap login is a network round trip; for an uncertified shop, success
        // both caches the login and shows the certification page.
        waitUntil { login.shown() is IdentityAuthenticationFragment }
        assertTrue(CacheUtil.isLogin())
        assertEquals("13800000002", CacheUtil.getLoginResponse()?.username)
    }

    @Test
    fun withoutANumberToOfferTheSmsLoginShowsAndLogsIn() {
        val login = launch()
        waitUntil { login.shown() is OtherLoginFragment }
        val page = login.shown()!!.requireView()
        page.findViewById<EditText>(R.id.et_phone).setText("13800000003")
        click(page.findViewById(R.id.tv_code))
        // Waits until the backend holds a code for the phone and the success toast has appeared;
        // the button then shows a countdown label that opens with a parenthesis.
        waitUntil { server.smsCode("13800000003") != null && toast() == "验证码发送成功" }
        assertTrue(page.findViewById<TextView>(R.id.tv_code).text.startsWith("获取验证码("))

        // Types the code the backend issued, so the login below succeeds.
        page.findViewById<EditText>(R.id.textView10).setText(server.smsCode("13800000003"))
        // Ticks the agreement checkbox; without it, a login tap opens the agreement dialog, as the
        // next test shows.
        click(page.findViewById(R.id.iv_checkbox))
        click(page.findViewById(R.id.tv_login))
        waitUntil { CacheUtil.isLogin() }
        assertEquals(MainActivity::class.java.name, started(login)?.component?.className)
    }

    @Test
    fun smsLoginRefusesMissingOrWrongInput() {
        val login = launch()
        waitUntil { login.shown() is OtherLoginFragment }
        val page = login.shown()!!.requireView()
        val phone = page.findViewById<EditText>(R.id.et_phone)
        // An empty phone field, and then a seven-digit one, are each refused with a toast before
        // any request is sent.
        click(page.findViewById(R.id.tv_code))
        assertEquals("请输入手机号", toast())
        phone.setText("1380000")
        click(page.findViewById(R.id.tv_code))
        assertEquals("请输入正确的手机号", toast())

        // With the checkbox unticked, the login tap opens the agreement dialog; agreeing lets
        // later taps go on to the input checks.
        click(page.findViewById(R.id.tv_login))
        val agreement = login.supportFragmentManager.findFragmentByTag("UserAgreementPrivacyDialog")!!
        click(agreement.requireView().findViewById(R.id.tv_agree))
        phone.setText("13800000004")
        click(page.findViewById(R.id.tv_login))
        assertEquals("请输入验证码", toast())
        // A wrong code does reach the server, so the failure toast arrives asynchronously and the
        // login flag stays false.
        page.findViewById<EditText>(R.id.textView10).setText("000000")
        click(page.findViewById(R.id.tv_login))
        waitUntil { toast()?.startsWith("登录失败") == true }
        assertFalse(CacheUtil.isLogin())
    }

    @Test
    fun certificationChecksTheFormUploadsTheImagesAndWaitsForReview() {
        // Grants image-read permission up front, so the add tap goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        simNumber("13800000005")
        val login = launch()
        waitUntil { login.shown() is IdentityAuthenticationFragment }
        val form = login.shown()!!.requireView()
        // typed field after field (a field that loses focus shows at most 12 characters), the location last and still focused
        for ((id, text) in listOf(R.id.et_store_name to "锦江区青禾日用百货杂货铺子", R.id.et_name to "张三",
                R.id.et_id_card to "330106199001011234", R.id.et_store_location to "四川省成都市锦江区春熙路")) {
            form.findViewById<EditText>(id).apply { requestFocus(); setText(text) }
        }
        // The 13-character store name lost focus when the next field took it, so it shows its
        // first 12 characters plus "...".
        assertEquals("锦江区青禾日用百货杂货铺...", form.findViewById<EditText>(R.id.et_store_name).text.toString())
        click(form.findViewById(R.id.btn_submit))
        // The text fields pass, so the first missing item reported is the business licence.
        assertEquals("请上传营业执照", toast())

        pickImages(form.findViewById(R.id.rv_business_license), 1)
        // Two store photos are one short of the minimum of three that the next submit reports; the
        // third is added after that.
        pickImages(form.findViewById(R.id.rv_store_photos), 2)
        click(form.findViewById(R.id.btn_submit))
        assertEquals("店铺照片至少需要3张", toast())
        pickImages(form.findViewById(R.id.rv_store_photos), 1)
        click(form.findViewById(R.id.btn_submit))
        // Uses a longer limit because the submit uploads the images before the progress page
        // appears.
        waitUntil(10000) { login.shown() is IdentityVerificationProgressFragment1 }
        val shop = server.shop("13800000005")
        // The full 13-character name reached the server, so the ellipsis exists only on screen.
        assertEquals(listOf("锦江区青禾日用百货杂货铺子", "330106199001011234", "四川省成都市锦江区春熙路"), listOf(shop.storeName, shop.idCard, shop.storeAddress))
        assertNotNull(shop.businessLicenseUrl)

        // Back from the progress page leads to the SMS login page.
        click(login.shown()!!.requireView().findViewById(R.id.iv_back))
        assertTrue(login.shown() is OtherLoginFragment)
    }

    /** Taps the list's add button and answers as the gallery would, with [count] new image files. */
    private fun pickImages(list: RecyclerView, count: Int) {
        // Measures and lays out the list off-screen so its view holders exist; the last adapter
        // position holds the add button.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val add = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the picker ignores taps 600 ms apart
        click(add.findViewById(R.id.iv_image))
        val dir = RuntimeEnvironment.getApplication().cacheDir
        // Creates count small temporary .jpg files in the cache directory and wraps each one as a
        // LocalMedia with path and realPath set.
        val picked = ArrayList((1..count).map { i ->
            val file = File.createTempFile("photo$i", ".jpg", dir).apply { writeBytes(ByteArray(64) { it.toByte() }) }
            LocalMedia().apply { path = file.absolutePath; realPath = file.absolutePath }
        })
        // Hands the files to the result listener held in the picker's shared config, the way a
        // finished gallery pick would.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(picked)
        idle()
    }
}
