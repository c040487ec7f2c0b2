/*
 * Plain Dialog that shows a title and a scrollable list of strings; tapping a row passes the
 * string and its index to onItemSelected and dismisses, while the cancel button only dismisses.
 * The private SelectionAdapter knows nothing of the dialog and only forwards clicks through the
 * lambda handed over in setupRecyclerView.
 */
package com.fenvitix.merchant.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenvitix.merchant.R

class SelectionDialog(
    context: Context,
    private val title: String,
    private val items: List<String>,
    private val onItemSelected: (String,Int) -> Unit
) : Dialog(context, R.style.DialogStyle) {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: SelectionAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView and setupRecyclerView, since both look up views
        // in it with findViewById.
        setContentView(R.layout.dialog_selection)

        initView()
        setupRecyclerView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss() }
    }

    private fun setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view)
        // For items ["A", "B"], tapping the second row calls onItemSelected("B", 1) and then
        // closes the dialog.
        adapter = SelectionAdapter(items) { item,i ->
            onItemSelected(item,i)
            dismiss()
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    private class SelectionAdapter(
        private val items: List<String>,
        private val onItemClick: (String,Int) -> Unit
    ) : RecyclerView.Adapter<SelectionAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_selection, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.textView.text = items[position]
            // The listener captures the bind position; items is a fixed list, so the position
            // stays valid for the index passed on.
            holder.itemView.setOnClickListener {
                onItemClick(items[position],position)
            }
        }

        override fun getItemCount() = items.size

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val textView: TextView = itemView.findViewById(R.id.tv_item)
        }
    }
}
