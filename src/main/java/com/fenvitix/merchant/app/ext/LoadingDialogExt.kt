/*
 * Keeps one shared MaterialDialog loading spinner for the whole app and lets activities and
 * fragments show or hide it. Each show builds the dialog once if none exists, or reuses the
 * existing one. It then updates the tip text, shows the dialog, sizes the window and records the
 * show time. Dismissal goes through dismissLoadingWithMinTime, which reads that recorded time so
 * the spinner stays up at least MIN_DISPLAY_TIME. loadingDialog and dialogShowTime are file-level
 * state shared by every caller, so any owner can close a dialog another owner opened.
 */
package com.fenvitix.merchant.app.ext

import android.app.Activity
import android.util.TypedValue
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.util.SettingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Null means no dialog is built; it is set back to null after every dismissal, so the next show
 * creates a fresh dialog.
 */
private var loadingDialog :MaterialDialog? = null

fun Activity.showLoadingExt(message: String = "") {
    // A finishing activity gets no dialog at all.
    if (isFinishing) return
    // Only the first show builds and styles the dialog; later calls reuse it and only change the
    // text.
    if (loadingDialog == null) {
        loadingDialog = MaterialDialog(this)
            .cancelable(true)
            .cancelOnTouchOutside(false)
            .cornerRadius(12f)
            .customView(R.layout.layout_custom_progress_dialog_view,
                dialogWrapContent = false,
                scrollable = false,
                horizontalPadding = false,
                noVerticalPadding = false)
            .lifecycleOwner(this as LifecycleOwner)

        loadingDialog?.getCustomView()?.let {
            it.findViewById<TextView>(R.id.loading_tips).text = message

            // 设置进度条颜色
            val progressBar = it.findViewById<ProgressBar>(R.id.progressBar)
            progressBar.indeterminateTintList = SettingUtil.getOneColorStateList(this)
        }
    }
    // Runs on every call so a reused dialog shows the new message; on the first call the text is
    // simply set twice.
    loadingDialog?.getCustomView()?.findViewById<TextView>(R.id.loading_tips)?.text = message

    loadingDialog?.show()
    // The window is resized on every show, after show(), through the file-level dialog.
    setDialogSize(100, 100)  // 设置宽100dp，高100dp

    // 记录弹窗显示时间
    dialogShowTime = System.currentTimeMillis()
}

// 重载支持AppCompatActivity
fun androidx.appcompat.app.AppCompatActivity.showLoadingExt(message: String = "") {
    if (isFinishing) return
    if (loadingDialog == null) {
        loadingDialog = MaterialDialog(this)
            .cancelable(true)
            .cancelOnTouchOutside(false)
            .cornerRadius(12f)
            .customView(
                R.layout.layout_custom_progress_dialog_view,
                dialogWrapContent = false,
                scrollable = false,
                horizontalPadding = false,
                noVerticalPadding = false
            )
            .lifecycleOwner(this)

        loadingDialog?.getCustomView()?.let {
            it.findViewById<TextView>(R.id.loading_tips).text = message

            // 设置进度条颜色
            val progressBar = it.findViewById<ProgressBar>(R.id.progressBar)
            progressBar.indeterminateTintList = SettingUtil.getOneColorStateList(this)
        }
    }
    loadingDialog?.getCustomView()?.findViewById<TextView>(R.id.loading_tips)?.text = message

    loadingDialog?.show()
    setDialogSize(100, 100)  // 设置宽100dp，高100dp

    // 记录弹窗显示时间
    dialogShowTime = System.currentTimeMillis()
}

/**
 * Builds the dialog on the host activity's context but binds it to the fragment's lifecycle; a
 * detached fragment with no activity returns at once.
 */
