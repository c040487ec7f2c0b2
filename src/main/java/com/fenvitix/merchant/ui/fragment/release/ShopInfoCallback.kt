/*
 * Decides whether ReleaseFragment may publish a product once the shop info arrives. A joinSign of
 * "1" publishes at once. Any other value triggers a second request to shopGoodsInfoVerify, whose
 * auth code and limit flags lead to publishing, to a dialog instead of publishing, or to nothing.
 * A network error or exception at either stage re-enables the publish button and publishes
 * nothing.
 */
package com.fenvitix.merchant.ui.fragment.release

import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.ShopInfoData
import com.fenvitix.merchant.data.model.bean.StoreAuthStatusResponse
import com.fenvitix.merchant.ui.dialog.AuthHintDialog
import com.fenvitix.merchant.ui.dialog.CompleteInfoReminderDialog
import com.fenvitix.merchant.ui.dialog.ReFundDialog
import com.fenvitix.merchant.ui.dialog.StoreCertificationHintDialog
import me.hgj.jetpackmvvm.ext.nav

/**
 * Callback for the shop info response; checks the store auth status before publishing.
 */
class ShopInfoCallback(private val releaseFragment: ReleaseFragment) : NetworkCallback<ShopInfoData> {
    override fun onSuccess(data: ShopInfoData?) {
        // A null shop info does nothing at all: no publishing and no call to enablePublishButton.
        data?.let { shopInfo ->
            if (shopInfo.joinSign == "1") {
                releaseFragment.publishProduct()
            } else {
                // Only shops whose joinSign is not "1" reach this verification call, and its
                // result drives all the branching below.
                releaseFragment.request(
                    block = { apiService.shopGoodsInfoVerify() },
                    callback = object : NetworkCallback<StoreAuthStatusResponse> {
                        override fun onSuccess(data: StoreAuthStatusResponse?) {
                            // Null data or a null auth code leaves everything as is, and any code
                            // outside "0" to "4" returns without action.
                            data?.auth?.let { auth ->
                                when (auth) {
                                    "0" -> {
                                    }

                                    "2" ->{
                                    }
                                    "4" -> {
                                    }
                                    "1" -> {
                                        // Auth "1" publishes at once; the return skips the limit
                                        // check below.
                                        releaseFragment.publishProduct()
                                        return
                                    }
                                    "3" -> {
                                        // Auth "3" publishes nothing and only asks the user to
                                        // complete the shop info, navigating to
                                        // shopInfoEditFragment on confirm.
                                        val dialog =
                                            CompleteInfoReminderDialog(object : ReFundDialog.OnRefundPickerListener {
                                                override fun onConfirm() {
                                                    releaseFragment.nav().navigate(R.id.shopInfoEditFragment)
                                                }
                                            })
                                        dialog.show(releaseFragment.parentFragmentManager, "CompleteInfoReminderDialog")
                                        return
                                    }
                                    else -> return
                                }
                                // Statuses "0", "2" and "4" fall through to the limit check
                                data?.let {
                                    // limitStatus false publishes; limitStatus true blocks
                                    // publishing and shows a dialog chosen by authStatus. For
                                    // example, auth "2" with limitStatus true and authStatus false
                                    // shows AuthHintDialog, whose confirm opens
                                    // shopInfoEdit1Fragment.
                                    if (it.limitStatus) {
                                        if (it.authStatus) {
                                            // The confirm handler is empty, so this dialog only
                                            // informs the user and leads nowhere.
                                            val dialog = StoreCertificationHintDialog(object : ReFundDialog.OnRefundPickerListener {
                                                override fun onConfirm() {
                                                }
                                            })
                                            dialog.show(releaseFragment.parentFragmentManager, "StoreCertificationHintDialog")
                                        } else {
                                            val dialog = AuthHintDialog(object : ReFundDialog.OnRefundPickerListener {
                                                override fun onConfirm() {
                                                    releaseFragment.nav().navigate(R.id.shopInfoEdit1Fragment)
                                                }
                                            })
                                            dialog.show(releaseFragment.parentFragmentManager, "AuthHintDialog")
                                        }
                                    } else {
                                        releaseFragment.publishProduct()
                                    }
                                }
                            }
                        }

                        // A failed verification request restores the publish button in the same
                        // way as a failed shop info request.
                        override fun onError(code: Int?, message: String?) {
                            releaseFragment.enablePublishButton()
                        }

                        override fun onException(throwable: Throwable) {
                            releaseFragment.enablePublishButton()
                        }
                    }
                )
            }
        }
    }

    /**
     * A failed shop info request never reaches the auth check and only re-enables the publish
     * button.
     */
    override fun onError(code: Int?, message: String?) {
        releaseFragment.enablePublishButton()
    }

    override fun onException(throwable: Throwable) {
        releaseFragment.enablePublishButton()
    }
}
