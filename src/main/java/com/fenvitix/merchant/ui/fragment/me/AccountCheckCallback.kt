/*
 * Picks the next step after the cancellation check: when the response allows it, the
 * confirm-cancel dialog opens, and its confirm sends the removal request through
 * RemoveAccountRefundListener; otherwise the failure dialog opens. Both dialogs are shown on the
 * fragment's parent manager.
 */
package com.fenvitix.merchant.ui.fragment.me

import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.CancelAccountCheckResponse
import com.fenvitix.merchant.ui.dialog.CancelAccount2Dialog
import com.fenvitix.merchant.ui.dialog.CancelAccountFailedDialog

// 注销账号按钮事件 - API 成功回调：按接口返回决定弹出可注销弹窗或注销失败弹窗
class AccountCheckCallback(
    private val fragment: ShopInfoFragment
) : NetworkCallback<CancelAccountCheckResponse> {
    override fun onSuccess(data: CancelAccountCheckResponse?) {
        // All three flags must be true. A null response counts as not cancellable, and the failure
        // dialog then receives a null day.
        val canCancel = data != null && data.order && data.balance && data.thirtyDay
        if (canCancel) {
            val dialog2 = CancelAccount2Dialog("11", RemoveAccountRefundListener(fragment))
            dialog2.show(fragment.parentFragmentManager, "CancelAccount2Dialog")
        } else {
            val dialogFailed =
                CancelAccountFailedDialog(
                    data?.day,
                    CancelAccountFailedRefundListener()
                )
            dialogFailed.show(fragment.parentFragmentManager, "CancelAccountFailedDialog")
        }
    }

    override fun onError(code: Int?, message: String?) {}

    override fun onException(throwable: Throwable) {}
}
