/*
 * Request body carrying a name and ID card number, both nullable.
 */
package com.fenvitix.merchant.data.model.bean

data class DeleteAccountRequest(
    val name: String?,
    val idCard: String?,
)
