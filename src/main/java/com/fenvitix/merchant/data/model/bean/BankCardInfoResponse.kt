/*
 * Bank card info response; kvInfo and type are both nullable, so callers must null-check them.
 */
package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

data class BankCardInfoResponse(
    @SerializedName("kvInfo")
    val kvInfo: KvInfo?,
    @SerializedName("type")
    val type: String?,
)
