// Stand-in for LoadSir's Callback (library not served): one page state (loading, empty, error...). Its layout is
// inflated once, on first use; a click on it goes to onReloadEvent and, unless that returns true, to the page's
// reload listener.
package com.kingja.loadsir.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class Callback {

    fun interface OnReloadListener {
        fun onReload(v: View?)
    }

    /** The layout resource of this state. */
    protected abstract fun onCreateView(): Int

    /** Return true when the click is handled here and the page's reload listener must not run. */
    open fun onReloadEvent(context: Context?, view: View?): Boolean = false

    /** The state's view has just been shown. */
    open fun onAttach(context: Context?, view: View?) {}

    /** The state's view has just been hidden. */
    open fun onDetach() {}

    private var rootView: View? = null

    internal open fun obtainView(context: Context, parent: ViewGroup, listener: OnReloadListener?): View =
        rootView ?: LayoutInflater.from(context).inflate(onCreateView(), parent, false).also { view ->
            view.setOnClickListener { if (!onReloadEvent(context, view)) listener?.onReload(view) }
            rootView = view
        }
}
