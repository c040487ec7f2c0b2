/*
 * Builds multipart parts for detail images via prepareImageFilesOptimized. An empty input list
 * skips that call and returns an empty list.
 */
package com.fenvitix.merchant.ui.fragment.release

import okhttp3.MultipartBody

private fun ReleaseFragment.prepareDetailImageParts(detailImages: List<String>): List<MultipartBody.Part> {
    return if (detailImages.isNotEmpty()) {
        prepareImageFilesOptimized(detailImages, "详情图")
    } else {
        emptyList()
    }
}
