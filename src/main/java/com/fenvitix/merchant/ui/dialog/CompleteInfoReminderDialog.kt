/*
 * Shows a centered two-button reminder that the back key or a touch outside cannot dismiss, so it
 * closes only through its buttons. Agree calls the optional listener's onConfirm and then
 * dismisses; cancel just dismisses without notifying anyone.
 */
package com.fenvitix.merchant.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.fenvitix.merchant.R

class CompleteInfoReminderDialog(
    private val listener: ReFundDialog.OnRefundPickerListener? = null
) : BaseDialogFragment(gravity = Gravity.CENTER) {

    private lateinit var tvCancel: TextView
    private lateinit var tvAgree: TextView
    private lateinit var textView67: TextView


    override fun getLayoutId(): Int {
        return R.layout.dialog_complete_info_reminder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is set in onCreate, before the dialog is shown, so it applies from the first
        // display.
        isCancelable = false
    }

    override fun initView(view: View) {
        textView67 = view.findViewById(R.id.textView67)

        tvAgree = view.findViewById(R.id.tv_agree)
        tvCancel = view.findViewById(R.id.tv_cancel)

        tvCancel.setOnClickListener {
            dismiss()
        }
        tvAgree.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }
}
