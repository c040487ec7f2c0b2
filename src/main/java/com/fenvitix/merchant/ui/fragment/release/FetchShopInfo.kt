package com.fenvitix.merchant.ui.fragment.release

import com.sollelix.client.app.network.apiService

/**
 * Fetches shop info from the remote API.
 */
suspend fun fetchShopInfo() = apiService.getShopInfo()
