/*
 * Hides the loading indicator, then toasts the exception message as an upload failure.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.widget.Toast

import com.fenvitix.merchant.app.ext.dismissLoadingExt

//显示上传错误
    fun androidx.fragment.app.Fragment.showUploadError(e: Exception) {

        this.dismissLoadingExt()
        // A null exception message appears as the text null in the template.
        Toast.makeText(this.requireContext(), "上传失败: ${e.message}", Toast.LENGTH_SHORT).show()
    }
