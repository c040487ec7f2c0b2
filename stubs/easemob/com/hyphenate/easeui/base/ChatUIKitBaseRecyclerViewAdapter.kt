// Stand-in for Easemob ChatUIKit's ChatUIKitBaseRecyclerViewAdapter (SDK not served in a usable version): a
// RecyclerView adapter over a list whose subclasses choose the view type and view holder of each item.
package com.hyphenate.easeui.base

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ChatUIKitBaseRecyclerViewAdapter<T> : RecyclerView.Adapter<ChatUIKitBaseRecyclerViewAdapter.ViewHolder<T>>() {

    var data: List<T> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) { field = value; notifyDataSetChanged() }

    fun getItem(position: Int): T? = data.getOrNull(position)

    override fun getItemCount() = data.size

    open fun getItemNotEmptyViewType(position: Int): Int = 0

    override fun getItemViewType(position: Int) = getItemNotEmptyViewType(position)

    abstract fun getViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T>?

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> = getViewHolder(parent, viewType)!!

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) = holder.setData(getItem(position), position)

    open class ViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun setData(item: T?, position: Int) {}
    }
}
