/*
 * Suspends to fetch shop authentication data from apiService and returns the raw response.
 */
package com.fenvitix.merchant.ui.fragment.release

import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.data.model.bean.BaseResponse

internal suspend fun loadShopAuthData(): BaseResponse<Any> = apiService.shopAuthGetData()
