/*
 * Combines three Boolean status flags with one non-null auth string.
 */
package com.fenvitix.merchant.data.model.bean

data class StoreAuthStatusResponse(
    val limitStatus:Boolean,
    val auth:String,
    val authStatus:Boolean,
    val storeStatus:Boolean
)
