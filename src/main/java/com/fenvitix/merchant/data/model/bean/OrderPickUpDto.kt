/*
 * Carries pick-up details for one order, with orderID written under the JSON key orderId.
 */
package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Only houseNo is optional; every other field must be supplied.
 */
data class OrderPickUpDto(val houseNo:String? = null,
                          @SerializedName(value = "orderId")
                          val orderID:Int,
                          val pickUpAddress:String,
                          val pickUpPhone:String,
                          val pickUpTime:String)
