// Stand-in for JetpackMvvm's LogInterceptor (library not served): an OkHttp interceptor that writes each request
// and its response (status, time, body text) to logcat.
package me.hgj.jetpackmvvm.network.interceptor.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * One-shot, multipart or over-64 KiB request bodies are logged as empty text; peekBody copies at
 * most 64 KiB and leaves the response readable.
 */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        val bodyText = if (body == null || body.isOneShot() || body.contentType()?.type == "multipart" ||
            body.contentLength() > MAX_BODY) "" else Buffer().also { body.writeTo(it) }.readUtf8()
        Log.d(TAG, "--> ${request.method} ${request.url} $bodyText")
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.d(TAG, "<-- HTTP FAILED: $e")
            throw e
        }
        val ms = (System.nanoTime() - start) / 1_000_000
        Log.d(TAG, "<-- ${response.code} ${request.url} (${ms}ms) ${response.peekBody(MAX_BODY).string()}")
        return response
    }

    private companion object {
        const val TAG = "LogInterceptor"
        const val MAX_BODY = 64L * 1024
    }
}
