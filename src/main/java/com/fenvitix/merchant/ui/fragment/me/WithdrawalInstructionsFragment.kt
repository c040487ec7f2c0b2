/*
 * Shows a static withdrawal instructions screen: initView applies the immersive status bar over
 * the title layout and wires the back icon to navigateUp, returning to the screen that opened it.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.fenvitix.merchant.databinding.FragmentWithdrawalInstructionsBinding

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class WithdrawalInstructionsFragment : BaseFragment<BaseViewModel, FragmentWithdrawalInstructionsBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // 沉浸式状态栏
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()
        
        // 返回按钮
        mDatabind.ivBack.setOnClickListener { 
            nav().navigateUp()
        }
    }
}
