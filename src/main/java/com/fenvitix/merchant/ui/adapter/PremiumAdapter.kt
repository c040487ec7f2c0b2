/*
 * Binds OrderBargainingListVo entries to adapter_trade_card rows that show a bargaining offer.
 * Each row shows the buyer avatar and name, goods title, delivery method, condition label,
 * bargaining price and first goods image. The notify and modify-price views are made visible and
 * the notify text is set before the null check, so these apply even for a null item. The
 * transaction status view is hidden but keeps its space. Condition codes, price formatting and
 * first-image extraction follow the same rules as HomeProductAdapter.
 */
package com.fenvitix.merchant.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.fenvitix.merchant.R
import com.fenvitix.merchant.data.model.bean.OrderBargainingListVo

class PremiumAdapter : BaseQuickAdapter<OrderBargainingListVo, QuickViewHolder>() {

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: OrderBargainingListVo?
    ) {
        holder.getView<TextView>(R.id.tv_notify_buyer).visibility = View.VISIBLE
        holder.getView<TextView>(R.id.tv_modify_price).visibility = View.VISIBLE
        holder.getView<TextView>(R.id.tv_notify_buyer).text = "通知买家"
        item?.let {
            // 加载头像（让Glide自动处理占位和错误）
            Glide.with(context)
                .load(it.avatar)
                .placeholder(R.drawable.bg_user_avatar)
                .error(R.drawable.bg_user_avatar)
                .into(holder.getView<ImageView>(R.id.iv_merchant_icon))
            // Texts are assigned directly, so a null field shows an empty view.
            holder.getView<TextView>(R.id.tv_merchant_name).text = it.buyerName
            holder.getView<TextView>(R.id.tv_product_title).text = it.goodsName
            holder.getView<TextView>(R.id.deliveryMethodName).text = it.deliveryMethodStr
            // Codes not listed here, including null, give an empty label.
            val numberNew = when(it.numberNew){
                95 -> "95新"
                9 -> "9成新"
                85 -> "85新"
                8 -> "8成新"
                7 -> "7成新"
                6 -> "6成新"
                5 -> "5成新"
                0 -> "尾货"
                99 -> "99新"
                else -> ""
            }
            holder.getView<TextView>(R.id.numberNew).text = numberNew
            // INVISIBLE hides the status but keeps its layout space, unlike GONE.
            holder.getView<TextView>(R.id.tv_transaction_status).visibility = View.INVISIBLE
            //判断price整数
            val price = it.bargainingPrice ?: 0.0 // 提供一个默认值防止null
            // A whole value drops the decimals, so 88.0 shows "¥88" while 88.5 shows "¥88.50". A
            // null price shows "¥0".
            val resultString = if (price % 1.0 == 0.0) {
                "¥${(price.toInt())}"
            } else {
                "¥${String.format("%.2f", price)}"
            }
            holder.getView<TextView>(R.id.tv_product_price).text = resultString
            val productImage = holder.getView<ImageView>(R.id.tv_product_images)
            // lordURL can hold comma-separated URLs, and only the first is used. An empty result
            // sets the avatar drawable directly without Glide.
            val firstImageUrl = getFirstImageUrl(it.lordURL)
            if (firstImageUrl.isNotEmpty()) {
                Glide.with(context).load(firstImageUrl)
                    .placeholder(R.drawable.bg_user_avatar)
                    .error(R.drawable.bg_user_avatar)
                    .into(productImage)
            } else {
                productImage.setImageResource(R.drawable.bg_user_avatar)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // Every row uses adapter_trade_card, whatever the viewType.
        return QuickViewHolder(R.layout.adapter_trade_card, parent)
    }

    /**
     * 获取图片URL列表的第一个图片
     */
    private fun getFirstImageUrl(imageUrls: String?): String {
        // For example, " x.jpg ,y.jpg" yields "x.jpg", while null or "" yields "".
        return imageUrls?.takeIf { it.isNotEmpty() }
            ?.split(",")
            ?.firstOrNull()
            ?.trim() ?: ""
    }
}
