/*
 * A NetworkCallback whose success, error and exception handlers all do nothing, so every outcome
 * is ignored.
 */
package com.fenvitix.merchant.ui.fragment.release

import com.fenvitix.merchant.app.network.NetworkCallback

internal class ReleaseFragmentLoadDataCallback : NetworkCallback<Any> {
    override fun onSuccess(data: Any?) {}
    override fun onError(code: Int?, message: String?) {}
    override fun onException(throwable: Throwable) {}
}
