/*
 * Passes a successful verification response, which may be null, to ResponseShopGoodsInfoVerify.
 * Errors and exceptions are silently ignored, so a failed request produces no feedback at all.
 */
package com.fenvitix.merchant.ui.fragment.home

import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.StoreAuthStatusResponse

// 商品信息验证回调
internal class ReleaseEditFragmentVerifyCallback(
    private val releaseEditFragment: ReleaseEditFragment
) : NetworkCallback<StoreAuthStatusResponse> {
    override fun onException(throwable: Throwable) {
    }

    override fun onError(code: Int?, message: String?) {
    }

    override fun onSuccess(data: StoreAuthStatusResponse?) {
        releaseEditFragment.ResponseShopGoodsInfoVerify(data)
    }

}
