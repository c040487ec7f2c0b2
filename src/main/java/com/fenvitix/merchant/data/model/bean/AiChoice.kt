/*
 * One entry of AiDataResponse.choices, pairing an index with an AiMessage; finish_reason may be
 * null.
 */
package com.fenvitix.merchant.data.model.bean

data class AiChoice(
    val index: Int,
    val message: AiMessage,
    val finish_reason: String?
)
