/*
 * Reacts to the removal request sent without identity details. Success shows the cancellation
 * success dialog. An error response reloads the shop info and toasts the server's message.
 */
package com.fenvitix.merchant.ui.fragment.me

import com.luck.picture.lib.utils.ToastUtils
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.ui.dialog.CancelAccountSuccessDialog

// 注销 API（userRemove）成功/失败回调
class AccountRemoveCallback(
    private val fragment: ShopInfoFragment
) : NetworkCallback<Any> {
    override fun onSuccess(data: Any?) {
        // The success dialog's confirm opens the account-cancel success page through ReloadRefundListener.
        val successDialog = CancelAccountSuccessDialog(ReloadRefundListener(fragment))
        // The fixed tag lets the parent fragment manager find this dialog later.
        successDialog.show(fragment.parentFragmentManager, "CancelAccountSuccessDialog")
    }

    override fun onException(throwable: Throwable) {}

    override fun onError(code: Int?, message: String?) {
        fragment.loadData()
        ToastUtils.showToast(fragment.context, message)
    }
}
