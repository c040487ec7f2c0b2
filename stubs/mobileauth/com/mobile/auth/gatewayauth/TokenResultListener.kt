// Stand-in for the operator one-tap login SDK's TokenResultListener (SDK not served): the answer to a token request.
package com.mobile.auth.gatewayauth

interface TokenResultListener {
    fun onTokenSuccess(token: String)
    fun onTokenFailed(reason: String)
}
