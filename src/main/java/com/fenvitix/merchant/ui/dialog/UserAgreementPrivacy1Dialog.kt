/*
 * Shows a full-width, centred prompt explaining browsing mode to users who decline the privacy
 * policy. It offers three buttons, and each calls one OnAgreementListener method and then
 * dismisses the dialog. The caller installs the listener through setOnAgreementListener before the
 * user taps. The body text carries a bracketed policy title mapped to an action that opens a web
 * page. The listener sits in a plain field and is not restored when the system recreates the
 * fragment, so the buttons then only close the dialog.
 */
package com.fenvitix.merchant.ui.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.sollelix.client.app.util.TextHighlightUtil
import com.sollelix.client.app.util.WebViewUtil
import com.fenvitix.merchant.R
import me.hgj.jetpackmvvm.base.getAppContext

/**
 * 用户协议和隐私政策对话框
 */
class UserAgreementPrivacy1Dialog : BaseDialogFragment(
    width = FrameLayout.LayoutParams.MATCH_PARENT,
    height = FrameLayout.LayoutParams.WRAP_CONTENT,
    gravity = Gravity.CENTER
) {

    private var listener: OnAgreementListener? = null

    fun setOnAgreementListener(listener: OnAgreementListener) {
        this.listener = listener
    }

    override fun getLayoutId(): Int = R.layout.dialog_user_agreement_privacy1

    override fun initView(view: View) {
        // 设置高亮文本
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        // Each map key is a phrase copied verbatim from the text and paired with the action to run
        // for it. Only the privacy-policy title has one here.
        TextHighlightUtil.setHighlightText(
            tvContent,
            "亲，若您不同意我们的《隐私政策》，可以选择点击“暂不同意，进入浏览模式”。浏览模式下，您的设备首次需要联网加载内容为您提供首页商家商品信息、商品详情页浏览等功能，部分功能可能受限，为了您能够体验更好的服务，我们建议您点击“同意协议并继续”，进入常规模式，并登录使用我们的产品。",
            Color.parseColor("#999999"),
            Color.parseColor("#5BA2E8"),
            mapOf(
                "《隐私政策》" to {
                    // This uses the application-level context from getAppContext rather than the
                    // fragment, so the lambda keeps no reference to this dialog.
                    WebViewUtil.startWebViewActivity(
                        getAppContext(),
                        "https://protocol.shop.example/privacypolicyAndroid.html",
                        "隐私政策"
                    )
                }
            )
        )

        // 设置点击事件
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            listener?.onCancel()
            dismiss()
        }

        view.findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            listener?.onAgree()
            dismiss()
        }

        // This is a third outcome besides cancel and agree. As with the other two, the callback
        // runs first and the dismiss follows.
        view.findViewById<TextView>(R.id.tv_exit_app).setOnClickListener {
            listener?.onExitApp()
            dismiss()
        }

    }

    // 使用接口回调方式
    interface OnAgreementListener {
        fun onCancel()
        fun onAgree()
        fun onExitApp() // 退出APP
    }
}
