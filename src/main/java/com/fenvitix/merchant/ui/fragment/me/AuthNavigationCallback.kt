/*
 * Routes the user according to an authorization result that arrives as Any? and is compared
 * against strings. A "0" opens the identity verification progress screen. For any other value, a
 * shop whose sign is "2" goes to the shop edit screen with "password" set to 1. Otherwise results
 * "1", "2" or "3" open the withdrawal password screen. Any other value, such as "4" or null,
 * navigates nowhere.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.os.Bundle
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.network.NetworkCallback
import me.hgj.jetpackmvvm.ext.nav

/**
 * ShopInfoFragment中的匿名内部类 - AuthNavigation回调
 * 由NetworkCallback<Any>接口实现
 */
class AuthNavigationCallback(private val fragment: ShopInfoFragment) : NetworkCallback<Any> {
    override fun onSuccess(data: Any?) {
        when (data) {
            "0" -> {
                fragment.nav().navigate(R.id.identityVerificationProgressFragment)
            }

            else -> {
                // 跳转安全设置
                if (fragment.shopInfoData?.sign == "2") {
                    val bundle = Bundle().apply { putInt("password", 1) }
                    fragment.nav().navigate(R.id.shopInfoEdit1Fragment, bundle)
                } else if (data == "1" || data == "2" || data == "3") {
                    val bundle = Bundle()
                    // A null password and an empty one both count as unset, so a stored password
                    // of "" leads to SET_PASSWORD mode.
                    if (fragment.shopInfoData?.password != null && fragment.shopInfoData?.password != "") {
                        bundle.putString("mode", "MODIFY_PASSWORD")
                        fragment.nav().navigate(R.id.action_shopInfoFragment_to_withdrawalPasswordFragment, bundle)
                    } else {
                        bundle.putString("mode", "SET_PASSWORD")
                        fragment.nav().navigate(R.id.action_shopInfoFragment_to_withdrawalPasswordFragment, bundle)
                    }
                }
            }
        }
    }

    /**
     * Errors and exceptions leave navigation unchanged.
     */
    override fun onError(code: Int?, message: String?) {
    }

    override fun onException(throwable: Throwable) {
    }
}
