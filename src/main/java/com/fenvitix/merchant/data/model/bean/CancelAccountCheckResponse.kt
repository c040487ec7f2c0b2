/*
 * Flags for checking account cancellation; Gson reads the JSON key 30Day into thirtyDay, since a
 * Kotlin name cannot start with a digit.
 */
package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

data class CancelAccountCheckResponse(
    //是否可以注销账号
    val order : Boolean,
    //是否有余额
    val balance : Boolean,
    //是否有30天未处理
    @SerializedName("30Day")
    val `thirtyDay` : Boolean,
    //--天后自动注销
    val day : Int,
    //店铺加入商家标志(0：未加入，1：已加入)
    val joinSign : String,
    //店铺认证标志(未认证，0未通过，1已认证,2初级认证）
    val identitySign : String
)
