/*
 * Shows a centered confirm-or-cancel dialog whose title and content come from the constructor,
 * with built-in defaults when they are left out. Confirm calls the optional listener's onConfirm
 * and then dismisses; cancel only dismisses.
 */
package com.fenvitix.merchant.ui.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat

class HistoryDialog(
    private val title: String= "提示1",
    private val content: String = "确定要清除所有搜索历史吗1",
    private val listener: ReFundDialog.OnRefundPickerListener? = null
) : BaseDialogFragment(gravity = Gravity.CENTER) {

    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView


    override fun getLayoutId(): Int {
        return R.layout.dialog_history
    }


    override fun initView(view: View) {
        // The confirm button is the view with id tv_agree in dialog_history.
        tvConfirm = view.findViewById(R.id.tv_agree)
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvTitle = view.findViewById(R.id.tv_title)
        tvContent = view.findViewById(R.id.tv_content)

        tvTitle.text = title
        tvContent.text = content

        // The listener runs before dismiss, so it is notified before the dialog closes; with no
        // listener the tap only closes it.
        tvConfirm.clickNoRepeat {
            listener?.onConfirm()
            dismiss()
        }

        tvCancel.clickNoRepeat {
            dismiss()
        }
    }
}
