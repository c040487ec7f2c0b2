/*
 * Suspends while sending the type and URL request bodies through apiServiceLogin's
 * fileRecognizeAllText. It returns that call's wrapped list of bank card info, so it must be
 * called from a coroutine.
 */
package com.fenvitix.merchant.ui.fragment

import com.sollelix.client.app.network.apiServiceLogin
import com.fenvitix.merchant.data.model.bean.BankCardInfoResponse
import com.fenvitix.merchant.data.model.bean.BaseResponse
import okhttp3.RequestBody

suspend fun recognizeFileText(typeBody: RequestBody, urlBody: RequestBody): BaseResponse<List<BankCardInfoResponse>> =
    apiServiceLogin.fileRecognizeAllText(typeBody, urlBody)
