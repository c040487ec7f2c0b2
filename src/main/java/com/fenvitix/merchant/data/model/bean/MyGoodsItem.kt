/*
 * Carries one goods record deserialized by Gson; every property is nullable, so a missing JSON key
 * leaves that property null.
 */
package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

data class MyGoodsItem(
    @SerializedName("goodsId") val goodsId: Double?,
    @SerializedName("shopId") val shopId: Double?,
    @SerializedName("goodsName") val goodsName: String?,
    @SerializedName("price") val price: Double?,
    @SerializedName("color") val color: String?,
    @SerializedName("parameter") val parameter: String?,
    @SerializedName("numberNew") val numberNew: Int?,
    @SerializedName("deliveryMethod") val deliveryMethod: String?,
    @SerializedName("classify") val classify: Double?,
    @SerializedName("lordUrl") val lordUrl: String?,
    @SerializedName("detailUrl") val detailUrl: String?,
    @SerializedName("videoUrl") val videoUrl: String?,
    @SerializedName("isLaunch") val isLaunch: Int?,
    @SerializedName("isSell") var isSell: Int?,
    @SerializedName("collectNum") val collectNum: Int?,
    val browseNum: Int?,
    val state: Int?,
    val reason: String?,
    val classifyId: Int?,
    val stock: Int?,
    val approver: Int?,
    val approveId: Int?,
    val classifyDesc: String?,
    val address: String?,
    val shopStoreUrl: String?,
    val deliveryMethodStr: String?
)
