/*
 * Lets the user pick a reason from a list shown in a RecyclerView and hands the chosen
 * ReasonItemResponse to a callback. newInstance stores the list and callback before any view
 * exists; initView then builds the adapter and submits the stored list, and confirming with no
 * selection shows a toast instead of closing.
 */
package com.fenvitix.merchant.ui.dialog

import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.data.model.bean.ReasonItemResponse
import com.fenvitix.merchant.ui.adapter.ReasonAdapter

class ReFundReasonDialog : BaseDialogFragment() {
    private lateinit var reasonAdapter: ReasonAdapter
    /**
     * Holds reasons given before the adapter exists, so initView can submit them; stays empty if
     * setReasonList is never called.
     */
    private var reasonList: List<ReasonItemResponse> = emptyList()
    private var onReasonSelectedListener: ((ReasonItemResponse) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_refund_reason
    }

    companion object {
        fun newInstance(reasons: List<ReasonItemResponse>, onReasonSelected: (ReasonItemResponse) -> Unit): ReFundReasonDialog {
            val dialog = ReFundReasonDialog()
            dialog.setReasonList(reasons)
            dialog.setOnReasonSelectedListener(onReasonSelected)
            return dialog
        }
    }


    override fun initView(view:View) {
        // 先初始化 Adapter（关键！）
        reasonAdapter = ReasonAdapter()

        // RecyclerView 初始化
        val recyclerView: RecyclerView = view.findViewById(R.id.rvReasonList)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = reasonAdapter

        // 提交列表
        reasonAdapter.submitList(reasonList)

        // 返回按钮
        val backView: View = view.findViewById(R.id.iv_back)
        backView.clickNoRepeat {
            dismiss()
        }

        // 确认按钮
        val confirmView: View = view.findViewById(R.id.tv_confirm)
        // Selection state lives in ReasonAdapter; a null result shows a toast and keeps the dialog
        // open, so the callback only ever receives a non-null reason.
        confirmView.clickNoRepeat {
            val selectedReason = reasonAdapter.getSelectedReason()
            if (selectedReason == null) {
                showNoReasonSelectedToast()
                return@clickNoRepeat
            }
            onReasonSelectedListener?.invoke(selectedReason)
            dismiss()
        }
    }

    // 手动设置回调
    fun setOnReasonSelectedListener(listener: (ReasonItemResponse) -> Unit) {
        onReasonSelectedListener = listener
    }

    private fun showNoReasonSelectedToast() {
        Toast.makeText(context, "请选择取消原因", Toast.LENGTH_SHORT).show()
    }

    fun setReasonList(reasons: List<ReasonItemResponse>) {
        reasonList = reasons
        // Before initView the adapter is not initialized, so the list is only stored; afterwards
        // it is also pushed to the adapter directly.
        if (::reasonAdapter.isInitialized) {
            reasonAdapter.submitList(reasons)
        }
    }

}
