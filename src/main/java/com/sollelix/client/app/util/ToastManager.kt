/*
 * Holds a toast type enum, a nullable Toast slot and a dp-to-px helper.
 */
package com.sollelix.client.app.util

import android.content.Context
import android.widget.Toast

object ToastManager {
    private var toast: Toast? = null

    

    // 定义 Toast 类型
    enum class ToastType {
        NORMAL,
        SUCCESS,
        ERROR,
        WARNING
    }

    /**
     * dp 转 px
     */
    fun Int.dpToPx(context: Context): Int {
        // For example, 10 dp at density 2.75 gives 27.5, which toInt truncates to 27 px.
        return (this * context.resources.displayMetrics.density).toInt()
    }


}
