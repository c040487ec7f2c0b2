/*
 * Suspend function object that fetches the shop's authentication status from shopGoodsInfoVerify
 * and returns the wrapped response unchanged for the caller to unpack.
 */
package com.fenvitix.merchant.ui.fragment.me

import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.data.model.bean.BaseResponse
import com.fenvitix.merchant.data.model.bean.StoreAuthStatusResponse

// 查询店铺认证状态：shopGoodsInfoVerify
internal class StoreAuthStatusRequest :
    suspend () -> BaseResponse<StoreAuthStatusResponse> {

    override suspend fun invoke(): BaseResponse<StoreAuthStatusResponse> =
        apiService.shopGoodsInfoVerify()
}
