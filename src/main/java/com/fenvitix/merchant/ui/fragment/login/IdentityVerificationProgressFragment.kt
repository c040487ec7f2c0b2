/*
 * Shows the identity-verification progress screen, using clTitle as the immersive title bar with
 * dark status-bar text. The toolbar back button and the system back press both pop the navigation
 * stack to mainFragment. initView registers the back callback with this fragment as lifecycle
 * owner, and onDestroyView removes it.
 */
package com.fenvitix.merchant.ui.fragment.login

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.databinding.FragmentIdentityVerificationProgressBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class IdentityVerificationProgressFragment : BaseFragment<BaseViewModel, FragmentIdentityVerificationProgressBinding>() {

    /**
     * It is lateinit because setupBackPressInterceptor assigns it, so onDestroyView checks
     * isInitialized before removing it.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()
        setupBackPressInterceptor()

        // 返回按钮
        mDatabind.ivBack.clickNoRepeat {
            // Passing false keeps mainFragment on the stack, so only the screens above it are
            // popped and it becomes visible.
            nav().popBackStack(R.id.mainFragment, false)
        }
    }

    private fun setupBackPressInterceptor() {
        // Starting enabled makes this callback replace the default back behavior whenever the
        // owner is started.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 返回到首页
                nav().popBackStack(R.id.mainFragment, false)
            }
        }
        // Tying it to the fragment's lifecycle means the dispatcher ignores it once the fragment
        // stops.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private fun showAlertDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("提示")
            .setMessage("身份认证审核中，请耐心等待审核结果")
            .setPositiveButton("确定") { dialog, which ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // remove() 解除返回按键拦截
        if (::onBackPressedCallback.isInitialized) {
            // Removing it here frees the dispatcher from this view.
            onBackPressedCallback.remove()
        }
    }
}
