/*
 * Shows the loading indicator with an uploading-images message; showUploadError and
 * showUploadResult dismiss it.
 */
package com.fenvitix.merchant.ui.fragment.me

import com.fenvitix.merchant.app.ext.showLoadingExt

//显示上传加载状态
    fun androidx.fragment.app.Fragment.showUploadingLoading() {

        this.showLoadingExt("正在上传图片…")
    }
