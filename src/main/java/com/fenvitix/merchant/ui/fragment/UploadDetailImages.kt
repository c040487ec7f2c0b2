/*
 * Uploads detail image parts through the fragment's uploadImageFiles, passing shopAuthStoreImgs as
 * its second argument.
 */
package com.fenvitix.merchant.ui.fragment

import okhttp3.MultipartBody

suspend fun ShopInfoEdit1Fragment.uploadDetailImages(filesDetailImages: List<MultipartBody.Part>) =
    uploadImageFiles(filesDetailImages, "shopAuthStoreImgs")
