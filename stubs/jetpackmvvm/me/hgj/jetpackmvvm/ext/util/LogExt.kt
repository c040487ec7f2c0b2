// Stand-in for JetpackMvvm's loge (library not served): error-level logcat lines, as "message".loge(tag) and as
// loge(message, tag).
package me.hgj.jetpackmvvm.ext.util

import android.util.Log

private const val DEFAULT_TAG = "JetpackMvvm"

fun String.loge(tag: String = DEFAULT_TAG) {
    Log.e(tag, this)
}

@JvmName("logeMessage")
fun loge(message: String, tag: String = DEFAULT_TAG) {
    Log.e(tag, message)
}
