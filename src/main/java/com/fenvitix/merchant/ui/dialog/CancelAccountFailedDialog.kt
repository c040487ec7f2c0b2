/*
 * Shows a centered dialog saying the account cannot yet be cancelled and listing three conditions,
 * with the remaining-day count taken from the constructor value. The condition lines are set in a
 * second color. Its one button notifies the optional listener and then closes the dialog.
 */
package com.fenvitix.merchant.ui.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.sollelix.client.app.util.TextHighlightUtil
import com.fenvitix.merchant.R

class CancelAccountFailedDialog(
    private val data: Int? =0,
    private val listener: ReFundDialog.OnRefundPickerListener? = null
) : BaseDialogFragment(gravity = Gravity.CENTER) {

    private lateinit var tvContinue: TextView
    private lateinit var tvContent: TextView


    override fun getLayoutId(): Int {
        return R.layout.dialog_cancel_account_failed
    }


    override fun initView(view: View) {
        tvContinue = view.findViewById(R.id.tv_continue)
        tvContent = view.findViewById(R.id.tv_content)

        tvContent.text = "抱歉，您的账号暂不满足注销条件：\n" +
                "（1）账号有未完成订单\n" +
                "（2）账号有余额暂未提现\n" +
                "（3）账号未满足1.2.3点条件达30天（剩余${data}天）"


        // The string to highlight is built from the same template as the last three lines of the
        // text, so it repeats exactly that tail, including the day count.
        TextHighlightUtil.setHighlightTextNew(
            tvContent,
            tvContent.text.toString(),
            Color.parseColor("#333333"),
            Color.parseColor("#E1191E"),
            listOf(
                "（1）账号有未完成订单\n" +
                        "（2）账号有余额暂未提现\n" +
                        "（3）账号未满足1.2.3点条件达30天（剩余${data}天）",
            )
        )

        tvContinue.setOnClickListener {
            // The listener runs before dismiss; with no listener the tap only closes the dialog.
            listener?.onConfirm()
            dismiss()
        }

    }
}
