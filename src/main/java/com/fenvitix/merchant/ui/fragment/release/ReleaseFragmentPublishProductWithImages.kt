package com.fenvitix.merchant.ui.fragment.release

import com.sollelix.client.app.network.apiServiceUploadSystem
import com.fenvitix.merchant.data.model.bean.BaseResponse
import com.fenvitix.merchant.data.model.bean.GoodsDetailRequest
import com.fenvitix.merchant.databinding.FragmentReleaseBinding

private suspend fun ReleaseFragment.addGoodsInfo(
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
    // With no level-3 category selected, 0 is sent as class3Id.
    val class3Id = selectedLevel3?.classifyId ?: 0
    // 获取商品产地
    val productLocation = (mDatabind as FragmentReleaseBinding).tvProductLocation.text.toString()

    // Location, coordinates, shipping methods and category come from fragment state at call time,
    // not from the parameters.
    return apiServiceUploadSystem.shopGoodsInfoAdd(
        GoodsDetailRequest(
            name = name,
            price = priceDouble,
            classifyAttr = classifyAttr,
            state = state,
            shippingMethods = selectedShippingMethods,
            class3Id = class3Id,
            goodsMainImgs = goodsMainImgs,
            goodsDetailImgs = goodsDetailImgs,
            inventory = inventory,
            tags = tags,
            videoUrl = videoUrl,
            productLocation = productLocation,
            // 添加经纬度信息
            latitude = mLatitude,
            longitude = mLongitude
        )
    )
}
