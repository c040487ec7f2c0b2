package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 砍价记录 VO 对象
 */
data class OrderBargainingListVo(
    val avatar: String? = null, // 砍价人头像

    @SerializedName("bargainingId") val bargainingID: Int? = null, // 砍价记录ID
    val bargainingPrice:Double? = null, //砍价金额
    @SerializedName("buyerId")   val buyerID: Long? = null, // 砍价人ID
    @SerializedName("imId")   val imID: String? = null, // 砍价人IM id
    val buyerName:String? = null, //砍价人名称
    val deliveryMethod:String? = null, //配送方式
    @SerializedName("goodsId")        val goodsID: Long? = null, //商品ID
    val goodsName:String? = null, //名称
    @SerializedName("lordUrl") val lordURL:String? = null,
    val numberNew:Int? = null, //购买数量
    val deliveryMethodStr:String? = null,
)
