/*
 * Wraps a suspend call that returns a BaseResponse in a launched coroutine and sends the outcome
 * to a NetworkCallback or SimpleNetworkCallback. There are three flavours, each offered for
 * ViewModel-style code (requestApp, full flavour only), Activity, Fragment and ComponentActivity.
 * Each wrapper runs block inside runCatching, shows Loading first when asked, and dismisses it on
 * both the success and failure paths. The full request splits results into success, code 401 and
 * other codes; simpleRequest collapses every failure into one message; requestNoValidation passes
 * data through unchecked. The Fragment and ComponentActivity versions use lifecycleScope,
 * requestApp and the Activity versions build their own scope, and every function returns the
 * launched Job.
 */
package com.fenvitix.merchant.app.ext

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.app.network.SimpleNetworkCallback
import com.fenvitix.merchant.app.util.TokenExpireManager
import com.fenvitix.merchant.data.model.bean.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.network.ExceptionHandle

/**
 * 应用层网络请求扩展函数
 */

val <T> BaseResponse<T>.responseCode: Int? get() = getResponseCode()
/**
 * These three properties only forward to the getter methods so call sites read like fields. Each
 * may be null, so msg is defaulted with ?: where a non-null value is needed, and code and data are
 * passed on as nullable.
 */
val <T> BaseResponse<T>.responseMsg: String? get() = getResponseMsg()
val <T> BaseResponse<T>.responseData: T? get() = getResponseData()

// ==================== 无 Activity/Fragment 的请求方法（如 ViewModel）====================
fun <T> requestApp(
    block: suspend () -> BaseResponse<T>,
    callback: NetworkCallback<T>
) = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
    // Runs block on Dispatchers.IO in a new scope with no lifecycle owner, so the request is not
    // tied to any screen and the returned Job is the only handle to cancel it. Each callback is
    // switched to Dispatchers.Main with withContext so UI code can run inside it.
    runCatching {
        block()
    }.onSuccess { response ->
        val code = response.responseCode
        val msg = response.responseMsg
        // 回调切回主线程执行
        when {
            // The success check comes first, so a response that isSucces() accepts reaches
            // onSuccess whatever its code. responseData may be null and is passed on as is.
            response.isSucces() -> withContext(Dispatchers.Main) {
                callback.onSuccess(response.responseData)
            }
            // For code 401 the message goes to TokenExpireManager.postOnce before onError. A null
            // msg becomes an empty string only for postOnce, so code 401 with no message gives
            // postOnce("") and then onError(401, null).
            code == 401 -> {
                TokenExpireManager.postOnce(msg ?: "")
                withContext(Dispatchers.Main) {
                    callback.onError(code, msg)
                }
            }
            else -> withContext(Dispatchers.Main) {
                callback.onError(code, msg)
            }
        }
    }.onFailure { exception ->
        exception.printStackTrace()
        // Anything block throws ends here, is printed, and is reported through onException rather
        // than onError.
        withContext(Dispatchers.Main) {
            callback.onException(exception)
        }
    }
}

// ============================================标准请求（有 Activity）===========================================

// ==================== 完整请求（包含非 Token 类错误处理）====================
fun <T> Activity.request(
    block: suspend () -> BaseResponse<T>,
    callback: NetworkCallback<T>,
    isShowDialog: Boolean = false,  // 默认不显示 Loading
    loadingMessage: String = "请求网络中..."
) = CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
    // Unlike the Fragment and ComponentActivity versions, this scope is built per call on
    // Dispatchers.Main and is not bound to the Activity lifecycle, so callbacks run after the
    // Activity finishes unless the caller cancels the returned Job.
    runCatching {
        // 显示 Loading
        if (isShowDialog) showLoadingExt(this@request, loadingMessage)

        // block is invoked on the Main dispatcher, so any blocking work inside it runs on the main
        // thread unless block changes context itself.
        block()
    }.onSuccess { response ->
        if (isShowDialog) dismissLoadingExt(this@request)
        // 增强版错误处理，包含非 Token 类错误
        val code = response.responseCode
        val msg = response.responseMsg
        // Same three-way split as requestApp, but the callbacks already run on Main, so no
        // withContext is needed.
        when {
            response.isSucces() -> callback.onSuccess(response.responseData)
            code == 401 -> {
                TokenExpireManager.postOnce(msg ?: "")
                callback.onError(code, msg)
            }
            else -> callback.onError(code, msg)
        }
    }.onFailure { exception ->
        if (isShowDialog) dismissLoadingExt(this@request)
        // The message is printed only when it is non-null; the stack trace is printed in every
        // case before onException.
        exception.message?.let { System.out.println("Network request failed: $it") }
        exception.printStackTrace()
        callback.onException(exception)
    }
}

