/*
 * Shows a fixed notice that the buyer chose home delivery, with that phrase highlighted, plus the
 * address from the "address" argument. The back button has an enlarged touch area and navigates
 * up.
 */
package com.fenvitix.merchant.ui.fragment.me.trades

import android.graphics.Color
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.util.TextHighlightUtil
import com.fenvitix.merchant.app.ext.expandTouchArea
import com.fenvitix.merchant.databinding.FragmentHomeDeliveryBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class HomeDeliveryFragment : BaseFragment<BaseViewModel,FragmentHomeDeliveryBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()


        mDatabind.ivBack.expandTouchArea(10)
        mDatabind.ivBack.setOnClickListener {
            nav().navigateUp()
        }

        // 设置内容文本
        val content = "买家已选择送货上门，请查看收货地址是否正确"
        mDatabind.tvContent.text = content
        // Takes the same content string set just above, two colours and the list of phrases to
        // emphasize, so edit content and the keyword together.
        TextHighlightUtil.setHighlightTextNew(mDatabind.tvContent,content,Color.parseColor("#000000"),Color.parseColor("#E1191E"),listOf("送货上门"))

        // 获取送货地址参数
        val address = arguments?.getString("address")
        // Falls back to an empty string when there are no arguments or no address key.
        mDatabind.tvAddress.text = address ?: ""
    }


}
