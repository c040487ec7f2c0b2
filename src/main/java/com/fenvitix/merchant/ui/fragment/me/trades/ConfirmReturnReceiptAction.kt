/*
 * Confirms that a returned item has been received for an order by posting an OrderRefundRequest
 * that carries only the order id, and returns the server response.
 */
package com.fenvitix.merchant.ui.fragment.me.trades

import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.data.model.bean.BaseResponse
import com.fenvitix.merchant.data.model.bean.OrderRefundRequest

// 退货退款收货操作
class ConfirmReturnReceiptAction(private val orderId: Int?) {

    // 退货退款收货
    suspend operator fun invoke(): BaseResponse<Any> {
        val request = OrderRefundRequest(orderId = orderId)
        return apiService.shopOrderInfoConfirmReceipt(request)
    }
}
