/*
 * Masks personal numbers for display. Each function returns the input unchanged when its length or
 * format check fails.
 */
package com.fenvitix.merchant.app.ext

/**
 * 手机号脱敏：保留前3后4位，中间用****代替
 * 例：13812345678 → 138****5678
 */
fun String.maskPhone(): String {
    // The regex already requires 11 digits starting with 1 and then 3 to 9; anything else, such as
    // a number with spaces, is returned unmasked.
    return if (this.length == 11 && this.matches(Regex("^1[3-9]\\d{9}$"))) {
        "${this.substring(0, 3)}****${this.substring(7)}"
    } else {
        this
    }
}

/**
 * 身份证号脱敏：保留前6后4位，中间8位用****代替
 * 例：123456789012345678 → 123456****5678
 */
fun String.maskIdCard(): String {
    // Only the length is checked, so any 18-character string is masked.
    return if (this.length == 18) {
        "${this.substring(0, 6)}****${this.substring(14)}"
    } else {
        this
    }
}

/**
 * 银行卡号脱敏：保留前4后4位，中间用*代替，前后以空格分隔
 * 例：6217001234567890123 → 6217 *********** 0123
 * 银行卡号长度不固定，按实际长度处理
 */
fun String.maskBankCard(): String {
    if (this.length < 16) return this
    val first4 = this.substring(0, 4)
    val last4 = this.substring(this.length - 4)
    // For example, a 19-digit card hides 11 digits, giving 4 + 11 + 4 characters plus two spaces.
    val hiddenCount = this.length - 8
    val hiddenStars = "*".repeat(hiddenCount)
    return "$first4 $hiddenStars $last4"
}
