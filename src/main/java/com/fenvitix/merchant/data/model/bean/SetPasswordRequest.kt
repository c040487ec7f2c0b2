/*
 * Carries a password entered twice, and nothing here checks that the two values match.
 */
package com.fenvitix.merchant.data.model.bean

data class SetPasswordRequest(
    val firstPassword: String,
    val secondPassword: String
)
