// Stand-in for JetpackMvvm's getAppViewModel (library not served): a ViewModel kept in the Application's store,
// shared by every screen for the whole run. The Application must be a BaseApp.
package me.hgj.jetpackmvvm.ext

import androidx.appcompat.app.AppCompatActivity
import me.hgj.jetpackmvvm.base.BaseApp
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

inline fun <reified VM : BaseViewModel> AppCompatActivity.getAppViewModel(): VM =
    (application as BaseApp).appViewModelProvider[VM::class.java]
