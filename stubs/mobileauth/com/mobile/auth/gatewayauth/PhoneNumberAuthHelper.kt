// Stand-in for the operator one-tap login SDK's PhoneNumberAuthHelper (a sign-in service, not served): the token
// names the device's own number, read from the SIM (TelephonyManager line 1) behind the prefix "onetap:"; with no
// number to offer (no SIM number, no permission) the request fails.
package com.mobile.auth.gatewayauth

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager

class PhoneNumberAuthHelper private constructor(private val listener: TokenResultListener) {

    @Suppress("UNUSED_PARAMETER")
    fun getLoginToken(context: Context, timeoutMillis: Int) {
        val number = try {
            @Suppress("DEPRECATION", "MissingPermission")
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.line1Number
        } catch (e: SecurityException) {
            null
        }
        Handler(Looper.getMainLooper()).post {
            if (number.isNullOrBlank()) listener.onTokenFailed("本机号码不可用")
            else listener.onTokenSuccess(TOKEN_PREFIX + number)
        }
    }

    companion object {
        const val TOKEN_PREFIX = "onetap:"

        @JvmStatic
        fun getInstance(context: Context, listener: TokenResultListener): PhoneNumberAuthHelper =
            PhoneNumberAuthHelper(listener)
    }
}
