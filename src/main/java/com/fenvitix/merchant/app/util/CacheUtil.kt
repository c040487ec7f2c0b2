/*
 * Persists app state in three MMKV stores: login data, the server address and flags in one, search
 * history in a second, and chat user profiles in a third. Each store is opened lazily on first
 * access, so MMKV must already be initialized by then. Login state spans two keys, a boolean flag
 * and a JSON LoginResponse, and the header interceptor reads both. clearLoginData drops those keys
 * and every chat profile, while clearAllCache wipes the first two stores and leaves profiles
 * alone.
 */
package com.fenvitix.merchant.app.util

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hyphenate.easeui.model.ChatUIKitProfile
import com.fenvitix.merchant.data.model.bean.LoginResponse
import com.tencent.mmkv.MMKV

object CacheUtil {

    private const val APP_MMKV_ID = "app"
    private const val CACHE_MMKV_ID = "cache"
    private const val IM_PROFILES_ID = "im_profiles"

    private val appKv by lazy {
        MMKV.mmkvWithID(APP_MMKV_ID)
    }
    private val cacheKv by lazy {
        MMKV.mmkvWithID(CACHE_MMKV_ID)
    }

    private val imKv by lazy {
        MMKV.mmkvWithID(IM_PROFILES_ID)
    }

    /**
     * 保存IM用户资料
     */
    fun saveImProfiles(profiles: List<ChatUIKitProfile>) {
        // Each profile is stored under its id as name and avatar joined by '|', and saving an id
        // again overwrites it.
        profiles.forEach { profile ->
            imKv.putString(profile.id, "${profile.name}|${profile.avatar}")
        }
    }

    /**
     * 从缓存加载所有IM用户
     */
    fun getAllImProfiles(): MutableList<ChatUIKitProfile> {
        val profiles = mutableListOf<ChatUIKitProfile>()
        imKv.allKeys()?.forEach { id ->
            val data = imKv.getString(id, null)
            data?.let {
                // The name is the text before the first '|' and the avatar the text after it, so
                // "Ann|" gives an empty avatar, and a value with no '|' also gets "".
                val parts = it.split("|")
                profiles.add(ChatUIKitProfile(id, parts.getOrNull(0) ?: id, parts.getOrNull(1) ?: ""))
            }
        }
        return profiles
    }

    /**
     * 获取单个用户资料
     */
    fun getImProfile(userId: String): ChatUIKitProfile? {
        // An unknown id returns null rather than a placeholder profile.
        val data = imKv.getString(userId, null) ?: return null
        val parts = data.split("|")
        return ChatUIKitProfile(userId, parts.getOrNull(0) ?: userId, parts.getOrNull(1) ?: "")
    }

    fun setLoginResponse(loginResponse: LoginResponse?) {
        // Clearing stores an empty string instead of removing the key; getLoginResponse reads
        // empty as no login.
        if (loginResponse == null) {
            appKv.encode("login_response", "")
        } else {
            appKv.encode("login_response", Gson().toJson(loginResponse))
        }
    }

    fun getLoginResponse(): LoginResponse? {
        val loginResponseStr = appKv.decodeString("login_response")
        if (TextUtils.isEmpty(loginResponseStr)) {
            return null
        }
        // Malformed JSON is swallowed and reported as no login, the same as a missing value.
        return try {
            Gson().fromJson(loginResponseStr, LoginResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun isLogin(): Boolean {
        return appKv.decodeBool("login")
    }

    fun setIsLogin(isLogin: Boolean) {
        appKv.encode("login", isLogin)
    }

    /**
     * The server's address, ending in "/": the app's own address unless a setting points it elsewhere.
     */
    fun getServerUrl(): String {
        return appKv.decodeString("server_url") ?: "http://203.0.113.10:9280/"
    }

    fun setServerUrl(url: String) {
        appKv.encode("server_url", url)
    }

    fun isPrivacyPolicy(): Boolean {
        return appKv.decodeBool("privacyPolicy")
    }

    fun setIsPrivacyPolicy(isPrivacyPolicy: Boolean) {
        appKv.encode("privacyPolicy", isPrivacyPolicy)
    }

    fun isBrowse(): Boolean {
        return appKv.decodeBool("browse")
    }

    fun setIsBrowse(isBrowse: Boolean) {
        appKv.encode("browse", isBrowse)
    }

    fun isFirst(): Boolean {
        // Unlike the other flags, first and top read as true until false is stored.
        return appKv.decodeBool("first", true)
    }

    fun setFirst(first: Boolean) {
        appKv.encode("first", first)
    }

    fun isNeedTop(): Boolean {
        return appKv.decodeBool("top", true)
    }

    fun setIsNeedTop(isNeedTop: Boolean) {
        appKv.encode("top", isNeedTop)
    }


    /**
     * History is a JSON string array that setSearchHistoryData writes whole; a missing, empty or
     * unparseable value yields a new empty list.
     */
    fun getSearchHistoryData(): ArrayList<String> {
        val searchResponseStr = cacheKv.decodeString("history")
        if (!TextUtils.isEmpty(searchResponseStr)) {
            try {
                val type = object : TypeToken<ArrayList<String>>() {}.type
                return Gson().fromJson(searchResponseStr, type)
            } catch (e: Exception) {
                return arrayListOf()
            }
        }
        return arrayListOf()
    }

    fun setSearchHistoryData(searchResponseStr: String) {
        cacheKv.encode("history", searchResponseStr)
    }

    fun clearLoginData() {
        appKv.removeValueForKey("login_response")
        appKv.removeValueForKey("login")
        // 清除 IM 缓存
        imKv.clearAll()
    }

    fun clearAllCache() {
        appKv.clearAll()
        cacheKv.clearAll()
    }

}
