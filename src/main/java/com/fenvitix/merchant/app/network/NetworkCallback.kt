/*
 * Receives a request's data, an error code and message, or an exception.
 */
package com.fenvitix.merchant.app.network

interface NetworkCallback<T> {

    fun onSuccess(data: T?)

    fun onError(code: Int?, message: String?)

    fun onException(throwable: Throwable)

}
