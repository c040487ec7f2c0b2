/*
 * Confirmation dialog whose title and content may come from constructor arguments or later setter
 * calls; only the confirm button calls OnRefundPickerListener.onConfirm, while cancel and back
 * just dismiss.
 */
package com.fenvitix.merchant.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat

class ReFundDialog(private val title:String? = null, private val content:String? = null,private val listener: OnRefundPickerListener? = null) : BaseDialogFragment() {
private lateinit var tvConfirm: TextView
private lateinit var tvCancel: TextView
private lateinit var ivBack: ImageView
private lateinit var tvTitle: TextView
private lateinit var tvContent: TextView

    override fun getLayoutId(): Int {
        return R.layout.dialog_commodity_refund
    }

    override fun initView(view:View) {
        tvConfirm = view.findViewById(R.id.tv_confirm)
        tvCancel = view.findViewById(R.id.tv_cancel)
        ivBack = view.findViewById(R.id.iv_back)
        tvTitle = view.findViewById(R.id.tv_title)
        tvContent = view.findViewById(R.id.tv_content)
        // A null title or content leaves whatever text the layout defines.
        title?.let {
            tvTitle.text = title
        }
        content?.let {
            tvContent.text = content
        }
        tvConfirm.clickNoRepeat(){
            // onConfirm runs before dismiss; with a null listener, confirm behaves like cancel.
            listener?.onConfirm()
            dismiss()
        }
        tvCancel.clickNoRepeat(){
            dismiss()
        }
        ivBack.clickNoRepeat(){
            dismiss()
        }
    }

    /**
     * Writes the lateinit view directly, so calling this before initView throws
     * UninitializedPropertyAccessException; the text is not stored in title, so a later initView
     * restores the constructor value.
     */
    fun setTitle(title: String) {
        tvTitle.text = title
    }

    fun setContent(content: String) {
        tvContent.text = content
    }

    interface OnRefundPickerListener {
        fun onConfirm()
    }
}
