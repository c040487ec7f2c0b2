/*
 * When the refund dialog is confirmed, pops the fragment's navigation back stack to mainFragment.
 * Because inclusive is false, mainFragment itself stays on the stack.
 */
package com.fenvitix.merchant.ui.fragment

import com.fenvitix.merchant.R
import com.fenvitix.merchant.ui.dialog.ReFundDialog
import me.hgj.jetpackmvvm.ext.nav

class PublishSuccessRefundListener(private val fragment: ShopInfoEdit1Fragment) :
    ReFundDialog.OnRefundPickerListener {
    override fun onConfirm() {
        // 6. 发布成功，返回【首页Fragment】
        fragment.nav().popBackStack(R.id.mainFragment, false)
    }

}
