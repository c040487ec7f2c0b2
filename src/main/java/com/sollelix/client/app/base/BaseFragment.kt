/*
 * Base fragment that routes the framework's show and dismiss loading hooks to the app's loading
 * helpers. It leaves createObserver empty, so subclasses only override it when they need it.
 */
package com.sollelix.client.app.base

import androidx.databinding.ViewDataBinding
import com.fenvitix.merchant.app.ext.dismissLoadingExt
import com.fenvitix.merchant.app.ext.showLoadingExt
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 项目中的Fragment基类：布局由 DB 自己生成，加载框用应用的统一样式
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    override fun createObserver() {}

    override fun showLoading(message: String) {
        showLoadingExt(message)
    }

    override fun dismissLoading() {
        dismissLoadingExt()
    }
}
