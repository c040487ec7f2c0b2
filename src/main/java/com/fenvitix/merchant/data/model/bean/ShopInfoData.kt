/*
 * Immutable value that pairs account profile fields with nested shop details and bank entries;
 * only the three Double amounts are non-null.
 */
package com.fenvitix.merchant.data.model.bean

data class ShopInfoData(
    val avatar: String?,
    val userName: String?,
    val nickName: String?,
    val password: String?,
    val remark: String?,
    val shopInfo: ShopInfo?,
    val todayAmount: Double,
    val balance: Double,
    val inwardAmount: Double,
    val sign: String?,
    val joinSign: String?,
    val logout: Int?,
    val bankList: List<BankInfo>?
)
