// Stand-in for JetpackMvvm's BaseVmDbActivity (library not served): an AppCompatActivity that inflates its binding
// DB from its type arguments as its content view, creates its ViewModel VM, then runs initView and createObserver.
package me.hgj.jetpackmvvm.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.inflateBinding
import me.hgj.jetpackmvvm.base.createViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM
    lateinit var mDatabind: DB

    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun createObserver()
    abstract fun showLoading(message: String = "请求网络中...")
    abstract fun dismissLoading()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = inflateBinding(javaClass, layoutInflater, null)
        setContentView(mDatabind.root)
        mViewModel = createViewModel(javaClass, ViewModelProvider(this))
        initView(savedInstanceState)
        createObserver()
    }
}
