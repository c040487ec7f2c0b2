/*
 * Base for dialogs: a subclass supplies getLayoutId and initView, onCreateView inflates that
 * layout, and onViewCreated runs initView on it. onStart then sizes and places the window with the
 * constructor values, which default to full width, content height and the bottom of the screen.
 */
package com.fenvitix.merchant.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fenvitix.merchant.R

/**
 * 弹窗基类：布局来自 getLayoutId()，窗口的宽、高和位置由构造参数决定，默认是底部弹出的整宽弹窗
 */
abstract class BaseDialogFragment(
    private val width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    private val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    private val gravity: Int = Gravity.BOTTOM
) : DialogFragment() {

    abstract fun getLayoutId(): Int

    abstract fun initView(view: View)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    /**
     * Runs each time the dialog starts, once the dialog and its window exist; the transparent
     * background leaves only the layout's own drawing visible.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(width, height)
            setGravity(gravity)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}
