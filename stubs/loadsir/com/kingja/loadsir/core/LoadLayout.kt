// Stand-in for LoadSir's LoadLayout (library not served): the container that takes the wrapped view's place in
// its parent and holds it together with the state views, showing one at a time.
package com.kingja.loadsir.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback

/**
 * Unlike LoadSir's LoadLayout, which hands a state change made off the main thread over to the
 * main thread, show here switches views on whatever thread calls it.
 */
class LoadLayout(context: Context) : FrameLayout(context) {

    private val callbacks = LinkedHashMap<Class<out Callback>, Callback>()
    private var reloadListener: Callback.OnReloadListener? = null
    private var current: Callback? = null

    internal fun callback(type: Class<out Callback>): Callback =
        callbacks[type] ?: throw IllegalArgumentException("${type.simpleName} was not added to LoadSir")

    /** The state's view, inflated and added (hidden) on first use. */
    internal fun viewOf(callback: Callback): View {
        val view = callback.obtainView(context, this, reloadListener)
        if (view.parent == null) {
            view.visibility = View.GONE
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        return view
    }

    internal fun show(type: Class<out Callback>) {
        val next = callback(type)
        if (next === current) return
        current?.let { old ->
            viewOf(old).visibility = View.GONE
            old.onDetach()
        }
        val view = viewOf(next)
        view.visibility = View.VISIBLE
        current = next
        next.onAttach(context, view)
    }

    internal companion object {
        fun wrap(target: View, loadSir: LoadSir, listener: Callback.OnReloadListener?): LoadLayout {
            val layout = LoadLayout(target.context)
            layout.reloadListener = listener
            val parent = target.parent as ViewGroup?
            if (parent != null) {
                val index = parent.indexOfChild(target)
                val params = target.layoutParams
                parent.removeViewAt(index)
                parent.addView(layout, index, params)
            }
            layout.callbacks[SuccessCallback::class.java] = SuccessCallback(target)
            loadSir.callbacks.forEach { layout.callbacks[it] = it.getDeclaredConstructor().newInstance() }
            layout.viewOf(layout.callbacks.getValue(SuccessCallback::class.java))
            layout.show(loadSir.defaultCallback ?: SuccessCallback::class.java)
            return layout
        }
    }
}
