/*
 * Shows a short network-unavailable toast; requireContext throws if the fragment is detached.
 */
package com.fenvitix.merchant.ui.fragment

import android.widget.Toast

private fun ShopInfoEdit1Fragment.showNetworkUnavailableToast() {
    Toast.makeText(requireContext(), "网络不可用，请检查网络连接", Toast.LENGTH_SHORT).show()
}
