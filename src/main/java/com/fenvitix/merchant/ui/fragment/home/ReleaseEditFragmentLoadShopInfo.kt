package com.fenvitix.merchant.ui.fragment.home

import com.sollelix.client.app.network.apiService

// 加载商家信息
internal suspend fun ReleaseEditFragment.loadShopInfo() = apiService.getShopInfo()
