/*
 * Shows two hour wheels running from 0 to 23, each hour labelled with 点, for a pickup time window.
 * When the two wheels meet or cross while the user scrolls, the other wheel is pushed one hour
 * away. On close or confirm it reports a cancel or the chosen pair to the optional listener, then
 * dismisses. initView binds the views first, then sets up the pickers, then the buttons, because
 * the later steps read the lateinit fields.
 */
package com.fenvitix.merchant.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import com.fenvitix.merchant.R

class ShipSelfPickupTimePickerDialog(
    private val startHour: Int = 10,
    private val endHour: Int = 22,
    private val listener: OnTimePickerListener? = null
) : BaseDialogFragment() {

    private lateinit var ivClose: ImageView
    private lateinit var npStartHour: NumberPicker
    private lateinit var npEndHour: NumberPicker
    private lateinit var tvConfirm: TextView

    override fun getLayoutId(): Int {
        return R.layout.dialog_ship_self_pickup_time_picker
    }

    override fun initView(view: View) {
        initViews(view)
        setupNumberPickers()
        setupClickListeners()
    }

    private fun initViews(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        npStartHour = view.findViewById(R.id.np_start_hour)
        npEndHour = view.findViewById(R.id.np_end_hour)
        tvConfirm = view.findViewById(R.id.tv_confirm)
    }

    private fun setupNumberPickers() {
        // 设置开始小时选择器 (0-23)
        npStartHour.apply {
            minValue = 0
            maxValue = 23
            value = startHour
            displayedValues = (0..23).map { "${it}点" }.toTypedArray()
        }

        // 设置结束小时选择器 (0-23)
        npEndHour.apply {
            minValue = 0
            maxValue = 23
            value = endHour
            displayedValues = (0..23).map { "${it}点" }.toTypedArray()
        }

        // 当开始时间改变时，确保结束时间不小于开始时间
        npStartHour.setOnValueChangedListener { picker, oldVal, newVal ->
            if (newVal >= npEndHour.value) {
                // Moving start to 15 with end at 12 sets end to 16; start at 23 has no later hour,
                // so end wraps to 0.
                npEndHour.value = if (newVal + 1 <= 23) newVal + 1 else 0
            }
        }

        // 当结束时间改变时，确保开始时间不大于结束时间
        npEndHour.setOnValueChangedListener { picker, oldVal, newVal ->
            if (newVal <= npStartHour.value) {
                // Moving end to 9 with start at 12 sets start to 8; end at 0 has no earlier hour,
                // so start wraps to 23.
                npStartHour.value = if (newVal - 1 >= 0) newVal - 1 else 23
            }
        }
    }

    private fun setupClickListeners() {
        ivClose.setOnClickListener {
            // Cancel is reported before dismissing; with no listener the dialog simply closes.
            listener?.onCancel()
            dismiss()
        }

        tvConfirm.setOnClickListener {
            // Reads the current wheel values, which shadow the constructor's startHour and
            // endHour.
            val startHour = npStartHour.value
            val endHour = npEndHour.value
            listener?.onTimeSelected(startHour, endHour)
            dismiss()
        }
    }

    interface OnTimePickerListener {
        fun onTimeSelected(startHour: Int, endHour: Int)
        fun onCancel()
    }
}
