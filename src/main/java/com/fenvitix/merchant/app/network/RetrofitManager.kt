/*
 * Groups the shop-info page's calls under userRequest; each suspend method forwards to a helper
 * function and returns that helper's result.
 */
package com.fenvitix.merchant.app.network

import com.fenvitix.merchant.ui.fragment.me.StoreAuthStatusRequest
import com.fenvitix.merchant.ui.fragment.me.fetchShopInfo
import com.fenvitix.merchant.ui.fragment.me.requestAuthData
import com.fenvitix.merchant.ui.fragment.me.updateUserAvatarRequest
import com.fenvitix.merchant.ui.fragment.me.verifyShopGoodsInfo
import com.sollelix.client.app.network.apiServiceUpload
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The shop-info page's requests, each handed on to the ApiService call that its helper files make.
 */
object RetrofitManager {
    val userRequest = UserRequest

    object UserRequest {
        suspend fun getShopInfo() = fetchShopInfo()
        /**
         * Builds a StoreAuthStatusRequest and calls it through its invoke operator.
         */
        suspend fun getStoreAuthStatus() = StoreAuthStatusRequest()()
        suspend fun cancelAccount() = verifyShopGoodsInfo()
        suspend fun getWithdrawalPassword() = requestAuthData()
        suspend fun updateAvatar(avatarUrl: String) = updateUserAvatarRequest(avatarUrl)
        /**
         * Uploads the parts with a text/plain body whose content is the string avatarImg; the
         * result is untyped, so callers must cast it.
         */
        suspend fun updateUserAvatar(files: List<MultipartBody.Part>): Any? =
            apiServiceUpload.uploadFiles(files, "avatarImg".toRequestBody("text/plain".toMediaType()))
    }
}
