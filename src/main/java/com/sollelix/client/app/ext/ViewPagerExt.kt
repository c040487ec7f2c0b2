/*
 * Paging helpers. init backs a ViewPager2 with a fixed fragment list owned by the given fragment,
 * and bindViewPager2 builds a title indicator for it. The two stay in step both ways: tapping a
 * title sets the pager's current item, and the pager callback forwards selection and scroll events
 * to the indicator and passes the selected page to action.
 */
package com.sollelix.client.app.ext

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * ViewPager2 的页面由 fragment 的子 FragmentManager 管理，fragments[i] 即第 i 页
 */
fun ViewPager2.init(fragment: Fragment, fragments: List<Fragment>, isUserInputEnabled: Boolean = true): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    adapter = object : FragmentStateAdapter(fragment) {
        // Position i returns the list's own fragments[i] object, not a new one; the list's size
        // sets the page count.
        override fun createFragment(position: Int) = fragments[position]
        override fun getItemCount() = fragments.size
    }
    return this
}

/**
 * 指示器显示 titles，点击标题切换页面，翻页时标题随之选中；action 收到选中的页面
 */
fun MagicIndicator.bindViewPager2(
    viewPager: ViewPager2,
    titles: List<String> = emptyList(),
    isAdjustMode: Boolean = false,
    action: (index: Int) -> Unit = {}
) {
    navigator = CommonNavigator(context).apply {
        this.isAdjustMode = isAdjustMode
        adapter = object : CommonNavigatorAdapter() {
            // With the default empty titles the indicator shows no tabs, though the pager callback
            // is still registered.
            override fun getCount() = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                SimplePagerTitleView(context).apply {
                    text = titles[index]
                    textSize = 15f
                    normalColor = Color.parseColor("#999999")
                    selectedColor = Color.parseColor("#333333")
                    // Setting currentItem triggers the page callback below, so a tapped title also
                    // updates the indicator and calls action.
                    setOnClickListener { viewPager.currentItem = index }
                }
        }
    }
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Selection is forwarded to the indicator before action runs, so the indicator already
            // shows the new tab when action receives the index.
            this@bindViewPager2.onPageSelected(position)
            action(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Forwarding scroll offsets lets the indicator follow a swipe as it happens, instead
            // of jumping only once a page is selected.
            this@bindViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@bindViewPager2.onPageScrollStateChanged(state)
        }
    })
}
