// Part of the JetpackMvvm stand-in (library not served): finds a page's ViewModel and binding classes from the
// type arguments its class hierarchy gives, and inflates the binding through its static inflate(...).
package me.hgj.jetpackmvvm.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The first concrete type argument, walking up from [owner], that is a subclass of [bound]. */
internal fun <T> typeArgument(owner: Class<*>, bound: Class<T>): Class<out T> {
    var type: Class<*>? = owner
    while (type != null && type != Any::class.java) {
        (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach { arg ->
            if (arg is Class<*> && bound.isAssignableFrom(arg)) return arg.asSubclass(bound)
        }
        type = type.superclass
    }
    throw IllegalStateException("${owner.name} names no ${bound.simpleName} type argument")
}

@Suppress("UNCHECKED_CAST")
internal fun <DB : ViewDataBinding> inflateBinding(owner: Class<*>, inflater: LayoutInflater, parent: ViewGroup?): DB =
    typeArgument(owner, ViewDataBinding::class.java)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as DB

@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel> createViewModel(owner: Class<*>, provider: ViewModelProvider): VM =
    provider[typeArgument(owner, BaseViewModel::class.java)] as VM
