/*
 * Sealed loading, success and error states; with out T, Loading and Error (typed Nothing) fit any
 * UiState<T>.
 */
package com.fenvitix.merchant.data

/**
 * UI 状态密封类
 */
sealed class UiState<out T> {
    object Loading : UiState<Nothing>() // 加载中状态
    data class Success<T>(val data: T) : UiState<T>() // 请求成功状态，包含泛型数据
    data class Error(val message: String) : UiState<Nothing>() // 错误状态，包含错误信息
}
