/*
 * Immutable holder for a single boolean checked state.
 */
package com.fenvitix.merchant.data.model.bean

data class CheckStateData(

    val isChecked : Boolean
)
