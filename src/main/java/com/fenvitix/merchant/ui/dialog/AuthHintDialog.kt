/*
 * A centered hint dialog with agree and cancel buttons that cannot be cancelled. Agreeing calls
 * the listener's onConfirm and then closes the dialog, while cancelling only closes it. It reuses
 * ReFundDialog's picker listener interface for the confirm callback.
 */
package com.fenvitix.merchant.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.fenvitix.merchant.R

class AuthHintDialog(
    private val listener: ReFundDialog.OnRefundPickerListener? = null
) : BaseDialogFragment(gravity = Gravity.CENTER) {

    private lateinit var textView67: TextView
    private lateinit var tvAgree: TextView
    private lateinit var tvCancel: TextView

    override fun getLayoutId(): Int = R.layout.dialog_auth_hint

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelling disabled, neither back press nor an outside tap closes the dialog, so
        // the two buttons are the only way out.
        setCancelable(false)
    }

    override fun initView(view: View) {
        textView67 = view.findViewById(R.id.textView67)
        tvAgree = view.findViewById(R.id.tv_agree)
        tvCancel = view.findViewById(R.id.tv_cancel)

        tvCancel.setOnClickListener {
            dismiss()
        }

        tvAgree.setOnClickListener {
            // The listener is called before dismiss. With a null listener, agreeing behaves the
            // same as cancelling.
            listener?.onConfirm()
            dismiss()
        }
    }
}
