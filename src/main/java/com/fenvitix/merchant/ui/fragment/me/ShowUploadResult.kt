/*
 * Reports an upload outcome on AddBankCardFragment by dismissing loading, then toasting success
 * and passing the result to updateUserAvatar, or toasting failure.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.widget.Toast

import com.fenvitix.merchant.app.ext.dismissLoadingExt

//显示上传结果
    fun AddBankCardFragment.showUploadResult(uploadResult: String) {

        this.dismissLoadingExt()

        // An empty string signals failure, which is what uploadImageFiles returns from its catch.
        if (uploadResult.isNotEmpty()) {
            Toast.makeText(this.requireContext(), "上传成功", Toast.LENGTH_SHORT).show()
            this.updateUserAvatar(uploadResult)
        } else {
            Toast.makeText(this.requireContext(), "上传失败", Toast.LENGTH_SHORT).show()
        }
    }
