package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 修改砍价请求对象
 */
data class OrderBargainingEditRequest(
    @SerializedName("bargainingId")
    val bargainingID: Int,
    val bargainingPrice: Number // 修改价格
)
