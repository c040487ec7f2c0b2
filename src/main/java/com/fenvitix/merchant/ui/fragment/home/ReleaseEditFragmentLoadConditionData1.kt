/*
 * Suspending private helper that fetches dictionary data through apiService.dictDataType and
 * returns the BaseResponse list unchanged, with no filtering.
 */
package com.fenvitix.merchant.ui.fragment.home

import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.data.model.bean.BaseResponse
import com.fenvitix.merchant.data.model.bean.DictTypeResponse

private suspend fun ReleaseEditFragment.loadConditionData(): BaseResponse<List<DictTypeResponse>> {
    return apiService.dictDataType()
}
