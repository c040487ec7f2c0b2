/*
 * Holds an avatar URL and a nickname, both nullable and null by default.
 */
package com.fenvitix.merchant.data.model.bean

data  class ImInfoListResponse(
    val avatarurl: String? = null,
    val nickname: String? = null
)
