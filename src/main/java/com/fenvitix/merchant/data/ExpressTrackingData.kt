package com.fenvitix.merchant.data

/**
 * 快递跟踪信息数据类
 */
data class ExpressTrackingData(
    val status: String, // 状态（已揽件、运输中、派件中、已签收等）
    val time: String, // 时间
    val description: String, // 描述
    val isCurrent: Boolean = false // 是否为当前状态
)
