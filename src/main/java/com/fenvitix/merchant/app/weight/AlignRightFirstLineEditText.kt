package com.fenvitix.merchant.app.weight

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class AlignRightFirstLineEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        layout?.let {
            // Only the first line is drawn here, at y = lineHeight. Reaching any later line hands
            // the whole draw to super and stops.
            for (i in 0 until it.lineCount) {
                val lineStart = it.getLineStart(i)
                val lineEnd = it.getLineEnd(i)
                val lineText = text?.subSequence(lineStart, lineEnd).toString()

                // 仅对第一行强制右对齐
                if (i == 0) {
                    // 计算文本宽度用于右对齐
                    val textWidth = paint.measureText(lineText)
                    // Right-aligns against the inner edge. For example, width 300, paddingRight 16
                    // and text 100 wide give x = 184.
                    val xPos = width - paddingRight - textWidth

                    // 获取正确的文本基线位置
                    val baseline = it.getLineBaseline(i)
                    val ascent = it.getLineAscent(i)

                    // 绘制文本（使用手动计算的x位置）
                    canvas.drawText(
                        lineText,
                        xPos.toFloat(),
                        ((i + 1) * lineHeight).toFloat(),
                        paint
                    )
                } else {
                    // 其他行保持默认绘制
                    super.onDraw(canvas)
                    return
                }
            }
        }
    }
}
