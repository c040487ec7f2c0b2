/*
 * Binds MyGoodsItem entries to item_home_product rows in a home product list. On each bind it
 * loads the first URL from the comma-separated lordUrl field into the image, attaches a filled
 * text tag built from the delivery method to the title, and maps the numeric numberNew code to a
 * condition label. It also formats the price and shows either the sold status or the share view.
 * The image and status sections each set every view they touch in both branches, so a recycled row
 * keeps no stale picture or visibility. A null item leaves the row as it was.
 */
package com.fenvitix.merchant.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.util.getDp
import com.fenvitix.merchant.data.model.bean.MyGoodsItem
import com.view.text.addTag
import com.view.text.config.TagConfig
import com.view.text.config.Type

class HomeProductAdapter : BaseQuickAdapter<MyGoodsItem, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MyGoodsItem?) {
        item?.let { product ->
            // 加载商品图片（取第一张图片）
            val imageView = holder.getView<ImageView>(R.id.iv_item_home)
            // An empty result from a null or empty lordUrl, or one that starts with a comma, takes
            // the placeholder branch below and skips Glide.
            val firstImageUrl = getFirstImageUrl(product.lordUrl)
            if (firstImageUrl.isNotEmpty()) {
                // Glide shows the placeholder while loading and on failure, so a recycled row's
                // previous picture is replaced straight away.
                Glide.with(imageView.context)
                    .load(firstImageUrl)
                    .placeholder(R.drawable.ic_banner_placeholder)
                    .error(R.drawable.ic_banner_placeholder)
                    .into(imageView)
            } else {
                imageView.setImageResource(R.drawable.ic_banner_placeholder)
            }

            // The tag text is the same delivery method string shown in tv_delivery_method, and a
            // null value gives an empty tag. Paddings, stroke and margin are getDp results
            // truncated to Int.
            val tagConfig = TagConfig(Type.TEXT)
                .apply {
                    text = product.deliveryMethodStr ?: ""
                    leftPadding = getDp(4).toInt()
                    rightPadding = getDp(4).toInt()
                    strokeWidth = getDp(1).toInt()
                    marginRight = getDp(4).toInt()

                    // Stroke and background use the same color, so the outline blends into the
                    // fill.
                    strokeColor = Color.parseColor("#FB4D18")
                    textColor = Color.parseColor("#FFFFFF")
                    backgroundColor = Color.parseColor("#FB4D18")

                }
            // 商品标题
            holder.getView<TextView>(R.id.tv_product_title).text = product.goodsName ?: ""
            holder.getView<TextView>(R.id.tv_product_title).addTag(tagConfig)
            // 成色表示
            val condition = when (product.numberNew) {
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

            //判断价格有小数点
            fun formatPrice(price: Double): String {
                // Whole values drop the fraction: 12.0 gives "12", while 12.5 gives "12.50" and
                // 9.9 gives "9.90". String.format uses the default locale for the decimal
                // separator.
                return if (price % 1.0 == 0.0) {
                    price.toInt().toString() // 如果是整数，去掉.00
                } else {
                    String.format("%.2f", price) // 保留2位小数
                }
            }
            // A null price is formatted as 0.0 and shows as "¥0".
            val formatPrice = formatPrice(product.price ?: 0.0)

            // 直接设置数据
            holder.getView<TextView>(R.id.tv_product_price).text = "¥${formatPrice}"
            // Null view and collect counts display as 0.
            holder.getView<TextView>(R.id.tv_view_count).text = (product.browseNum ?: 0).toString()
            holder.getView<TextView>(R.id.tv_view_collect).text = (product.collectNum ?: 0).toString()
            holder.getView<TextView>(R.id.tv_delivery_method).text = product.deliveryMethodStr ?: ""
            holder.getView<TextView>(R.id.tv_condition).text = condition

            // When isSell is 1, the sold label shows and share is hidden. Any other value, null
            // included, does the reverse. Both branches set both views, so recycled rows don't
            // keep stale visibility.
            val statusView = holder.getView<TextView>(R.id.tv_status)
            val shareView = holder.getView<TextView>(R.id.tv_share)
            // 处理商品状态显示
            if (product.isSell == 1) {
                statusView.text = "已出售"
                statusView.visibility = View.VISIBLE
                shareView.visibility = View.GONE
            } else {
                statusView.visibility = View.GONE
                shareView.visibility = View.VISIBLE
            }
        }
    }
    /**
     * 获取图片URL列表的第一个图片
     */
    private fun getFirstImageUrl(imageUrls: String?): String {
        // Takes the text before the first comma and trims it, so "a.jpg, b.jpg" gives "a.jpg".
        // Null or empty input gives "". Splitting a non-empty string always yields at least one
        // element, so firstOrNull only ends in null through the earlier null.
        return imageUrls?.takeIf { it.isNotEmpty() }
            ?.split(",")
            ?.firstOrNull()
            ?.trim() ?: ""
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        // Every row uses item_home_product, whatever the viewType.
        return QuickViewHolder(R.layout.item_home_product, parent)
    }

}
