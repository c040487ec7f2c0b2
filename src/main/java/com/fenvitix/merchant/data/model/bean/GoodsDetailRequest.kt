/*
 * Carries the data for a goods listing; the first nine properties must be given, and the other
 * eight default to null.
 */
package com.fenvitix.merchant.data.model.bean

/**
 * Longitude and latitude are held as strings, so nothing here checks that they parse as numbers or
 * fall in range.
 */
data class GoodsDetailRequest(
    val goodsName: String, // 物品名称
    val price: Double,
    val parameter: String,
    val numberNew: Int,
    val deliveryMethod: String, // 配送方式
    val classifyId: Int, // 类型ID
    val lordUrl: String, // 主图URL
    val detailUrl: String, // 详情图URL
    val stock: Int,
    // 以下字段为可选
    val lordWatermarkUrl: String? = null, // 加水印后的主图URL
    val videoUrl: String? = null, // 视频URL
    val address: String? = null, // 自提物品地址
    val lng: String? = null, // 自提物品经度
    val lat: String? = null, // 自提物品纬度
    val approveId: Int?=null,
    val goodsId: Int?=null, //物品id
    val type: Int?=null,
)
