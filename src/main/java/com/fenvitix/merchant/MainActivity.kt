/*
 * Sets up the main screen. The status bar gets dark icons, an incoming view link may open a
 * product detail page, and the app logs into IM with cached credentials. Links are handled both
 * when the activity is created and in onNewIntent, so a link that arrives while the activity
 * already exists still navigates. On a successful login, one chat profile is built from the cached
 * customer fields, saved, and passed to the user provider.
 */
package com.fenvitix.merchant

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.model.ChatUIKitProfile
import com.hyphenate.easeui.provider.getSyncUser
import com.sollelix.client.app.base.BaseActivity
import com.fenvitix.merchant.app.manager.EaseLoginManager
import com.fenvitix.merchant.app.util.CacheUtil
import com.fenvitix.merchant.databinding.ActivityMainBinding
import com.fenvitix.merchant.viewmodel.state.ImViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getAppViewModel
import me.hgj.jetpackmvvm.ext.util.loge

class MainActivity : BaseActivity<BaseViewModel, ActivityMainBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // 使用ImmersionBar设置状态栏样式
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        
        // 处理深度链接
        handleDeepLink(intent)
        
        // Both credentials are read from the cached login response. A missing response or field
        // becomes an empty string, and the login is still attempted.
        loginIM(CacheUtil.getLoginResponse()?.im_username ?: "", CacheUtil.getLoginResponse()?.im_password ?: "")

    }
    private fun loginIM(username: String, password: String) {
        EaseLoginManager.login(username, password,
            onSuccess = {
                "登录成功".loge("message")
                getAppViewModel<ImViewModel>().refreshAllImProfiles()
                val profile = ChatUIKitProfile(
                    id = CacheUtil.getLoginResponse()?.im_customer ?: "",
                    name = CacheUtil.getLoginResponse()?.im_customer_nickname ?: "",
                    avatar = CacheUtil.getLoginResponse()?.im_customer_avatarurl ?: ""
                )
                CacheUtil.saveImProfiles(listOf(profile))
                ChatUIKitClient.getUserProvider()?.getSyncUser(profile.id)
            },
            onError = { error ->
                "登录失败: $error".loge("message")
            }
        )
    }
    
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent means later calls to getIntent return this newer link and
        // not the one that started the activity.
        setIntent(intent)
        handleDeepLink(intent)

    }
    
    /**
     * 处理深度链接
     */
    private fun handleDeepLink(intent: Intent?) {
        if (intent?.action == Intent.ACTION_VIEW) {
            val uri = intent.data
            if (uri != null) {
                uri.toString().loge("1111")
                if (uri.scheme == "fenvitix" && uri.host == "goods" && uri.path == "/detail") {
                    val goodsId = uri.getQueryParameter("id")
                    if (!goodsId.isNullOrEmpty()) {
                        try {
                            // A non-numeric id such as "abc" throws NumberFormatException, which
                            // is a subclass of IllegalArgumentException, so the catch below
                            // handles it and no navigation happens.
                            val id = goodsId.toDouble()
                            // 启动商品详情页面
                          val navController =   (supportFragmentManager.findFragmentById(R.id.host_fragment) as? NavHostFragment)?.navController
                            navController?.let {
                                // If the current destination does not have this action, navigate
                                // throws IllegalArgumentException, which the same catch handles.
                                it.navigate(
                                    R.id.action_mainFragment_to_productDetailsFragment,
                                    Bundle().apply { putDouble("goodsId", id) }
                                )
                            }


                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
