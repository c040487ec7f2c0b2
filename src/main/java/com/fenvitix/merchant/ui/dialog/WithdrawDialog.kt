package com.fenvitix.merchant.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.WithdrawRequest
import com.fenvitix.merchant.widget.PasswordEditText

/**
 * 提现Dialog
 */
class WithdrawDialog : BaseDialogFragment() {

    companion object {
        private const val ARG_AMOUNT = "amount"
        private const val ARG_BANK_ID = "bank_id"
        
        fun newInstance(amount: Double, bankId: Long): WithdrawDialog {
            val dialog = WithdrawDialog()
            val bundle = Bundle()
            bundle.putDouble(ARG_AMOUNT, amount)
            bundle.putLong(ARG_BANK_ID, bankId)
            dialog.arguments = bundle
            return dialog
        }
    }

    // 提现金额
    private var withdrawAmount: Double = 0.0
    // 银行账户ID
    private var bankId: Long = 0L

    // 最大密码错误次数
    private val maxPasswordErrors = 3
    // 提现成功回调
    private var onWithdrawSuccessListener: (() -> Unit)? = null
    // 提现失败回调
    private var onWithdrawFailedListener: ((String) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_withdraw

    override fun initView(view: View) {
        // 从参数中获取数据
        arguments?.let {
            withdrawAmount = it.getDouble(ARG_AMOUNT, 0.0)
            bankId = it.getLong(ARG_BANK_ID, 0L)
        }
        
        // 设置金额文本
        val amountTextView = view.findViewById<TextView>(R.id.tv_content)
        amountTextView.text = "¥" + String.format("%.2f", withdrawAmount)
        
        // 设置关闭按钮点击事件
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        
        // 设置密码输入监听器
        val passwordEditText = view.findViewById<PasswordEditText>(R.id.password_edit_text)
        passwordEditText.setOnPasswordCompleteListener { password ->
            // 密码输入完成后的处理
            handlePasswordInput(password)
        }
    }

    /**
     * 处理密码输入
     */
    private fun handlePasswordInput(password: String) {
        if (password.length != 6) {
            Toast.makeText(context, "请输入6位密码", Toast.LENGTH_SHORT).show()
            return
        }
        
        // 调用提现接口
        callWithdrawApi(password)
    }
    
    /**
     * 调用提现接口
     */
    private fun callWithdrawApi(password: String) {
        val request = WithdrawRequest(
            amount = withdrawAmount,
            bankID = bankId,
            password = password
        )
        
        request(
            block = { apiService.pubBalanceRecordWithdraw(request) },
            callback = object : NetworkCallback<Any> {
                override fun onSuccess(data: Any?) {
                    // 提现成功，通知父页面
                    onWithdrawSuccessListener?.invoke()
                    
                    Toast.makeText(context, "提现申请已提交", Toast.LENGTH_SHORT).show()
                    dismiss()
                }

                override fun onError(code: Int?, message: String?) {
                    // 检查错误码是否为444
                    if (code == 444) {
                        // 通知父页面提现失败
                        onWithdrawFailedListener?.invoke("")
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        dismiss()
                    }else{
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }

                    // 重置密码输入框
                    resetPasswordInput()
                }

                override fun onException(throwable: Throwable) {
                    Toast.makeText(context, throwable.message ?: "网络异常，请稍后重试", Toast.LENGTH_SHORT).show()
                    // 重置密码输入框
                    resetPasswordInput()
                }
            }
        )
    }

    /**
     * 重置密码输入
     */
    private fun resetPasswordInput() {
        view?.findViewById<PasswordEditText>(R.id.password_edit_text)?.clearPassword()
    }

    /**
     * 设置提现成功监听
     */
    fun setOnWithdrawSuccessListener(listener: () -> Unit) {
        this.onWithdrawSuccessListener = listener
    }

    /**
     * 设置提现失败监听
     */
    fun setOnWithdrawFailedListener(listener: (String) -> Unit) {
        this.onWithdrawFailedListener = listener
    }
}
