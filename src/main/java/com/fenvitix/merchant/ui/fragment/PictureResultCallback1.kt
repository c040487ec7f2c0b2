/*
 * Closes the fragment's permission dialog, if any, and passes the selector's full result list to
 * handleAvatarSelectorResult. Cancelling only closes the dialog.
 */
package com.fenvitix.merchant.ui.fragment

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class PictureResultCallback1(private val fragment: ShopInfoEdit1Fragment) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        fragment.permissionDialog?.dismiss()
        fragment.handleAvatarSelectorResult(result)
    }

    override fun onCancel() {
        fragment.permissionDialog?.dismiss()
    }
}
