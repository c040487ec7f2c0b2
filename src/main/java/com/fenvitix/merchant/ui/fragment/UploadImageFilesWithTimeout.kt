package com.fenvitix.merchant.ui.fragment

import android.util.Log

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

import okhttp3.MultipartBody

/**
 * Runs a single upload under a 30-second limit and logs both timeouts and other failures,
 * returning "" for either.
 */
private suspend fun ShopInfoEdit1Fragment.uploadImageFilesWithTimeout(type: String, files: List<MultipartBody.Part>): String {
    return try {
        // 设置30秒超时
        withTimeout(30000L) {
            uploadImageFilesOnce(type, files)
        }
    } catch (e: TimeoutCancellationException) {
        Log.e("TAG", "$type 上传超时")
        ""
    } catch (e: Exception) {
        // Other cancellations are rethrown so that the coroutine still stops when its scope is
        // cancelled.
        if (e is CancellationException) throw e
        Log.e("TAG", "$type 上传失败: ${e.message}")
        ""
    }
}
