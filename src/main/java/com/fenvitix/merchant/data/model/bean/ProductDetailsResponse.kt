/*
 * Holds one order's details as Gson decodes them from JSON: buyer, goods, delivery or pick-up,
 * payment, order status and refund data, with no logic of its own.
 */
package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

data class ProductDetailsResponse(
    val actualPrice: Double? = null,
    val address: String? = null,
    val applyRefundAudit: Int? = null,
    val applyRefundDictCode: String? = null,
    val applyRefundTime: String? = null,
    @SerializedName("buyerId")
    val buyerID: Long? = null,
    val cancelTime: String? = null,
    val color: String? = null,
    val dealTime: String? = null,
    val deliveryMethod: Int? = null,
    val deliveryMethodName: String? = null,
    val deliveryTime: String? = null,
    val goodsName: String? = null,
    val houseNo: String? = null,
    @SerializedName("imId")
    val imID: String? = null,
    val location: String? = null,
    @SerializedName("lordUrl")
    val lordURL: String? = null,
    val nickName: String? = null,
    val numberNew: Int? = null,
    val numberNewName: String? = null,
    @SerializedName("orderId")
    val orderID: Int? = null,
    val orderNo: String? = null,
    val applyRefundDesc: String? = null,
    val applyRefundUrl: String? = null,
    val orderStatus: Int? = null,
    val preOrderStatus: Int? = null,
    val orderStatusName: String? = null,
    val refundDictCode: String? = null,
    val orderStatusTips: String? = null,
    val avatar: String? = null,
    val paymentTime: String? = null,
    val pickUpAddress: String? = null,
    @SerializedName("pickUpDeliveryUrl")
    val pickUpDeliveryURL: String? = null,
    val pickUpPhone: String? = null,
    val pickUpStatus: Int? = null,
    val pickUpTime: String? = null,
    val reason: String? = null,
    val refundNo: String? = null,
    val refundTime: String? = null,
    val storeAddress: String? = null,
    val refundShopAddress: String? = null,
    val refundLogisticsOrderUrl: String? = null,
    val refundDesc: String? = null,
    @SerializedName("shopId")
    val shopID: Long? = null
)
