/*
 * Shows a static about page: initView places clTitle below the status bar with dark status icons
 * through ImmersionBar, and the back icon pops one entry off the navigation stack.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.databinding.FragmentAboutUsBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class AboutUsFragment : BaseFragment<BaseViewModel, FragmentAboutUsBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()

        mDatabind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
    }

}
