// Stand-in for JetpackMvvm's BaseVmDbFragment (library not served): a Fragment that inflates its binding DB and
// creates its ViewModel VM from its type arguments, then runs initView and createObserver; lazyLoadData runs on
// the first onResume.
package me.hgj.jetpackmvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.inflateBinding
import me.hgj.jetpackmvvm.base.createViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    private var firstResume = true

    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun createObserver()
    abstract fun showLoading(message: String = "请求网络中...")
    abstract fun dismissLoading()

    /** Runs once, when the page is first resumed (e.g. when its ViewPager page is first shown). */
    open fun lazyLoadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = inflateBinding(javaClass, inflater, container)
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = createViewModel(javaClass, ViewModelProvider(this))
        initView(savedInstanceState)
        createObserver()
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            lazyLoadData()
        }
    }
}
