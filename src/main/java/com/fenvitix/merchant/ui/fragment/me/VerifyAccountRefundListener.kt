/*
 * Confirm handler that starts the cancellation check. It sends userVerify and lets
 * AccountCheckCallback pick the next dialog.
 */
package com.fenvitix.merchant.ui.fragment.me

import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.ui.dialog.ReFundDialog

class VerifyAccountRefundListener(private val fragment: ShopInfoFragment) : ReFundDialog.OnRefundPickerListener {
    override fun onConfirm() {
        fragment.request(VerifyAccountRequest(), AccountCheckCallback(fragment))
    }
}
