/*
 * Shows a product action menu from dialog_product_management and turns each tapped row into a
 * numeric code for the optional OnManagementListener, then dismisses itself; the cancel row only
 * dismisses.
 */
package com.fenvitix.merchant.ui.dialog

import android.view.View
import android.widget.TextView

import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat

class ProductManagementDialog(private val listener: OnManagementListener? = null) :
    BaseDialogFragment() {
    private lateinit var tvEdit: TextView
    private lateinit var tvRemovedFromShelves: TextView
    private lateinit var tvDelete: TextView
    private lateinit var tvReport: TextView
    private lateinit var tvContent: TextView

    override fun getLayoutId(): Int {
      return R.layout.dialog_product_management
    }

    override fun initView(view:View) {
        tvEdit = view.findViewById(R.id.tv_edit)
        tvRemovedFromShelves = view.findViewById(R.id.tv_removed_from_shelves)
        tvDelete = view.findViewById(R.id.tv_delete)
        tvReport = view.findViewById(R.id.tv_report)
        tvContent = view.findViewById(R.id.tv_cancel)
        // Edit reports 4, tv_removed_from_shelves reports 1 and tv_delete reports 3; with a null
        // listener a tap still closes the dialog but reports nothing.
        tvEdit.clickNoRepeat(){
            listener?.onManagement(4)
            dismiss()
        }
        tvRemovedFromShelves.clickNoRepeat(){
            listener?.onManagement(1)
            dismiss()
        }
        tvDelete.clickNoRepeat(){
            listener?.onManagement(3)
            dismiss()
        }
        // The cancel row never reaches the listener.
        tvContent.clickNoRepeat(){
            dismiss()
        }
    }
}
