/*
 * Handles the removal request made with name and ID card. Success closes the fragment's third
 * cancel dialog, if one is set, and shows the success dialog, whose confirm navigates to the
 * success page.
 */
package com.fenvitix.merchant.ui.fragment.me

import com.luck.picture.lib.utils.ToastUtils
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.ui.dialog.CancelAccountSuccessDialog

// 带姓名/身份证注销请求的成功/失败回调
class RemoveDetailsCallback(
    private val fragment: ShopInfoFragment
) : NetworkCallback<Any> {
    override fun onSuccess(data: Any?) {
        fragment.cancelAccount3Dialog?.dismiss()
        val successDialog = CancelAccountSuccessDialog(ReloadAfterRemoveRefundListener(fragment))
        successDialog.show(fragment.parentFragmentManager, "CancelAccountSuccessDialog")
    }

    override fun onException(throwable: Throwable) {
        // Exceptions reuse the error path with a null code and the exception's message.
        onError(null, throwable.message)
    }

    override fun onError(code: Int?, message: String?) {
        ToastUtils.showToast(fragment.context, message)
        fragment.loadData()
    }
}
