/*
 * Holds one shop's bank account record as read from JSON by Gson. Every field is nullable with a
 * default, so a missing key simply stays null.
 */
package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

data class ShopBankResponse(
    val accountHolder: String? = null,
    @SerializedName("bankId")
    val bankID: Int? = null,
    val card: String? = null,
    val password: String? = null,
    val createBy: String? = null,
    val createTime: String? = null,
    val delFlag: String? = null,
    val name: String? = null,
    val phone: String? = null,
    @SerializedName("shopId")
    val shopID: Long? = null,
    val type: String? = null,
    val updateBy: String? = null,
    val updateTime: String? = null,
    val code: String? = null,
    @Transient
    var typeBand: Int = 0
)
