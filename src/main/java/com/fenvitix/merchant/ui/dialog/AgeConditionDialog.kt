/*
 * Dialog that lists condition entries in a horizontal row. setConditionList must be called before
 * the view is created, because initView hands the list to the adapter only once and nothing
 * resubmits it later.
 */
package com.fenvitix.merchant.ui.dialog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvitix.merchant.R
import com.fenvitix.merchant.data.model.bean.DictTypeResponse
import com.fenvitix.merchant.ui.adapter.AgeConditionAdapter

/**
 * 成色说明弹窗：横向列出各新旧程度，点选高亮
 */
class AgeConditionDialog : BaseDialogFragment() {

    /**
     * Held only in this field; whatever it holds when initView runs is what the dialog shows.
     */
    private var conditionList: List<DictTypeResponse> = emptyList()

    override fun getLayoutId(): Int = R.layout.dialog_age_condition

    fun setConditionList(list: List<DictTypeResponse>) {
        conditionList = list
    }

    override fun initView(view: View) {
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        val adapter = AgeConditionAdapter()
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
        adapter.submitList(conditionList)
    }
}
