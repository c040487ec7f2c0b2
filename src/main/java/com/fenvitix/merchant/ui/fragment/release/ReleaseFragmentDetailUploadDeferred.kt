package com.fenvitix.merchant.ui.fragment.release

import okhttp3.MultipartBody

// 上传商品详情图
private suspend fun ReleaseFragment.uploadDetailImages(files: List<MultipartBody.Part>): String = uploadImageFiles(files, "goodsDetailImgs")
