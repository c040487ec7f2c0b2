/*
 * Amount field that turns off the system keyboard and, on click, inflates a custom number keypad
 * into the activity's content view. Each keypad button other than Done appends its label through
 * insertText. That method trims the fraction to maxDecimalPlaces and normalizes leading zeros
 * before setting the text. Done reports the text to the listener and removes the keypad. The
 * parent check on shownKeyboard keeps a second click from adding another keypad while one is still
 * attached.
 */
package com.fenvitix.merchant.app.weight

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import com.fenvitix.merchant.R

class AmountEditText1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var isEditing = false // 防递归标志
    private var onDoneListener: ((String) -> Unit)? = null
    private var maxDecimalPlaces = 2
    private var integerMode = false
    private var shownKeyboard: View? = null

    init {
        // 提取XML属性，包括 integerMode
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.AmountEditText, 0, 0)
        try {
            integerMode = ta.getBoolean(R.styleable.AmountEditText_integerMode, false)
            maxDecimalPlaces = ta.getInt(R.styleable.AmountEditText_maxDecimalPlaces, 2)
        } finally {
            ta.recycle()
        }

        // 禁用系统键盘，使用自定义键盘
        showSoftInputOnFocus = false

        // 设置点击事件，弹出自定义键盘
        setOnClickListener { showCustomKeyboard() }
    }

    // 显示自定义键盘
    private fun showCustomKeyboard() {
        // An Activity context is needed to reach the content view; with any other context nothing
        // is shown.
        val activity = context as? Activity ?: return
        // A keypad removed by Done has no parent, so the next click inflates a fresh one.
        if (shownKeyboard?.parent != null) return
        val parentLayout = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val keyboardView = LayoutInflater.from(context).inflate(R.layout.custom_number_keyboard, parentLayout, false)

        // 将键盘添加到父布局
        parentLayout.addView(keyboardView)
        shownKeyboard = keyboardView

        // 实现键盘按钮功能
        val btnDone = keyboardView.findViewById<Button>(R.id.btn_done)
        val btnDot = keyboardView.findViewById<Button>(R.id.btn_dot)

        // 整数模式或已有小数点时禁用小数点按钮
        btnDot.isEnabled = !integerMode && !text.toString().contains(".")

        (keyboardView as ViewGroup).let { group ->
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                // Only direct Button children of the inflated root get a handler, so buttons
                // nested in sub-layouts would get none.
                if (child is Button && child.id != R.id.btn_done) {
                    // 数字或小数点按钮
                    child.setOnClickListener { insertText(child.text.toString()) }
                }
            }
        }

        // 完成：关闭键盘
        btnDone.setOnClickListener {
            onDoneListener?.invoke(text?.toString() ?: "")
            parentLayout.removeView(keyboardView)
        }
    }

    // 追加文本到末尾
    private fun insertText(str: String) {
        if (isEditing) return
        // A second dot is also rejected here, because the dot button's enabled state is set only
        // when the keypad opens.
        if (str == "." && text?.toString()?.contains(".") == true) return

        isEditing = true
        val currentText = text?.toString() ?: ""
        var newText = currentText + str

        if (!integerMode) {
            if (newText.contains(".")) {
                val parts = newText.split(".")
                // The fraction is trimmed. For example "1.23" plus "4" gives "1.234", which is cut
                // to "1.23" with 2 places.
                if (parts.size == 2 && parts[1].length > maxDecimalPlaces) {
                    newText = parts[0] + "." + parts[1].substring(0, maxDecimalPlaces)
                }
            }
        }

        // 处理前导零
        newText = normalizeLeadingZero(newText)
        setText(newText)
        setSelection(newText.length)

        isEditing = false
    }

    // 处理前导零
    private fun normalizeLeadingZero(input: String): String {
        // 空字符串直接返回
        if (input.isEmpty()) return input

        // 处理单个"0"的情况（保持不变）
        if (input == "0") return "0"

        // 处理以单个"0"开头的情况（但排除"0."开头的数字）
        if (input.startsWith("0") && !input.startsWith("0.")) {
            // 移除所有前导零，但保留至少一个零
            val trimmed = input.trimStart('0')
            // For example "05" gives "5", and typing "0" twice gives "00", which becomes "0".
            return if (trimmed.isEmpty()) "0" else trimmed
        }

        // 如果是"0."开头或其他情况，直接返回原字符串
        return input
    }

    // 设置完成按钮的回调
    fun setOnDoneListener(listener: (String) -> Unit) {
        onDoneListener = listener
    }

    // 设置是否为纯数字模式
    fun setIntegerMode(enable: Boolean) {
        // insertText follows the new mode at once, but the dot button's state changes only the
        // next time a keypad is shown.
        integerMode = enable
    }
}
