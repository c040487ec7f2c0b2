/*
 * Text view limited to two lines, ellipsized at the end, that changes its direction after layout.
 * A single line is set right-to-left and aligned to the view end. More than one line is set
 * left-to-right from the view start. The switch runs in a layout-change listener that reads the
 * current layout's line count.
 */
package com.fenvitix.merchant.app.weight

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class DynamicDirectionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // 最多显示两行，超出部分省略
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END

        // 监听布局变化以更新方向
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val lineCount = layout?.lineCount ?: return@addOnLayoutChangeListener

            // 单行文本：RTL 方向，对齐到视图末端
            if (lineCount == 1) {
                textDirection = TEXT_DIRECTION_RTL
                textAlignment = TEXT_ALIGNMENT_VIEW_END
            }
            // 多行文本：LTR 方向，对齐到视图起始端
            else {
                textDirection = TEXT_DIRECTION_LTR
                textAlignment = TEXT_ALIGNMENT_VIEW_START
            }
        }
    }
}
