/*
 * Smaller product action menu with relist, delete and cancel rows, wired with plain click
 * listeners; each action row reports a code to the optional OnManagementListener and then
 * dismisses the dialog.
 */
package com.fenvitix.merchant.ui.dialog

import android.view.View
import android.widget.TextView

import com.fenvitix.merchant.R

class ProductRemoveManagementDialog(private val listener: OnManagementListener? = null) :
    BaseDialogFragment() {
    private lateinit var tvRelisting: TextView
    private lateinit var tvDelete: TextView
    private lateinit var tvContent: TextView

    override fun getLayoutId(): Int {
      return R.layout.dialog_remove_product_management
    }

    override fun initView(view:View) {
        tvRelisting = view.findViewById(R.id.tv_relisting)
        tvDelete = view.findViewById(R.id.tv_delete)
        tvContent = view.findViewById(R.id.tv_cancel)
        // Relist reports 2 and delete reports 3, the same code tv_delete uses in
        // ProductManagementDialog, so one listener can serve both dialogs.
        tvRelisting.setOnClickListener(){
            listener?.onManagement(2)
            dismiss()
        }
        tvDelete.setOnClickListener(){
            listener?.onManagement(3)
            dismiss()
        }
        tvContent.setOnClickListener(){
            dismiss()
        }
    }
}
