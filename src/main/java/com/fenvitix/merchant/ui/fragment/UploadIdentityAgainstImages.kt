/*
 * Uploads identity image parts through the fragment's uploadImageFiles, passing normalImg as its
 * second argument.
 */
package com.fenvitix.merchant.ui.fragment

import okhttp3.MultipartBody

suspend fun ShopInfoEdit1Fragment.uploadIdentityAgainstImages(identityAgainstImages1: List<MultipartBody.Part>) =
    uploadImageFiles(identityAgainstImages1, "normalImg")
