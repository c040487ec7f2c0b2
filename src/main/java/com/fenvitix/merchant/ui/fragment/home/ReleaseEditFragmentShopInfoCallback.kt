/*
 * Runs after shop info loads and either publishes directly or starts verification by approver id.
 * A failed shop-info request re-enables the publish button. The verification result goes to
 * ReleaseEditFragmentVerifyCallback, which ignores that request's failures.
 */
package com.fenvitix.merchant.ui.fragment.home

import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.ShopInfoData

// 商店信息回调
internal class ReleaseEditFragmentShopInfoCallback(
    private val releaseEditFragment: ReleaseEditFragment,
    private val approver: Int?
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
        // A null body does nothing and leaves the publish button untouched. approver must be
        // non-null when verification runs, or the request block throws NullPointerException.
        data?.let { data ->
            // joinSign == "1" 时直接发布商品
            if (data.joinSign == "1") {
                releaseEditFragment.publishProduct()
            } else {
                // 否则先进行商品信息核验
                releaseEditFragment.request(
                    block = { releaseEditFragment.approveByApproverId(approver!!) },
                    callback = ReleaseEditFragmentVerifyCallback(releaseEditFragment)
                )
            }
        }

    }

}
