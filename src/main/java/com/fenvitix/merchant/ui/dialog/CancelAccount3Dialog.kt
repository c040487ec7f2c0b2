/*
 * A centered identity form for account cancellation that hands the trimmed name and ID card number
 * to onSubmit. One shared text watcher on both fields re-checks them after every edit. It enables
 * the continue button only when both fields are non-blank and dims it otherwise. The dialog stays
 * open after onSubmit returns.
 */
package com.fenvitix.merchant.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fenvitix.merchant.R

class CancelAccount3Dialog(
    private val onSubmit: (name: String, idCard: String) -> Unit = { _, _ -> }
) : BaseDialogFragment(
    gravity = Gravity.CENTER
) {
    private lateinit var etName: EditText
    private lateinit var etIdCard: EditText
    private lateinit var tvContinue: TextView

    override fun getLayoutId(): Int = R.layout.dialog_cancel_account3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, restore), it has lost its submit action, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun initView(view: View) {

        etName = view.findViewById(R.id.editText2)
        etIdCard = view.findViewById(R.id.editText3)
        tvContinue = view.findViewById(R.id.tv_continue)
        // The button starts disabled because the watcher only fires on edits. Without this, an
        // untouched form could be submitted with both fields empty.
        tvContinue.isEnabled = false
        tvContinue.alpha = 0.5f

        // textWatcher is declared further down, but it is a property initializer and so exists
        // from construction, which means it is ready here.
        etName.addTextChangedListener(textWatcher)
        etIdCard.addTextChangedListener(textWatcher)

        tvContinue.setOnClickListener {
            val name = etName.text.toString().trim()
            val idCard = etIdCard.text.toString().trim()
            // These are the same trimmed values the enable check used; no format check on the ID
            // number happens before handing them on.
            onSubmit(name, idCard)
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            updateButtonState()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private fun updateButtonState() {
        val name = etName.text.toString().trim()
        val idCard = etIdCard.text.toString().trim()
        // Trimming makes whitespace-only input count as empty. For example, a name of "张三" with an
        // ID of three spaces keeps the button disabled at 0.5 alpha.
        val isEnabled = name.isNotEmpty() && idCard.isNotEmpty()
        tvContinue.isEnabled = isEnabled
        tvContinue.alpha = if (isEnabled) 1f else 0.5f
    }
}
