package com.fenvitix.merchant.data.model.bean

/**
 * 商家订单取消请求
 * @param reasonId 退单原因ID
 * @param orderId 订单ID
 * @param applyRefundDictCode 退单原因字典code
 * @param applyRefundDesc 退单申请描述
 * @param applyRefundUrl 相关链接
 * @param applyRefundPhone 联系电话
 */
data class OrderCancellationRequest(
    val reasonId: Int? = null,
    val orderId: Int? = null,
    val applyRefundDictCode: String? = null,
    val applyRefundDesc: String? = null,
    val applyRefundUrl: String? = null,
    val applyRefundPhone: String? = null,
)
