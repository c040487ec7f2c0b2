/*
 * Holds one upload result: successful URLs, failed files, the counts for each, and the type label.
 */
package com.fenvitix.merchant.ui.fragment.release

data class UploadResponseData(
    val successUrl: List<String>,
    val failedFiles: List<String>,
    val totalFiles: Int,
    val successfulCount: Int,
    val failedCount: Int,
    val type: String
)
