/*
 * Lets the user pick a year from 2020 to 2030 and a month from 1 to 12 with two NumberPickers.
 * Confirm sends the picked numbers to the listener, and close calls onCancel; either way the
 * dialog is dismissed. initView must look up the views before the pickers and clicks are set up,
 * because those steps use the lateinit fields.
 */
package com.fenvitix.merchant.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat
import java.util.Calendar

/**
 * 月份选择器弹窗，用于选择年份和月份。
 *
 * @param currentYear 初始年份，默认为当前系统年份
 * @param currentMonth 初始月份（1-12），默认为当前系统月份
 */
class MonthSelectionDialog(
    private val currentYear: Int = Calendar.getInstance().get(Calendar.YEAR),
    private val currentMonth: Int = Calendar.getInstance().get(Calendar.MONTH) + 1,
    private val listener: OnMonthSelectedListener? = null
) : BaseDialogFragment() {

    interface OnMonthSelectedListener {
        /** 月份确认后回调，year 范围 [2020, 2030]，month 范围 [1, 12] */
        fun onMonthSelected(year: Int, month: Int)

        /** 用户点击关闭按钮 */
        fun onCancel()
    }

    /**
     * Reading these before initView runs throws an UninitializedPropertyAccessException.
     */
    private lateinit var ivClose: ImageView
    private lateinit var npYear: NumberPicker
    private lateinit var npMonth: NumberPicker
    private lateinit var tvConfirm: TextView

    override fun getLayoutId(): Int = R.layout.dialog_month_selection

    override fun initView(view: View) {
        initViews(view)
        setupNumberPickers()
        setupClickListeners()
    }

    private fun initViews(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        npYear = view.findViewById(R.id.np_year)
        npMonth = view.findViewById(R.id.np_month)
        tvConfirm = view.findViewById(R.id.tv_confirm)
    }

    private fun setupNumberPickers() {
        // 年份选择器
        npYear.apply {
            // The bounds are set before value because NumberPicker keeps value inside
            // minValue..maxValue.
            minValue = 2020
            maxValue = 2030
            value = currentYear
            // Gives 11 labels for the range 2020..2030 of 11 values; value stays the plain number.
            displayedValues = (2020..2030).map { "${it}年" }.toTypedArray()
        }

        // 月份选择器
        npMonth.apply {
            minValue = 1
            maxValue = 12
            value = currentMonth
            // Gives 12 labels, matching 1..12.
            displayedValues = (1..12).map { "${it}月" }.toTypedArray()
        }
    }

    private fun setupClickListeners() {
        ivClose.clickNoRepeat {
            listener?.onCancel()
            dismiss()
        }

        tvConfirm.clickNoRepeat {
            // Reports the pickers' numbers, never the suffixed labels.
            listener?.onMonthSelected(npYear.value, npMonth.value)
            dismiss()
        }
    }
}
