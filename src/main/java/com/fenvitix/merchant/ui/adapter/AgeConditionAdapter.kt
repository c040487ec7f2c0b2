/*
 * Shows dictionary entries as a single-choice list of labels in which one position is highlighted,
 * starting at position 0. The selection lives in currentPosition. Both the public selectedPosition
 * setter and a tap on a row move it, then refresh only the old and new rows so they rebind with
 * the selected or unselected background and text colour. Only taps report the choice through
 * onItemSelectedListener.
 */
package com.fenvitix.merchant.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.fenvitix.merchant.R
import com.fenvitix.merchant.data.model.bean.DictTypeResponse

class AgeConditionAdapter : BaseQuickAdapter<DictTypeResponse, QuickViewHolder>() {

    /**
     * Index of the highlighted row. It starts at 0 and is not reset when the data changes, so the
     * first item is highlighted by default.
     */
    private var currentPosition = 0

    var selectedPosition: Int
        get() = currentPosition
        set(value) {
            // Out-of-range values such as -1 or itemCount are ignored, leaving the selection
            // unchanged. Setting the current value just refreshes that one row twice.
            if (value in 0 until itemCount) {
                val oldPosition = currentPosition
                currentPosition = value
                notifyItemChanged(oldPosition)
                notifyItemChanged(currentPosition)
            }
        }

    var onItemSelectedListener: ((DictTypeResponse, Int) -> Unit)? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_age_condition, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DictTypeResponse?) {
        item?.let { dictItem ->
            val conditionText = holder.getView<TextView>(R.id.tv_condition_item)
            conditionText.text = dictItem.dictLabel

            if (position == currentPosition) {
                // Selected state
                conditionText.setBackgroundResource(R.drawable.bg_condition_item_selected)
                conditionText.setTextColor(ContextCompat.getColor(holder.itemView.context, android.R.color.white))
            } else {
                // Unselected state
                conditionText.setBackgroundResource(R.drawable.bg_condition_item_unselected)
                conditionText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text_primary))
            }

            // Tapping the already-selected row does nothing, so the listener fires only on a real
            // change. The position used is the one this row had when it was bound.
            conditionText.setOnClickListener {
                if (position != currentPosition) {
                    val oldPosition = currentPosition
                    currentPosition = position
                    notifyItemChanged(oldPosition)
                    notifyItemChanged(currentPosition)
                    onItemSelectedListener?.invoke(dictItem, position)
                }
            }
        }
    }
}
