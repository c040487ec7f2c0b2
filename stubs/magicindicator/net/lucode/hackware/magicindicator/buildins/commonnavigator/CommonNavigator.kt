// Part of the MagicIndicator stand-in (not served): a row of title views from an adapter; the selected one is marked.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Unlike MagicIndicator's CommonNavigator, this stub builds its titles only when adapter is
 * assigned, so isAdjustMode must be set before that, and it draws no indicator.
 */
class CommonNavigator(context: Context) : HorizontalScrollView(context), IPagerNavigator {

    /** Titles share the width equally instead of scrolling. */
    var isAdjustMode = false

    private val titles = LinearLayout(context).also { addView(it) }

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            isFillViewport = true
            titles.removeAllViews()
            for (i in 0 until (value?.getCount() ?: 0)) {
                val title = value!!.getTitleView(context, i) as View
                val lp = if (isAdjustMode) LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                else LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                titles.addView(title, lp)
            }
        }

    override fun onPageSelected(position: Int) {
        for (i in 0 until titles.childCount) {
            val title = titles.getChildAt(i) as IPagerTitleView
            if (i == position) title.onSelected(i) else title.onDeselected(i)
        }
    }
}
