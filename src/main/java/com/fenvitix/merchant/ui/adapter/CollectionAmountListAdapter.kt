/*
 * Renders balance history entries in the collection amount layout, using the same steps as the
 * balance record list: title fallback, payer name, time and date taken from createTime, and a
 * signed two-decimal amount. Missing fields become empty text or zero.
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

class CollectionAmountListAdapter : BaseQuickAdapter<IPageBalanceRecordResponse, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_collection_amount_list, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: IPageBalanceRecordResponse?) {
        // A null item clears the payer and time views and shows "¥0.00" as the amount.
        if (null != item) {
            // 余额明细的大标题
            var str = item.remark
            // The title falls back from remark to goodsName to "余额记录". An empty but non-null
            // remark is kept as it is.
            if (str == null) {
                str = item.goodsName
                if (str == null) {
                    str = "余额记录"
                }
            }
            holder.getView<TextView>(R.id.textView13).text = str

            holder.getView<TextView>(R.id.textView15).text = item.payerName?:""

            var timeStr = item.createTime?:""
            holder.getView<TextView>(R.id.textView16).text = DateFormatUtil.formatToTimeOnly(timeStr)
            holder.getView<TextView>(R.id.textView13).text = DateFormatUtil.formatToDateWithWeek(timeStr)

            val amount = item.amount ?: 0.0
            var money = ""
            // Amounts of zero or more get a plus sign, for example 8.0 becomes "¥+8.00". Negative
            // amounts keep format's minus, for example -8.0 becomes "¥-8.00".
            if(amount>=0)
            {
                money = "¥+" + "%.2f".format(amount)
            }
            else
            {
                money = "¥" + "%.2f".format(amount)

            }
            holder.getView<TextView>(R.id.textView17).text = money

            val aftAmount = item.aftAmount ?: 0.0
            val balance = "余额：" + "¥" + "%.2f".format(aftAmount)

        } else {
            holder.getView<TextView>(R.id.textView15).text = ""
            holder.getView<TextView>(R.id.textView16).text = ""
            holder.getView<TextView>(R.id.textView17).text = "¥0.00"
        }
    }
}
