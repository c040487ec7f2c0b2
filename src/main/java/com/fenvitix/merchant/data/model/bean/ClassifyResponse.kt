/*
 * Response envelope pairing a status code and message with the top-level category items.
 */
package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

data class ClassifyResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("data")
    val data: List<ClassifyItem>?,
)
