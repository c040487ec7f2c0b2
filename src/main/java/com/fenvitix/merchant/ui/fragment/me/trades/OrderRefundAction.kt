/*
 * Sends an order refund or return-refund operation to the server when invoked from a coroutine,
 * returning the raw response.
 */
package com.fenvitix.merchant.ui.fragment.me.trades

import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.data.model.bean.BaseResponse
import com.fenvitix.merchant.data.model.bean.OrderRefundRequest

// 退款操作
class OrderRefundAction(private val orderId: Int?, private val operationStatus: Int?) {

    // 退款 (订单退款，退货退款)
    suspend operator fun invoke(): BaseResponse<Any> {
        // The arguments are passed by position, so they depend on the request constructor's
        // parameter order.
        val request = OrderRefundRequest(orderId, operationStatus)
        return apiService.shopOrderInfoRefundOperate(request)
    }
}
