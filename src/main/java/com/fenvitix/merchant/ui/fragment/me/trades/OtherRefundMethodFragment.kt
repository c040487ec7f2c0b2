/*
 * Shows what the buyer gave after choosing another return method: a fixed notice with one word
 * highlighted, the buyer's description and an image loaded from a URL. The description and URL
 * come from the fragment arguments, and the back button navigates up.
 */
package com.fenvitix.merchant.ui.fragment.me.trades

import android.graphics.Color
import android.os.Bundle
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.util.TextHighlightUtil
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.expandTouchArea
import com.fenvitix.merchant.databinding.FragmentOtherRefundMethodBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class OtherRefundMethodFragment : BaseFragment<BaseViewModel, FragmentOtherRefundMethodBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()
        mDatabind.ivBack.expandTouchArea(10)
        mDatabind.ivBack.setOnClickListener {
            nav().navigateUp()}
        mDatabind.tvContent.text = "买家已选择其他退货方式"
        // Passes the same sentence, a black and a red colour and the word "其他" to the highlight
        // helper.
        TextHighlightUtil.setHighlightTextNew(
            mDatabind.tvContent,
            "买家已选择其他退货方式",
            Color.parseColor("#000000"),
            Color.parseColor("#E1191E"),
            listOf("其他")
        )
        // Either argument may be null. A null URL or a failed load leaves the avatar drawable in
        // the image view.
        val refundLogisticsOrderUrl = arguments?.getString("refundLogisticsOrderUrl")
        val refundDesc = arguments?.getString("refundDesc")
        mDatabind.textView74.text = refundDesc
        Glide.with(this)
            .load(refundLogisticsOrderUrl)
            .placeholder(R.drawable.bg_user_avatar)
            .error(R.drawable.bg_user_avatar)
            .into(mDatabind.tvOtherRefundMethod)
    }
}
