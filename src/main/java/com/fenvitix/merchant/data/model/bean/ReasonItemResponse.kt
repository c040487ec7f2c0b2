/*
 * Pairs a numeric reason id with its text, and neither field may be null.
 */
package com.fenvitix.merchant.data.model.bean

data class ReasonItemResponse(
    val reasonId: Int,
    val reason: String
)
