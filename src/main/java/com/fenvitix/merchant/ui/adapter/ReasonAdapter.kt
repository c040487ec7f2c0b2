/*
 * Shows a list of reasons where only one row can be selected, tracked by selectedPosition. A tap
 * on a row calls setSelectedPosition, which refreshes the old row and the new row. Each refreshed
 * row re-binds and swaps its checkbox icon. Callers read the choice through getSelectedReason or
 * getSelectedPosition.
 */
package com.fenvitix.merchant.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.data.model.bean.ReasonItemResponse

class ReasonAdapter : BaseQuickAdapter<ReasonItemResponse, QuickViewHolder>() {

    /**
     * Holds an index into items, with -1 meaning no selection. It is not reset when items change.
     */
    private var selectedPosition = -1

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ReasonItemResponse?) {
        item?.let {
            holder.setText(R.id.tv_reason, it.reason)
            
            // 设置复选框状态（使用切图）
            val checkIcon = if (position == selectedPosition) {
                R.drawable.ic_adapter_checkbox_checked
            } else {
                R.drawable.ic_adapter_checkbox_unchecked
            }
            holder.setImageResource(R.id.iv_checkbox, checkIcon)
            
            // 设置点击事件
            holder.itemView.clickNoRepeat {
                // Uses the position captured at bind time. Tapping the row that is already
                // selected keeps it selected.
                setSelectedPosition(position)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_reason_item, parent)
    }

    // 获取当前选中的原因
    fun getSelectedReason(): ReasonItemResponse? {
        // Bounds check on a stale index: a selection of 5 with only 3 items returns null.
        return if (selectedPosition != -1 && selectedPosition < items.size) {
            items[selectedPosition]
        } else null
    }

    // 获取当前选中的位置
    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    // 设置选中位置
    fun setSelectedPosition(position: Int) {
        // For example, moving from 2 to 4 re-binds rows 2 and 4 only. Passing -1 clears the
        // selection and refreshes just the old row.
        val previousPosition = selectedPosition
        selectedPosition = position
        
        // 刷新之前选中的项
        if (previousPosition != -1) {
            notifyItemChanged(previousPosition)
        }
        // 刷新当前选中的项
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition)
        }
    }
}
