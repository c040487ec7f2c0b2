/*
 * A bank card management dialog that reports the user's choice as an action code to
 * OnManagementListener and then closes: 1 for the relisting row and 2 for delete. The cancel row
 * closes the dialog without any callback. The relisting row is hidden when data is 2.
 */
package com.fenvitix.merchant.ui.dialog

import android.view.View
import android.widget.TextView
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat

class BankCardDialog(
    private val data: Int? = 0,
    private val listener: OnManagementListener? = null
) : BaseDialogFragment() {

    private lateinit var tvRelisting: TextView
    private lateinit var tvDelete: TextView
    private lateinit var tvContent: TextView

    override fun getLayoutId(): Int = R.layout.dialog_bank_card_management

    override fun initView(view: View) {
        tvRelisting = view.findViewById(R.id.tv_relisting)
        tvDelete = view.findViewById(R.id.tv_delete)
        // tvContent is bound to the tv_cancel view, which is why its click only dismisses.
        tvContent = view.findViewById(R.id.tv_cancel)

        // Only an exact 2 hides relisting. For null, the default 0 or any other value, the
        // null-safe equals yields null or false, the comparison with true fails, and the row is
        // shown.
        if (data?.equals(2) == true) {
            tvRelisting.visibility = View.GONE

        } else {
            tvRelisting.visibility = View.VISIBLE
        }

        tvRelisting.clickNoRepeat {
            listener?.onManagement(1)
            dismiss()
        }

        tvDelete.clickNoRepeat {
            listener?.onManagement(2)
            dismiss()
        }

        tvContent.clickNoRepeat {
            dismiss()
        }
    }
}
