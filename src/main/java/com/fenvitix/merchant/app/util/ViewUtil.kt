package com.fenvitix.merchant.app.util

import android.content.res.Resources

/**
     * dp 转 px
 */
val Int.dp: Int
    get() {
        // This uses the system density and truncates: 3.dp at density 2.75 is 8.25, which becomes
        // 8.
        val scale = Resources.getSystem().displayMetrics.density
        return (this * scale).toInt()
    }

/**
 * dp 转 px，与 dp 相同
 */
@JvmName("dpOf")
fun Int.getDp(): Int = dp

/**
 * dp 转 px（浮点）
 */
@JvmName("getDpFloat")
fun getDp(value: Int): Float = value * Resources.getSystem().displayMetrics.density
