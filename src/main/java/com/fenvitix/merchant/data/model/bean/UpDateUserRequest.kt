/*
 * All three fields default to null, so callers may omit any.
 */
package com.fenvitix.merchant.data.model.bean

data class UpDateUserRequest(
    val nickName:String?=null,
    val avatar:String?=null,
    val remark:String?=null
)
