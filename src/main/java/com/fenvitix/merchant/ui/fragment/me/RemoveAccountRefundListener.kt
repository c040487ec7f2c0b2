/*
 * Confirm handler of the cancel confirmation dialog. It sends the removal request without identity
 * details and routes the outcome to AccountRemoveCallback.
 */
package com.fenvitix.merchant.ui.fragment.me

import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.ui.dialog.ReFundDialog

// 确认注销后执行注销请求
class RemoveAccountRefundListener(private val fragment: ShopInfoFragment) : ReFundDialog.OnRefundPickerListener {
    override fun onConfirm() {
        fragment.request(RemoveAccountRequest(), AccountRemoveCallback(fragment))
    }
}
