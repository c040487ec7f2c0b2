/*
 * Shows a short failure toast; requireContext throws if the fragment is detached.
 */
package com.fenvitix.merchant.ui.fragment

import android.widget.Toast

private fun ShopInfoEdit1Fragment.showImageProcessingFailedToast() {
    Toast.makeText(requireContext(), "图片处理失败", Toast.LENGTH_SHORT).show()
}
