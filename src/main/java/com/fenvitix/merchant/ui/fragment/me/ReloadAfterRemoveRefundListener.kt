package com.fenvitix.merchant.ui.fragment.me

import com.fenvitix.merchant.R
import com.fenvitix.merchant.ui.dialog.ReFundDialog
import me.hgj.jetpackmvvm.ext.nav

class ReloadAfterRemoveRefundListener(private val fragment: ShopInfoFragment) : ReFundDialog.OnRefundPickerListener {
    /**
     * Confirming the success dialog ends the cancel flow on the account-cancel success page.
     */
    override fun onConfirm() {
        fragment.nav().navigate(R.id.action_shopInfoFragment_to_accountCancelSuccessFragment)
    }
}
