/*
 * Numeric amount input that rewrites what is typed into a canonical form after every edit. XML
 * attributes are read once in init and choose integer or decimal mode, the number of decimal
 * places and a length cap. The input type and a length filter follow from those attributes. A text
 * watcher removes extra dots, truncates the fraction and normalizes leading zeros, and it writes
 * the result back only when it differs. The Done action hides the keyboard and passes the current
 * text to the listener set through setOnDoneListener.
 */
package com.fenvitix.merchant.app.weight

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.fenvitix.merchant.R

class AmountEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Re-entry guard: setText inside afterTextChanged fires the watcher again, and this flag makes
     * that nested call return at once.
     */
    private var isEditing = false
    private var onDoneListener: ((String) -> Unit)? = null
    private var maxDecimalPlaces = 2
    private var maxLength: Int = 15
    private var integerMode = false

    init {
        // Missing attributes fall back to decimal mode, 2 decimal places and a length of 15.
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AmountEditText,
            0, 0
        )
        try {
            integerMode = ta.getBoolean(R.styleable.AmountEditText_integerMode, false)
            maxDecimalPlaces = ta.getInt(R.styleable.AmountEditText_maxDecimalPlaces, 2)
            maxLength = ta.getInt(R.styleable.AmountEditText_maxLength, 15)
        } finally {
            ta.recycle() // 确保异常时也释放资源
        }

        // 统一输入配置
        inputType = if (integerMode) {
            InputType.TYPE_CLASS_NUMBER
        } else {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        imeOptions = EditorInfo.IME_ACTION_DONE

        // The assignment replaces the whole filter array, and maxLength is applied only here, so
        // changing it after construction would not take effect.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (isEditing || s == null) return

                val raw = s?.toString() ?: return // 使用Kotlin空安全调用

                isEditing = true

                var processed = if (integerMode) {
                    // In integer mode everything from the first dot on is dropped, so a pasted
                    // "12.5" becomes "12".
                    if (raw.contains(".")) raw.substringBefore(".") else raw
                } else {
                    // 处理多个小数点
                    val cleaned = if (raw.indexOf('.') != raw.lastIndexOf('.')) {
                        // With more than one dot only the first one is kept, so "1.2." becomes
                        // "1.2".
                        raw.substringBefore('.') + "." + raw.substringAfter('.').replace(".", "")
                    } else raw

                    // 限制小数位数
                    if (cleaned.contains(".")) {
                        val (integerPart, decimalPart) = cleaned.substringBefore(".") to
                                cleaned.substringAfter(".")
                        // Digits are cut, not rounded: with 2 places "3.456" becomes "3.45".
                        val truncated = if (decimalPart.length > maxDecimalPlaces) {
                            decimalPart.substring(0, maxDecimalPlaces)
                        } else decimalPart
                        "$integerPart.$truncated"
                    } else cleaned
                }

                // 处理前导零
                processed = normalizeLeadingZero(processed)

                // Unchanged text is left alone so the cursor is not moved on every keystroke.
                // Rewritten text puts the cursor at the end.
                if (processed != raw) {
                    setText(processed)
                    setSelection(processed.length)
                }

                isEditing = false
            }
        })

        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(windowToken, 0)
                // A null text is reported as an empty string, and returning true consumes the Done
                // action.
                onDoneListener?.invoke(text?.toString() ?: "")
                true
            } else false
        }
    }
    /**
     * Leading zeros are stripped unless the value starts with "0.". For example "007" gives "7",
     * "000" gives "0", and "0.5" stays as it is.
     */
    private fun normalizeLeadingZero(input: String): String {
        // 空字符串直接返回
        if (input.isEmpty()) return input

        // 处理单个"0"的情况（保持不变）
        if (input == "0") return "0"

        // 处理以单个"0"开头的情况（但排除"0."开头的数字）
        if (input.startsWith("0") && !input.startsWith("0.")) {
            // 移除所有前导零，但保留至少一个零
            val trimmed = input.trimStart('0')
            return if (trimmed.isEmpty()) "0" else trimmed
        }

        // 如果是"0."开头或其他情况，直接返回原字符串
        return input
    }

    fun setOnDoneListener(listener: (String) -> Unit) {
        onDoneListener = listener
    }

    /**
     * Only the flag and the input type change here. Text already in the field is not processed
     * again until the next edit.
     */
    fun setIntegerMode(enable: Boolean) {
        integerMode = enable
        inputType = if (enable) {
            InputType.TYPE_CLASS_NUMBER
        } else {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
    }
}
