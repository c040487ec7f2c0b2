/*
 * Holds one balance change record as Gson reads it, with the amount, the balances before and after
 * it, the fee, order numbers and display fields for the other party and payment type. It
 * implements Serializable, so it can be used wherever java.io.Serializable is required.
 */
package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IPageBalanceRecordResponse(
    val aftAmount: Double? = null,
    val amount: Double? = null,
    @SerializedName("authId")
    val authID: Long? = null,
    val befAmount: Double? = null,
    val createBy: String? = null,
    val createTime: String? = null,
    val delFlag: String? = null,
    //手续费
    val fee: Double? = null,
    val goodsName: String? = null,
    val orderNo: String? = null,
    val payType: Long? = null,
    @SerializedName("recordId")
    val recordID: Long? = null,
    val remark: String? = null,
    val thOrderNo: String? = null,
    val updateBy: String? = null,
    val updateTime: String? = null,
    @SerializedName("userId")
    val userID: Long? = null,
    //交易目标名称
    val payerName:String?,
    val avatar: String?,//头像
    val descript: String?,//描述
    val payTypeDes: String?//支付方式描述
):Serializable
