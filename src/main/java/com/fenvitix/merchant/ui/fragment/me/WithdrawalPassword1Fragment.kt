/*
 * Lets the user request an SMS verification code and then unbind a bank card with it. initView
 * reads the "phone" argument, shows it and wires the buttons. The send button calls
 * sendVerificationCode, whose success starts a 60-second countdown; isCountingDown and the
 * disabled button block repeat sends until the countdown ends. The next-step button sends an
 * unbind request built from the fragment arguments and the typed code, then navigates according to
 * the result.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.BankUnBindRequest
import com.fenvitix.merchant.data.model.bean.SendMessageData
import com.fenvitix.merchant.databinding.FragmentWithdrawalPassword1Binding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

/**
 * 输入验证码
 */

class WithdrawalPassword1Fragment : BaseFragment<BaseViewModel, FragmentWithdrawalPassword1Binding>() {

    /**
     * Filled from the "phone" argument in initView; an empty value makes sendVerificationCode stop
     * with a toast instead of calling the server.
     */
    private var phoneNumber = ""
    /**
     * True from startCountDown until the timer's onFinish; the send click handler checks it, so a
     * click during the countdown does nothing.
     */
    private var isCountingDown = false
    /**
     * Kept so onDestroy can cancel it; each startCountDown replaces it with a new timer.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun initView(savedInstanceState: Bundle?) {
        // 沉浸式状态栏
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()

        // 获取手机号参数
        phoneNumber = arguments?.getString("phone", "") ?: ""

        // Runs after phoneNumber is read, so the label shows the argument value rather than the
        // empty default.
        initViews()
        initClickListeners()
    }

    private fun initClickListeners() {
        // 返回按钮
        mDatabind.ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // 发送验证码按钮（支持重新获取）
        mDatabind.btnSendCode.setOnClickListener {
            if (!isCountingDown) {
                sendVerificationCode()
            }
        }

        // 下一步按钮
        mDatabind.btnNextStep.setOnClickListener {
            // 解绑银行卡
            val bankId = arguments?.getInt("bankID")
            // The same password value fills both password fields of the request; a missing
            // argument falls back to an empty string, and a missing bank id falls back to 0.
            val password = arguments?.getString("password")

            val phone = arguments?.getString("phone")
            // 发送解绑请求
            request({
                // The code is read from the text field at click time with no local check, so an
                // empty code still goes to the server.
                apiService.shopBankUnBind(
                    BankUnBindRequest(
                        bankId ?: 0,
                        password ?: "", password ?: "", mDatabind.etVerificationCode.text.toString(),
                        phone ?: ""
                    )
                )
            }, object : NetworkCallback<Any> {
                override fun onSuccess(data: Any?) {
                    // Inclusive false keeps bankCardListFragment on the stack and pops every
                    // screen above it.
                    nav().popBackStack(
                        R.id.bankCardListFragment, false
                    )
                }

                override fun onError(code: Int?, message: String?) {
                    // For code 444 the fragment navigates to the withdrawal screen, and the
                    // failure toast below is still shown.
                    if (code == 444) {
                        // 跳转商家提现
                        nav().navigate(R.id.balanceWithdrawalFragment)
                    }
                    Toast.makeText(context, "解绑失败: ${message}", Toast.LENGTH_SHORT).show()
                }

                override fun onException(throwable: Throwable) {
                    Toast.makeText(context, "解绑异常 : ${throwable.message}", Toast.LENGTH_SHORT)
                        .show()
                }
            })

        }

    }

    private fun initViews() {
        // 设置手机号显示
        mDatabind.tvPhoneNumber.text = phoneNumber
    }


    private fun sendVerificationCode() {
        // 验证手机号
        if (phoneNumber.isEmpty()) {
            Toast.makeText(requireContext(), "手机号不能为空", Toast.LENGTH_SHORT).show()
            return
        }

        request({
            apiService.sendMessage(SendMessageData(phoneNumber, 2))
        }, object : NetworkCallback<Any> {
            override fun onSuccess(data: Any?) {
                // The countdown starts only after a successful send, so after an error or
                // exception the button stays usable for another try.
                // 提示验证码已发送
                Toast.makeText(context, "验证码已发送", Toast.LENGTH_SHORT).show()
                startCountDown()

            }

            override fun onError(code: Int?, message: String?) {
                Toast.makeText(context, "验证码发送失败: ${message}", Toast.LENGTH_SHORT).show()
            }

            override fun onException(throwable: Throwable) {
                Toast.makeText(context, "验证码发送异常 : ${throwable.message}", Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }


    /**
     * Disables the button and greys its text before the timer starts, so it cannot be clicked
     * again during the countdown.
     */
    private fun startCountDown() {
        isCountingDown = true
        mDatabind.btnSendCode.isEnabled = false
        mDatabind.btnSendCode.setTextColor(requireContext().getColor(android.R.color.darker_gray))

        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 42,700 ms remaining shows as "42s".
                val seconds = millisUntilFinished / 1000
                mDatabind.btnSendCode.text = "重新获取(${seconds}s)"
            }

            // Re-enables the button and restores its text and primary colour, so the user can
            // request a new code.
            override fun onFinish() {
                isCountingDown = false
                mDatabind.btnSendCode.isEnabled = true
                mDatabind.btnSendCode.text = "重新获取"
                mDatabind.btnSendCode.setTextColor(requireContext().getColor(R.color.colorPrimary))
            }
        }.start()
    }


    /**
     * Cancelling stops later ticks and onFinish from running on a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 取消倒计时
        countDownTimer?.cancel()
    }

}
