// Part of the MagicIndicator stand-in (not served): a title that shows whether its page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IPagerTitleView {
    fun onSelected(index: Int)
    fun onDeselected(index: Int)
}
