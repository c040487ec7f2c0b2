/*
 * Suspend function object that sends the account removal call with a name and ID card number.
 * Whoever runs it gets the wrapped BaseResponse unchanged.
 */
package com.fenvitix.merchant.ui.fragment.me

import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.data.model.bean.BaseResponse
import com.fenvitix.merchant.data.model.bean.DeleteAccountRequest

// 带姓名/身份证的注销请求 userRemove(name, idCard)
internal class RemoveAccountDetailsRequest(
    private val name: String,
    private val idCard: String
) : suspend () -> BaseResponse<Any> {
    override suspend fun invoke(): BaseResponse<Any> {
        val request = DeleteAccountRequest(name, idCard)
        return apiService.userRemove(request)
    }
}
