/*
 * Holds one shop authorization record as plain immutable data with no behaviour of its own. Every
 * field is nullable, so readers must null-check each value.
 */
package com.fenvitix.merchant.data.model.bean

/**
 * Being a data class, equality and copy cover all 27 properties, and no property has a default, so
 * each must be passed on construction.
 */
data class ShopAuthResponse(
    val authId: Int?,
    val shopId: Int?,
    val shopName: String?,
    val phone: String?,
    val storeName: String?,
    val idCard: String?,
    val type: Int?,
    val password: String?,
    val reason: String?,
    val enabled: Int?,
    val storeAddress: String?,
    val identityPositive: String?,
    val identityAgainst: String?,
    val businessLicenseUrl: String?,
    val storeUrl: String?,
    val delFlag: String?,
    val status: String?,
    val createBy: String?,
    val createTime: String?,
    val updateBy: String?,
    val updateTime: String?,
    val remark: String?,
    val reviewerId: Int?,
    val reviewTime: String?,
    val provinceId: Int?,
    val cityId: Int?,
    val districtId: Int?
)
