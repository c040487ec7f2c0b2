/*
 * Suspends on the API service's dictDataType call and returns the wrapped list of dictionary types
 * as is, leaving error handling to the caller.
 */
package com.fenvitix.merchant.ui.fragment.release

import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.data.model.bean.BaseResponse
import com.fenvitix.merchant.data.model.bean.DictTypeResponse

/**
 * Fetches the condition dictionary data from server.
 */
suspend fun fetchConditionData(): BaseResponse<List<DictTypeResponse>> {
    return apiService.dictDataType()
}
