/*
 * On launch this screen checks a cached privacy-consent flag and goes straight to LoginActivity if
 * it is set. Otherwise it shows a first agreement dialog; agreeing stores the flag and opens
 * login, while declining opens a second dialog. In the second dialog, agreeing does the same,
 * cancelling opens BrowseActivity without storing consent, and exiting closes the app's task.
 */
package com.fenvitix.merchant.ui.activity

import android.content.Intent
import android.os.Bundle

import androidx.core.app.ActivityCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.sollelix.client.app.base.BaseActivity
import com.fenvitix.merchant.app.util.CacheUtil
import com.fenvitix.merchant.databinding.ActivitySplashBinding
import com.fenvitix.merchant.ui.dialog.UserAgreementPrivacy1Dialog
import com.fenvitix.merchant.ui.dialog.UserAgreementPrivacy2Dialog

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * description 闪屏页面
 */
class SplashActivity : BaseActivity<BaseViewModel, ActivitySplashBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // Once consent is stored, later launches skip both dialogs entirely.
        if (CacheUtil.isPrivacyPolicy()) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        } else {
            showAgreementDialog()

        }
    }

    // 安装启动画面，需在 super.onCreate 之前调用
    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
    }

    private fun showAgreementDialog() {
        var dialog1 = UserAgreementPrivacy2Dialog()
        // Not cancelable, so back press or an outside touch cannot dismiss it and the user must
        // choose a button.
        dialog1.setCancelable(false)
        dialog1.setOnAgreementListener(object : UserAgreementPrivacy2Dialog.OnAgreementListener {
            override fun onAgree() {
                // The flag is saved before navigating so the next launch takes the direct path in
                // initView.
                CacheUtil.setIsPrivacyPolicy(true)
                dialog1.startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                finish()
            }

            override fun onCancel() {
                // Declining here does not leave; it moves on to the second, stricter dialog.
                showAgreementDialog1()

            }
        })
        dialog1.show(supportFragmentManager, "UserAgreementPrivacyDialog")
    }

    fun showAgreementDialog1() {
        var dialog1 = UserAgreementPrivacy1Dialog()
        dialog1.setCancelable(false)
        dialog1.setOnAgreementListener(object : UserAgreementPrivacy1Dialog.OnAgreementListener {
            override fun onAgree() {
                CacheUtil.setIsPrivacyPolicy(true)
                dialog1.startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                finish()
            }

            override fun onCancel() {
                // Consent is not stored on this path, so the next launch shows the dialogs again.
                dialog1.startActivity(Intent(this@SplashActivity, BrowseActivity::class.java))
                finish()

            }

            override fun onExitApp() {
                // Finishes this activity and every activity below it in the task with the same
                // affinity.
                ActivityCompat.finishAffinity(this@SplashActivity)

            }
        })
        dialog1.show(supportFragmentManager, "UserAgreementPrivacyDialog")
    }
}
