// Stand-in for JetpackMvvm's BaseViewModel (library not served): the common ViewModel base the app's pages are typed with.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
