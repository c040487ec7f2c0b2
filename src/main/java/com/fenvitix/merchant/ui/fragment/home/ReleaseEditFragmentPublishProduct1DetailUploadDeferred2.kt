/*
 * Always returns an empty string without making any upload request.
 */
package com.fenvitix.merchant.ui.fragment.home

private suspend fun ReleaseEditFragment.detailUploadPlaceholder(): String {
    return ""
}
