/*
 * Turns main image paths into multipart parts via prepareImageFilesOptimized labeled 主图; an empty
 * path list yields an empty list without calling it.
 */
package com.fenvitix.merchant.ui.fragment.home

import okhttp3.MultipartBody

private suspend fun ReleaseEditFragment.mainImagesDeferred(
    mainImageLocalPaths: List<String>,
    fragment: ReleaseEditFragment
): List<MultipartBody.Part> {

    return if (mainImageLocalPaths.isNotEmpty())
        fragment.prepareImageFilesOptimized(mainImageLocalPaths, "主图")
    else emptyList()
}
