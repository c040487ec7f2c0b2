package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 银行卡信息
 */
data class BankInfoData(

    //银行卡类型
    @SerializedName("cardType")
    val cardType : String?,
    //银行卡名称
    @SerializedName("bankName")
    val bankName : String?,
    //银行卡号
    @SerializedName("cardNumber")
    val cardNumber : String?,
    //银行卡户主
    @SerializedName("name")
    val name : String?,
    //户主身份证号
    @SerializedName("idNumber")
    val idNumber : String?,
    //银行卡有效期
    @SerializedName("validToDate")
    val validToDate : String?
)
