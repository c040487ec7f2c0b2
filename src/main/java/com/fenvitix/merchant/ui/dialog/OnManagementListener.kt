/*
 * A callback that receives one integer type code.
 */
package com.fenvitix.merchant.ui.dialog

interface OnManagementListener {
    fun onManagement(type: Int)
}
