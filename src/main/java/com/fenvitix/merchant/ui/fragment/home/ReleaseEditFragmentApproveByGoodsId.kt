package com.fenvitix.merchant.ui.fragment.home

import com.sollelix.client.app.network.apiService

// 按商品ID查询审核
internal suspend fun ReleaseEditFragment.approveByGoodsId(goodsId: Int) = apiService.shopGoodsInfoVerifyGoodsId(goodsId)
