/*
 * Carries a withdrawal amount, bank id (serialized as "bankId") and password.
 */
package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

data class WithdrawRequest(
    val amount: Double,
    @SerializedName("bankId")
    val bankID: Long,
    val password: String
)
