/*
 * Binds each MyGoodsItem into an item_product_review row. It loads the first comma-separated image
 * URL into the picture. It sets the title with a delivery-method tag after it and writes the price
 * without trailing zeros. It then shows a review label, icon and reject reason chosen by state.
 * Every view is written on each bind, including the cleared status views. This matters because
 * rows are reused and would otherwise keep the previous product's values.
 */
package com.fenvitix.merchant.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.util.getDp
import com.fenvitix.merchant.data.model.bean.MyGoodsItem
import com.view.text.addTag
import com.view.text.config.TagConfig
import com.view.text.config.Type

class ProductReviewAdapter : BaseQuickAdapter<MyGoodsItem, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MyGoodsItem?) {
        item?.let { product ->
            // 加载商品图片
            val ivProductImage = holder.getView<ShapeableImageView>(R.id.iv_product_image)
            // getFirstImageUrl turns "a.jpg, b.jpg" into "a.jpg". It returns "" for a null or
            // empty string, and also when the string starts with a comma.
            val first = getFirstImageUrl(product.lordUrl)
            if (first.isNotEmpty()) {
                Glide.with(ivProductImage.context)
                    .load(first)
                    .placeholder(R.drawable.ic_banner_placeholder)
                    .error(R.drawable.ic_banner_placeholder)
                    .into(ivProductImage)
            }else{
                // When there is no URL, the placeholder is set directly and no Glide request is
                // started.
                ivProductImage.setImageResource(R.drawable.ic_banner_placeholder)
            }
            val cfg = TagConfig(Type.TEXT)
            // The tag's text is the string form of deliveryMethodStr. Paddings, stroke and margin
            // pass through getDp.
            cfg.text = product.deliveryMethodStr.toString()
            cfg.leftPadding = 4.getDp()
            cfg.rightPadding = 4.getDp()
            cfg.strokeWidth = 1.getDp()
            cfg.marginRight = 4.getDp()
            cfg.strokeColor = Color.parseColor("#FB4D18")
            cfg.textColor = Color.parseColor("#FFFFFF")
            cfg.backgroundColor = Color.parseColor("#FB4D18")

            // 设置商品标题
            holder.getView<TextView>(R.id.tv_product_title).apply {
                text = product.goodsName ?: ""
            }
            // The tag is added only after the title text has been assigned on the same view.
            holder.getView<TextView>(R.id.tv_product_title)
                .addTag(cfg)

            // 设置价格（转换为¥开头的字符串，去掉结尾的.00）
            val doubleValue = product.price ?: 0.0
            // Whole prices drop the decimals and others keep two. For example, 12.0 gives "¥12",
            // 9.9 gives "¥9.90", and a null price gives "¥0".
            val priceText = if (doubleValue % 1.0 == 0.0) {
                "${doubleValue.toInt()}"
            } else {
                "%.2f".format(doubleValue)
            }
            holder.getView<TextView>(R.id.tv_product_price).text = "¥$priceText"

            val stock = product.numberNew?.toInt()

            // 设置审核状态
            val tvReviewStatus = holder.getView<TextView>(R.id.tv_review_status)
            val ivReviewStatus = holder.getView<ImageView>(R.id.iv_review_status)
            val clRejectReason = holder.getView<ConstraintLayout>(R.id.cl_reject_reason)
            val tvRejectReason = holder.getView<TextView>(R.id.tv_reject_reason)

            // State 0 is under review and 2 is rejected. State 1 and any other value leave these
            // views cleared, with no label, no icon and the reject reason hidden.
            tvReviewStatus.text = ""
            clRejectReason.visibility = View.GONE
            // Clearing through Glide also cancels any pending status-icon load that was started
            // for a previous item.
            Glide.with(ivReviewStatus.context).clear(ivReviewStatus)
            when (product.state) {
                0 -> {
                    tvReviewStatus.text = "审核中"
                    tvReviewStatus.setTextColor(android.graphics.Color.parseColor("#F57D00"))
                    clRejectReason.visibility = View.GONE
                    Glide.with(ivReviewStatus.context)
                        .load(R.drawable.bg_under_review)
                        .placeholder(R.drawable.ic_banner_placeholder)
                        .error(R.drawable.ic_banner_placeholder)
                        .into(ivReviewStatus)                }
                1 -> {}
                2 -> {
                    tvReviewStatus.text = "已驳回"
                    tvReviewStatus.setTextColor(android.graphics.Color.parseColor("#E1191E"))
                    Glide.with(ivReviewStatus.context)
                        .load(R.drawable.bg_commodity_rejected)
                        .placeholder(R.drawable.ic_banner_placeholder)
                        .error(R.drawable.ic_banner_placeholder)
                        .into(ivReviewStatus)
                    clRejectReason.visibility = View.VISIBLE
                    // The reason text is appended directly after the label prefix.
                    tvRejectReason.text = "驳回原因："+product.reason
                }
            }
        }
    }

    /**
     * Splits on commas and trims only the first entry, so surrounding spaces do not reach Glide.
     */
    private fun getFirstImageUrl(imageUrls: String?): String {
        if (imageUrls.isNullOrEmpty()) return ""
        return imageUrls.split(",").firstOrNull()?.trim() ?: ""
   }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_product_review, parent)
    }

}
