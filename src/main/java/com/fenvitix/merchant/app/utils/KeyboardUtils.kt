/*
 * Hides the soft keyboard for whichever view holds focus in a context's Activity.
 */
package com.fenvitix.merchant.app.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘工具
 */
object KeyboardUtils {

    /**
     * 收起软键盘：context 所在 Activity 当前有焦点的输入框让出键盘
     */
    fun hideKeyboard(context: Context) {
        var ctx = context
        // Unwraps wrapper contexts to reach the Activity; with none, or nothing focused, the call
        // returns without effect.
        while (ctx !is Activity && ctx is ContextWrapper) ctx = ctx.baseContext
        val view = (ctx as? Activity)?.currentFocus ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
