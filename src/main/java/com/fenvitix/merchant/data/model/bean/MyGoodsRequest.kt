/*
 * Holds goods list query parameters, defaulting to page 0 of 20 items, type 1, with the optional
 * filters null.
 */
package com.fenvitix.merchant.data.model.bean

data class MyGoodsRequest(
    val pageNum: Int = 0,
    val pageSize: Int = 20,
    val type: Int = 1,
    val priceSort: Int? = null,
    val isNew: Int? = null,
    val shopId: Int? = null,
    val isLaunch: Int? = null,
    val isSell: Int? = null
)
