/*
 * Label-value pair with both fields declared as non-null strings.
 */
package com.fenvitix.merchant.data.model.bean

data class DictTypeResponse(
    val dictLabel: String,
    val dictValue: String,
)
