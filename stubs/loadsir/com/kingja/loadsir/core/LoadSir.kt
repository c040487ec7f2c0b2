// Stand-in for LoadSir's LoadSir (library not served): the app-wide set of page states, built once with
// beginBuilder()...commit(); register(view) wraps a view so that its page can switch between those states.
package com.kingja.loadsir.core

import android.view.View
import com.kingja.loadsir.callback.Callback

class LoadSir private constructor(
    internal val callbacks: List<Class<out Callback>>,
    internal val defaultCallback: Class<out Callback>?,
) {

    fun register(target: View, onReloadListener: Callback.OnReloadListener? = null): LoadService<Any> =
        LoadService(LoadLayout.wrap(target, this, onReloadListener))

    class Builder internal constructor() {
        private val callbacks = LinkedHashSet<Class<out Callback>>()
        private var defaultCallback: Class<out Callback>? = null

        fun addCallback(callback: Callback): Builder = apply { callbacks += callback.javaClass }

        fun setDefaultCallback(callback: Class<out Callback>): Builder = apply { defaultCallback = callback }

        fun commit() {
            default = LoadSir(callbacks.toList(), defaultCallback)
        }
    }

    companion object {
        private var default = LoadSir(emptyList(), null)

        @JvmStatic
        fun getDefault(): LoadSir = default

        @JvmStatic
        fun beginBuilder(): Builder = Builder()
    }
}
