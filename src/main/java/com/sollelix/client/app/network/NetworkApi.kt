/*
 * Supplies the OkHttp and Retrofit setup that BaseNetworkApi hooks into through the two overrides:
 * a header interceptor followed by a logging interceptor, 120-second timeouts, and a Gson
 * converter. One lazily created INSTANCE is shared by the general services. cookieJar builds a
 * SharedPreferences-backed cookie store from appContext on first access.
 */
package com.sollelix.client.app.network

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.fenvitix.merchant.app.network.MyHeadInterceptor
import java.util.concurrent.TimeUnit
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.network.BaseNetworkApi
import me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 公共网络请求配置
 */
class NetworkApi : BaseNetworkApi() {
    companion object {
        /**
         * SYNCHRONIZED lazy makes concurrent first callers all get the same instance.
         */
        val INSTANCE: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(appContext))
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // 使用自定义头部拦截器
        builder.addInterceptor(MyHeadInterceptor())
        // Application interceptors run in the order added, so the logger sees the request as
        // MyHeadInterceptor passes it on.
        builder.addInterceptor(LogInterceptor())

        builder.connectTimeout(120, TimeUnit.SECONDS)
        builder.readTimeout(120, TimeUnit.SECONDS)
        builder.writeTimeout(120, TimeUnit.SECONDS)
        return builder
    }
    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()));
        return builder;
    }

}
