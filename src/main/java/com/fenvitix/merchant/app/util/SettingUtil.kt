/*
 * Supplies the theme color stored under "color" in the default shared preferences and wraps colors
 * into single-entry ColorStateLists. setLoadingColor uses one of these lists to tint the progress
 * bar of the LoadSir loading view.
 */
package com.fenvitix.merchant.app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.preference.PreferenceManager
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.kingja.loadsir.core.LoadService
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.weight.loadCallBack.LoadingCallback

object SettingUtil  {

    fun getColor(context: Context): Int {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val defaultColor = ContextCompat.getColor(context, R.color.colorPrimary)  // 使用 colorPrimary 作为默认值
        val color = sharedPreferences.getInt("color", defaultColor)

        // 如果存储的颜色非 0 且不是完全不透明，返回默认颜色
        return if (color != Color.TRANSPARENT && Color.alpha(color) != 255) {
            defaultColor
        } else {
            color
        }
    }


    fun setLoadingColor(i: Int, loadsir: LoadService<Any>) {
        // Tints the LoadingCallback view's progress bar with color i, using SRC_ATOP so the color
        // replaces the spinner's own.
        loadsir.setCallBack(LoadingCallback::class.java) { context, view ->
            view.findViewById<ProgressBar>(R.id.loading_progress).indeterminateTintMode = PorterDuff.Mode.SRC_ATOP
            view.findViewById<ProgressBar>(R.id.loading_progress).indeterminateTintList = getOneColorStateList(i)
        }
    }

    fun getOneColorStateList(context: Context): ColorStateList {
        val colors = intArrayOf(getColor(context))
        val states = arrayOfNulls<IntArray>(1)
        // An empty state array matches every view state, so the single color applies in all
        // states.
        states[0] = IntArray(0)
        return ColorStateList(states, colors)
    }

    fun getOneColorStateList(i: Int): ColorStateList {
        val colors = intArrayOf(i)
        val states = arrayOfNulls<IntArray>(1)
        states[0] = IntArray(0)
        return ColorStateList(states, colors)
    }

    fun getOneColorStateList(activity: AppCompatActivity): ColorStateList {
        // Same as the Context overload, reading the stored color through the activity.
        val colors = intArrayOf(getColor(activity))
        val states = arrayOfNulls<IntArray>(1)
        states[0] = IntArray(0)
        return ColorStateList(states, colors)
    }
}
