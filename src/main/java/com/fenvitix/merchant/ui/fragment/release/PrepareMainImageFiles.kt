package com.fenvitix.merchant.ui.fragment.release

import okhttp3.MultipartBody

/**
 * Converts the local main-image paths to OkHttp `MultipartBody.Part`s.
 *
 * fragment — ReleaseFragment that prepares the files
 * imagePaths — local paths of the selected main images
 */
internal suspend fun prepareMainImageFiles(
    fragment: ReleaseFragment,
    imagePaths: List<String>
): List<MultipartBody.Part> = fragment.prepareImageFilesOptimized(imagePaths, "主图")
