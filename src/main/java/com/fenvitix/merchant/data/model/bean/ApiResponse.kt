package com.fenvitix.merchant.data.model.bean

/**
 * 接口返回的数据模型
 *
 * @param code 响应码，可能为null
 * @param msg 响应消息，可能为null
 * @param data 响应数据
 */
data class ApiResponse<T>(
    val code: Int?,
    val msg: String?,
    val data: T
) : BaseResponse<T>() {

    /**
     * 判断请求是否成功
     */
    override fun isSucces(): Boolean = code == 200

    /**
     * data is declared non-null, yet Gson can leave it null, hence T? here.
     */
    override fun getResponseData(): T? = data

    /**
     * A null code never equals 200, so isSucces treats it as failure.
     */
    override fun getResponseCode(): Int? = code

    override fun getResponseMsg(): String? = msg
}
