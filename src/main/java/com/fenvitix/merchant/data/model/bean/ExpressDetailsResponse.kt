package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 快递物流信息
 */
data class ExpressDetailsResponse(
    @SerializedName("logisticsCarUrl")
    val logisticsCarURL: String? = null,
    val logisticsLicensePlate: String? = null,
    val logisticsList: List<LogisticsInfoVo>? = null,
    val logisticsName: String? = null,
    val logisticsNo: String? = null,
    @SerializedName("logisticsOrderUrl")
    val logisticsOrderURL: String? = null,
    val logisticsPhone: String? = null,
    val logisticsUserName: String? = null,
    val goodsImg: String? = null,
    val currentAddress: String? = null,
    val currentStatus: String? = null,
)
