/*
 * Holds one logistics record as an immutable value.
 */
package com.fenvitix.merchant.data.model.bean

/**
 * Each of the eleven fields defaults to null, so an instance built with no arguments is valid.
 */
data class LogisticsInfoVo (
    val areaCenter: String? = null,
    val areaCode: String? = null,
    val areaName: String? = null,
    val context: String? = null,
    val id: Long? = null,
    val location: String? = null,
    val logisticsName: String? = null,
    val logisticsNo: String? = null,
    val logisticsTime: String? = null,
    val status: String? = null,
    val statusCode: String? = null
)
