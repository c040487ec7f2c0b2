/*
 * Uploads video parts under the fixed label goodsVideo and returns the parsed URL list.
 */
package com.fenvitix.merchant.ui.fragment.home

import com.sollelix.client.app.network.apiServiceUpload
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 上传视频文件
 */
internal suspend fun ReleaseEditFragment.uploadVideoUrls(files: List<MultipartBody.Part>): List<String> {
    val fileName = "goodsVideo".toRequestBody("text/plain".toMediaType())
    // There is no catch, so failures reach the caller.
    val response = apiServiceUpload.uploadFiles(files, fileName)
    return extractUrlsFromResponse(response)
}
