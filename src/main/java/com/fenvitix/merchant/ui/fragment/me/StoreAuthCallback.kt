/*
 * Starts the account cancellation flow from the store's auth status. Status "0" means an identity
 * verification is under review, so it blocks cancellation with a toast. Statuses "2", "3" and "4"
 * give the first dialog's confirmation to VerifyAccountRefundListener. Any other status, or a null
 * response, chains dialogs: confirming runs an eligibility check. An eligible account then passes
 * a second confirmation and a real-name and ID-card dialog, which submits the removal request. An
 * ineligible account gets a failure dialog. The last dialog is kept on the fragment's
 * cancelAccount3Dialog field.
 */
package com.fenvitix.merchant.ui.fragment.me

import com.luck.picture.lib.utils.ToastUtils
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.CancelAccountCheckResponse
import com.fenvitix.merchant.data.model.bean.StoreAuthStatusResponse
import com.fenvitix.merchant.ui.dialog.CancelAccount2Dialog
import com.fenvitix.merchant.ui.dialog.CancelAccount3Dialog
import com.fenvitix.merchant.ui.dialog.CancelAccountDialog
import com.fenvitix.merchant.ui.dialog.CancelAccountFailedDialog
import com.fenvitix.merchant.ui.dialog.ReFundDialog

/**
 * ShopInfoFragment中的匿名内部类 - StoreAuth回调
 * 由NetworkCallback<StoreAuthStatusResponse>接口实现
 */
class StoreAuthCallback(private val fragment: ShopInfoFragment) : NetworkCallback<StoreAuthStatusResponse> {
    override fun onSuccess(data: StoreAuthStatusResponse?) {
        // A null response makes data?.auth null, so it falls to the else branch and starts the
        // eligibility-check flow.
        when (data?.auth) {
            "0" -> {
                ToastUtils.showToast(fragment.context, "您当前存在审核中的身份认证，暂不支持注销！")
            }

            "2", "3", "4" -> {
                // For "2", "3" and "4", confirming the first dialog is handled by
                // VerifyAccountRefundListener instead of the inline eligibility check below.
                val listener = VerifyAccountRefundListener(fragment)
                CancelAccountDialog(listener).show(fragment.parentFragmentManager, "CancelAccountDialog")
            }

            else -> {
                val listener = object : ReFundDialog.OnRefundPickerListener {
                    override fun onConfirm() {
                        // 进行数据校验
                        fragment.request(VerifyAccountRequest(), object : NetworkCallback<CancelAccountCheckResponse> {
                            override fun onSuccess(data: CancelAccountCheckResponse?) {
                                // All three flags must be true. For example, order and balance
                                // true with thirtyDay false leads to the failure dialog, as does a
                                // null body.
                                if (data != null && data.order && data.balance && data.thirtyDay) {
                                    CancelAccount2Dialog(null, object : ReFundDialog.OnRefundPickerListener {
                                        override fun onConfirm() {
                                            // The callback gets the entered real name and ID card,
                                            // sends RemoveAccountDetailsRequest, and lets
                                            // RemoveDetailsCallback handle the outcome.
                                            fragment.cancelAccount3Dialog = CancelAccount3Dialog { realName, idCard ->
                                                fragment.request(RemoveAccountDetailsRequest(realName, idCard), RemoveDetailsCallback(fragment))
                                            }
                                            fragment.cancelAccount3Dialog?.show(fragment.parentFragmentManager, "CancelAccount3Dialog")
                                        }
                                    }).show(fragment.parentFragmentManager, "CancelAccount2Dialog")
                                } else {
                                    // data?.day is passed as is and is null when the check
                                    // returned no body. The dialog's confirm action does nothing
                                    // beyond closing.
                                    CancelAccountFailedDialog(data?.day, object : ReFundDialog.OnRefundPickerListener {
                                        override fun onConfirm() {
                                        }
                                    }).show(fragment.parentFragmentManager, "CancelAccountFailedDialog")
                                }
                            }

                            // Check errors and exceptions surface only as a toast with the server
                            // message or the exception message, and no dialog follows.
                            override fun onError(code: Int?, message: String?) {
                                ToastUtils.showToast(fragment.context, message)
                            }

                            override fun onException(throwable: Throwable) {
                                ToastUtils.showToast(fragment.context, throwable.message)
                            }
                        })
                    }
                }
                CancelAccountDialog(listener).show(fragment.parentFragmentManager, "CancelAccountDialog")
            }
        }
    }

    /**
     * Failures of the status request itself show nothing and open no dialog.
     */
    override fun onError(code: Int?, message: String?) {
    }

    override fun onException(throwable: Throwable) {
    }
}
