/*
 * Uploads multipart image parts with the type sent as a plain-text part. URLs are parsed from the
 * response by extractUrlsFromResponse and returned comma-joined. Any exception is logged and
 * becomes an empty string, which showUploadResult treats as failure.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.util.Log

import com.sollelix.client.app.network.apiServiceUpload

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

//上传图片文件
    suspend fun AddBankCardFragment.uploadImageFiles(
        type: String,
        files: List<MultipartBody.Part>
    ): String {
        return try {
            val requestBody = type.toRequestBody("text/plain".toMediaType())

            val response = apiServiceUpload.uploadFiles(files, requestBody)
            Log.d("TAG", "$type 上传响应: $response")

            // 解析返回的URL列表
            val urlsList = this.extractUrlsFromResponse(response)
            Log.d("TAG", "$type 解析出的URL: $urlsList")

            // 拼接URL列表
            val urls = urlsList.joinToString(",")
            Log.d("TAG", "$type 最终拼接结果: $urls")
            urls
        } catch (e: Exception) {
            Log.e("TAG", "$type 上传失败: ${e.message}")
            e.printStackTrace()
            ""
        }
    }
