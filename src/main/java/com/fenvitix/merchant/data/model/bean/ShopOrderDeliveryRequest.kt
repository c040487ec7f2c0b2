/*
 * Carries the delivery details for a single order, and Gson's SerializedName maps the URL and ID
 * properties to JSON keys spelled differently from their Kotlin names.
 */
package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Only orderID has no default, so it is the one required argument; every other field defaults to
 * null, letting callers pass just the details they have.
 */
data class ShopOrderDeliveryRequest (@SerializedName(value = "logisticsCarUrl")
                               val logisticsCarURL:String? = null
                               ,val logisticsLicensePlate:String? = null
                               ,val logisticsNo:String? = null
                               ,@SerializedName(value = "logisticsOrderUrl")
                               val logisticsOrderURL:String? = null
                               ,val logisticsPhone:String? = null
                               ,val logisticsUserName:String? = null
                               ,@SerializedName(value = "orderId")
                               val orderID:Int
                               ,@SerializedName(value = "pickUpDeliveryUrl")
                               val pickUpDeliveryURL:String? = null)
