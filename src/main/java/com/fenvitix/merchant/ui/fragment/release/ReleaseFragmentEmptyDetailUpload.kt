/*
 * Returns an empty string as the detail-image upload result.
 */
package com.fenvitix.merchant.ui.fragment.release

private fun emptyDetailUpload(): String = ""
