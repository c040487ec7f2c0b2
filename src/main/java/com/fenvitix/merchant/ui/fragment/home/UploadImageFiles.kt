/*
 * Uploads multipart parts tagged with a type label and returns the response's URLs as one
 * comma-joined string.
 */
package com.fenvitix.merchant.ui.fragment.home

import com.sollelix.client.app.network.apiServiceUpload
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 上传文件
 */
internal suspend fun ReleaseEditFragment.uploadImageFiles(type: String, files: List<MultipartBody.Part>): String {
    try {
        val fileName = type.toRequestBody("text/plain".toMediaType())
        val response = apiServiceUpload.uploadFiles(files, fileName)
        return extractUrlsFromResponse(response).joinToString(",")
    } catch (e: Exception) {
        // Any exception yields an empty string, the same result as an upload that returned no
        // URLs.
        return ""
    }
}
