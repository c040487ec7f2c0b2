/*
 * Cancels an order: when invoked from a coroutine, it builds a request from the chosen reason and
 * the order and returns the API response unchanged.
 */
package com.fenvitix.merchant.ui.fragment.me.trades

import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.data.model.bean.BaseResponse
import com.fenvitix.merchant.data.model.bean.OrderCancellationRequest
import com.fenvitix.merchant.data.model.bean.ProductDetailsResponse
import com.fenvitix.merchant.data.model.bean.ReasonItemResponse

// 取消订单操作
class CancelOrderAction(private val orderData: ProductDetailsResponse?, private val reason: ReasonItemResponse) {

    // 取消订单
    suspend operator fun invoke(): BaseResponse<Any> {
        // If orderData is null, the request is still sent, with a null orderId.
        val orderCancellationRequest = OrderCancellationRequest(reasonId = reason.reasonId, orderId = orderData?.orderID)
        return apiService.shopOrderInfoOrderCancel(orderCancellationRequest)
    }
}
