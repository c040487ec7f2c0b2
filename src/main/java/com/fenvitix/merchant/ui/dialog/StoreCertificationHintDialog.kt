/*
 * Shows a centred, non-cancelable notice that a submitted application is waiting for review. The
 * clause 请等待审核 is handed to TextHighlightUtil together with a second colour. A close icon notifies
 * the optional listener and then dismisses the dialog. The listener comes through the constructor
 * with a default of null, so a no-argument recreation also works; the icon then only closes the
 * dialog.
 */
package com.fenvitix.merchant.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sollelix.client.app.util.TextHighlightUtil
import com.fenvitix.merchant.R

class StoreCertificationHintDialog(
    private val listener: ReFundDialog.OnRefundPickerListener? = null
): BaseDialogFragment(gravity = Gravity.CENTER) {
    private lateinit var textView67: TextView
    private lateinit var ivClose: ImageView

    override fun getLayoutId(): Int = R.layout.dialog_store_certification_hint

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false // dialog不能取消
    }

    override fun initView(view: View) {
        textView67 = view.findViewById(R.id.textView67)

        ivClose = view.findViewById(R.id.iv_close)

        // This passes the full sentence, a base colour, an accent colour and a list of phrases.
        // The single listed phrase is the sentence's final clause, copied verbatim.
        TextHighlightUtil.setHighlightTextNew(
            textView67,
            "您的申请已提交，请等待审核",
            Color.parseColor("#333333"),
            Color.parseColor("#E1191E"),
            listOf("请等待审核")
        )

        // onConfirm runs before dismiss, so the listener acts while the dialog is still attached.
        // With no listener, the icon only closes the dialog.
        ivClose.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }
}
