// Stand-in for JetpackMvvm's BaseNetworkApi (library not served): builds an OkHttp client and a Retrofit service,
// letting the subclass configure both builders.
package me.hgj.jetpackmvvm.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseNetworkApi {

    private val okHttpClient: OkHttpClient by lazy { setHttpClientBuilder(OkHttpClient.Builder()).build() }

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T =
        setRetrofitBuilder(Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)).build().create(serviceClass)
}
