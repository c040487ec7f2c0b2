/*
 * Shows the fragment's loading indicator with an uploading-image message.
 */
package com.fenvitix.merchant.ui.fragment

import com.fenvitix.merchant.app.ext.showLoadingExt

private fun ShopInfoEdit1Fragment.showUploadingImageLoading() {
    showLoadingExt("正在上传图片…")
}
