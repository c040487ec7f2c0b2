/*
 * Treats each string item as an image source for Glide and loads it into imageView18. The avatar
 * drawable is shown while loading and on error.
 */
package com.fenvitix.merchant.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.fenvitix.merchant.R

class ReasonApplicationAdapter : BaseQuickAdapter<String, QuickViewHolder>() {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: String?
    ) {
        // Uses the adapter's context for Glide rather than the view's context.
        Glide.with(context).load(item)
            .placeholder(R.drawable.bg_user_avatar)
            .error(R.drawable.bg_user_avatar)
            .into(holder.getView<ImageView>(R.id.imageView18))
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_reason_application,parent)
    }
}
