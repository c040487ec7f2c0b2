/*
 * Shows a static screen with no data loading; it only places the status bar over the title with
 * dark icons and returns to the previous destination when the back icon is tapped.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.fenvitix.merchant.databinding.FragmentInvestmentCooperationBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class InvestmentCooperationFragment :
    BaseFragment<BaseViewModel, FragmentInvestmentCooperationBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()

        mDatabind.ivBack.setOnClickListener { nav().navigateUp() }
    }
}