// ==================== 完整请求（包含非 Token 类错误处理）====================
fun <T> Fragment.request(
    block: suspend () -> BaseResponse<T>,
    callback: NetworkCallback<T>,
    isShowDialog: Boolean = true,  // 默认显示 Loading
    loadingMessage: String = ""
) = lifecycleScope.launch {
    // Fragment.lifecycleScope cancels this coroutine when the Fragment is destroyed. runCatching
    // also catches that CancellationException; onFailure dismisses Loading and rethrows it, so
    // onException is not called for a cancelled request. Loading is shown by default here.
    runCatching {
        // 显示 Loading
        if (isShowDialog) showLoadingExt(this@request, loadingMessage)

        // loadingMessage defaults to empty here, while the Activity version defaults to a fixed
        // text. showLoadingExt receives the Fragment itself.
        block()
    }.onSuccess { response ->
        if (isShowDialog) dismissLoadingExt(this@request)
        // 增强版错误处理，包含非 Token 类错误
        val code = response.responseCode
        val msg = response.responseMsg
        when {
            response.isSucces() -> callback.onSuccess(response.responseData)
            code == 401 -> {
                TokenExpireManager.postOnce(msg ?: "")
                callback.onError(code, msg)
            }
            code == 444 -> callback.onError(code, msg)
            else -> callback.onError(code, msg)
        }
    }.onFailure { exception ->
        if (isShowDialog) dismissLoadingExt(this@request)
        // Rethrowing rather than returning keeps the coroutine in the cancelled state its parent
        // scope expects.
        if (exception is CancellationException) throw exception
        exception.message?.let { System.out.println("Network request failed: $it") }
        exception.printStackTrace()
        callback.onException(exception)
    }
}

// ==================== 简化请求（统一错误处理）====================
fun <T> Activity.simpleRequest(
    block: suspend () -> BaseResponse<T>,
    callback: SimpleNetworkCallback<T>,
    isShowDialog: Boolean = false,
    loadingMessage: String = ""
) = CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
    // Both kinds of failure end in onError(String). A response that is not a success gives its
    // message, or 请求失败 when that message is null, and a thrown exception gives ExceptionHandle's
    // errorMsg, so the caller cannot tell them apart. Codes, 401 included, are never inspected and
    // TokenExpireManager is not called.
    runCatching {
        // 显示 Loading
        if (isShowDialog) showLoadingExt(this@simpleRequest, loadingMessage)

        block()
    }.onSuccess { response ->
        if (isShowDialog) dismissLoadingExt(this@simpleRequest)
        if (response.isSucces()) {
            callback.onSuccess(response.responseData)
        } else {
            callback.onError(response.responseMsg ?: "请求失败")
        }
    }.onFailure { exception ->
        if (isShowDialog) dismissLoadingExt(this@simpleRequest)
        // 统一处理为错误信息
        val errorMsg = ExceptionHandle.handleException(exception).errorMsg
        // errorMsg comes from the library's ExceptionHandle mapping of the throwable, and no stack
        // trace is printed on this path.
        callback.onError(errorMsg)
    }
}

