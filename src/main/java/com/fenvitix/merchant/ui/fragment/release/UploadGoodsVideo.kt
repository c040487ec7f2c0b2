/*
 * Sends the video parts in one upload request tagged "goodsVideo" and returns the URLs that
 * extractUrlsFromResponse pulls from the reply.
 */
package com.fenvitix.merchant.ui.fragment.release

import com.sollelix.client.app.network.apiServiceUpload
import me.hgj.jetpackmvvm.ext.util.loge
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun ReleaseFragment.uploadGoodsVideo(files: List<MultipartBody.Part>): List<String> {

    val descriptionRequestBody = "goodsVideo".toRequestBody("text/plain".toMediaType())

    // There is no try here, so upload or parsing failures propagate to the caller.
    val response = apiServiceUpload.uploadFiles(files, descriptionRequestBody)

    // 调试：打印响应
    "商品视频上传响应: $response".loge()

    // 提取URL
    return extractUrlsFromResponse(response)
}
