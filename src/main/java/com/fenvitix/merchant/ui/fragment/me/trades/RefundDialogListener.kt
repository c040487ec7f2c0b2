/*
 * Routes the refund dialog's confirm button to a fragment action chosen by operationStatus,
 * forwarding the order id and, for refunds, the type.
 */
package com.fenvitix.merchant.ui.fragment.me.trades

import com.fenvitix.merchant.ui.dialog.ReFundDialog

// 退款对话框监听器类
class RefundDialogListener(
    private val operationStatus: Int?,
    private val fragment: TransactionDetailsFragment,
    private val orderId: Int?,
    private val type: Int
) : ReFundDialog.OnRefundPickerListener {

    override fun onConfirm() {
        // Any status other than 5 or 6, including null, falls through to the refund call.
        when (operationStatus) {
            5 -> fragment.confirmReturnReceipt(orderId)  // 确认退货
            6 -> fragment.deleteOrder(orderId)  // 删除订单
            else -> fragment.onOrderRefund(orderId, operationStatus, type)  // 退款操作
        }
    }
}
