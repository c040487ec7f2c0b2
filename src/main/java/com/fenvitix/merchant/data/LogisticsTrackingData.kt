package com.fenvitix.merchant.data

/**
 * 物流跟踪信息数据类
 */
data class LogisticsTrackingData(
    val status: String, // 状态（已取件、已到达、已签收等）
    val time: String, // 时间
    val location: String, // 地点
    val description: String, // 描述
    val isCurrent: Boolean = false // 是否为当前状态
)
