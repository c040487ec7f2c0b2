/*
 * Each ApiService proxy here is created once, on first access, with a base URL read from
 * CacheUtil.getServerUrl() at that moment, so a later URL change does not reach a proxy that is
 * already built. General services come from NetworkApi.INSTANCE and upload ones from
 * UploadNetworkApi, so each gets that builder's interceptors and timeouts.
 */
@file:JvmName("NetworkApiKt")

package com.sollelix.client.app.network

import com.fenvitix.merchant.app.network.ApiService
import com.fenvitix.merchant.app.util.CacheUtil

/**
 * 按域名提供的 ApiService 实例
 * */
val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, CacheUtil.getServerUrl() + "system/")
}
val apiServiceLogin: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
   NetworkApi.INSTANCE.getApi(ApiService::class.java, CacheUtil.getServerUrl())
}
val apiServiceOneKeyLogin: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
   NetworkApi.INSTANCE.getApi(ApiService::class.java, CacheUtil.getServerUrl())
}
val apiServiceFile: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, CacheUtil.getServerUrl())
}
val apiServiceUpload: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    UploadNetworkApi.getApi(ApiService::class.java, CacheUtil.getServerUrl())
}
val apiServiceUploadSystem: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    UploadNetworkApi.getApi(ApiService::class.java, CacheUtil.getServerUrl() + "system/")
}

/**
 * JvmName avoids a JVM clash with the getApiService() getter generated for the apiService
 * property.
 */
@JvmName("apiServiceOf")
fun getApiService(): ApiService = apiService
