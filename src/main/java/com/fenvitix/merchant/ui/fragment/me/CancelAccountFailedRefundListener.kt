/*
 * Confirm handler for the cancellation failure dialog; confirming triggers nothing further.
 */
package com.fenvitix.merchant.ui.fragment.me

import com.fenvitix.merchant.ui.dialog.ReFundDialog

class CancelAccountFailedRefundListener : ReFundDialog.OnRefundPickerListener {
    override fun onConfirm() {}
}
