/*
 * Gson fills one page of goods records plus paging totals, with each count arriving as a nullable
 * Double.
 */
package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Any JSON key that is absent stays null here.
 */
data class MyGoodsResponse(
    @SerializedName("records") val records: List<MyGoodsItem>?,  // 商品列表
    @SerializedName("total") val total: Double?,              // 总记录数
    @SerializedName("size") val size: Double?,                // 每页大小
    @SerializedName("current") val current: Double?,           // 当前页
    @SerializedName("pages") val pages: Double?      // 总页数
)
