/*
 * Closing screen after an account is cancelled, with no way back into the signed-in app. Both the
 * confirm button and the system back press log out of the EMClient chat session. Either logout
 * callback, success or error, then wipes cached login data and restarts LoginActivity in a fresh
 * task. The back callback is registered with this fragment as lifecycle owner, so it is removed
 * when the fragment is destroyed.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.sollelix.client.app.base.BaseFragment
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.app.util.CacheUtil
import com.fenvitix.merchant.databinding.FragmentAccountCancelSuccessBinding
import com.fenvitix.merchant.ui.activity.LoginActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 账号注销成功页面
 */
class AccountCancelSuccessFragment : BaseFragment<BaseViewModel, FragmentAccountCancelSuccessBinding>() {
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()

        // 处理系统栏适配
        ViewCompat.setOnApplyWindowInsetsListener(mDatabind.clLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Top stays 0 because the status-bar offset is already applied to clTitle by
            // ImmersionBar's titleBar, so it is not added twice.
            v.updatePadding(
                left = systemBars.left,
                top = 0,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }

        // 设置返回键拦截器
        setupBackPressInterceptor()

        mDatabind.tvSuccess.clickNoRepeat {
            // The true argument also unbinds the device push token during logout.
            EMClient.getInstance().logout(true, object: EMCallBack {
                // Login data is cleared and the login page opened whether logout succeeds or
                // fails, since the account is already cancelled.
                override fun onSuccess() {
                    clearLoginAndOpenLogin()
                }
                override fun onError(code: Int, error: String?) {
                    clearLoginAndOpenLogin()
                }
                override fun onProgress(progress: Int, status: String?) {}
            })
        }
    }

    /**
     * Both logout paths in this class end here. NEW_TASK|CLEAR_TASK removes every activity in the
     * current task, so back cannot return to signed-in screens. requireContext and requireActivity
     * throw if the fragment is detached when the callback arrives.
     */
    private fun clearLoginAndOpenLogin() {
        CacheUtil.clearLoginData()
        val intent = Intent(requireContext(), LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * 设置返回键拦截器
     * 拦截系统返回操作，退出登录后跳转登录页
     */
    private fun setupBackPressInterceptor() {
        // Enabled from creation, so every back press while this screen is shown runs the logout
        // flow instead of normal navigation.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                EMClient.getInstance().logout(true, object: EMCallBack {
                    override fun onSuccess() {
                        clearLoginAndOpenLogin()
                    }
                    override fun onError(code: Int, error: String?) {
                        clearLoginAndOpenLogin()
                    }
                    override fun onProgress(progress: Int, status: String?) {}
                })
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }
}
