/*
 * Shows the identity-verification progress screen with clTitle as the immersive title bar and dark
 * status-bar text. The back button and the system back press both call showLogin on the host
 * LoginActivity. initView registers the back callback with this fragment as lifecycle owner, and
 * onDestroyView removes it.
 */
package com.fenvitix.merchant.ui.fragment.login

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.databinding.FragmentIdentityVerificationProgressBinding
import com.fenvitix.merchant.ui.activity.LoginActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class IdentityVerificationProgressFragment1 : BaseFragment<BaseViewModel, FragmentIdentityVerificationProgressBinding>() {

    /**
     * It is lateinit because setupBackPressInterceptor assigns it, so onDestroyView checks
     * isInitialized first.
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
            (activity as? LoginActivity)?.showLogin()
        }
    }

    private fun setupBackPressInterceptor() {
        // The callback is enabled from creation, so back presses never fall through to default
        // handling. Under a host that is not a LoginActivity, the safe cast yields null and the
        // press does nothing.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (activity as? LoginActivity)?.showLogin()
            }
        }
        // Because the fragment is the lifecycle owner, the callback is active only while the
        // fragment is started.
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
            // Removing it detaches the interception when the view is destroyed.
            onBackPressedCallback.remove()
        }
    }
}
