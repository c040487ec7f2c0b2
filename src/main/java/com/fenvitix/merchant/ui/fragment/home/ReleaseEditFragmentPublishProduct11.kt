/*
 * Builds a GoodsDetailRequest from the caller's form values plus fragment state
 * (selectedShippingMethods, the location text view, mLongitude, mLatitude) and submits it with
 * apiServiceUploadSystem.shopGoodsInfoAdd, returning the raw response so the caller decides how to
 * react.
 */
package com.fenvitix.merchant.ui.fragment.home

import com.sollelix.client.app.network.apiServiceUploadSystem
import com.fenvitix.merchant.data.model.bean.BaseResponse
import com.fenvitix.merchant.data.model.bean.GoodsDetailRequest

internal suspend fun ReleaseEditFragment.publishGoods(
    price: String,
    description: String,
    parameters: String,
    numberNew: Int,
    finalClassifyId: Int,
    lordUrls: String,
    detailUrls: String,
    stockValue: Int,
    videoUrl: String,
    approver: Int?,
    goodsId: Int?,
    type: Int?
): BaseResponse<Any> {

    val result =
        apiServiceUploadSystem.shopGoodsInfoAdd(
            GoodsDetailRequest(
                description,
                price.toDouble(),
                parameters,
                numberNew,
                selectedShippingMethods,
                finalClassifyId,
                lordUrls,
                detailUrls,
                stockValue,
                null,
                videoUrl,
                mDatabind.tvProductLocation.text.toString(),
                mLongitude,
                mLatitude,
                approver,
                goodsId,
                type
            )
        )
    return result
}
