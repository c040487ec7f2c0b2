// Stand-in for the Easemob IM SDK's EMCallBack (SDK not served in a usable version): the outcome of an IM call.
package com.hyphenate

interface EMCallBack {
    fun onSuccess()
    fun onError(code: Int, error: String?)
    fun onProgress(progress: Int, status: String?) {}
}
