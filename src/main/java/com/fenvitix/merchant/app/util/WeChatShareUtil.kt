/*
 * Shares a product link as plain text through an ACTION_SEND intent limited to the package in
 * WECHAT_PACKAGE, and shows a toast when that app cannot take it.
 */
package com.fenvitix.merchant.app.util

import android.content.Context
import android.content.Intent
import android.widget.Toast

object WeChatShareUtil {

    private const val WECHAT_PACKAGE = "com.tencent.mm"

    /**
     * 分享商品链接到微信
     * @param isMerchant 是否商家版，商家版=merchantside，客户端=clientside
     */
    fun shareGoodsToWeChat(
        context: Context,
        goodsId: Int,
        goodsName: String,
        isMerchant: Boolean = true
    ) {
        // The flag picks only the page name; goodsId becomes the id query parameter, and goodsName
        // goes on the next line.
        val dir = if (isMerchant) "merchantside" else "clientside"
        val shareText = """
            https://prod.shop.example/${dir}.html?id=${goodsId}
            「${goodsName}」
            点击链接直接打开
        """.trimIndent()
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
            setPackage(WECHAT_PACKAGE)
        }
        // Because setPackage is set, a missing app makes startActivity throw instead of showing a
        // chooser, and the catch turns that into the toast.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show()
        }
    }
}
