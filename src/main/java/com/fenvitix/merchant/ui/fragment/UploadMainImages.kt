/*
 * Uploads main image parts through the fragment's uploadImageFiles, passing
 * shopAuthBusinessLicenseImg as its second argument.
 */
package com.fenvitix.merchant.ui.fragment

import okhttp3.MultipartBody

suspend fun ShopInfoEdit1Fragment.uploadMainImages(filesMainImages: List<MultipartBody.Part>) =
    uploadImageFiles(filesMainImages, "shopAuthBusinessLicenseImg")
