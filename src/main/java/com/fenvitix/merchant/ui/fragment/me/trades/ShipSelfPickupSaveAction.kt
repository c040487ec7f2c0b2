/*
 * Saves self-pickup shipping details for the order currently shown in the fragment, combining its
 * order id with the entered location, contact and time, and posting them from a coroutine.
 */
package com.fenvitix.merchant.ui.fragment.me.trades

import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.data.model.bean.BaseResponse
import com.fenvitix.merchant.data.model.bean.OrderPickUpDto

// 确认自提信息，点击保存时发送数据
class ShipSelfPickupSaveAction(
    private val fragment: TransactionDetailsFragment,
    private val pickupLocation: String,
    private val contactInfo: String,
    private val pickupTime: String
) {

    // 保存自提发货信息
    suspend operator fun invoke(): BaseResponse<Any> {
        // A null order id is sent as 0 rather than stopping the request.
        val orderPickUpDto = OrderPickUpDto(
            orderID = fragment.mProductDetailsResponse.orderID ?: 0,
            pickUpAddress = pickupLocation,
            pickUpPhone = contactInfo,
            pickUpTime = pickupTime
        )
        return apiService.shopOrderInfoSaveOrderPickUpInfo(orderPickUpDto)
    }
}
