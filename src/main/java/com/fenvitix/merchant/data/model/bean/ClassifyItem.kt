/*
 * Gson-mapped node of a category tree; each item can hold child items of the same type, so nested
 * levels parse recursively.
 */
package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle absent values, including a null children list.
 */
data class ClassifyItem(
    @SerializedName("classifyId")
    val classifyId: Int?, // 分类ID
    @SerializedName("classifyName")
    val classifyName: String?, // 分类名称
    @SerializedName("pid")
    val pid: Int?, // 父级ID
    @SerializedName("classifyType")
    val classifyType: Int?, // 分类类型
    @SerializedName("sortBy")
    val sortBy: Int?, // 排序字段
    @SerializedName("children")
    val children: List<ClassifyItem>?, // 下级目录
)
