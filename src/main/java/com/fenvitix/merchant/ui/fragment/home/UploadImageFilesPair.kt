package com.fenvitix.merchant.ui.fragment.home

import com.sollelix.client.app.network.apiServiceUpload
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 上传图片
 * 返回两组以逗号连接的URL字符串
 */
internal suspend fun ReleaseEditFragment.uploadImageFiles1(type: String, files: List<MultipartBody.Part>): Pair<String, String> {
    // On any exception both halves are empty strings, matching what two empty lists join to.
    try {
        val fileName = type.toRequestBody("text/plain".toMediaType())
        val response = apiServiceUpload.uploadFiles(files, fileName)
        val (coverUrls, detailUrls) = parseUploadResponse(response)
        // Each list is joined with commas, so [a, b] becomes "a,b".
        return coverUrls.joinToString(",") to detailUrls.joinToString(",")
    } catch (e: Exception) {
        return "" to ""
    }
}
