// Stand-in for JetpackMvvm's ExceptionHandle and AppException (library not served): turns a failed request's
// Throwable into an error with a message fit to show the user.
package me.hgj.jetpackmvvm.network

import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

class AppException(val errCode: Int, val errorMsg: String, val errorLog: String? = null, cause: Throwable? = null) :
    Exception(errorMsg, cause)

object ExceptionHandle {

    fun handleException(e: Throwable?): AppException = when (e) {
        is AppException -> e
        is HttpException -> AppException(e.code(), "网络错误(${e.code()})", e.message(), e)
        is JsonParseException, is JSONException -> AppException(1001, "数据解析错误", e.message, e)
        is SocketTimeoutException -> AppException(1002, "网络连接超时", e.message, e)
        is UnknownHostException, is ConnectException -> AppException(1003, "网络连接失败，请检查网络", e.message, e)
        is SSLException -> AppException(1004, "证书验证失败", e.message, e)
        else -> AppException(1000, "未知错误", e?.message, e)
    }
}
