/*
 * Each helper calls isFragmentSafe first. Only when the fragment is added and has a context does
 * it run its action, show the toast or return the context; otherwise it does nothing or returns
 * null. The check holds only at call time, so work the action defers can still run after detach.
 */
package com.sollelix.client.app.util

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Fragment 安全操作工具类
 * 用于防止 Fragment not attached to a context 错误
 */
object FragmentSafetyUtil {
    
    /**
     * 安全地显示 Toast
     */
    fun showToast(fragment: Fragment, message: String, duration: Int = Toast.LENGTH_SHORT) {
        if (isFragmentSafe(fragment)) {
            // requireContext cannot throw here because the check just saw a non-null context in
            // this same call.
            Toast.makeText(fragment.requireContext(), message, duration).show()
        }
    }
    
    /**
     * 安全地获取 Context
     */
    fun getSafeContext(fragment: Fragment): Context? {
        return if (isFragmentSafe(fragment)) {
            fragment.context
        } else {
            null
        }
    }
    
    /**
     * 安全地执行需要 Context 的操作
     */
    fun executeWithContext(fragment: Fragment, action: (Context) -> Unit) {
        if (isFragmentSafe(fragment)) {
            val context = fragment.requireContext()
            action(context)
        }
    }
    
    /**
     * 检查 Fragment 是否安全
     */
    fun isFragmentSafe(fragment: Fragment): Boolean {
        return fragment.isAdded && fragment.context != null
    }
    
    /**
     * 安全地执行网络请求回调
     */
    fun executeNetworkCallback(fragment: Fragment, action: () -> Unit) {
        if (isFragmentSafe(fragment)) {
            action()
        }
    }
    
    /**
     * 安全地执行 UI 更新
     */
    fun executeUIUpdate(fragment: Fragment, action: () -> Unit) {
        if (isFragmentSafe(fragment)) {
            // Behaves exactly like executeNetworkCallback; only the name differs.
            action()
        }
    }
}
