/*
 * Performs one upload with no error handling: it sends the type as a text/plain part, logs the
 * response, and returns the extracted URLs comma-joined, so exceptions reach the caller.
 */
package com.fenvitix.merchant.ui.fragment

import android.util.Log

import com.sollelix.client.app.network.apiServiceUpload

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun ShopInfoEdit1Fragment.uploadImageFilesOnce(type: String, files: List<MultipartBody.Part>): String {
    val typeBody = type.toRequestBody("text/plain".toMediaType())
    val response = apiServiceUpload.uploadFiles(files, typeBody)
    Log.d("TAG", "$type 上传响应: $response")
    
    val urlList = extractUrlsFromResponse(response)
    Log.d("TAG", "$type 解析出的URL: $urlList")
    return urlList.joinToString(",")
}
