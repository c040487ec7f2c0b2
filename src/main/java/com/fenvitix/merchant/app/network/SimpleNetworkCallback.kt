/*
 * Reduced callback: nullable success data, or a single error message.
 */
package com.fenvitix.merchant.app.network

interface SimpleNetworkCallback<T> {
    /**
    * 请求成功的回调
     */
    fun onSuccess(data: T?)

    /**
     * 请求失败的回调
     */
    fun onError(message: String)

}
