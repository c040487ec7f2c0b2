/*
 * Fetches the list of order cancellation reasons from a coroutine, returning items of the same
 * reason type that CancelOrderAction is built with.
 */
package com.fenvitix.merchant.ui.fragment.me.trades

import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.data.model.bean.BaseResponse
import com.fenvitix.merchant.data.model.bean.ReasonItemResponse

// 获取取消订单原因信息
class CancelReasonListAction {

    suspend operator fun invoke(): BaseResponse<List<ReasonItemResponse>> {
        return apiService.pubCancelReasonList(0)
    }
}
