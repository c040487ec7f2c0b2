package com.fenvitix.merchant.data.model.bean

import java.io.Serializable

/**
 * 附近地址数据类
 */
data class NearbyAddress(
    val name: String,        // 地点名称
    val address: String,     // 详细地址
    val latitude: Double,    // 纬度
    val longitude: Double,   // 经度
    val distance: Int = 0,   // 距离(米)
    val region: String       // 行政区域
) : Serializable
