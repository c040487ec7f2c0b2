// Part of the MagicIndicator stand-in (not served): a text title in one colour when selected, another otherwise.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

open class SimplePagerTitleView(context: Context) : TextView(context), IPagerTitleView {
    var normalColor = 0
    var selectedColor = 0

    init {
        gravity = Gravity.CENTER
        val pad = (10 * resources.displayMetrics.density).toInt()
        setPadding(pad, 0, pad, 0)
    }

    override fun onSelected(index: Int) {
        setTextColor(selectedColor)
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int) {
        setTextColor(normalColor)
        typeface = Typeface.DEFAULT
    }
}
