/*
 * Shows an editable price in a full-width dialog docked to the bottom of the screen, starting from
 * the string handed to newInstance. Entered numbers above 1,000,000,000 are replaced with
 * 999999999.99 as the user types. Confirm passes the trimmed text to the confirm callback and
 * leaves the dialog open; empty text shows a toast instead. Back runs its callback and then
 * dismisses. The view binding exists only from onCreateView until onDestroyView.
 */
package com.fenvitix.merchant.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.luck.picture.lib.utils.ToastUtils
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.databinding.DialogModifyPriceBinding
import java.math.BigDecimal

/**
 * 修改价格弹窗
 * 用于输入新的价格
 */
class ModifyPriceDialog : DialogFragment() {

    private var _binding: DialogModifyPriceBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Gets the trimmed field text; the confirm path itself does no numeric check.
     */
    private var onConfirmClickListener: ((String) -> Unit)? = null
    private var onBackClickListener: (() -> Unit)? = null

    // 标志变量，避免 setText 触发 TextWatcher 造成死循环
    private var isUpdatingPrice = false

    // 允许的最大数字阈值：1,000,000,000（用于判断是否超过上限）
    private val maxPriceThreshold = BigDecimal("1000000000")
    // 超过阈值时显示的最大值（保留 2 位小数）
    private val maxPriceDisplay = "999999999.99"

    // 传入的初始价格
    private var currentPrice: String = "0"

    companion object {
        /**
         * The price goes into a field on the instance, and the default "" overrides the field's
         * own "0", so the edit box starts empty.
         */
        fun newInstance(price: String = ""): ModifyPriceDialog {
            val dialog = ModifyPriceDialog()
            dialog.currentPrice = price
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogModifyPriceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is read null-safely, so nothing happens when the fragment has no dialog; a
        // transparent background lets the layout's own background show.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 显示当前价格
        binding.etPrice.setText(currentPrice)

        // The watcher is added after the initial setText, so the preset price never goes through
        // the cap; a preset above the threshold stays as given until edited.
        setupClickListeners()
        // 添加文本变化监听 —— 检测超限并在超过阈值时替换显示为 999999999.99
        binding.etPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // setText below calls afterTextChanged again synchronously, and this flag makes
                // that nested call return at once.
                if (isUpdatingPrice) return
                val text = s?.toString()?.trim() ?: ""
                if (text.isEmpty()) return

                // Partial input such as "." or "-" makes BigDecimal throw, and that becomes null
                // here, so the text is left alone. "1000000000" equals the threshold and is kept,
                // while "1000000000.01" is replaced.
                val bd = runCatching { BigDecimal(text) }.getOrNull()
                if (bd != null && bd > maxPriceThreshold) {
                    isUpdatingPrice = true
                    // 超过阈值时替换为 999999999.99
                    binding.etPrice.setText(maxPriceDisplay)
                    // Puts the cursor after the 12 characters of the replacement.
                    binding.etPrice.setSelection(binding.etPrice.text?.length ?: 0)
                    isUpdatingPrice = false
                }
            }
        })
    }

    private fun setupClickListeners() {
        // 返回按钮
        binding.ivBack.clickNoRepeat {
            onBackClickListener?.invoke()
            dismiss()
        }

        // 确认按钮
        binding.tvConfirm.clickNoRepeat {
            // Whitespace-only input trims to empty and gets the toast.
            val priceText = binding.etPrice.text.toString().trim()
            if (priceText.isNotEmpty()) {
                onConfirmClickListener?.invoke(priceText)
            } else {
                ToastUtils.showToast(context, "议价价格不能为空")
            }
        }
    }

    /**
     * 设置确认点击监听器
     */
    fun setOnConfirmClickListener(listener: (String) -> Unit) {
        onConfirmClickListener = listener
    }

    /**
     * 设置返回按钮点击监听器
     */
    fun setOnBackClickListener(listener: () -> Unit) {
        onBackClickListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here.
        _binding = null
    }
}
