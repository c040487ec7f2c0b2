/*
 * Holds a search query; searchType defaults to 0 but may be null.
 */
package com.fenvitix.merchant.data.model.bean

data class HistoryLogRequest(
    val searchContent: String? = null, // 搜索的内容
    val searchType: Int?=0 // 搜索或历史记录查询
)
