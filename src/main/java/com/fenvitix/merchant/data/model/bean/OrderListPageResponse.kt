package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * A generic data class for handling paginated API responses.
 * @param T The type of the records in the list.
 */
data class OrderListPageResponse<T>(
    @SerializedName("records")
    val records: List<T>?,
    @SerializedName("total")
    val total: Int?,
    @SerializedName("size")
    val size: Int?,
    @SerializedName("current")
    val current: Int?,
    @SerializedName("pages")
    val pages: Int?,
)
