/*
 * Sends a new product to the upload-system API. It combines the passed text fields and uploaded
 * image URLs with fragment state: the chosen category, the selected shipping methods, the
 * product-location text and the stored coordinates.
 */
package com.fenvitix.merchant.ui.fragment.release

import com.sollelix.client.app.network.apiServiceUploadSystem
import com.fenvitix.merchant.data.model.bean.BaseResponse
import com.fenvitix.merchant.data.model.bean.GoodsDetailRequest

internal suspend fun ReleaseFragment.addGoodsInfo(
    name: String,
    price: String,
    classifyAttr: String,
    state: Int,
    goodsMainImgs: String,
    goodsDetailImgs: String,
    inventory: Int,
    tags: String,
    videoUrl: String
): BaseResponse<Any> {
    val priceDouble = price.toDouble()
    // If selectedLevel3 or its classifyId is null, 0 is sent as classifyId.
    val class3Id = selectedLevel3?.classifyId ?: 0
    // 获取商品产地
    val productLocation = mDatabind.tvProductLocation.text.toString()

    return apiServiceUploadSystem.shopGoodsInfoAdd(
        GoodsDetailRequest(
            goodsName = name,
            price = priceDouble,
            parameter = classifyAttr,
            numberNew = state,
            deliveryMethod = selectedShippingMethods,
            classifyId = class3Id,
            lordUrl = goodsMainImgs,
            detailUrl = goodsDetailImgs,
            stock = inventory,
            lordWatermarkUrl = tags,
            videoUrl = videoUrl,
            address = productLocation,
            // 添加经纬度信息
            lat = mLatitude,
            lng = mLongitude
        )
    )
}
