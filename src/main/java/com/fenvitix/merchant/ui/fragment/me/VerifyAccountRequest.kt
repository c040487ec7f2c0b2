/*
 * Suspend function object that asks userVerify whether the account may be cancelled.
 * AccountCheckCallback reads the order, balance and thirtyDay flags from the response.
 */
package com.fenvitix.merchant.ui.fragment.me

import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.data.model.bean.BaseResponse
import com.fenvitix.merchant.data.model.bean.CancelAccountCheckResponse

// userVerify：校验账号是否可注销（订单/余额/30天）
internal class VerifyAccountRequest :
    suspend () -> BaseResponse<CancelAccountCheckResponse> {

    override suspend fun invoke(): BaseResponse<CancelAccountCheckResponse> =
        apiService.userVerify()
}
