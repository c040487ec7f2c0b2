/*
 * Models one page of order bargaining results as Gson decodes it: records holds the items, orders
 * the sort entries, and current, size, pages and total describe the paging.
 */
package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Annotated keys map JSON names ending in Id or Sql onto differently cased properties, and every
 * field defaults to null.
 */
data class RIPageOrderBargainingListResponse(
    @SerializedName("countId")
    val countID: String? = null,
    val current: Long? = null,
    val maxLimit: Long? = null,
    @SerializedName("optimizeCountSql")
    val optimizeCountSQL: Boolean? = null,
    @SerializedName("optimizeJoinOfCountSql")
    val optimizeJoinOfCountSQL: Boolean? = null,
    val orders: List<OrderItem?>? = null,
    val pages: Int? = null,
    val records: List<OrderBargainingListVo?>? = null,
    val searchCount: Boolean? = null,
    val size: Long? = null,
    val total: Long? = null
)
