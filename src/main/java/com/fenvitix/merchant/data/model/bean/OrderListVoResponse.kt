/*
 * Holds one order row for the merchant order list as Gson reads it, pairing numeric codes such as
 * orderStatus and deliveryMethod with display names.
 */
package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key absent from the JSON leaves it null;
 * lordURL, orderID and imID map keys differing only in case.
 */
data class OrderListVoResponse (
    val actualPrice: Double? =null,
    val applyRefundDictCode: String? = null,
    val avatar: String? = null,
    val color: String? = null,
    val deliveryMethod: Int? = null,
    val deliveryMethodName: String? = null,
    val goodsName: String? = null,
    @SerializedName(value = "lordUrl")
    val lordURL: String? = null,
    val nickName: String? = null,
    val numberNew: Int? = null,
    val numberNewName: String? = null,
    @SerializedName(value = "orderId")
    val orderID: Int? = null,
    val orderStatus: Int? = null,
    val orderStatusName: String? = null,
    val pickUpStatus: Int? = null,
    val preOrderStatus: Int? = null,
    val storeAddress: String? = null,
    @SerializedName(value = "imId")
    val imID: String? = null,
)
