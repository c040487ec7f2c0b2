/*
 * Binds receipt address records to list rows: name, phone, one line joining location and address,
 * and a checkbox with a "default" label that show whether the record is the default. Each branch
 * sets both widgets, so a recycled row never keeps the previous row's default state.
 */
package com.fenvitix.merchant.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.fenvitix.merchant.R
import com.fenvitix.merchant.data.model.bean.ReceiptAddressListResponse

class AddressAdapter : BaseQuickAdapter<ReceiptAddressListResponse, QuickViewHolder>() {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: ReceiptAddressListResponse?
    ) {
        holder.getView<TextView>(R.id.tv_name).text=item?.name
        holder.getView<TextView>(R.id.tv_phone).text=item?.phone
        holder.getView<TextView>(R.id.tv_content).text= ((item?.location)+(item?.address))
        // The default flag is compared as the string "1". A null item or any other value falls
        // through to the non-default state below.
        if (item?.isDefault=="1")
        {
            holder.getView<CheckBox>(R.id.checkBox).isChecked=true
            holder.getView<TextView>(R.id.tv_title_default).visibility=View.VISIBLE
            return
        }
        holder.getView<CheckBox>(R.id.checkBox).isChecked=false
        holder.getView<TextView>(R.id.tv_title_default).visibility=View.GONE
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_address_item,parent)
    }
}
