/*
 * Builds a self-reposting Runnable that types text into an EditText one character per step,
 * sharing the counter through index and rescheduling itself on handler until the whole text is
 * shown.
 */
package com.fenvitix.merchant.ui.fragment.home

import android.os.Handler
import android.widget.EditText
import kotlin.jvm.internal.Ref

/**
 * 逐字输入文本动画
 * delay: 每个字符的延迟时间（毫秒）
 * onComplete: 输入完成后的回调
 */
private fun ReleaseEditFragment.typeTextRunnable(
    index: Ref.IntRef,
    text: String,
    editText: EditText,
    handler: Handler,
    delay: Long,
    onComplete: (() -> Unit)?
) = object : Runnable {
    override fun run() {
        // Using <= shows the full text before finishing: for "ab" with index starting at 0, runs
        // show "", "a", "ab", then index 3 calls onComplete.
        if (index.element <= text.length) {
            // 显示前 index 个字符
            val partialText = text.substring(0, index.element)
            editText.setText(partialText)

            // 将光标移动到文本末尾
            editText.setSelection(index.element)

            index.element++

            handler.postDelayed(
                this,
                delay
            ) // delay 毫秒后再次调用
        } else {
            // 完成后回调
            onComplete?.invoke()
        }
    }
}
