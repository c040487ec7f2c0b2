/*
 * Balance withdrawal screen whose forgot-password link opens shopInfoEdit1Fragment with a
 * "password" argument of 1. A back press does not go to the previous screen: it pops the back
 * stack down to mainFragment, which stays on the stack.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.databinding.FragmentBalanceWithdrawalBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

/**
 * 余额提现页面
 * 可跳转忘记密码页面，返回键回到主页面
 */
class BalanceWithdrawalFragment : BaseFragment<BaseViewModel, FragmentBalanceWithdrawalBinding>() {

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun initView(savedInstanceState: Bundle?) {
        // 使用 ImmersionBar 适配状态栏
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()
        
        // 忘记密码按钮点击事件
        mDatabind.tvForgetPassword.clickNoRepeat {
            nav().navigate(
                R.id.shopInfoEdit1Fragment,
                Bundle().apply {
                    putInt("password", 1)
                }
            )
        }
        setupBackPressInterceptor()
    }

    /**
     * 设置返回键拦截
     */
    private fun setupBackPressInterceptor() {
        // Passing true enables the callback as soon as it is created, so every back press goes
        // through it.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            // Nothing is added to the stack; every destination above mainFragment is removed.
            override fun handleOnBackPressed() {
                // 回到 main 页面
                nav().popBackStack(R.id.mainFragment, false)
            }
        }
        
        // 注册回调
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

}
