/*
 * Wraps a map from string keys to avatar-and-nickname entries, empty by default.
 */
package com.fenvitix.merchant.data.model.bean

data class ImInfoResponse(
    val data: Map<String, ImInfoListResponse>? = emptyMap()
)
