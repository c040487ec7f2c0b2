// Part of the MagicIndicator stand-in (not served): what a MagicIndicator shows.
package net.lucode.hackware.magicindicator.abs

interface IPagerNavigator {
    fun onPageSelected(position: Int)
}
