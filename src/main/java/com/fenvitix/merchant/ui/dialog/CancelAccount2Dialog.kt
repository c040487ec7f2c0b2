/*
 * A centered account-cancellation step whose single button calls the listener's onConfirm and then
 * closes. Whether continueText is non-empty picks the button label and its side padding; the text
 * itself is never displayed.
 */
package com.fenvitix.merchant.ui.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.fenvitix.merchant.R

class CancelAccount2Dialog(
    private val continueText: String? = null,
    private val listener: ReFundDialog.OnRefundPickerListener? = null
) : BaseDialogFragment(
    gravity = Gravity.CENTER
) {
    private lateinit var tvContinue: TextView

    override fun getLayoutId(): Int = R.layout.dialog_cancel_account2

    override fun initView(view: View) {
        tvContinue = view.findViewById(R.id.tv_continue)
        if (continueText?.isNotEmpty() == true) {
            tvContinue.text = "提交注销申请"
            setHorizontalPaddingDp(20)
        } else {
            tvContinue.text = "继续"
            setHorizontalPaddingDp(34)
        }
        tvContinue.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }

    }

    /**
     * Converts dp to pixels with the screen density and truncates the result, e.g. 20 dp at
     * density 2.75 gives 55 px, and 34 dp gives 93.5, which becomes 93 px. It needs tvContinue
     * bound and the fragment attached, so call it only from initView onward.
     */
    fun setHorizontalPaddingDp(dp: Int) {
        val px = (dp * resources.displayMetrics.density).toInt()
        tvContinue.setPadding(px, 0, px, 0)
    }
}
