/*
 * Converts detail image paths into multipart parts via prepareImageFilesOptimized labeled 详情图,
 * returning an empty list without that call when no paths exist.
 */
package com.fenvitix.merchant.ui.fragment.home

import okhttp3.MultipartBody

private suspend fun ReleaseEditFragment.detailImagesDeferred(
    detailImageLocalPaths: List<String>,
    fragment: ReleaseEditFragment
): List<MultipartBody.Part> {
    return if (detailImageLocalPaths.isNotEmpty())
        fragment.prepareImageFilesOptimized(detailImageLocalPaths, "详情图")
    else emptyList()
}
