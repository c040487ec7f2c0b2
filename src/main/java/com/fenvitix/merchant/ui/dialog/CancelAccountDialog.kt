/*
 * A centered account-cancellation prompt with one continue button, which calls the listener's
 * onConfirm and then closes the dialog. It reuses ReFundDialog's picker listener interface, and
 * with no listener the button only closes the dialog.
 */
package com.fenvitix.merchant.ui.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.fenvitix.merchant.R

class CancelAccountDialog(
    private val listener: ReFundDialog.OnRefundPickerListener? = null
) : BaseDialogFragment(
    gravity = Gravity.CENTER
) {
    private lateinit var tvContinue: TextView

    override fun getLayoutId(): Int = R.layout.dialog_cancel_account

    override fun initView(view: View) {
        tvContinue = view.findViewById(R.id.tv_continue)
        tvContinue.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }
}
