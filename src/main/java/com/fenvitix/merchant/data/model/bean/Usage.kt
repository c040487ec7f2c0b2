/*
 * Holds three non-null integer token counts named in snake_case.
 */
package com.fenvitix.merchant.data.model.bean

data class Usage(
    val prompt_tokens: Int,
    val completion_tokens: Int,
    val total_tokens: Int
)
