/*
 * Builds multipart parts for main images via prepareImageFilesOptimized. An empty input list skips
 * that call and returns an empty list.
 */
package com.fenvitix.merchant.ui.fragment.release

import okhttp3.MultipartBody

// 准备商品主图文件
private fun ReleaseFragment.prepareMainImageParts(mainImages: List<String>): List<MultipartBody.Part> {
    return if (mainImages.isNotEmpty()) {
        prepareImageFilesOptimized(mainImages, "主图")
    } else {
        emptyList()
    }
}
