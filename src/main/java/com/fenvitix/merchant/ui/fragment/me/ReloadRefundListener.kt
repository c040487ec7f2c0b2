package com.fenvitix.merchant.ui.fragment.me

import com.fenvitix.merchant.ui.dialog.ReFundDialog

class ReloadRefundListener(private val fragment: ShopInfoFragment) : ReFundDialog.OnRefundPickerListener {
    /**
     * Confirming the dialog reloads the shop info fragment's data.
     */
    override fun onConfirm() {
        fragment.loadData()
    }
}