// ==================== 简化请求（统一错误处理）====================
fun <T> Fragment.simpleRequest(
    block: suspend () -> BaseResponse<T>,
    callback: SimpleNetworkCallback<T>,
    isShowDialog: Boolean = false,
    loadingMessage: String = ""
) = lifecycleScope.launch {
    // Same mapping as Activity.simpleRequest, but scoped to the Fragment's lifecycleScope.
    runCatching {
        // 显示 Loading
        if (isShowDialog) showLoadingExt(this@simpleRequest, loadingMessage)

        block()
    }.onSuccess { response ->
        if (isShowDialog) dismissLoadingExt(this@simpleRequest)
        if (response.isSucces()) {
            callback.onSuccess(response.responseData)
        } else {
            callback.onError(response.responseMsg ?: "请求失败")
        }
    }.onFailure { exception ->
        if (isShowDialog) dismissLoadingExt(this@simpleRequest)
        // This check comes before ExceptionHandle so that a lifecycle cancellation is not turned
        // into an error message delivered through onError.
        if (exception is CancellationException) throw exception
        // 统一处理为错误信息
        val errorMsg = ExceptionHandle.handleException(exception).errorMsg
        callback.onError(errorMsg)
    }
}

//============================================无校验请求===========================================


// ==================== 无校验请求（仅 Loading，无错误处理）====================
fun <T> Activity.requestNoValidation(
    block: suspend () -> BaseResponse<T>,
    callback: NetworkCallback<T>,
    isShowDialog: Boolean = false,
    loadingMessage: String = ""
) = CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
    // Neither isSucces() nor the code is consulted. Any response block returns, including a
    // server-side error, goes to onSuccess with whatever responseData holds, so callers must
    // handle null data and never see the code or message.
    runCatching {
        // 显示 Loading
        if (isShowDialog) showLoadingExt(this@requestNoValidation, loadingMessage)

        block()
    }.onSuccess { response ->
        if (isShowDialog) dismissLoadingExt(this@requestNoValidation)
        // 直接回调，不进行错误处理
        callback.onSuccess(response.responseData)
    }.onFailure { exception ->
        if (isShowDialog) dismissLoadingExt(this@requestNoValidation)
        // Only thrown exceptions reach onException; it is the sole error path in this variant.
        exception.message?.let { System.out.println("Network request failed: $it") }
        exception.printStackTrace()
        callback.onException(exception)
    }
}

// ==================== 无校验请求（Fragment）====================
fun <T> Fragment.requestNoValidation(
    block: suspend () -> BaseResponse<T>,
    callback: NetworkCallback<T>,
    isShowDialog: Boolean = false,
    loadingMessage: String = ""
) = lifecycleScope.launch {
    // Loading defaults to off here, unlike Fragment.request.
    runCatching {
        // 显示 Loading
        if (isShowDialog) showLoadingExt(this@requestNoValidation, loadingMessage)

        block()
    }.onSuccess { response ->
        if (isShowDialog) dismissLoadingExt(this@requestNoValidation)
        // 直接回调，不进行错误处理
        callback.onSuccess(response.responseData)
    }.onFailure { exception ->
        if (isShowDialog) dismissLoadingExt(this@requestNoValidation)
        // As in the other lifecycleScope variants, cancellation skips onException and the log
        // lines.
        if (exception is CancellationException) throw exception
        exception.message?.let { System.out.println("Network request failed: $it") }
        exception.printStackTrace()
        callback.onException(exception)
    }
}

// ==================== ComponentActivity 请求 ====================
/**
 * 通用标准请求(核心方法)
 * - 检查 Token 校验
 * - [执行网络请求]=> [处理 Loading] => [转换response]=>[ErrorHandle] => [CallBack]
 * @param block           网络请求函数
 * @param callback        请求结果回调
 * @param isShowDialog    是否显示 Loading（默认 false）
 * @param loadingMessage  Loading 提示文案
 * @return                协程 Job（可用于取消）
 */
