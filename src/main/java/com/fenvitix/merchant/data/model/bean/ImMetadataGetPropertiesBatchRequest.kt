/*
 * Pairs a required param string with an optional integer userId, null by default.
 */
package com.fenvitix.merchant.data.model.bean

data class ImMetadataGetPropertiesBatchRequest (
    val param: String,
    val userId: Int? = null
)
