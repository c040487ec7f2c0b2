/*
 * Suspend function object making the same userVerify call as VerifyAccountRequest. It returns the
 * wrapped check response exactly as received.
 */
package com.fenvitix.merchant.ui.fragment.me

import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.data.model.bean.BaseResponse
import com.fenvitix.merchant.data.model.bean.CancelAccountCheckResponse

// 检查账号状态时使用 userVerify
internal class VerifyAccountRetryRequest : suspend () -> BaseResponse<CancelAccountCheckResponse> {
    override suspend fun invoke(): BaseResponse<CancelAccountCheckResponse> =
        apiService.userVerify()
}