fun Fragment.showLoadingExt(message: String = "") {
    val activity = this.activity ?: return
    if (activity.isFinishing) return
    if (loadingDialog == null) {
        loadingDialog = MaterialDialog(activity)
            .cancelable(true)
            .cancelOnTouchOutside(false)
            .cornerRadius(12f)
            .customView(R.layout.layout_custom_progress_dialog_view,
                dialogWrapContent = false,
                scrollable = false,
                horizontalPadding = false,
                noVerticalPadding = false)
            .lifecycleOwner(this)

        loadingDialog?.getCustomView()?.let {
            val loadingTips: TextView = it.findViewById(R.id.loading_tips)
            loadingTips.text = message

            // 设置进度条颜色
            val progressBar = it.findViewById<ProgressBar>(R.id.progressBar)
            progressBar.indeterminateTintList = SettingUtil.getOneColorStateList(activity)
        }
    }
    loadingDialog?.getCustomView()?.findViewById<TextView>(R.id.loading_tips)?.text = message

    loadingDialog?.show()
    setDialogSize(100, 100)  // 设置宽100dp，高100dp

    // 记录弹窗显示时间
    dialogShowTime = System.currentTimeMillis()
}

/**
 * Fragment is checked before Activity; an AppCompatActivity passed here is typed as Activity, so
 * the Activity overload runs. Any other type does nothing.
 */
fun showLoadingExt(owner: Any, message: String = "") = when (owner) {
    is Fragment -> owner.showLoadingExt(message)
    is Activity -> owner.showLoadingExt(message)
    else -> Unit
}

/**
 * Dismisses the shared dialog whatever owner is passed.
 */
fun dismissLoadingExt(owner: Any) = dismissLoadingWithMinTime()

/**
 * Minimum time in milliseconds the spinner stays visible once shown.
 */
private const val MIN_DISPLAY_TIME = 500L
/**
 * Wall-clock time of the latest show; the pending delayed dismissal compares against it.
 */
private var dialogShowTime = 0L

fun Activity.dismissLoadingExt() {
    dismissLoadingWithMinTime()
}

fun androidx.appcompat.app.AppCompatActivity.dismissLoadingExt() {
    dismissLoadingWithMinTime()
}

fun Fragment.dismissLoadingExt() {
    dismissLoadingWithMinTime()
}

/**
 * Converts dp to pixels with the dialog's display density, for example 100dp at density 2.75 gives
 * 275px. It applies the size both through the window attributes and through setLayout, and clears
 * the window and content padding so the custom view fills the box.
 */
private fun setDialogSize(widthDp: Int, heightDp: Int) {
    loadingDialog?.window?.let { window ->
        val widthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            widthDp.toFloat(),
            loadingDialog?.context?.resources?.displayMetrics
        ).toInt()
        val heightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            heightDp.toFloat(),
            loadingDialog?.context?.resources?.displayMetrics
        ).toInt()

        val params = window.attributes
        params.width = widthPx
        params.height = heightPx

        // 清除所有可能的边距
        params.horizontalMargin = 0f
        params.verticalMargin = 0f

        window.attributes = params

        // 设置Window布局参数
        window.setLayout(widthPx, heightPx)

        // 设置背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent)

        // 完全移除padding
        window.decorView.setPadding(0, 0, 0, 0)

        // 找到内容容器并移除所有边距
        val content = loadingDialog?.findViewById<android.view.ViewGroup>(android.R.id.content)
        content?.setPadding(0, 0, 0, 0)
        content?.requestLayout()
    }
}

/**
 * Example: shown at t=1000 and dismissed at t=1200 gives displayTime 200, so the dialog closes
 * 300ms later at t=1500. With no dialog this returns at once.
 */
private fun dismissLoadingWithMinTime() {
    if (loadingDialog == null) return
    
    val currentTime = System.currentTimeMillis()
    val displayTime = currentTime - dialogShowTime
    
    if (displayTime >= MIN_DISPLAY_TIME) {
        loadingDialog?.dismiss()
        loadingDialog = null
    } else {
        val remainingTime = MIN_DISPLAY_TIME - displayTime
        // Captures the show time so the delayed job can tell whether a newer show happened
        // meanwhile.
        val showTime = dialogShowTime
        CoroutineScope(Dispatchers.Main).launch {
            delay(remainingTime)
            // If showLoadingExt ran again during the delay, this stale request is dropped and the
            // dialog stays up.
            if (dialogShowTime != showTime) return@launch
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }
}
