/*
 * Builds the settings screen: it tints the status bar, wires the back arrow to navigate up, opens
 * the user agreement and privacy policy in a web view, and handles logout. Logout first asks for
 * confirmation in a dialog, then signs out of the Hyphenate chat client; only when that sign-out
 * succeeds are cached login data cleared and the login screen started in a fresh task.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.util.WebViewUtil
import com.fenvitix.merchant.app.ext.expandTouchArea
import com.fenvitix.merchant.app.util.CacheUtil
import com.fenvitix.merchant.databinding.FragmentSettingBinding
import com.fenvitix.merchant.ui.activity.LoginActivity
import com.fenvitix.merchant.ui.dialog.OnManagementListener
import com.fenvitix.merchant.ui.dialog.ProductConfirmManagementDialog
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

//设置
class SettingFragment : BaseFragment<BaseViewModel, FragmentSettingBinding>() {
    /**
     * Holds the most recent confirmation dialog; each tap on the logout row replaces it with a new
     * instance.
     */
    private var mProductConfirmManagementDialog: ProductConfirmManagementDialog? = null
    override fun initView(savedInstanceState: Bundle?) {
        // The title bar is padded below the status bar, and a dark font keeps the icons readable
        // on a light background.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(mDatabind.clTitle)
            .init()
        //扩大返回按钮的点击区域
        mDatabind.ivBack.expandTouchArea(10)
        mDatabind.ivBack.setOnClickListener {
            nav().navigateUp()
        }

        mDatabind.llUserAgreement.setOnClickListener {
            WebViewUtil.startWebViewActivity(appContext,"https://protocol.merchant.example/service.html","用户服务协议")
        }
        mDatabind.llPrivacyPolicy.setOnClickListener {
            WebViewUtil.startWebViewActivity(appContext,"https://protocol.merchant.example/privacypolicyAndroid.html","隐私政策")
        }
        mDatabind.llLogout.setOnClickListener {
            mProductConfirmManagementDialog = ProductConfirmManagementDialog("您是否要退出？",1, object : OnManagementListener {
                // The type argument is not read, so any confirmation from the dialog starts the
                // sign-out.
                override fun onManagement(type: Int) {
                    EMClient.getInstance().logout(true, object : EMCallBack {
                        override fun onSuccess() {
                            // Login data is cleared inside the success callback, so a failed chat
                            // sign-out leaves the stored session untouched.
                            CacheUtil.clearLoginData()

                            val toLogin = Intent(requireContext(), LoginActivity::class.java)
                            // 将Intent的标志位设置为新任务，并清空原有任务栈
                            toLogin.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(toLogin)

                            // 如果你想要确保当前的Activity也被销毁，你可以调用finish()
                            requireActivity().finish()
                        }

                        // On failure nothing is cleared or shown, and the user stays on this
                        // screen.
                        override fun onError(code: Int, message: String?) {}

                        override fun onProgress(progress: Int, status: String?) {

                        }

                    })



                }

            })
            mProductConfirmManagementDialog?.show(parentFragmentManager, "ProductConfirmManagementDialog")

        }


    }
}
