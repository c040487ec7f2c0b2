/*
 * Shows product detail images one per row, where each item is an image URL string that Glide loads
 * into iv_product_details.
 */
package com.fenvitix.merchant.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.fenvitix.merchant.R

class HomeProductDetailsAdapter : BaseQuickAdapter<String, QuickViewHolder> (){
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_home_product_details,parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        // Uses the adapter's context and passes a null item to Glide as is. Load failures show
        // bg_user_avatar rather than the loading placeholder.
        Glide.with(context)
            .load(item)
            .placeholder(R.drawable.ic_banner_placeholder)
            .error(R.drawable.bg_user_avatar)
            .into(holder.getView<ImageView>(R.id.iv_product_details))
    }
}
