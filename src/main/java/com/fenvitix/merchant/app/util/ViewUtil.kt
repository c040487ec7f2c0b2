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
