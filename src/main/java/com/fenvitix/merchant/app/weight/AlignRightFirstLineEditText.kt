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
        // An empty field is drawn by super, with its hint and cursor.
        if (text.isNullOrEmpty()) return super.onDraw(canvas)
        layout?.let {
            // Only the first line is drawn here, on its baseline. Reaching any later line hands the
            // rest of the draw to super, with the first line clipped out, and stops.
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
                        (totalPaddingTop + baseline).toFloat(),
                        paint
                    )
                } else {
                    // 其他行保持默认绘制
                    canvas.save()
                    canvas.clipRect(scrollX, totalPaddingTop + it.getLineBottom(0), scrollX + width, scrollY + height)
                    super.onDraw(canvas)
                    canvas.restore()
                    return
                }
            }
        }
    }
}
