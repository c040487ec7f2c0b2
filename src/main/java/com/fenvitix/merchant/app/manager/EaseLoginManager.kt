/*
 * Wraps ChatUIKitClient login and logout in callbacks and logs each outcome under the EaseLogin
 * tag. login checks for an existing session first and logs it out before signing in. performLogin
 * does the actual sign-in. Both it and logout drop the SDK's numeric error code and replace a null
 * message with a fixed fallback before calling onError.
 */
package com.fenvitix.merchant.app.manager

import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.model.ChatUIKitProfile

import me.hgj.jetpackmvvm.ext.util.loge

object EaseLoginManager {

    /**
     * 登录 UIKit
     * 自动处理已登录用户先登出的逻辑
     */
    fun login(
        username: String,
        password: String,
        onSuccess: () -> Unit,
        onError: (String?) -> Unit
    ) {
        // 如果已经登录，先登出
        if (ChatUIKitClient.isLoggedIn()) {
            "用户已登录，先登出".loge("EaseLogin")
            // Login starts inside the logout callbacks, not after this call returns. It therefore
            // begins only once the logout has finished, whether the logout succeeded or failed.
            ChatUIKitClient.logout(false, {
                // 登出成功，继续登录
                performLogin(username, password, onSuccess, onError)
            }, { code, error ->
                "登出失败，尝试直接登录: ${error}".loge("EaseLogin")
                // 登出失败也继续登录
                performLogin(username, password, onSuccess, onError)
            })
        } else {
            // 直接登录
            performLogin(username, password, onSuccess, onError)
        }
    }

    /**
     * 执行登录操作
     */
    private fun performLogin(
        username: String,
        password: String,
        onSuccess: () -> Unit,
        onError: (String?) -> Unit
    ) {
        // 创建用户资料对象（未被使用）
        ChatUIKitProfile(
            username,
            "商户用户_$username",
            "https://a1.easemob.com/easemob/chatroom-uikit/chatfiles/b837f7b0-79f8-11ee-b817-23850e48ca47"
        )
        
        // Only the message reaches the caller, because the code argument is ignored. Callers of
        // onError therefore get a non-null string from this path, even though the parameter type
        // allows null.
        ChatUIKitClient.login(
            username,
            password,
            onSuccess = {
                "UIKit登录成功".loge("EaseLogin")
                onSuccess()
            },
            onError = { code, error ->
                "UIKit登录失败: $error".loge("EaseLogin")
                onError(error ?: "登录失败")
            }
        )
    }

    /**
     * 登出 UIKit
     */
    fun logout(
        onSuccess: () -> Unit,
        onError: (String?) -> Unit
    ) {
        ChatUIKitClient.logout(false, {
            "UIKit登出成功".loge("EaseLogin")
            onSuccess()
        }, { code, error ->
            "UIKit登出失败: $error".loge("EaseLogin")
            // Same mapping as in performLogin: the code is dropped, and a null message becomes a
            // fixed string.
            onError(error ?: "登出失败")
        })
    }

    /**
     * 检查是否已登录
     */
    fun isLoggedIn(): Boolean {
        // Reads the UIKit state directly and is independent of the flag kept by DataManager.
        return ChatUIKitClient.isLoggedIn()
    }

    /**
     * 获取当前用户信息
     */
    fun getCurrentUser(): ChatUIKitProfile? {
        return ChatUIKitClient.getCurrentUser()
    }
}
