/*
 * Uploads image parts under a caller-given type label and returns their URLs as one comma-joined
 * string, or an empty string when any step throws.
 */
package com.fenvitix.merchant.ui.fragment.release

import com.sollelix.client.app.network.apiServiceUpload
import me.hgj.jetpackmvvm.ext.util.loge
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun ReleaseFragment.uploadImageFiles(type: String, files: List<MultipartBody.Part>): String {

    try {
        // The type text is sent as the text/plain description part beside the files.
        val descriptionRequestBody = type.toRequestBody("text/plain".toMediaType())

        val response = apiServiceUpload.uploadFiles(files, descriptionRequestBody)

        try {
            // 调试：打印响应
            "$type 上传响应: $response".loge()

            // 提取URL
            val urls = extractUrlsFromResponse(response)
            "$type 解析出的URL: $urls".loge()

            // 拼接结果
            val finalResult = urls.joinToString(",")
            "$type 最终拼接结果: $finalResult".loge()

            // Two URLs a and b become "a,b"; an empty URL list also yields "", the same as a
            // failure.
            return finalResult
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }


    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""


}
