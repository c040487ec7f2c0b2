/*
 * Uploads image parts with a text/plain type field, prints the response and extracted URLs, and
 * returns them comma-joined.
 */
package com.fenvitix.merchant.ui.fragment

import com.sollelix.client.app.network.apiServiceUpload

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

private suspend fun ShopInfoEdit1Fragment.uploadImageFiles(type: String, files: List<MultipartBody.Part>): String {
    return try {
        val typeBody = type.toRequestBody("text/plain".toMediaType())
        val response = apiServiceUpload.uploadFiles(files, typeBody)
        
        println("$type 上传响应: $response")
        val urlList = extractUrlsFromResponse(response)
        println("$type 解析出的URL: $urlList")
        // For example, URLs a and b give "a,b", and an empty list gives "".
        val finalResult = urlList.joinToString(",")
        println("$type 最终拼接结果: $finalResult")
        finalResult
    } catch (e: Exception) {
        // Failures become "", which callers cannot tell apart from a response with no URLs.
        e.printStackTrace()
        ""
    }
}
