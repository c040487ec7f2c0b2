/*
 * Wraps a nullable BankInfoData that Gson reads from the JSON key data.
 */
package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

data class KvInfo(

   @SerializedName("data")
  val data: BankInfoData?
)
