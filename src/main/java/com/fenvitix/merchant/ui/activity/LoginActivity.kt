/*
 * Signs a merchant in. A cached login goes straight to MainActivity. Otherwise the activity asks
 * PhoneNumberAuthHelper for a phone token and sends it to the one-key login endpoint. A token
 * failure, a rejected or empty response, or a network error shows OtherLoginFragment instead. On
 * success the login response and flag are cached, TokenExpireManager.reset() is called, and
 * OtherLoginFragment is shown and asked to run shopAuthGetInfo. Every screen change goes through
 * showFragment into fragment_container.
 */
package com.fenvitix.merchant.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.fenvitix.merchant.MainActivity
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.util.CacheUtil
import com.fenvitix.merchant.app.util.TokenExpireManager
import com.fenvitix.merchant.data.model.bean.ApiResponse
import com.fenvitix.merchant.data.model.bean.LoginRequest
import com.fenvitix.merchant.data.model.bean.LoginResponse
import com.fenvitix.merchant.databinding.ActivityLoginBinding
import com.fenvitix.merchant.ui.fragment.login.IdentityAuthenticationFragment
import com.fenvitix.merchant.ui.fragment.login.IdentityVerificationProgressFragment1
import com.fenvitix.merchant.ui.fragment.login.OtherLoginFragment
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.sollelix.client.app.base.BaseActivity
import com.sollelix.client.app.network.apiServiceOneKeyLogin
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 登录页：先试本机号码一键登录，拿不到号码时改用短信验证码登录；未认证的商户在这里完成身份认证
 */
class LoginActivity : BaseActivity<BaseViewModel, ActivityLoginBinding>() {

    /**
     * A single instance serves the whole activity. Each fallback and the post-login step show this
     * same fragment object.
     */
    private val otherLoginFragment = OtherLoginFragment()

    override fun initView(savedInstanceState: Bundle?) {
        if (CacheUtil.isLogin()) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            // Returning here keeps the token request from starting when a login is already cached.
            return
        }
        startOneKeyLogin()
    }

    /**
     * 一键登录：号码认证服务给出 token 后用它登录，失败则显示短信登录
     */
    fun startOneKeyLogin() {
        // The listener leads to exactly one path: on success the token goes to oneKeyLogin, and on
        // failure the reason is ignored and the SMS fragment is shown.
        PhoneNumberAuthHelper.getInstance(this, object : TokenResultListener {
            override fun onTokenSuccess(token: String) {
                oneKeyLogin(token)
            }

            override fun onTokenFailed(reason: String) {
                loadOtherLoginFragment()
            }
        }).getLoginToken(this, 5000)
    }

    private fun oneKeyLogin(token: String) {
        apiServiceOneKeyLogin.oneKeyLoginJava(LoginRequest(loginType = 2, userType = "22", phoneToken = token))
            .enqueue(object : Callback<ApiResponse<LoginResponse>> {
                // Each callback runs its body through runOnUiThread before showing a Toast or
                // committing a fragment transaction.
                override fun onResponse(call: Call<ApiResponse<LoginResponse>>, response: Response<ApiResponse<LoginResponse>>) = runOnUiThread {
                    val body = response.body()
                    val data = body?.data
                    // Fails when there is no body, when isSucces() is not true, or when data is
                    // null. With no body, the Toast text ends in null, because body?.msg is null.
                    if (body?.isSucces() != true || data == null) {
                        Toast.makeText(this@LoginActivity, "登录失败: ${body?.msg}", Toast.LENGTH_SHORT).show()
                        loadOtherLoginFragment()
                        return@runOnUiThread
                    }
                    // Login state is saved before any screen change, so a later launch passes the
                    // isLogin check in initView.
                    CacheUtil.setLoginResponse(data)
                    CacheUtil.setIsLogin(true)
                    TokenExpireManager.reset()
                    // 认证状态决定去首页还是身份认证
                    showFragment(otherLoginFragment)
                    // showFragment commits with commitNow. Unless it returned early, the fragment
                    // is therefore already added when this call reaches it.
                    otherLoginFragment.shopAuthGetInfo()
                }

                override fun onFailure(call: Call<ApiResponse<LoginResponse>>, t: Throwable) = runOnUiThread {
                    Toast.makeText(this@LoginActivity, "登录失败，请重试", Toast.LENGTH_SHORT).show()
                    loadOtherLoginFragment()
                }
            })
    }

    fun loadOtherLoginFragment() {
        showFragment(otherLoginFragment)
    }

    fun showLogin() {
        // Same effect as loadOtherLoginFragment.
        loadOtherLoginFragment()
    }

    /**
     * 1：审核中页面；2：身份认证表单
     */
    fun switchToIdentityAuthentication(step: Int) {
        // Step 1 shows the progress screen. Any other value, such as 0 or 2, shows the
        // authentication form. Each call creates a new fragment instance.
        showFragment(if (step == 1) IdentityVerificationProgressFragment1() else IdentityAuthenticationFragment())
    }

    private fun showFragment(fragment: Fragment) {
        // A commit after the state is saved throws IllegalStateException, so in that case, or
        // while the activity is finishing, the request is dropped.
        if (isFinishing || supportFragmentManager.isStateSaved) return
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitNow()
    }
}
