package com.fenvitix.merchant.app.ext

import android.widget.EditText
import com.fenvitix.merchant.R

/**
 * 设置EditText的ellipsize效果
 * 在失去焦点时显示省略号，获得焦点时可滚动查看全部内容
 * 注意：此功能要求EditText必须设置为单行文本模式 (android:maxLines="1")
 * 
 * @param maxDisplayLength 在未获得焦点时显示的最大字符数，默认为12
 */
fun EditText.setEllipsizeOnFocusLoss(maxDisplayLength: Int = 12) {
    // 存储原始文本内容
    var originalText = ""
    // 失去焦点时显示的截断文本
    var shownText: String? = null

    // 在失去焦点时显示省略号，获得焦点时可滚动查看全部内容
    // 注意：此功能要求EditText必须设置为单行文本模式 (android:maxLines="1")
    setOnFocusChangeListener { view, hasFocus ->
        val editText = view as EditText
        // Gaining focus restores originalText only over the shortened text; a text that the code
        // set meanwhile stays.
        if (hasFocus) {
            // 获得焦点时，显示原始文本并允许滚动查看全部内容
            editText.setHorizontallyScrolling(true)
            // 注意：当前文本可能已经被截断，所以需要从originalText恢复完整文本
            if (editText.text.toString() == shownText) {
                val editableText = android.text.Editable.Factory.getInstance().newEditable(originalText)
                editText.setText(editableText)
                // 设置光标到文本末尾
                editText.setSelection(originalText.length)
            }
        } else {
            // 失去焦点时，保存当前完整文本
            originalText = editText.text.toString()

            // 失去焦点时，禁用滚动并显示省略号
            editText.setHorizontallyScrolling(false)

            // 只有当文本长度超过阈值时才显示省略号
            if (originalText.length > maxDisplayLength) {
                // The full text is saved before truncating, so focus gain restores it. With
                // maxDisplayLength 12, a 20-char text shows 12 chars plus "..." (15 chars). Text
                // of 12 or fewer chars is left unchanged.
                val truncatedText = originalText.substring(0, maxDisplayLength) + "..."
                shownText = truncatedText
                val editableText = android.text.Editable.Factory.getInstance().newEditable(truncatedText)
                editText.setText(editableText)
            }
        }
    }
    // 完整文本：显示截断文本时取originalText，否则取当前文本
    getFullText = { if (text.toString() == shownText) originalText else text.toString() }
}

/**
 * 设置EditText的ellipsize效果（安全版本，在Fragment层使用）
 * 在失去焦点时显示省略号，获得焦点时恢复编辑内容
 * 注意：此功能要求EditText必须设置为单行文本模式 (android:maxLines="1")
 *
 * @param maxDisplayLength 在未获得焦点时显示的最大字符数，默认为12
 */
fun EditText.setSafeEllipsizeOnFocusLoss(maxDisplayLength: Int = 12) {
    // 存储原始文本内容，初始化时保存当前文本
    var originalText = this.text.toString()
    // 失去焦点时显示的截断文本
    var shownText: String? = null

    // 在失去焦点时显示省略号，获得焦点时可滚动查看全部内容
    // 注意：此功能要求EditText必须设置为单行文本模式 (android:maxLines="1")
    setOnFocusChangeListener { view, hasFocus ->
        val editText = view as EditText
        // originalText is seeded at setup; it is restored only over the shortened text, so a text
        // that the code set meanwhile stays.
        if (hasFocus) {
            // 获得焦点时，恢复原始文本并允许滚动查看全部内容
            editText.setHorizontallyScrolling(true)
            if (editText.text.toString() == shownText) {
                // 恢复原始完整文本
                editText.setText(originalText)
                // 设置光标到文本末尾
                editText.setSelection(originalText.length)
            }
        } else {
            // 失去焦点时，保存当前完整文本
            originalText = editText.text.toString()

            // 失去焦点时，禁用滚动并显示省略号
            editText.setHorizontallyScrolling(false)

            // 只有当文本长度超过阈值时才显示省略号
            if (originalText.length > maxDisplayLength) {
                // 截取文本并添加省略号
                val truncatedText = originalText.substring(0, maxDisplayLength) + "..."
                // The field now holds the shortened form; read the full value through getFullText.
                shownText = truncatedText
                editText.setText(truncatedText)
            } else {
                // 文本较短时，显示完整文本
                editText.setText(originalText)
            }
        }
    }
    // Stored as a view tag: originalText while the shortened text shows, else the field's own text.
    getFullText = { if (text.toString() == shownText) originalText else text.toString() }
}

/**
 * 获取保存的完整文本
 */
var EditText.getFullText: (() -> String)?
    get() = getTag(R.id.full_text_tag) as? (() -> String)
    set(value) = setTag(R.id.full_text_tag, value)
