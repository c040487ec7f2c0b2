/*
 * Carries a phone number for a message send, with sendType set to 1 when the caller omits it.
 */
package com.fenvitix.merchant.data.model.bean

data class SendMessageData(
    val phone: String,
    val sendType: Int = 1
)
