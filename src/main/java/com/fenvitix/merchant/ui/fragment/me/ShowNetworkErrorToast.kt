/*
 * Shows a short toast saying the network is unavailable. requireContext throws if the fragment is
 * detached.
 */
package com.fenvitix.merchant.ui.fragment.me

/**
 * ShopInfoFragment中的内部类 - 显示网络错误提示
 */
fun showNetworkErrorToast(fragment: androidx.fragment.app.Fragment) {
    android.widget.Toast.makeText(fragment.requireContext(), "网络不可用，请检查网络连接", android.widget.Toast.LENGTH_SHORT).show()
}
