/*
 * Shows a full-width, centred notice that links both the user service agreement and the privacy
 * policy. Cancel and agree buttons report through OnAgreementListener before the dialog dismisses.
 * Each of the text's two bracketed titles maps to a lambda that opens its own web page under a
 * matching Chinese title, using the application context. The caller sets the listener with
 * setOnAgreementListener. If none is set, or the system recreates the fragment, the buttons only
 * close the dialog.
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
class UserAgreementPrivacyDialog : BaseDialogFragment(
    width = FrameLayout.LayoutParams.MATCH_PARENT,
    height = FrameLayout.LayoutParams.WRAP_CONTENT,
    gravity = Gravity.CENTER
) {

    private var listener: OnAgreementListener? = null

    fun setOnAgreementListener(listener: OnAgreementListener) {
        this.listener = listener
    }

    override fun getLayoutId(): Int = R.layout.dialog_user_agreement_privacy

    override fun initView(view: View) {
        // 设置高亮文本
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        // There are two map entries, one for each bracketed title, and each key is copied verbatim
        // from the text. The leading newline places the heading on the second line.
        TextHighlightUtil.setHighlightText(
            tvContent,
            "\n用户协议和隐私政缜说明:\n阅读完整的《用户服务协议》和《隐私政策》了解详细内容。",
            Color.parseColor("#999999"),
            Color.parseColor("#5BA2E8"),
            mapOf(
                "《用户服务协议》" to {
                    WebViewUtil.startWebViewActivity(
                        getAppContext(),
                        "https://protocol.shop.example/service.html",
                        "用户服务协议"
                    )
                },
                "《隐私政策》" to {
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
            // onCancel fires before dismiss, so the caller can react while the dialog is still
            // attached.
            listener?.onCancel()
            dismiss()
        }

        view.findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            listener?.onAgree()
            dismiss()
        }
    }

    // 使用接口回调方式
    interface OnAgreementListener {
        fun onAgree()
        fun onCancel()
    }
}
