/*
 * Runs a PIN-entry screen in one of three flows chosen by the "mode" argument: setting a
 * withdrawal password, changing it, or checking it before unbinding a bank card. Both the password
 * field's complete listener and the complete button lead to handlePasswordComplete, which picks a
 * handler by mode. The set and modify flows use isFirstInput and firstPassword to ask for the
 * password twice before calling shopAuthSetPassword. The modify flow first checks the old password
 * through shopAuthValidate while isModifyPasswordMode is true. The fragment stays registered with
 * EventBus from onCreate to onDestroy.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.eventbus.ChangePasswordEvent
import com.fenvitix.merchant.app.eventbus.PasswordErrorEvent
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.SetPasswordRequest
import com.fenvitix.merchant.databinding.FragmentWithdrawalPasswordBinding
import com.fenvitix.merchant.ui.dialog.PasswordErrorDialogFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.loge
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 提现密码页（设置、修改提现密码及解绑银行卡验证）
 */
class WithdrawalPasswordFragment : BaseFragment<BaseViewModel, FragmentWithdrawalPasswordBinding>() {
    /**
     * True only in modify mode while the old password is still awaited; setupUI sets it, and a
     * successful check or resetPassword clears it.
     */
    private var isModifyPasswordMode = false
    // 页面模式
    private var mode = "SET_PASSWORD"

    /**
     * Values accepted for the "mode" argument; any other string matches no branch in setupUI or
     * handlePasswordComplete, so entries are then ignored.
     */
    companion object {
        const val MODE_SET_PASSWORD = "SET_PASSWORD"
        const val MODE_UNBIND_BANK_CARD = "UNBIND_BANK_CARD"
        const val MODE_MODIFY_PASSWORD = "MODIFY_PASSWORD"
    }

    /**
     * isFirstInput marks whether the next entry is the first of the enter-then-confirm pair;
     * firstPassword keeps that first entry for comparison.
     */
    private var isFirstInput = true
    private var firstPassword = ""
    /**
     * Assigned after the old password is verified and cleared by resetPassword.
     */
    private var oldPassword = ""

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()
        // 获取传递过来的模式参数
        arguments?.let {
            // The elvis covers a key that is present but holds null, since the default only
            // applies when the key is absent.
            mode = it.getString("mode", MODE_SET_PASSWORD) ?: MODE_SET_PASSWORD
        }

