/*
 * Carries one shop authentication request as a data class whose properties are all nullable and
 * default to null, so callers pass only the fields they have.
 */
package com.fenvitix.merchant.data.model.bean

/**
 * Being a data class, copy and equals cover every constructor property, so one field can change
 * while the rest are kept.
 */
data class ShopAuthRequest(
    val shopName: String? = null,
    val phone: String? = null,
    val storeName: String? = null,
    val storeAddress: String? = null,
    val idCard: String? = null,
    val businessLicenseUrl: String? = null,
    val storeUrl: String? = null,
    val password: String? = null,
    val authId: Int? = null,
    val shopId: Int? = null,
    val status: String? = null,
    val remark: String? = null,
    val type: Int? = null,
    val invitationCode: String? = null,
    val identityAgainst: String? = null,
    val identityPositive: String? = null
)
