/*
 * Suspend function object for the removal call made without identity details.
 */
package com.fenvitix.merchant.ui.fragment.me

import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.data.model.bean.BaseResponse
import com.fenvitix.merchant.data.model.bean.DeleteAccountRequest

// 注销账号 userRemove()（无姓名/身份证）
internal class RemoveAccountRequest : suspend () -> BaseResponse<Any> {
    override suspend fun invoke(): BaseResponse<Any> {
        // Name and ID card are both sent as null; RemoveAccountDetailsRequest fills them.
        val request = DeleteAccountRequest(null, null)
        return apiService.userRemove(request)
    }
}
