package com.fenvitix.merchant.data.model.bean

// 订单详情请求
data class OrderDetailsRequest(
    val orderId: Int,
)
