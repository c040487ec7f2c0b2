// Stand-in for uCrop's DensityUtil (the uCrop build that PictureSelector v3 pairs with is not on Maven Central):
// converts dp to whole pixels for the screen's density.
package com.yalantis.ucrop.util

import android.content.Context

object DensityUtil {
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int = (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
