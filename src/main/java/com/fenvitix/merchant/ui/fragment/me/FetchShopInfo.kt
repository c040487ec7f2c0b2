/*
 * Suspends while fetching the shop info from the API service and returns its response.
 */
package com.fenvitix.merchant.ui.fragment.me

/**
 * ShopInfoFragment中的匿名请求 - ShopInfo获取
 */
suspend fun fetchShopInfo() = run {
    com.sollelix.client.app.network.getApiService().getShopInfo()
}
