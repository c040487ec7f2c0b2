// Stand-in for Android-PickerView's OptionsPickerBuilder (library not served): collects the picker's texts and
// mode and builds the OptionsPickerView.
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

/**
 * Unlike the library's builder, no sizes, colours, labels or initial selections can be set here.
 */
class OptionsPickerBuilder(private val context: Context?, private val listener: OnOptionsSelectListener) {
    private var title = ""
    private var submit = "确定"
    private var cancel = "取消"
    private var dialog = false

    fun setTitleText(text: String): OptionsPickerBuilder = apply { title = text }
    fun setSubmitText(text: String): OptionsPickerBuilder = apply { submit = text }
    fun setCancelText(text: String): OptionsPickerBuilder = apply { cancel = text }
    fun isDialog(isDialog: Boolean): OptionsPickerBuilder = apply { dialog = isDialog }

    fun <T> build(): OptionsPickerView<T> =
        OptionsPickerView(checkNotNull(context) { "no context" }, listener, title, submit, cancel, dialog)
}
