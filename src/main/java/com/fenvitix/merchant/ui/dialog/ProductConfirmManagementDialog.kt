/*
 * Asks for confirmation of one action. Confirm sends the constructor's type code to the listener
 * and closes, while back and cancel close without a callback. A title that is not null replaces
 * the layout's text.
 */
package com.fenvitix.merchant.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat

class ProductConfirmManagementDialog(
    private val title: String? = null,
    private val type: Int = 0,
    private val listener: OnManagementListener? = null
) : BaseDialogFragment() {
    override fun getLayoutId(): Int = R.layout.dialog_product_confirm_management

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, restore), it has lost its type and listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }
    private lateinit var tvConfirm: TextView
    private lateinit var tvCancel: TextView
    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    override fun initView(view: View) {
        tvConfirm = view.findViewById(R.id.tv_confirm)
        tvCancel = view.findViewById(R.id.tv_cancel)
        ivBack = view.findViewById(R.id.iv_back)
        tvTitle = view.findViewById(R.id.tv_title)
        // A null title keeps the layout's default text.
        title?.let { tvTitle.text = it }

        ivBack.clickNoRepeat {
            dismiss()
        }

        tvConfirm.clickNoRepeat {
            // With no listener, confirm only dismisses.
            listener?.onManagement(type)
            dismiss()
        }

        tvCancel.clickNoRepeat {
            dismiss()
        }
    }
}