        // Must run after mode is read, because setupUI and every later handler branch on it.
        setupUI()
        setupPasswordInput()
        setupClickListeners()
        // Set after setupClickListeners, so this listener replaces the onBackPressed one assigned
        // there and the back arrow navigates up.
        mDatabind.ivBack.setOnClickListener {
            nav().navigateUp()
        }
    }
    private fun setupUI() {
        when (mode) {
            MODE_SET_PASSWORD -> {
                // 设置提现密码模式
                mDatabind.tvTitle.text = getString(R.string.set_password_title)
                mDatabind.tvSubtitle.text = getString(R.string.set_password_subtitle)
                mDatabind.tvForgetPassword.visibility = View.GONE
            }

            MODE_UNBIND_BANK_CARD -> {
                // 解绑银行卡模式
                mDatabind.tvTitle.text = getString(R.string.unbind_bank_card_title)
                mDatabind.tvSubtitle.text = getString(R.string.unbind_bank_card_subtitle)
                mDatabind.tvForgetPassword.visibility = View.VISIBLE
            }

            MODE_MODIFY_PASSWORD -> {
                // 修改提现密码模式
                mDatabind.tvTitle.text = getString(R.string.modify_password_title)
                mDatabind.tvSubtitle.text = getString(R.string.modify_password_subtitle)
                mDatabind.tvForgetPassword.visibility = View.VISIBLE
                // Makes the first completed entry in this mode count as the old password.
                isModifyPasswordMode = true
            }
        }
    }
    private fun setupPasswordInput() {
        mDatabind.passwordEditText.setOnPasswordChangeListener { password ->
            // 可以在这里处理密码变化
        }

        mDatabind.passwordEditText.setOnPasswordCompleteListener { password ->
            handlePasswordComplete(password)
        }
    }
    private fun setupClickListeners() {
        // 返回按钮
        mDatabind.ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // 完成按钮
        mDatabind.tvComplete.setOnClickListener {
            // 手动触发密码完成逻辑
            handlePasswordComplete(mDatabind.passwordEditText.getPassword())
        }
        // 忘记提现密码
        mDatabind.tvForgetPassword.setOnClickListener {
            // 跳转到忘记密码页面
            val bundle = Bundle()
            // The same "password" = 1 bundle is sent when validation fails with code 444.
            bundle.putInt("password", 1)
            nav().navigate(R.id.shopInfoEdit1Fragment,bundle)
        }
    }

    private fun handlePasswordComplete(password: String) {
        when (mode) {
            MODE_SET_PASSWORD -> {
                // 设置提现密码逻辑
                handleSetPassword(password)
            }

            MODE_UNBIND_BANK_CARD -> {
                // 解绑银行卡逻辑
                handleUnbindBankCard(password)
            }

            MODE_MODIFY_PASSWORD -> {
                // 修改提现密码逻辑
                handleModifyPassword(password)
            }
        }
    }
    /**
     * Example: entering 123456 stores it and shows the confirm subtitle; entering 123456 again
     * calls setPassword, while entering 654321 opens the mismatch dialog.
     */
    private fun handleSetPassword(password: String) {
        if (isFirstInput) {
            // 第一次输入
            firstPassword = password
            isFirstInput = false
            // 更新副标题
            mDatabind.tvSubtitle.text = getString(R.string.withdrawal_password_confirm_subtitle)
            mDatabind.tvComplete.visibility = View.VISIBLE
            mDatabind.passwordEditText.clearPassword()
        } else {
            // 确认输入
            if (password == firstPassword) {
                // 密码一致，设置密码
                setPassword(firstPassword, password)
            } else {
                // 密码不一致，显示错误
                val errorMessage = getString(R.string.password_mismatch)
                showErrorDialog(errorMessage)
            }
        }
    }

    private fun handleModifyPassword(password: String) {
        if (isModifyPasswordMode) {
            // The callback runs when the request finishes, so the UI changes below happen after
            // the response.
            verifyReviseOldPassword(password,{ isCorrect: Boolean ->
                if (isCorrect) {
                    // 旧密码正确，进入设置新密码阶段
                    oldPassword = password
                    isModifyPasswordMode = false
                    // Restarts the two-step entry so the next input is taken as the first new
                    // password.
                    isFirstInput = true

                    // 更新UI显示新的提示
                    mDatabind.tvTitle.text = getString(R.string.set_password_title)
                    mDatabind.tvForgetPassword.visibility = View.GONE
                    mDatabind.tvSubtitle.text = getString(R.string.set_password_subtitle)
                    mDatabind.passwordEditText.clearPassword()
                } else {
                    // 旧密码错误
                    val errorMessage = getString(R.string.password_error_retry)
                    showErrorToast(errorMessage)
                }
            })

            // Stops the old-password entry from also being recorded as the first new password.
            return
        }

        // 正常的设置新密码逻辑（类似handleSetPassword）
        if (isFirstInput) {
            firstPassword = password
            isFirstInput = false
            mDatabind.tvSubtitle.text = getString(R.string.modify_password_confirm_subtitle)
            mDatabind.tvComplete.visibility = View.VISIBLE
            mDatabind.passwordEditText.clearPassword()
        } else {
           if (password == firstPassword) {
                setPassword(firstPassword, password)
            } else {
                val errorMessage = getString(R.string.password_mismatch)
                showErrorDialog(errorMessage)
            }
        }
    }
    private fun handleUnbindBankCard(password: String) {
        // This flow has no confirm step; one correct entry moves on, and the password itself goes
        // to the next screen.
        verifyReviseOldPassword(password, { isCorrect ->
            if (isCorrect) {
                // getInt gives 0 for a missing key; bankId is null only when there are no
                // arguments, which also becomes 0.
                val bankId = arguments?.getInt("bankID")
                val phone = arguments?.getString("phone")
                // 密码正确，携带参数进入下一页
                val bundle = Bundle().apply {
                    putString("phone", phone)
                    putString("password", password)
                    putInt("bankID", bankId ?: 0)
                }
                nav().navigate(R.id.withdrawalPassword1Fragment, bundle)
            } else {
                val errorMessage = getString(R.string.password_error_retry)
                showErrorToast(errorMessage)
            }
        })
    }
    /**
     * Any onSuccess counts as correct, whatever the data. Every error and exception reports false,
     * so callers show the retry toast and clear the field.
     */
    private fun verifyReviseOldPassword(password: String, callback: (Boolean) -> Unit) {
        request(
            { apiService.shopAuthValidate(password) },
            object : NetworkCallback<Any> {
                override fun onSuccess(data: Any?) {
                    // 如果返回成功数据
                    callback(true)
                }
                override fun onError(code: Int?, message: String?) {
                    // Code 444 also opens shopInfoEdit1Fragment, and callback(false) still runs
                    // after that navigation.
                    if (code == 444) {
                        val bundle = Bundle().apply {
                            putInt("password", 1)
                        }
                       nav().navigate(R.id.shopInfoEdit1Fragment,bundle)
                    }
                    callback(false)
                }

                override fun onException(throwable: Throwable) {
                    callback(false)
                    // 网络或解析异常
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread, which navigation requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPasswordErrorEvent(event: PasswordErrorEvent) {
        nav().navigate(R.id.action_withdrawalPasswordFragment_to_balanceWithdrawalFragment)
    }

/**
 * Sends the first and the confirmed entry, which are equal by the time this is called. Only set
 * mode posts ChangePasswordEvent. Each success path goes through showSuccessToast, so the page
 * closes 1.5 seconds later.
 */
private fun setPassword(firstPassword: String, currentPassword: String) {
    // The log line holds fixed asterisks, not the passwords.
    loge("旧密码  ****---- 新密码 **** ")
    request(
        { apiService.shopAuthSetPassword(SetPasswordRequest(firstPassword, currentPassword)) },
        object : NetworkCallback<Any> {
        override fun onSuccess(data: Any?) {
            // 如果返回成功数据
            if(mode == MODE_SET_PASSWORD) {
                EventBus.getDefault().post(ChangePasswordEvent())
                // 显示成功提示
                val successMessage = getString(R.string.password_set_success)
                showSuccessToast(successMessage)
            }else  if(mode == MODE_MODIFY_PASSWORD){
                val successMessage = getString(R.string.password_modify_success)
                showSuccessToast(successMessage)
            }else{
                showSuccessToast("操作成功")
            }
        }

        // showErrorToast clears the field but leaves isFirstInput false, so the next entry is
        // compared with the stored firstPassword.
        override fun onError(code: Int?, message: String?) {
            // 其他错误属于业务错误
            showErrorToast("操作失败: $message")
        }

        override fun onException(throwable: Throwable) {
            showErrorToast("操作异常: ${throwable.message}")
            // 网络或解析异常
        }
    }
    )
}


    /**
     * The delayed back press is posted on the password view; activity is null-checked because the
     * fragment may be detached within 1500 ms.
     */
    private fun showSuccessToast(message: String) {
        Toast.makeText(context,message, Toast.LENGTH_SHORT).show()
        // 延迟返回上一页
        mDatabind.passwordEditText.postDelayed({
            activity?.onBackPressed()
        }, 1500)
    }

    private fun showErrorToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        // 清空密码输入
        mDatabind.passwordEditText.clearPassword()
    }

    private fun verifyOldPassword(oldPassword: String): Boolean {
        return true
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so it closes only through its confirm or
     * back action, and both reset the input.
     */
    private fun showErrorDialog(message: String) {
        val dialog = PasswordErrorDialogFragment.newInstance().apply {
            setTitle(message)
            setCancelable(false) // 阻止点击外部关闭
            setOnConfirmClickListener {
                // 重新输入
                resetPassword()
            }
            setOnBackClickListener {
                // 返回也重新输入
                resetPassword()
            }
        }

        dialog.show(parentFragmentManager, "PasswordErrorDialog")
    }

    /**
     * Only called after a mismatch. In set and modify modes isFirstInput ends false and
     * firstPassword is kept, so the next entry is again compared with the first password. Unbind
     * mode restores its subtitle and clears firstPassword.
     */
    private fun resetPassword() {
        mDatabind.passwordEditText.clearPassword()
        isFirstInput = true
        oldPassword = ""

        when (mode) {
            MODE_SET_PASSWORD -> {
                isFirstInput = false
            }

            MODE_UNBIND_BANK_CARD -> {
                mDatabind.tvSubtitle.text =
                    getString(R.string.unbind_bank_card_subtitle)
                firstPassword = ""
            }

            MODE_MODIFY_PASSWORD -> {
                isModifyPasswordMode = false
                isFirstInput = false
            }
        }
        // Hides the complete button in every mode, so a retried confirmation goes through the
        // field's complete listener.
        mDatabind.tvComplete.visibility = View.GONE
    }
}
