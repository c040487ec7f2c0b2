/*
 * Handles the result of a refund operation on the transaction details screen: on success it shows
 * a toast chosen by type, and on error it shows the server message. Every outcome reloads the
 * order detail.
 */
package com.fenvitix.merchant.ui.fragment.me.trades

import android.widget.Toast
import com.fenvitix.merchant.app.network.NetworkCallback

// 订单退款网络回调处理类
class OrderRefundCallback(
    private val type: Int,
    private val fragment: TransactionDetailsFragment
) : NetworkCallback<Any> {

    override fun onSuccess(data: Any?) {
        // Types 1 and 2 agree to or reject a refund, and types 3 and 4 agree to or reject an
        // application. Any other type shows no toast.
        when (type) {
            1 -> Toast.makeText(fragment.requireContext(), "已同意退款", Toast.LENGTH_SHORT).show()
            2 -> Toast.makeText(fragment.requireContext(), "已拒绝退款", Toast.LENGTH_SHORT).show()
            3 -> Toast.makeText(fragment.requireContext(), "已同意申请", Toast.LENGTH_SHORT).show()
            4 -> Toast.makeText(fragment.requireContext(), "已拒绝申请", Toast.LENGTH_SHORT).show()
        }
        fragment.loadOrderDetail()
    }

    override fun onError(code: Int?, message: String?) {
        Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
        fragment.loadOrderDetail()
    }

    override fun onException(throwable: Throwable) {
        // Exceptions show no message, but the order is still reloaded so the screen matches the
        // server.
        fragment.loadOrderDetail()
    }
}
