/*
 * Uploads prepared detail image parts through the fragment's uploadImageFiles under the
 * goodsDetailImgs field and returns the resulting string.
 */
package com.fenvitix.merchant.ui.fragment.home

import okhttp3.MultipartBody

private suspend fun ReleaseEditFragment.detailUploadDeferred(
    fragment: ReleaseEditFragment,
    filesDetailImages: List<MultipartBody.Part>
): String {
    return fragment.uploadImageFiles(filesDetailImages, "goodsDetailImgs")
}
