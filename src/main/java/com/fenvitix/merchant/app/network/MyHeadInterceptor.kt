/*
 * Adds the saved access token, unprefixed, as an Authorization header on each OkHttp request while
 * the login flag is set, then passes the request on; otherwise the request goes through unchanged.
 */
package com.fenvitix.merchant.app.network

import com.fenvitix.merchant.app.util.CacheUtil
import okhttp3.Interceptor
import okhttp3.Response

class MyHeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        if (CacheUtil.isLogin()) {
            // A header is added only if the login flag is set and the saved token is non-empty.
            CacheUtil.getLoginResponse()?.let { loginResponse ->
                if (!loginResponse.access_token.isNullOrEmpty()) {
                    requestBuilder.addHeader("Authorization", loginResponse.access_token)
                }
            }
        }
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
