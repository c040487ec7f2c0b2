/*
 * Suspending private helper on ReleaseEditFragment that fetches the goods classify tree list from
 * apiService and returns the wrapped response unchanged.
 */
package com.fenvitix.merchant.ui.fragment.home

import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.data.model.bean.BaseResponse
import com.fenvitix.merchant.data.model.bean.ClassifyItem

private suspend fun ReleaseEditFragment.loadClassifyData(): BaseResponse<List<ClassifyItem>> {
    return apiService.pubGoodsClassifyTreeList()
}
