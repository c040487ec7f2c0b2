/*
 * Holds a file upload result for Gson: counts and URL lists for files that succeeded, failed or
 * were watermarked.
 */
package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so keys absent from the JSON stay null rather than zero or empty.
 */
data class FileUploadRequest(
    val failedCount: Long? = null,
    val failedFiles: List<String>? = null,
    val successfulCount: Long? = null,
    @SerializedName("successUrl") val successURL: List<String>? = null,
    val successWatermarkCount: Long? = null,
    @SerializedName("successWatermarkUrl") val successWatermarkURL: List<String>? = null,
    val totalFiles: Long? = null,
    val type: String? = null
)
