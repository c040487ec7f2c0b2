// Stand-in for Android-PickerView's OptionsPickerView (library not served): up to three linked NumberPicker
// columns (each column lists the children of the item picked to its left) under a cancel / title / submit bar,
// shown at the bottom of the activity's window (or in a dialog); submit reports the picked indexes.
package com.bigkoo.pickerview.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

class OptionsPickerView<T> internal constructor(
    private val context: Context,
    private val listener: OnOptionsSelectListener,
    private val title: String,
    private val submit: String,
    private val cancel: String,
    private val isDialog: Boolean,
) {
    private var level1: List<T> = emptyList()
    private var level2: List<List<T>>? = null
    private var level3: List<List<List<T>>>? = null
    /**
     * The columns are platform NumberPicker widgets, not the library's own WheelView, so their
     * look and scrolling follow the platform.
     */
    private val columns = List(3) { NumberPicker(context).apply { descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS } }
    private var overlay: View? = null
    private var dialog: Dialog? = null

    fun setPicker(options1: List<T>, options2: List<List<T>>? = null, options3: List<List<List<T>>>? = null) {
        level1 = options1
        level2 = options2
        level3 = options3
        fill(0, level1)
        refill(from = 1)
    }

    private fun items(column: Int): List<T>? {
        val i = columns[0].value
        return when (column) {
            1 -> level2?.getOrNull(i)
            else -> level3?.getOrNull(i)?.getOrNull(columns[1].value)
        }
    }

    private fun refill(from: Int) {
        for (column in from..2) fill(column, items(column))
    }

    private fun fill(column: Int, items: List<T>?) {
        val picker = columns[column]
        picker.visibility = if (items == null) View.GONE else View.VISIBLE
        // Each row shows only the item's toString(). The library's wheel shows getPickerViewText()
        // for items that implement IPickerViewData.
        val names = items.orEmpty().map { it.toString() }.ifEmpty { listOf("") }.toTypedArray()
        picker.displayedValues = null
        picker.minValue = 0
        picker.maxValue = names.size - 1
        picker.displayedValues = names
        picker.value = 0
        picker.wrapSelectorWheel = false
    }

    /**
     * The panel appears at once, without the library's slide-in animation, and dismiss removes it
     * at once, without the slide-out animation.
     */
    fun show() {
        if (overlay != null || dialog != null) return
        columns[0].setOnValueChangedListener { _, _, _ -> refill(from = 1) }
        columns[1].setOnValueChangedListener { _, _, _ -> refill(from = 2) }
        val panel = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(LinearLayout(context).apply {
                addView(button(cancel) { dismiss() })
                addView(TextView(context).apply { text = title; gravity = Gravity.CENTER }, LinearLayout.LayoutParams(0, -2, 1f))
                addView(button(submit) {
                    listener.onOptionsSelect(columns[0].value, columns[1].value, columns[2].value, it)
                    dismiss()
                })
            })
            addView(LinearLayout(context).apply {
                columns.forEach { (it.parent as? ViewGroup)?.removeView(it); addView(it, LinearLayout.LayoutParams(0, -2, 1f)) }
            })
        }
        if (isDialog) {
            dialog = Dialog(context).apply { setContentView(panel); setOnDismissListener { dialog = null }; show() }
            return
        }
        val decor = (context as Activity).window.decorView as ViewGroup
        overlay = FrameLayout(context).apply {
            setBackgroundColor(0x60000000)
            setOnClickListener { dismiss() }
            panel.isClickable = true
            addView(panel, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
        }
        decor.addView(overlay, FrameLayout.LayoutParams(-1, -1))
    }

    private fun dismiss() {
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
        dialog?.dismiss()
        dialog = null
    }

    private fun button(label: String, onClick: (View) -> Unit) = TextView(context).apply {
        text = label
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        setOnClickListener(onClick)
    }
}