fun <T> ComponentActivity.request(
    block: suspend () -> BaseResponse<T>,
    callback: NetworkCallback<T>,
    isShowDialog: Boolean = false,
    loadingMessage: String = ""
) = lifecycleScope.launch {
    // A ComponentActivity is also an Activity. Kotlin picks the more specific extension receiver,
    // so calls on a ComponentActivity resolve to these lifecycleScope overloads, not the unbound
    // Activity ones above. The coroutine is cancelled when the Activity is destroyed; onFailure
    // rethrows that cancellation, so no callback runs for it.
    runCatching {
        // Loading is shown inside runCatching, so if showLoadingExt throws, onFailure still calls
        // dismissLoadingExt and reports the failure through onException.
        if (isShowDialog) showLoadingExt(this@request, loadingMessage)
        block()
    }.onSuccess { response ->
        if (isShowDialog) dismissLoadingExt(this@request)
        // 增强版错误处理，包含非 Token 类错误
        val code = response.responseCode
        val msg = response.responseMsg
        when {
            response.isSucces() -> callback.onSuccess(response.responseData)
            code == 401 -> {
                // 401 handling matches Activity.request: postOnce gets msg or an empty string, and
                // onError gets the raw code and msg.
                TokenExpireManager.postOnce(msg ?: "")
                callback.onError(code, msg)
            }
            else -> callback.onError(code, msg)
        }
    }.onFailure { exception ->
        if (isShowDialog) dismissLoadingExt(this@request)
        // Without this check, destroying the Activity would report the cancellation through
        // onException after the UI is gone.
        if (exception is CancellationException) throw exception
        exception.message?.let { System.out.println("Network request failed: $it") }
        exception.printStackTrace()
        callback.onException(exception)
    }
}

/**
 * 简化请求 简洁封装，封装网络请求（不区分错误类型，直接返回错误信息）
 * - [执行网络请求]=> [处理 Loading] => [转换response]=>[ErrorHandle（统一处理异常）] => [CallBack]
 * @param block           网络请求函数
 * @param callback        请求结果回调
 * @param isShowDialog    是否显示 Loading（默认 false）
 * @param loadingMessage  Loading 提示文案
 * @return                协程 Job（可用于取消）
 */
fun <T> ComponentActivity.simpleRequest(
    block: suspend () -> BaseResponse<T>,
    callback: SimpleNetworkCallback<T>,
    isShowDialog: Boolean = false,
    loadingMessage: String = ""
) = lifecycleScope.launch {
    // The lifecycleScope counterpart of Activity.simpleRequest. The error text falls back to 请求失败
    // only when a response that is not a success has a null message.
    runCatching {
        if (isShowDialog) showLoadingExt(this@simpleRequest, loadingMessage)
        block()
    }.onSuccess { response ->
        if (isShowDialog) dismissLoadingExt(this@simpleRequest)
        if (response.isSucces()) {
            callback.onSuccess(response.responseData)
        } else {
            callback.onError(response.responseMsg ?: "请求失败")
        }
    }.onFailure { exception ->
        if (isShowDialog) dismissLoadingExt(this@simpleRequest)
        // This check sits after dismissLoadingExt and before ExceptionHandle, so Loading is
        // cleared but no error message is produced for a destroyed Activity.
        if (exception is CancellationException) throw exception
        // 统一处理为错误信息
        val errorMsg = ExceptionHandle.handleException(exception).errorMsg
        callback.onError(errorMsg)
    }
}

/**
 * 无校验标准请求
 * - [执行网络请求]=> [处理 Loading] => [转换response]=>[直接调用CallBack]
 * @param block           网络请求函数
 * @param callback        请求结果回调
 * @param isShowDialog    是否显示 Loading（默认 false）
 * @param loadingMessage  Loading 提示文案
 * @return                协程 Job（可用于取消）
 */
fun <T> ComponentActivity.requestNoValidation(
    block: suspend () -> BaseResponse<T>,
    callback: NetworkCallback<T>,
    isShowDialog: Boolean = false,
    loadingMessage: String = ""
) = lifecycleScope.launch {
    // Passes responseData straight to onSuccess whatever the response reports; this variant never
    // calls callback.onError.
    runCatching {
        // 显示 Loading
        if (isShowDialog) showLoadingExt(this@requestNoValidation, loadingMessage)
        block()
    }.onSuccess { response ->
        if (isShowDialog) dismissLoadingExt(this@requestNoValidation)
        // 直接回调，不进行错误处理
        callback.onSuccess(response.responseData)
    }.onFailure { exception ->
        if (isShowDialog) dismissLoadingExt(this@requestNoValidation)
        // Cancellation is rethrown and stays silent; any other throwable is logged and goes to
        // onException.
        if (exception is CancellationException) throw exception
        exception.message?.let { System.out.println("Network request failed: $it") }
        exception.printStackTrace()
        callback.onException(exception)
    }
}
