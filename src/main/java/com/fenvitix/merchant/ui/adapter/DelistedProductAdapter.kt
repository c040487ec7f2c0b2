/*
 * Binds delisted goods to rows showing the product's first image, title, price and browse count.
 * Image URLs arrive as one comma-separated string. getFirstImageUrl picks the first entry, and the
 * row shows the placeholder drawable both when no URL remains and when Glide fails to load.
 */
package com.fenvitix.merchant.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.fenvitix.merchant.R
import com.fenvitix.merchant.data.model.bean.MyGoodsItem

class DelistedProductAdapter : BaseQuickAdapter<MyGoodsItem, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_delisted_product, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MyGoodsItem?) {
        item?.let { product ->
            // 商品图片
            val productImage = holder.getView<ShapeableImageView>(R.id.iv_product_image)
            val imageUrl = getFirstImageUrl(product.lordUrl)
            // An empty result, from a null, empty or leading-comma string, skips Glide and sets
            // the placeholder directly.
            if (imageUrl.isNotEmpty()) {
                Glide.with(productImage.context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_banner_placeholder)
                    .error(R.drawable.ic_banner_placeholder)
                    .into(productImage)
            } else {
                productImage.setImageResource(R.drawable.ic_banner_placeholder)
            }

            // 商品标题
            holder.getView<TextView>(R.id.tv_product_title).text = product.goodsName ?: ""

            // 商品价格
            val price = product.price ?: 0.0
            // Whole prices drop the decimals and other prices keep two. For example, 25.0 shows
            // "¥25", 25.5 shows "¥25.50", and a null price shows "¥0".
            val priceText = if (price % 1.0 == 0.0) {
                "${price.toInt()}"
            } else {
                "${String.format("%.2f", price)}"
            }
            holder.getView<TextView>(R.id.tv_product_price).text = "¥$priceText"

            // 浏览人数
            val viewCount = product.collectNum ?: 0
            // collectNum is shown as the browse count, and null is shown as 0.
            holder.getView<TextView>(R.id.tv_view_count).text = "浏览${viewCount}"

            val btnDelete = holder.getView<TextView>(R.id.btn_delete)

            val btnRelist = holder.getView<TextView>(R.id.btn_relist)

        }
    }
    /**
     * Returns the trimmed text before the first comma, so " a.jpg , b.jpg" gives "a.jpg". split
     * always yields at least one element, so the trailing elvis only satisfies the type.
     */
    private fun getFirstImageUrl(imageUrls: String?): String {
        if (imageUrls.isNullOrEmpty()) return ""

        // 如果有多张图片，用逗号分割取第一张
        // 如果只有一张图片，直接返回该图片
        return imageUrls.split(",").firstOrNull()?.trim() ?: ""
    }
}
