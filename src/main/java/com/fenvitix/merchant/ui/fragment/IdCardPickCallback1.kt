/*
 * Handles the picture selector's result for an ID card photo. The first picked item's available
 * path is stored in the fragment's identityAgainst and loaded into idCard2. Success and cancel
 * both dismiss the permission dialog, if one is showing.
 */
package com.fenvitix.merchant.ui.fragment

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.fenvitix.merchant.R

class IdCardPickCallback1(private val fragment: ShopInfoEdit1Fragment) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        fragment.permissionDialog?.dismiss()
        // An empty result leaves identityAgainst and the idCard2 image unchanged.
        if (result.isEmpty()) return
        // 1. 选择成功
        val localMedia = result[0]
        // 2. 设置反面面照片地址
        fragment.identityAgainst = localMedia.availablePath
        // 3. 将照片显示到界面上
        fragment.mDatabind.idCard2.scaleType =
            ImageView.ScaleType.CENTER_CROP
        Glide
            .with(fragment)
            .load(localMedia.availablePath)
            .placeholder(R.drawable.bg_id_card2)
            .into(fragment.mDatabind.idCard2)
    }

    override fun onCancel() {
        fragment.permissionDialog?.dismiss()
    }
}
