package com.fenvitix.merchant.ui.fragment.me

import com.fenvitix.merchant.ui.dialog.ReFundDialog

class ReloadAfterRemoveRefundListener(private val fragment: ShopInfoFragment) : ReFundDialog.OnRefundPickerListener {
    /**
     * Confirming the success dialog reloads the shop info fragment's data.
     */
    override fun onConfirm() {
        fragment.loadData()
    }
}
