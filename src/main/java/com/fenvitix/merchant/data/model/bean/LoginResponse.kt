/*
 * Holds a login result as one immutable value.
 */
package com.fenvitix.merchant.data.model.bean

/**
 * All twelve fields are non-null and have no defaults, so every one must be given at construction.
 */
data class LoginResponse(
    val access_token: String,
    val expires_in: Int,
    val im_token: String,
    val im_nickname: String,
    val im_username: String,
    val im_password: String,
    val im_customer: String,
    val im_customer_avatarurl: String,
    val im_customer_nickname: String,
    val username: String,
    val user_id: Int,
    val auth_status: String
)
