/*
 * Runs the same upload as uploadImageFiles for ShopInfoFragment, bounded by withTimeout (30000 ms
 * by default). The type goes as a plain-text part, and parsed URLs are returned comma-joined.
 * Timeouts and other failures are logged and give an empty string.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.util.Log

import com.sollelix.client.app.network.apiServiceUpload

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

//上传图片文件（带超时）
    private suspend fun ShopInfoFragment.uploadImageFilesWithTimeout(
        type: String,
        files: List<MultipartBody.Part>,
        timeoutMs: Long = 30000  // 30秒超时
    ): String {
        return try {
            // withTimeout throws TimeoutCancellationException once timeoutMs elapses and cancels
            // the in-flight upload.
            withTimeout(timeoutMs) {
                val requestBody =
                    type.toRequestBody("text/plain".toMediaType())
                val response = apiServiceUpload.uploadFiles(files, requestBody)
                Log.d("TAG", "$type 上传响应: $response")

                // 解析返回的URL列表
                val urlsList = this@uploadImageFilesWithTimeout.extractUrlsFromResponse(response)
                Log.d("TAG", "$type 解析出的URL: $urlsList")

                // 拼接URL列表
                urlsList.joinToString(",")
            }
        } catch (e: TimeoutCancellationException) {
            Log.e("TAG", "$type 上传超时")
            ""
        } catch (e: Exception) {
            // Rethrowing lets outer cancellation reach the caller instead of becoming an empty
            // result.
            if (e is CancellationException) throw e
            Log.e("TAG", "$type 上传失败: ${e.message}")
            ""
        }
    }
