/*
 * Shows a centred store-certification notice that the user cannot dismiss by back press or outside
 * tap. Tapping textView66 reports onConfirm to the optional listener and then closes the dialog.
 */
package com.fenvitix.merchant.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenvitix.merchant.R

class StoreCertificationHint1Dialog(
    private val listener: ReFundDialog.OnRefundPickerListener? = null
): BaseDialogFragment(gravity = Gravity.CENTER) {
    private var ivClose: ImageView? = null
    private lateinit var textView67: TextView
    private lateinit var textView66: TextView

    override fun getLayoutId(): Int = R.layout.dialog_store_certification_hint1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set after super.onCreate so that back presses and outside taps leave the dialog
        // open. The textView66 click is then the in-dialog way to close it.
        isCancelable = false // dialog不能取消
    }

    override fun initView(view: View) {
        textView67 = view.findViewById(R.id.textView67)

        textView66 = view.findViewById(R.id.textView66)
        textView66.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }
}
