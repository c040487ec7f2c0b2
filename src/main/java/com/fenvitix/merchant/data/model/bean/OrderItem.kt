package com.fenvitix.merchant.data.model.bean

/**
 * Sort ordering entry for a list request.
 * @param asc if using ascending or not
 * @param column The name of the column for ordering the results.
 */
data class OrderItem(
    val asc: Boolean? = null,
    val column: String? = null,
)
