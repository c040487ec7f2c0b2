/*
 * Types text into an EditText one character at a time by reposting itself on a Handler, with
 * progress kept in a shared IntRef.
 */
package com.fenvitix.merchant.ui.fragment.release

import android.os.Handler
import android.widget.EditText
import kotlin.jvm.internal.Ref

private class ReleaseFragmentTypeTextRunnable(
    private val index: Ref.IntRef,
    private val text: String,
    private val editText: EditText,
    private val handler: Handler,
    private val delay: Long,
    private val onComplete: (() -> Unit)?
) : Runnable {
    override fun run() {
        // The index runs up to text.length inclusive. Starting from 0 with "abc", it shows "",
        // "a", "ab" and "abc", then the fifth run calls onComplete.
        if (index.element <= text.length) {
            editText.setText(text.substring(0, index.element))
            editText.setSelection(index.element)
            index.element++
            handler.postDelayed(this, delay)
        } else {
            onComplete?.invoke()
        }
    }
}
