package com.fenvitix.merchant.ui.fragment

import android.widget.Toast

import com.luck.picture.lib.entity.LocalMedia
import com.fenvitix.merchant.app.ext.dismissLoadingExt

/**
 * Hides loading, then passes non-empty comma-joined URLs with the picked media to
 * updateUserAvatar, or toasts on an empty result.
 */
private fun ShopInfoEdit1Fragment.handleUploadResult(
    uploadResult: String,
    result: ArrayList<LocalMedia>
) {
    dismissLoadingExt()
    if (uploadResult.isNotEmpty()) {
        updateUserAvatar(uploadResult, result)
    } else {
        Toast.makeText(requireContext(), "上传失败", Toast.LENGTH_SHORT).show()
    }
}
