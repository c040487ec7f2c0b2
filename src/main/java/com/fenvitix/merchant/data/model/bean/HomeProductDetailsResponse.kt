/*
 * Holds one product's details, decoded by Gson from a JSON object. Each property is nullable and
 * defaults to null, so a key missing from the JSON stays null. @SerializedName ties JSON keys such
 * as "detailUrl" to Kotlin names such as detailURL; where the key already equals the property
 * name, the annotation changes nothing.
 */
package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, which lets
 * Gson apply those defaults. For example, {"goodsId": 5} gives goodsID = 5 and leaves every other
 * field null.
 */
data class HomeProductDetailsResponse(
    val classify: Long? = null,
    val collectNum: Long? = null,
    val stock: Int? = null,
    val color: String? = null,
    val address: String? = null,
    val deliveryMethod: String? = null,
    @SerializedName("detailUrl")
    val detailURL: String? = null,
    @SerializedName("goodsId")
    val goodsID: Int? = null,
    val goodsName: String? = null,
    val isLaunch: Long? = null,
    val isSell: Long? = null,
    @SerializedName("lordUrl")
    val lordURL: String? = null,
    @SerializedName("videoUrl")
    val videoURL: String? = null,
    @SerializedName("lordWatermarkUrl")
    val lordWatermarkURL: String? = null,
    val numberNew: Int? = null,
    val parameter: String? = null,
    val price: Double? = null,
    @SerializedName("shopId")
    val shopID: Long? = null,
    @SerializedName("deliveryMethodStr")
    val deliveryMethodStr: String? = null,
    @SerializedName("shopStoreUrl")
    val shopStoreURL: String? = null,
    @SerializedName("browseNum")
    val browseNum: Int? = null,
    @SerializedName("shopName")
    val shopName: String? = null,
    @SerializedName("storeName")
    val storeName: String? = null,
    val avatar: String? = null,
    @SerializedName("shopRemark")
    val shopRemark: String? = null
)
