/*
 * Shows bank cards and an add-card row in one list, picking each row's layout from the item's
 * typeBand value.
 */
package com.fenvitix.merchant.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.maskBankCard
import com.fenvitix.merchant.data.model.bean.ShopBankResponse

/**
 * Bound bank cards (typeBand 0), followed by the "add card" row (typeBand 1).
 */
class BankCardListAdapter(items: List<ShopBankResponse>) : BaseQuickAdapter<ShopBankResponse, QuickViewHolder>(items) {

    /**
     * The view type is the raw typeBand. Any value other than 1 therefore gets the card layout.
     */
    override fun getItemViewType(position: Int, list: List<ShopBankResponse>): Int = list[position].typeBand

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(if (viewType == 1) R.layout.item_me_add_bank_card_list else R.layout.item_me_bank_card_list, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ShopBankResponse?) {
        // Rows with typeBand 1 have no fields to fill. On card rows a missing name, type or card
        // becomes empty text, and the card number goes through maskBankCard.
        if (item == null || item.typeBand == 1) return
        holder.getView<TextView>(R.id.tv_bank_name).text = item.name ?: ""
        holder.getView<TextView>(R.id.tv_debit_card).text = item.type ?: ""
        holder.getView<TextView>(R.id.tv_bank_card_number).text = (item.card ?: "").maskBankCard()
    }
}
