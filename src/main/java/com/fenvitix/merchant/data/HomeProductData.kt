package com.fenvitix.merchant.data

/**
 * 首页商品数据模型
 */
data class HomeProductData(
    val title: String,
    val price: String,
    val imageUrl: String,
    val condition: String = "95新", // 成色
    val deliveryMethod: String = "自提", // 快递方式
    val viewCount: Int = 0, // 浏览量
    val status: String = "在售", // 状态（在售、已下架、已售出）
    val isSold: Boolean = false // 是否已售出
)
