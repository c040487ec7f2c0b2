/*
 * Holds the inputs of a login call as one immutable value.
 */
package com.fenvitix.merchant.data.model.bean

/**
 * Only loginType and userType must be passed; the other fields default to null.
 */
data class LoginRequest(
    val loginType: Int,
    val username: String? = null,
    val userType: String,
    val verifyCode: String? = null,
    val phoneToken: String? = null,
    val firstLoginAddr: String? = null,
    val province: String? = null,
    val city: String? = null,
    val district: String? = null
)
