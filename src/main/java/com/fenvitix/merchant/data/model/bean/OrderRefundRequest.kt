/*
 * Pairs an order id with an operation status code for a refund action.
 */
package com.fenvitix.merchant.data.model.bean

data class OrderRefundRequest (
    val orderId: Int? = null,
    val operationStatus: Int? = null,
)
