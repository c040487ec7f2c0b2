package com.fenvitix.merchant.data.model.bean

/**
 * 修改/新增 收货地址
 */
data class ReceiptAddressAddRequest(
    val name: String,
    val phone: String,
    val location: String,
    val address: String,
    val receiptId: Int? = null
)
