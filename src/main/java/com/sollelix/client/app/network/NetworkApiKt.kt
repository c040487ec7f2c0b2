@file:JvmName("NetworkApiKt")

package com.sollelix.client.app.network

import com.fenvitix.merchant.app.network.ApiService

/**
 * 按域名提供的 ApiService 实例
 * */
val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, "http://203.0.113.10:9280/system/")
}
val apiServiceLogin: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
   NetworkApi.INSTANCE.getApi(ApiService::class.java, "http://203.0.113.10:9280/")
}
val apiServiceOneKeyLogin: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
   NetworkApi.INSTANCE.getApi(ApiService::class.java, "http://203.0.113.10:9280/")
}
val apiServiceFile: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, "http://203.0.113.10:9280/")
}
val apiServiceUpload: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    UploadNetworkApi.getApi(ApiService::class.java, "http://203.0.113.10:9280/")
}
val apiServiceUploadSystem: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    UploadNetworkApi.getApi(ApiService::class.java, "http://203.0.113.10:9280/system/")
}
