/*
 * Holds one receipt address decoded by Gson, with every field defaulting to null; annotations map
 * buyerId and receiptId onto ID-cased properties, and Serializable allows Java serialization.
 */
package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReceiptAddressListResponse(
    val address: String?=null,
    @SerializedName("buyerId")
    val buyerID: Long?=null,
    val isDefault: String?=null,
    val location: String?=null,
    val name: String?=null,
    val phone: String?=null,
    @SerializedName("receiptId")
    val receiptID: Long?=null
):Serializable
