/*
 * Passes successful verification responses, including null ones, to ResponseShopGoodsInfoVerify.
 * Both an error response and a thrown exception run the caller's onVerifyRequestFailed, and the
 * code, message and throwable are dropped.
 */
package com.fenvitix.merchant.ui.fragment.home

import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.StoreAuthStatusResponse

// 商品编辑验证回调，请求失败时调用 onVerifyRequestFailed
class ReleaseEditFragmentVerifyCallbackWithFailure(
    private val releaseEditFragment: ReleaseEditFragment,
    private val onVerifyRequestFailed: () -> Unit
) : NetworkCallback<StoreAuthStatusResponse> {
    override fun onException(throwable: Throwable) {
        onVerifyRequestFailed()
    }

    override fun onError(code: Int?, message: String?) {
        onVerifyRequestFailed()
    }

    override fun onSuccess(data: StoreAuthStatusResponse?) {
        releaseEditFragment.ResponseShopGoodsInfoVerify(data)
    }
}
