// Stand-in for the tag-on-TextView library's addTag (library not served): puts a tag (its text in a filled,
// stroked box) in front of the TextView's current text.
package com.view.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.widget.TextView
import com.view.text.config.TagConfig

fun TextView.addTag(config: TagConfig) {
    val tag = config.text.orEmpty()
    if (tag.isEmpty()) return
    val current = text
    text = SpannableStringBuilder(tag).apply {
        setSpan(TagSpan(config), 0, tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        append(current)
    }
}

private class TagSpan(private val config: TagConfig) : ReplacementSpan() {

    private fun boxWidth(paint: Paint, text: CharSequence, start: Int, end: Int) =
        config.strokeWidth * 2 + config.leftPadding + paint.measureText(text, start, end) + config.rightPadding

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let { paint.getFontMetricsInt(it) }
        return (boxWidth(paint, text, start, end) + config.marginRight + 0.5f).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int,
                      bottom: Int, paint: Paint) {
        val fm = paint.fontMetrics
        val half = config.strokeWidth / 2f
        val left = x + half
        val right = x + boxWidth(paint, text, start, end) - half
        val boxTop = y + fm.ascent - half
        val boxBottom = y + fm.descent + half
        val old = Triple(paint.color, paint.style, paint.strokeWidth)
        paint.style = Paint.Style.FILL
        paint.color = config.backgroundColor
        canvas.drawRect(left, boxTop, right, boxBottom, paint)
        if (config.strokeWidth > 0) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = config.strokeWidth.toFloat()
            paint.color = config.strokeColor
            canvas.drawRect(left, boxTop, right, boxBottom, paint)
        }
        paint.style = Paint.Style.FILL
        paint.color = config.textColor
        canvas.drawText(text, start, end, x + config.strokeWidth + config.leftPadding, y.toFloat(), paint)
        paint.color = old.first
        paint.style = old.second
        paint.strokeWidth = old.third
    }
}
