/*
 * Deletes an order by posting an OrderRefundRequest with only the order id set, the same request
 * type that the refund and receipt actions use.
 */
package com.fenvitix.merchant.ui.fragment.me.trades

import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.data.model.bean.BaseResponse
import com.fenvitix.merchant.data.model.bean.OrderRefundRequest

// 删除订单操作
class DeleteOrderAction(private val orderId: Int?) {

    // 删除订单
    suspend operator fun invoke(): BaseResponse<Any> {
        val request = OrderRefundRequest(orderId = orderId)
        return apiService.shopOrderInfoOrderDel(request)
    }
}
