/*
 * Suspends while requesting the shop's authorization data from the API service and returns its
 * response.
 */
package com.fenvitix.merchant.ui.fragment.me

/**
 * ShopInfoFragment中的匿名请求 - AuthData请求
 */
suspend fun requestAuthData() = run {
    com.sollelix.client.app.network.getApiService().shopAuthGetAuthData()
}
