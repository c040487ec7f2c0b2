/*
 * Handles preview events from the picture library as no-ops: the long-press download returns false
 * and the delete callback has an empty body.
 */
package com.fenvitix.merchant.ui.fragment.me.trades

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener

// 预览事件监听器类
class OrderDetailPreviewListener4 : OnExternalPreviewEventListener {
    override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
        return false
    }

    override fun onPreviewDelete(position: Int) {
    }
}
