/*
 * Configures the singleton used by the upload services: the same header and logging interceptors,
 * 120-second timeouts and Gson converter as NetworkApi, plus HTTP/2 with HTTP/1.1 fallback, its
 * own connection pool, and retry on connection failure.
 */
package com.sollelix.client.app.network

import com.google.gson.GsonBuilder
import com.fenvitix.merchant.app.network.MyHeadInterceptor
import java.util.concurrent.TimeUnit
import me.hgj.jetpackmvvm.network.BaseNetworkApi
import me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 上传文件的网络请求配置
 */
object UploadNetworkApi : BaseNetworkApi() {

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // 使用自定义头部拦截器
        builder.addInterceptor(MyHeadInterceptor())
        builder.addInterceptor(LogInterceptor())


        // 超时设置
        builder.connectTimeout(120, TimeUnit.SECONDS)
        builder.readTimeout(120, TimeUnit.SECONDS)
        builder.writeTimeout(120, TimeUnit.SECONDS)

        // 上传文件用的连接池和协议设置
        builder.protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
        // Keeps up to 5 idle connections, each closed after 5 minutes idle; the protocol list
        // above must keep HTTP_1_1, which OkHttp requires.
        builder.connectionPool(ConnectionPool(5, 5, TimeUnit.MINUTES))
        builder.retryOnConnectionFailure(true)


        return builder
    }
    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()));
        return builder;
    }




}
