/*
 * Renders balance history entries as rows: a title, the payer, a time and a date formatted from
 * createTime, a signed amount, and the balance after the entry. Missing fields fall back to empty
 * text or zero. A null item resets every text view, so a recycled row shows no stale data.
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

class BalanceRecordListAdapter : BaseQuickAdapter<IPageBalanceRecordResponse, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_balance_record_list, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: IPageBalanceRecordResponse?) {
        if (null != item) {
            // 余额明细的大标题
            var str = item.remark
            if (str == null) {
                str = item.goodsName
                if (str == null) {
                    str = "余额记录"
                }
            }
            holder.getView<TextView>(R.id.textView14).text = str

            holder.getView<TextView>(R.id.textView15).text = item.payerName?:""

            // An absent createTime reaches both DateFormatUtil formatters as an empty string.
            var timeStr = item.createTime?:""
            holder.getView<TextView>(R.id.textView16).text = DateFormatUtil.formatToTimeOnly(timeStr)
            holder.getView<TextView>(R.id.textView13).text = DateFormatUtil.formatToDateWithWeek(timeStr)

            val amount = item.amount ?: 0.0
            var money = ""
            // Zero and positive amounts get an explicit plus sign: 12.5 becomes "¥+12.50" and 0.0
            // becomes "¥+0.00". Negative amounts rely on format's own minus, so -3.0 becomes
            // "¥-3.00". The decimal separator follows the default locale.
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
            // For example, aftAmount 100.0 is shown as "余额：¥100.00", and a null aftAmount as
            // "余额：¥0.00".
            val balance = "余额：" + "¥" + "%.2f".format(aftAmount)
            holder.getView<TextView>(R.id.textView18).text = balance

        } else {
            // 余额明细标题
            holder.getView<TextView>(R.id.textView14).text = ""
            // 具体余额明细
            holder.getView<TextView>(R.id.textView15).text = ""
            holder.getView<TextView>(R.id.textView16).text = ""
            holder.getView<TextView>(R.id.textView17).text = "¥0.00"
            holder.getView<TextView>(R.id.textView18).text = "余额：¥0.00"

        }
    }
}
