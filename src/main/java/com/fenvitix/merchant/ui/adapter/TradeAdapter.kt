/*
 * Binds each order in the merchant's trade list to an adapter_trade_card, filling its text and
 * images and then choosing which action buttons to show. onBindViewHolder first hides all ten
 * action buttons. When the item is non-null, it writes the delivery method, a condition label, the
 * title, merchant name, status text and price, and loads two images with Glide. It then switches
 * on orderStatus to reveal the buttons that apply. getFirstImageUrl supplies the product image
 * from the comma-separated lordURL field, and nothing is kept between bindings.
 */
package com.fenvitix.merchant.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.fenvitix.merchant.R
import com.fenvitix.merchant.data.model.bean.OrderListVoResponse

class TradeAdapter : BaseQuickAdapter<OrderListVoResponse, QuickViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // The view type is ignored, so every row uses the same card layout.
        return QuickViewHolder(R.layout.adapter_trade_card, parent)
    }

    /**
     * Holders are recycled, so every bind must reset the buttons to GONE before the status switch
     * runs; otherwise a card would keep buttons shown for the order bound to it before. When item
     * is null only this reset runs, and the card's text and images keep their earlier values.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: OrderListVoResponse?) {
        // 初始化所有按钮为隐藏状态
        holder.getView<TextView>(R.id.tv_cancel_order).visibility = View.GONE
        holder.getView<TextView>(R.id.tv_contact_buyer).visibility = View.GONE
        holder.getView<TextView>(R.id.tv_remind_receipt).visibility = View.GONE
        holder.getView<TextView>(R.id.tv_delete_order).visibility = View.GONE
        holder.getView<TextView>(R.id.tv_add_pickup_info).visibility = View.GONE
        holder.getView<TextView>(R.id.tv_upload_voucher).visibility = View.GONE
        holder.getView<TextView>(R.id.tv_deliver_goods).visibility = View.GONE
        holder.getView<TextView>(R.id.tv_processing_refunds).visibility = View.GONE
        holder.getView<TextView>(R.id.tv_notify_buyer).visibility = View.GONE
        holder.getView<TextView>(R.id.tv_modify_price).visibility = View.GONE
        
        // 实现卡片绑定数据的逻辑
        item?.let { order ->
            // 设置发货方式
            holder.getView<TextView>(R.id.deliveryMethodName).text = order.deliveryMethodName

            // 设置成色
            holder.getView<TextView>(R.id.numberNew).text = when (order.numberNew) {
                // Listed condition codes map to labels, so 95 gives 95新 and 9 gives 9成新, while any
                // value not listed yields an empty label.
                99 -> "99新"
                95 -> "95新"
                9 -> "9成新"
                85 -> "85新"
                8 -> "8成新"
                7 -> "7成新"
                6 -> "6成新"
                5 -> "5成新"
                0 -> "尾货"
                else -> ""
            }

            // 设置商品标题
            holder.getView<TextView>(R.id.tv_product_title).text = order.goodsName

            // 设置商家名称
            holder.getView<TextView>(R.id.tv_merchant_name).text = order.nickName.toString()

            // 设置交易状态文字
            holder.getView<TextView>(R.id.tv_transaction_status).text = order.orderStatusName

            // 设置商品价格（显示¥XX格式，整数时不显示小数）
            val priceValue = order.actualPrice ?: 0.0
            // Whole amounts drop the decimal part: 12.0 shows as ¥12, 12.5 keeps its fraction as
            // ¥12.5, and a null actualPrice shows as ¥0.
            val formattedPrice = if (priceValue.rem(1.0) == 0.0) {
                priceValue.toInt().toString()
            } else {
                priceValue.toString()
            }
            holder.getView<TextView>(R.id.tv_product_price).text = "¥${formattedPrice}"

            // 加载商家图标（圆形）
            Glide.with(context)
                .load(order.avatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(R.drawable.bg_user_avatar)
                .error(R.drawable.bg_user_avatar)
                .into(holder.getView<ImageView>(R.id.iv_merchant_icon))

            // 加载商品图片
            val productImageView = holder.getView<ImageView>(R.id.tv_product_images)
            // Only the first address in lordURL is loaded, and an empty result skips Glide and
            // sets the placeholder directly.
            val imageUrl = getFirstImageUrl(order.lordURL)
            if (imageUrl.isNotEmpty()) {
                Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.bg_user_avatar)
                    .error(R.drawable.bg_user_avatar)
                    .into(productImageView)
            } else {
                productImageView.setImageResource(R.drawable.bg_user_avatar)
            }
        }
        
        // 根据订单状态显示对应的操作按钮
        when (item?.orderStatus) {
            // orderStatus is read from the nullable item, so a null item or any status outside 0
            // to 9 matches no branch and leaves every button hidden.
            0 -> {
                // 待付款：显示联系买家
                holder.getView<TextView>(R.id.tv_contact_buyer).visibility = View.VISIBLE
            }
            
            // Exactly one of the add-pickup, upload-voucher and deliver buttons appears here,
            // alongside cancel and contact; pickUpStatus is consulted only when deliveryMethod is
            // 4.
            1 -> {
                // 待发货：根据物流方式显示不同按钮
                if (item.deliveryMethod == 4) {
                    // 上门自提
                    if (item.pickUpStatus == 0) {
                        // 显示：添加取货信息
                        holder.getView<TextView>(R.id.tv_add_pickup_info).visibility = View.VISIBLE
                    } else {
                        // 显示：上传提货凭证
                        holder.getView<TextView>(R.id.tv_upload_voucher).visibility = View.VISIBLE
                    }
                } else {
                    // 邮寄等物流方式显示：确认发货
                    holder.getView<TextView>(R.id.tv_deliver_goods).visibility = View.VISIBLE
                }
                // 取消订单和联系买家
                holder.getView<TextView>(R.id.tv_cancel_order).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.tv_contact_buyer).visibility = View.VISIBLE
            }
            
            2 -> {
                // Contact shows either way, and remind-receipt is added only when deliveryMethod
                // is not 4.
                if (item.deliveryMethod == 4){
                    // 上门自提：显示联系买家
                    holder.getView<TextView>(R.id.tv_contact_buyer).visibility = View.VISIBLE
                }else{
                    // 已经邮寄：显示催确认收货和联系买家
                    holder.getView<TextView>(R.id.tv_remind_receipt).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.tv_contact_buyer).visibility = View.VISIBLE
                }
            }
            
            3 -> {
                // 评价：显示联系买家
                holder.getView<TextView>(R.id.tv_contact_buyer).visibility = View.VISIBLE
            }
            
            4 -> {
                // 完成：显示删除订单和联系买家
                holder.getView<TextView>(R.id.tv_delete_order).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.tv_contact_buyer).visibility = View.VISIBLE
            }
            
            // Statuses 5 and 7 both show contact plus the refund-processing button, while 6 and 8
            // show contact only.
            5 -> {
                holder.getView<TextView>(R.id.tv_contact_buyer).visibility = View.VISIBLE
                // 售后中：显示处理退款
                holder.getView<TextView>(R.id.tv_processing_refunds).visibility = View.VISIBLE
            }

            6 -> {
                holder.getView<TextView>(R.id.tv_contact_buyer).visibility = View.VISIBLE
            }
            
            7 -> {
                holder.getView<TextView>(R.id.tv_contact_buyer).visibility = View.VISIBLE
                // 售后成功：显示处理退款
                holder.getView<TextView>(R.id.tv_processing_refunds).visibility = View.VISIBLE
                
            }
            
            8 -> {
                holder.getView<TextView>(R.id.tv_contact_buyer).visibility = View.VISIBLE
            }

            // Status 9 shows the same contact and delete pair as status 4.
            9 -> {
                holder.getView<TextView>(R.id.tv_contact_buyer).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.tv_delete_order).visibility = View.VISIBLE
            }
        }
    }
    
    /**
     * 从逗号分隔的图片地址中获取第一个图片URL
     */
    private fun getFirstImageUrl(imageUrls: String?): String {
        // The input is split on commas and the first piece is trimmed, so " a.jpg , b.jpg" gives
        // "a.jpg". Null or empty input returns an empty string, and so does a value starting with
        // a comma, which the caller treats as having no image.
        if (imageUrls.isNullOrEmpty()) return ""
        return imageUrls.split(",").firstOrNull()?.trim() ?: ""
    }
    
}
