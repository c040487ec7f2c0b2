/*
 * Uploads image parts under a type label, logs how long it took, and returns two comma-joined
 * strings: plain image URLs first and watermarked URLs second, as split by parseUploadResponse.
 * Any exception yields a pair of empty strings.
 */
package com.fenvitix.merchant.ui.fragment.release

import com.sollelix.client.app.network.apiServiceUpload
import me.hgj.jetpackmvvm.ext.util.loge
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun ReleaseFragment.uploadImageFilesWithWatermarks(type: String, files: List<MultipartBody.Part>): Pair<String, String> {

    try {
        // Timing starts before the request body is built, so the logged duration covers the whole
        // upload call.
        val startTime = System.currentTimeMillis()
        val descriptionRequestBody = type.toRequestBody("text/plain".toMediaType())

        val response = apiServiceUpload.uploadFiles(files, descriptionRequestBody)

        try {
            // 计算上传耗时
            val uploadTime = System.currentTimeMillis() - startTime
            "$type 上传耗时: ${uploadTime}ms".loge()
            // 调试：打印响应
            "$type 上传响应: $response".loge()

            // 提取正常图片URL和水印图片URL（成对返回）
            val (urls, watermarkUrls) = parseUploadResponse(response)
            "$type 解析出的URL: $urls".loge()

            // 拼接结果
            val finalResult = urls.joinToString(",")
            // The two lists are joined independently, so their pairing holds only if
            // parseUploadResponse returns them in matching order.
            val finalWatermarkResult = watermarkUrls.joinToString(",")
            "$type 最终拼接结果: $finalResult".loge()
            "$type 最终拼接结果 水印: $finalWatermarkResult".loge()
            return Pair(finalResult, finalWatermarkResult)
        } catch (e: Exception) {
            e.printStackTrace()
            return Pair("", "")
        }


    } catch (e: Exception) {
        e.printStackTrace()
    }
    return Pair("", "")


}
