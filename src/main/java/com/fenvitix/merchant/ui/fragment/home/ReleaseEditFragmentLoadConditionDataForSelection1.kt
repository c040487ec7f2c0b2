/*
 * Makes the same apiService.dictDataType request as loadConditionData and passes the wrapped
 * dictionary list back to the caller without filtering or transformation.
 */
package com.fenvitix.merchant.ui.fragment.home

import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.data.model.bean.BaseResponse
import com.fenvitix.merchant.data.model.bean.DictTypeResponse

private suspend fun ReleaseEditFragment.loadConditionDataForSelection(): BaseResponse<List<DictTypeResponse>> {
    return apiService.dictDataType()
}
