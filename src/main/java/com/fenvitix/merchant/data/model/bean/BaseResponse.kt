/*
 * Abstract response wrapper; subclasses supply the code, data and message (each may be null) and
 * decide success.
 */
package com.fenvitix.merchant.data.model.bean

/**
 * 请求返回统一基础类
 */
abstract class BaseResponse<T> {

    abstract fun getResponseCode(): Int?

    abstract fun getResponseData(): T?

    abstract fun getResponseMsg(): String?

    abstract fun isSucces(): Boolean
}
