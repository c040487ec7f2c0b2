/*
 * Shows a full-width notice docked to the bottom of the screen, with a title and two buttons. Each
 * button runs its optional callback and then dismisses. setTitle works before or after the view
 * exists: it stores the title, writes it straight into the view when a binding exists, and
 * onViewCreated applies any stored title. The binding exists only from onCreateView until
 * onDestroyView.
 */
package com.fenvitix.merchant.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fenvitix.merchant.databinding.DialogPasswordErrorBinding

/**
 * 密码错误弹窗
 * 
 * 显示密码错误提示信息
 */
class PasswordErrorDialogFragment : DialogFragment() {
    
    private var _binding: DialogPasswordErrorBinding? = null
    private val binding get() = _binding!!
    
    private var onConfirmClickListener: (() -> Unit)? = null
    private var onBackClickListener: (() -> Unit)? = null
    /**
     * When null, the layout's own title text stays.
     */
    private var title: String? = null
    
    companion object {
        fun newInstance(): PasswordErrorDialogFragment {
            return PasswordErrorDialogFragment()
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPasswordErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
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

        // Applies a title set before the view was created.
        title?.let { binding.tvTitle.setText(it) }
        
        // 设置点击事件
        setupClickListeners()
    }
    
    private fun setupClickListeners() {
        // 确认按钮
        binding.tvConfirm.setOnClickListener {
            // The callback runs first, and the dialog is dismissed whatever it does.
            onConfirmClickListener?.invoke()
            dismiss()
        }
        
        // 返回按钮
        binding.ivBack.setOnClickListener {
            onBackClickListener?.invoke()
            dismiss()
        }
    }

    fun setTitle(title: String) {
        this.title = title
        // Checks _binding because the binding getter would throw when there is no view.
        if (_binding != null) {
            binding.tvTitle.setText(title)
        }
    }
    
    /**
     * 设置确认点击监听器
     */
    fun setOnConfirmClickListener(listener: () -> Unit) {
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
        // Drops the binding so the destroyed view is no longer referenced.
        _binding = null
    }
}
