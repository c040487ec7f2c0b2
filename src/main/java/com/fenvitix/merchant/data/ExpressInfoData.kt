package com.fenvitix.merchant.data

/**
 * 快递信息数据类
 */
data class ExpressInfoData(
    val companyName: String, // 公司商名称（邮政快递、圆通速递、中通速递、韵达、申通）
    val companyLogo: String, // 公司logo
    val trackingNumber: String, // 运单号
    val productImage: String, // 商品示例图
    val productStatus: String, // 商品状态（新 旧）
    val currentLocation: String, // 当前位置
    val trackingList: List<ExpressTrackingData> // 商品状态列表（时间、描述）
)
