/*
 * Refreshes nicknames and avatars for every IM profile already in the cache. It sends all their
 * ids as one comma-joined batch, then saves the returned profiles to the cache and inserts each
 * one into the chat UI kit's user cache. Nothing is requested when the cache is empty, and a
 * failed request leaves the cache as it was.
 */
package com.fenvitix.merchant.viewmodel.state

import com.fenvitix.merchant.app.ext.requestApp
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.app.util.CacheUtil
import com.fenvitix.merchant.data.model.bean.ImInfoResponse
import com.fenvitix.merchant.data.model.bean.ImMetadataGetPropertiesBatchRequest
import com.google.gson.Gson
import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.model.ChatUIKitProfile
import com.sollelix.client.app.network.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 应用级的IM资料：从服务器刷新已缓存的聊天对象的昵称和头像
 */
class ImViewModel : BaseViewModel() {

    fun refreshAllImProfiles() {
        val ids = CacheUtil.getAllImProfiles().map { it.id }
        if (ids.isEmpty()) return
        requestApp({
            apiService.getImMetadataGetPropertiesBatch(ImMetadataGetPropertiesBatchRequest(ids.joinToString(",")))
        }, object : NetworkCallback<Any> {
            override fun onSuccess(data: Any?) {
                // Turns the untyped reply into JSON and parses that JSON as ImInfoResponse to get
                // typed fields.
                val info = Gson().run { fromJson(toJson(data), ImInfoResponse::class.java) }
                // A missing nickname falls back to the id, and a missing avatar to an empty
                // string.
                val profiles = info?.data.orEmpty().map { (id, it) ->
                    ChatUIKitProfile(id, it.nickname ?: id, it.avatarurl ?: "")
                }
                CacheUtil.saveImProfiles(profiles)
                profiles.forEach { ChatUIKitClient.getCache().insertUser(it) }
            }

            override fun onError(code: Int?, message: String?) {}

            override fun onException(throwable: Throwable) {}
        })
    }
}
