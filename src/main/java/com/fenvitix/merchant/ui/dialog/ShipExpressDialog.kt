/*
 * Shows a full-width dialog pinned to the bottom, where the user edits an express number prefilled
 * from the constructor, then confirms or cancels through OnDialogClickListener. The view comes
 * from view binding: onCreateView sets _binding, code reads it through binding while the view
 * exists, and onDestroyView clears it. The close and cancel buttons both report onCancel and
 * dismiss. Confirm reports onConfirm only when the trimmed text is non-empty.
 */
package com.fenvitix.merchant.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.databinding.DialogShipExpressBinding

/**
 * 安排配送-物流配送弹窗
 */
class ShipExpressDialog(
    private val expressNumber: String = "",
    private val listener: OnDialogClickListener? = null
) : DialogFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView.
     */
    private var _binding: DialogShipExpressBinding? = null
    /**
     * Reading this outside that window throws NullPointerException, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    /**
     * ShareDialog also takes this interface as its listener type.
     */
    interface OnDialogClickListener {
        fun onCancel()
        fun onConfirm(expressNumber: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, restore), it has lost its listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogShipExpressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start; if the dialog or its window is null the settings are skipped.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 初始化输入框
        binding.etPrice.setText(expressNumber)
        
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // 关闭按钮
        binding.ivBack.clickNoRepeat {
            listener?.onCancel()
            dismiss()
        }

        // 取消按钮
        binding.tvCancel.clickNoRepeat {
            listener?.onCancel()
            dismiss()
        }

        // 确认按钮
        binding.tvConfirm.clickNoRepeat {
            // "  SF123 " is sent as "SF123". Whitespace-only input trims to empty, so the tap does
            // nothing and the dialog stays open.
            val expressNumber = binding.etPrice.text.toString().trim()
            if (expressNumber.isNotEmpty()) {
                listener?.onConfirm(expressNumber)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop holding
        // destroyed views.
        _binding = null
    }
}
