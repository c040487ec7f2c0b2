/*
 * Runs after shop info loads and decides whether a goods item is published directly or first
 * verified by goods id. A failed shop-info request re-enables the publish button. A failed
 * verification request calls onVerifyRequestFailed instead, through
 * ReleaseEditFragmentVerifyCallbackWithFailure.
 */
package com.fenvitix.merchant.ui.fragment.home

import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.ShopInfoData

// 商品商店信息回调
class ReleaseEditFragmentGoodsShopInfoCallback(
    private val releaseEditFragment: ReleaseEditFragment,
    private val goodsId: Int?,
    private val onVerifyRequestFailed: () -> Unit
) : NetworkCallback<ShopInfoData> {
    override fun onException(throwable: Throwable) {
        // 重新启用发布按钮
        releaseEditFragment.enablePublishButton()
    }

    override fun onError(code: Int?, message: String?) {
        // 重新启用发布按钮
        releaseEditFragment.enablePublishButton()
    }

    override fun onSuccess(data: ShopInfoData?) {
        // A null body does nothing: it neither publishes nor verifies, and it does not re-enable
        // the button. On the verification path goodsId must be non-null, or the request block
        // throws NullPointerException.
        data?.let { data ->
            // joinSign == "1" 时直接发布商品
            if (data.joinSign == "1") {
                releaseEditFragment.publishProduct()
            } else {
                // 否则先进行商品信息核验
                releaseEditFragment.request(
                    block = { releaseEditFragment.approveByGoodsId(goodsId!!) },
                    callback = ReleaseEditFragmentVerifyCallbackWithFailure(releaseEditFragment, onVerifyRequestFailed)
                )
            }
        }
    }
}
