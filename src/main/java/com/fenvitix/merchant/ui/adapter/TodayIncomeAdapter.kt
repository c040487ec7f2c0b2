/*
 * Binds balance records into rows of adapter_collection_amount_list. Each row shows the payer
 * name, the time and the date with weekday, both taken from createTime through DateFormatUtil. The
 * amount is shown with two decimals and a "¥" prefix. A null item blanks the name and time and
 * shows the amount as "¥0.00".
 */
package com.fenvitix.merchant.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.util.DateFormatUtil
import com.fenvitix.merchant.data.model.bean.IPageBalanceRecordResponse

class TodayIncomeAdapter : BaseQuickAdapter<IPageBalanceRecordResponse,QuickViewHolder>() {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: IPageBalanceRecordResponse?
    ) {
        item?.let {
            holder.getView<TextView>(R.id.textView15).apply {
                text = it.payerName?:""
            }
            // A null createTime is passed to both formatters as an empty string.
            val time = it.createTime ?:""
            holder.getView<TextView>(R.id.textView16).apply {
                text = DateFormatUtil.formatToTimeOnly(time)
            }
            holder.getView<TextView>(R.id.textView13).apply {
                text = DateFormatUtil.formatToDateWithWeek(time)
            }
            // For example, 12.5 shows "¥12.50" and a null amount shows "¥0.00".
            val amount = it.amount ?:0.0
            amount.let {
                val formatted = String.format("%.2f", amount)
                holder.getView<TextView>(R.id.textView17).apply {
                    text = "¥$formatted"
                }
            }
        } ?:run{
            holder.getView<TextView>(R.id.textView15).apply {
                text = ""
            }
            holder.getView<TextView>(R.id.textView16).apply {
                text = ""
            }
            holder.getView<TextView>(R.id.textView17).apply {
                text = "¥0.00"
            }
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_collection_amount_list,parent)
    }
}
