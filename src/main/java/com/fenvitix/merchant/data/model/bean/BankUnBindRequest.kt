/*
 * Request body for unbinding a card; Gson writes bankID under the JSON key bankId, other fields
 * under their property names.
 */
package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

data class BankUnBindRequest(

    @SerializedName("bankId")
    val bankID : Int,
    //交易密码
    val firstPassword : String,
    //确认密码
    val secondPassword : String,
    //验证码
    val code : String,
    //手机号
    val phone : String,
)
