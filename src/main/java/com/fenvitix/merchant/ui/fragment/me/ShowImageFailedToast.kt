/*
 * Shows a short image-processing-failed toast. requireContext throws if the fragment is not
 * attached.
 */
package com.fenvitix.merchant.ui.fragment.me

/**
 * ShopInfoFragment中的内部类 - 显示图片处理失败提示
 */
fun showImageFailedToast(fragment: androidx.fragment.app.Fragment) {
    android.widget.Toast.makeText(fragment.requireContext(), "图片处理失败", android.widget.Toast.LENGTH_SHORT).show()
}
