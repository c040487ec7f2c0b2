/*
 * Response body model carrying id, timestamp, model, the choices list and an optional Usage.
 */
package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

data class AiDataResponse(
    val id: String,
    @SerializedName("object") val objectType: String,
    val created: Long,
    val model: String,
    val serviceTier: String,
    val choices:List<AiChoice>,
    val usage: Usage?
)
