package com.fenvitix.merchant.data

/**
 * 物流信息数据类
 */
data class LogisticsInfoData(
    val recipientName: String, // 收货人姓名
    val recipientPhone: String, // 收货人手机号
    val licensePlateNumber: String, // 运输车牌号
    val orderPhotos: List<String>, // 订单信息照片
    val vehiclePhotos: List<String>, // 运输车辆照片
    val trackingInfo: List<LogisticsTrackingData> // 物流路由信息
)
