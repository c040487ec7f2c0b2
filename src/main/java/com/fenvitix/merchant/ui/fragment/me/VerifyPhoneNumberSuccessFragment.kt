/*
 * Confirms that the card was added. Tapping tvSuccess and pressing system back both pop the back
 * stack to bankCardListFragment, keeping that screen, so the user cannot return to the
 * verification form.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.fenvitix.merchant.R
import com.fenvitix.merchant.databinding.FragmentVerifyPhoneNumberSuccessBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class VerifyPhoneNumberSuccessFragment : BaseFragment<BaseViewModel, FragmentVerifyPhoneNumberSuccessBinding>() {
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化状态栏
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()

        // 设置点击事件
        mDatabind.tvSuccess.setOnClickListener {
            nav().popBackStack(R.id.bankCardListFragment,false)
        }

        // 设置返回键拦截
        setupBackPressInterceptor()
    }

    /**
     * 设置返回键拦截器
     */
    private fun setupBackPressInterceptor() {
        // The callback is enabled from creation. It is registered with this fragment as the
        // lifecycle owner, so it intercepts back only while the fragment is at least started and
        // is removed when the fragment is destroyed.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 拦截系统返回操作
                nav().popBackStack(R.id.bankCardListFragment,false)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }
}
