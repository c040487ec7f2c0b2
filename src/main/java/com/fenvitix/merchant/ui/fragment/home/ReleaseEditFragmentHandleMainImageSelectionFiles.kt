/*
 * Turns the selected main-image paths into multipart upload parts through
 * prepareImageFilesOptimized, labelled 主图.
 */
package com.fenvitix.merchant.ui.fragment.home

import okhttp3.MultipartBody

// 处理主图选择, 返回待上传的文件列表
internal suspend fun ReleaseEditFragment.handleMainImageSelectionFiles(imagePaths: List<String>): List<MultipartBody.Part> {
    return prepareImageFilesOptimized(imagePaths, "主图")
}
