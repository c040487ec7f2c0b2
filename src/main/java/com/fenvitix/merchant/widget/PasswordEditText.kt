/*
 * Builds a six-digit numeric password entry from six single-character EditText boxes laid side by
 * side. Each box's text watcher moves focus forward after a digit is typed, then rebuilds the
 * joined password. The rebuilt password feeds the change callback on every edit and the complete
 * callback once six characters are present. Focus and backspace listeners keep entry in order: a
 * box keeps focus only when every box before it is filled, otherwise focus jumps to the first
 * empty one, and backspace on an empty box clears the one before it.
 */
package com.fenvitix.merchant.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import com.fenvitix.merchant.R

class PasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var onPasswordCompleteListener: ((String) -> Unit)? = null
    private var onPasswordChangeListener: ((String) -> Unit)? = null

    // 6个独立的密码输入框
    private val passwordEditTexts = mutableListOf<EditText>()
    private var maxLength = 6
    /**
     * Joined text of all boxes, written only by updatePassword and clearPassword; getPassword and
     * the length checks read this value rather than the boxes.
     */
    private var currentPassword = ""

    init {
        initView()
    }

    private fun initView() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL

        // 创建6个独立的密码输入框
        for (i in 0 until maxLength) {
            val editText = createPasswordEditText(i)
            passwordEditTexts.add(editText)
            addView(editText)
        }

        // 添加点击事件，点击时显示键盘
        setOnClickListener {
            showKeyboard()
        }
    }

    /**
     * The listeners capture index and reach neighbouring boxes through passwordEditTexts, which
     * initView fills in the same order as the boxes are created.
     */
    private fun createPasswordEditText(index: Int): EditText {
        val editText = EditText(context).apply {
            layoutParams = LayoutParams(
                resources.getDimensionPixelSize(R.dimen.password_edittext_width),
                resources.getDimensionPixelSize(R.dimen.password_edittext_height)
            ).apply {
                if (index > 0) {
                    marginStart = resources.getDimensionPixelSize(R.dimen.password_edittext_spacing)
                }
            }
            background = context.getDrawable(R.drawable.bg_d9d9d9_round_4)
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            filters = arrayOf(InputFilter.LengthFilter(1)) // 限制每个输入框只能输入1个字符
            gravity = Gravity.CENTER
            isCursorVisible = false // 隐藏光标

            // 添加文本变化监听
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Clearing a box also reaches here with empty text; that path skips the focus
                    // move but still rebuilds the password.
                    if (s.toString().isNotEmpty()) {
                        // 输入了字符，自动跳转到下一个输入框
                        if (index < 5) {
                            // The next box's focus listener then runs and finds every earlier box
                            // filled; for example, typing into box 2 with boxes 0 and 1 filled
                            // moves focus to box 3 and selects its text.
                            passwordEditTexts[index + 1].requestFocus()
                        } else {
                            // 已经是最后一个输入框，隐藏键盘
                            hideKeyboard()
                        }
                    }
                    updatePassword()
                }
            })

            // 添加焦点变化监听
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // 检查是否可以聚焦到当前位置
                    if (canFocusToPosition(index)) {
                        // 全选当前输入框内容，方便用户编辑
                        selectAll()
                    } else {
                        // 聚焦到第一个空的输入框
                        focusNextEmptyEditText()
                    }
                }
            }

            // 添加按键监听，处理退格
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    if (text.length > 0) {
                        // 当前输入框有内容，直接删除
                        setText("")
                    } else if (index > 0) {
                        // 当前输入框为空，跳到前一个输入框并删除
                        passwordEditTexts[index - 1].requestFocus()
                        // The previous box takes focus first, so its focus listener runs while it
                        // still holds its digit; clearing it then fires its watcher, which leaves
                        // focus there and rebuilds the password.
                        passwordEditTexts[index - 1].setText("")
                    }
                    // Every backspace down event is consumed, including one on an empty first box,
                    // where nothing else happens.
                    true
                } else {
                    false
                }
            }
        }
        return editText
    }

    /**
     * Focuses the lowest-index empty box, or the last box when all six are filled, and asks for
     * the keyboard again; used when a box that may not yet be edited gains focus.
     */
    private fun focusNextEmptyEditText() {
        for (i in 0 until passwordEditTexts.size) {
            if (passwordEditTexts[i].text.isEmpty()) {
                passwordEditTexts[i].requestFocus()
                // 重新显示键盘
                showKeyboard()
                return
            }
        }
        // 如果所有输入框都有内容，聚焦到最后一个
        passwordEditTexts.last().requestFocus()
        // 重新显示键盘
        showKeyboard()
    }

    /**
     * Position 0 always passes because the loop body never runs.
     */
    private fun canFocusToPosition(position: Int): Boolean {
        // 检查位置之前的所有输入框是否都已填写
        for (i in 0 until position) {
            if (passwordEditTexts[i].text.isEmpty()) {
                return false
            }
        }
        return true
    }

    // 供输入框的文本监听调用
    internal fun updatePassword() {
        // 收集所有输入框的内容
        val password = StringBuilder()
        // Empty boxes add nothing, so the result's length counts filled boxes.
        for (editText in passwordEditTexts) {
            password.append(editText.text.toString())
        }
        currentPassword = password.toString()

        onPasswordChangeListener?.invoke(currentPassword)
        if (currentPassword.length == 6) {
            onPasswordCompleteListener?.invoke(currentPassword)
        }
    }

    private fun showKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // 显示软键盘
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    // 供输入框的文本监听调用
    internal fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    fun setOnPasswordCompleteListener(listener: (String) -> Unit) {
        onPasswordCompleteListener = listener
    }

    fun setOnPasswordChangeListener(listener: (String) -> Unit) {
        onPasswordChangeListener = listener
    }

    fun getPassword(): String {
        return currentPassword
    }

    fun clearPassword() {
        // 清空所有输入框
        for (editText in passwordEditTexts) {
            // Each setText runs that box's watcher, so the change callback sees the password
            // shrink, e.g. 123456 gives 23456, then 3456, and so on down to an empty string.
            editText.setText("")
        }
        currentPassword = ""
        // 聚焦到第一个输入框
        passwordEditTexts[0].requestFocus()
    }

    fun isPasswordComplete(): Boolean {
        return currentPassword.length == maxLength
    }

    fun getPasswordLength(): Int {
        return currentPassword.length
    }
}
