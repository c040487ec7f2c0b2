/*
 * Uploads multipart parts under a type label and returns a pair of comma-joined strings built from
 * the two URL lists that parseUploadResponse yields.
 */
package com.fenvitix.merchant.ui.fragment.home

import com.sollelix.client.app.network.apiServiceUpload
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 上传图片
 * 返回两组以逗号连接的URL字符串
 */
internal suspend fun ReleaseEditFragment.uploadImageFilesWithWatermarks(type: String, files: List<MultipartBody.Part>): Pair<String, String> {
    try {
        val typeRequestBody = type.toRequestBody("text/plain".toMediaType())
        val response = apiServiceUpload.uploadFiles(files, typeRequestBody)
        // The first list becomes the pair's first string and the second list its second.
        val (urls, watermarkUrls) = parseUploadResponse(response)
        return urls.joinToString(",") to watermarkUrls.joinToString(",")
    } catch (e: Exception) {
        // On any exception both halves are empty strings.
        return "" to ""
    }
}
