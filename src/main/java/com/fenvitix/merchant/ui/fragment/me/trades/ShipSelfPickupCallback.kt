/*
 * Handles the result of saving pickup details: on success it reloads the order detail and closes
 * the pickup dialog, while a server error only shows a toast.
 */
package com.fenvitix.merchant.ui.fragment.me.trades

import android.widget.Toast
import com.fenvitix.merchant.app.network.NetworkCallback

// 自提发货回调类
class ShipSelfPickupCallback(private val fragment: TransactionDetailsFragment) : NetworkCallback<Any> {

    override fun onSuccess(data: Any?) {
        // The order is reloaded before the dialog is dismissed, so the screen refreshes even if no
        // dialog reference exists.
        fragment.loadOrderDetail()
        fragment.shipSelfPickupDialog?.dismiss()
    }

    override fun onError(code: Int?, message: String?) {
        // The dialog is not dismissed here, so the entered details stay available for another
        // attempt.
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Exceptions show a message and leave the dialog open.
     */
    override fun onException(throwable: Throwable) {
        Toast.makeText(fragment.requireContext(), throwable.message ?: throwable.toString(), Toast.LENGTH_SHORT).show()
    }
}
