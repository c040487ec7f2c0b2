/*
 * Hides the loading indicator, then toasts the exception message; a null message prints as "null".
 */
package com.fenvitix.merchant.ui.fragment

import android.widget.Toast

import com.fenvitix.merchant.app.ext.dismissLoadingExt

private fun ShopInfoEdit1Fragment.showUploadErrorToast(e: Exception) {
    dismissLoadingExt()
    Toast.makeText(requireContext(), "上传失败: ${e.message}", Toast.LENGTH_SHORT).show()
}
