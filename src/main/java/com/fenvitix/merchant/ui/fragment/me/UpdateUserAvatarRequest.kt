/*
 * Builds an update-user request that carries only the new avatar URL. It suspends while sending
 * this through the API service and returns the response.
 */
package com.fenvitix.merchant.ui.fragment.me

/**
 * ShopInfoFragment中的匿名请求 - UpdateUser头像更新请求
 */
suspend fun updateUserAvatarRequest(avatarUrl: String) = run {
    val request = com.fenvitix.merchant.data.model.bean.UpDateUserRequest(
        avatar = avatarUrl
    )
    com.sollelix.client.app.network.getApiService().shopAuthUpdateUser(request)
}
