/*
 * Shows a list of NearbyAddress rows, each inflated from its data binding and given its item
 * through the binding's address variable.
 */
package com.fenvitix.merchant.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.fenvitix.merchant.data.model.bean.NearbyAddress
import com.fenvitix.merchant.databinding.ItemNearbyAddressBinding

/** 附近地址列表：每行由 item_nearby_address 绑定的 address 显示名称、地址和距离 */
class NearbyAddressAdapter : BaseQuickAdapter<NearbyAddress, DataBindingHolder<ItemNearbyAddressBinding>>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        DataBindingHolder(ItemNearbyAddressBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: DataBindingHolder<ItemNearbyAddressBinding>, position: Int, item: NearbyAddress?) {
        holder.binding.address = item
        // Applies the binding at once, so the row shows the new item before it is laid out; a null
        // item is passed through unchanged.
        holder.binding.executePendingBindings()
    }
}
