/*
 * Shows logistics tracking entries as a vertical timeline in which position 0 is treated as the
 * newest entry. Each row gets the location, a shortened timestamp from formatLogisticsTime, and
 * the description. Its dot and two connector lines are then styled by position: the first row gets
 * the current dot and later rows the previous dot. Which lines are visible depends on whether the
 * row is first, last or in between.
 */
package com.fenvitix.merchant.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.fenvitix.merchant.R
import com.fenvitix.merchant.data.model.bean.LogisticsInfoVo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExpressTrackingAdapter : BaseQuickAdapter<LogisticsInfoVo, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_express_tracking, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: LogisticsInfoVo?) {
        item?.let { logistics ->
            // 设置状态/位置
            holder.getView<TextView>(R.id.tv_status).text = logistics.location ?: ""

            // 设置时间显示格式
            val formattedTime = formatLogisticsTime(logistics.logisticsTime)
            holder.getView<TextView>(R.id.tv_time).text = formattedTime

            // 设置描述
            holder.getView<TextView>(R.id.tv_description).text = logistics.context ?: ""

            // 设置时间节点样式
            val timelineDot = holder.getView<View>(R.id.v_timeline_dot)
            // Only position 0 gets the current-status dot. Every other row gets the
            // previous-status dot, including rows recycled from position 0.
            if (position == 0) {
                // 最新的快递状态
                timelineDot.setBackgroundResource(R.drawable.bg_timeline_dot_current)
            } else {
                // 之前的快递状态
                timelineDot.setBackgroundResource(R.drawable.bg_timeline_dot_previous)
            }

            // 根据位置调整时间线条的显示
            val timelineLine = holder.getView<View>(R.id.v_timeline_line)
            val timelineLine2 = holder.getView<View>(R.id.v_timeline_line2)
            // The checks run in this order, so a one-item list matches position 0 first. It then
            // shows timelineLine and hides timelineLine2 even though that row is also the last.
            if (position == 0) {
                // 第一个节点
                timelineLine.visibility = View.VISIBLE
                timelineLine2.visibility = View.GONE
            } else if (position == itemCount - 1) {
                // 最后一个节点
                timelineLine.visibility = View.GONE
                timelineLine2.visibility = View.VISIBLE
            } else {
                // 中间节点：两条线都显示
                timelineLine.visibility = View.VISIBLE
                timelineLine2.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Converts "yyyy-MM-dd HH:mm:ss" text to "MM-dd HH:mm" by dropping the year and seconds. Null
     * or empty input gives "", and any parse error returns the input unchanged.
     */
    private fun formatLogisticsTime(logisticsTime: String?): String {
        if (logisticsTime.isNullOrEmpty()) return ""

        return try {
            // 输入格式: yyyy-MM-dd HH:mm:ss
            // 输出格式: MM-dd HH:mm
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())

            val date = inputFormat.parse(logisticsTime)
            // parse(String) throws on failure rather than returning null, so the Date() fallback
            // only satisfies the nullable type.
            outputFormat.format(date ?: Date())
        } catch (e: Exception) {
            // 如果解析失败，返回原始字符串
            logisticsTime
        }
    }
}
