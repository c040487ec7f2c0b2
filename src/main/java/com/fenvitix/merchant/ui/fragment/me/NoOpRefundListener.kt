/*
 * Refund-picker listener whose confirm does nothing, for dialogs with no follow-up.
 */
package com.fenvitix.merchant.ui.fragment.me

import com.fenvitix.merchant.ui.dialog.ReFundDialog

class NoOpRefundListener : ReFundDialog.OnRefundPickerListener {
    override fun onConfirm() {}
}
