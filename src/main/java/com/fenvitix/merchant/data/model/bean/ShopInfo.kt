/*
 * Holds a shop's profile, store details and balance as one immutable record whose fields are all
 * non-null.
 */
package com.fenvitix.merchant.data.model.bean

data class ShopInfo(
    val authId: Int,
    val shopId: Int,
    val shopName: String,
    val phone: String,
    val storeName: String,
    val idCard: String,
    val password: String,
    val storeAddress: String,
    val businessLicenseUrl: String,
    val storeUrl: String,
    val delFlag: String,
    val status: String,
    val balance: Double,
    val createBy: String,
    val createTime: String,
    val updateBy: String,
    val updateTime: String,
    val remark: String
)
