/*
 * Shows a centered single-button dialog from the dialog_cancel_account_success layout; the button
 * calls the optional listener's onConfirm and then dismisses, or only dismisses when no listener
 * was passed.
 */
package com.fenvitix.merchant.ui.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.fenvitix.merchant.R

class CancelAccountSuccessDialog(
    private val listener: ReFundDialog.OnRefundPickerListener? = null
) : BaseDialogFragment(gravity = Gravity.CENTER) {

    private lateinit var tvContinue: TextView


    override fun getLayoutId(): Int {
        return R.layout.dialog_cancel_account_success
    }


    override fun initView(view: View) {
        tvContinue = view.findViewById(R.id.tv_continue)

        tvContinue.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }

    }
}
