/*
 * Wraps the chat UI kit's user provider to check, fetch, read and save user profiles by id.
 * Callers run ensureUserInfoLoaded or ensureUsersInfoLoaded before rendering. They then read names
 * and avatars through getUserNickname and getUserAvatar, which fall back to the id and to an empty
 * string. saveUserInfo writes a profile both to CacheUtil's profile store and to the kit's cache.
 */
package com.fenvitix.merchant.app.util

import android.view.View
import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.model.ChatUIKitProfile
import com.hyphenate.easeui.provider.getSyncUser

/**
 * IM 用户信息统一工具类
 */
object IMUtil {

    /**
     * 检查用户信息是否完整
     */
    fun isUserInfoComplete(userId: String?): Boolean {
        if (userId.isNullOrEmpty()) return false
        val profile = ChatUIKitClient.getUserProvider()?.getSyncUser(userId)
        // A name equal to the id counts as incomplete, because the fallbacks here and in CacheUtil
        // fill the name with the id; saveUserInfo("u1", null, null) therefore leaves u1
        // incomplete.
        return profile != null && !profile.name.isNullOrEmpty() && profile.name != userId
    }

    /**
     * 确保用户信息已加载，如果不完整则请求
     * @param view 可选的 View，用于在主线程执行回调
     */
    fun ensureUserInfoLoaded(userId: String?, onComplete: () -> Unit, view: View? = null) {
        if (userId.isNullOrEmpty()) {
            onComplete()
            return
        }
        if (isUserInfoComplete(userId)) {
            onComplete()
            return
        }
        // The fetched profiles are not read here; when a view is given, posting through it runs
        // onComplete on the main thread.
        ChatUIKitClient.getUserProvider()?.fetchUsers(listOf(userId)) { profiles ->
            if (view != null) {
                view.post { onComplete() }
            } else {
                onComplete()
            }
        }
    }

    /**
     * 确保多个用户信息已加载
     */
    fun ensureUsersInfoLoaded(userIds: List<String>, onComplete: () -> Unit, view: View? = null) {
        if (userIds.isEmpty()) {
            onComplete()
            return
        }
        // Only ids that are non-empty and still incomplete are fetched, all in one call.
        val needFetch = userIds.filter { !it.isNullOrEmpty() && !isUserInfoComplete(it) }
        if (needFetch.isEmpty()) {
            onComplete()
            return
        }
        ChatUIKitClient.getUserProvider()?.fetchUsers(needFetch) { profiles ->
            if (view != null) {
                view.post { onComplete() }
            } else {
                onComplete()
            }
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(userId: String?): ChatUIKitProfile? {
        if (userId.isNullOrEmpty()) return null
        return ChatUIKitClient.getUserProvider()?.getSyncUser(userId)
    }

    /**
     * 获取用户昵称
     */
    fun getUserNickname(userId: String?): String {
        if (userId.isNullOrEmpty()) return ""
        val profile = getUserInfo(userId)
        return profile?.name ?: userId
    }

    /**
     * 获取用户头像
     */
    fun getUserAvatar(userId: String?): String {
        if (userId.isNullOrEmpty()) return ""
        return getUserInfo(userId)?.avatar ?: ""
    }

    /**
     * 保存用户信息
     */
    fun saveUserInfo(userId: String?, nickname: String?, avatar: String?) {
        if (userId.isNullOrEmpty()) return
        val profile = ChatUIKitProfile(userId, nickname ?: userId, avatar ?: "")
        CacheUtil.saveImProfiles(listOf(profile))
        ChatUIKitClient.getCache().insertUser(profile)
    }
}
