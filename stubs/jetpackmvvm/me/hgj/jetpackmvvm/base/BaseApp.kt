// Stand-in for JetpackMvvm's BaseApp and appContext (library not served): an Application that owns the app-wide
// ViewModelStore (see getAppViewModel) and publishes itself as appContext when it is created.
package me.hgj.jetpackmvvm.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

lateinit var appContext: Application
    private set

open class BaseApp : Application(), ViewModelStoreOwner {

    override val viewModelStore = ViewModelStore()

    /** Provider over this Application's store, for ViewModels that live as long as the app. */
    val appViewModelProvider: ViewModelProvider by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
    }
}
