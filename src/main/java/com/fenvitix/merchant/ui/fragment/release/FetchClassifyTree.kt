/*
 * Suspends on the API service's pubGoodsClassifyTreeList call and returns its wrapped response
 * unchanged, with no unwrapping or error handling here.
 */
package com.fenvitix.merchant.ui.fragment.release

import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.data.model.bean.BaseResponse
import com.fenvitix.merchant.data.model.bean.ClassifyItem

/**
 * Fetches the classification tree from server.
 */
suspend fun fetchClassifyTree(): BaseResponse<List<ClassifyItem>> {
    return apiService.pubGoodsClassifyTreeList()
}
