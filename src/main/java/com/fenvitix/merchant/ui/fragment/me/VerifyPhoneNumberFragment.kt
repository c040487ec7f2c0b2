/*
 * Collects an SMS code and a withdrawal password to add a bank card whose holder, bank name, card
 * number and phone number arrive as fragment arguments. Shop info is fetched when the view is set
 * up and on every resume, and it decides whether the password input or a link to set a password is
 * shown. The send-code button requests an SMS and, only on success, starts a 60-second countdown
 * guarded by isCountingDown. The next-step button submits the code, password and card details
 * through shopBankAdd. On success the flow moves to the success screen, and on error code 444 it
 * moves to shop info editing.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navOptions
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.luck.picture.lib.utils.ToastUtils
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.SendMessageData
import com.fenvitix.merchant.data.model.bean.ShopBankResponse
import com.fenvitix.merchant.data.model.bean.ShopInfoData
import com.fenvitix.merchant.databinding.FragmentVerifyPhoneNumberBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

/**
 * 提现 提现密码验证
 */
class VerifyPhoneNumberFragment : BaseFragment<BaseViewModel, FragmentVerifyPhoneNumberBinding>() {

    // 状态管理
    private var isCountingDown = false
    /**
     * Each of these four fields is filled from the arguments in initView and stays "" when its key
     * is absent or null; phoneNumber is displayed and is also sent with both requests.
     */
    private var phoneNumber = ""
    private var cardNumber = ""
    private var bankName = ""
    private var accountHolder = ""

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化状态栏
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()

        // 获取传递的参数
        phoneNumber = arguments?.getString("phone_number", "") ?: ""
        cardNumber = arguments?.getString("card_number", "") ?: ""
        bankName = arguments?.getString("bank_name", "") ?: ""
        accountHolder = arguments?.getString("account_holder", "") ?: ""

        // 初始化视图
        initViews()

        // 设置点击事件
        initClickListeners()

        // 监听验证码输入
        setupVerificationCodeInput()

        mDatabind.ivBack.setOnClickListener {
            nav().navigateUp()
        }
        // onResume also calls this, so coming back from the set-password screen refreshes which
        // password control is visible; false keeps the loading dialog hidden.
        loadData(false)
        mDatabind.tvSetWithdrawalPassword.setOnClickListener {
            // The "SET_PASSWORD" mode is passed to withdrawalPasswordFragment, and this fragment
            // is reloaded through onResume when the user returns.
            val args = Bundle().apply {
                putString("mode", "SET_PASSWORD")
            }
            nav().navigate(R.id.withdrawalPasswordFragment, args)
        }
    }

    override fun onResume() {
        super.onResume()
        loadData(false)
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        mDatabind.apply {
            // 显示手机号
            tvPhoneNumber.text = phoneNumber
        }
    }

    /**
     * 初始化点击事件监听器
     */
    private fun initClickListeners() {
        mDatabind.apply {
            // 返回按钮
            ivBack.setOnClickListener {
                requireActivity().onBackPressed()
            }

            // 发送验证码
            btnSendCode.setOnClickListener {
                // While the countdown runs, the flag blocks a second SMS request; the button is
                // also disabled during that time.
                if (!isCountingDown) {
                    sendVerificationCode()
                }
            }
            // 下一步按钮
            btnNextStep.setOnClickListener {
                validateAndSubmit(accountHolder, bankName, cardNumber)
            }
        }
    }

    /**
     * 设置验证码输入框
     */
    private fun setupVerificationCodeInput() {
        mDatabind.etVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val code = s.toString()
                updateNextStepButtonState(code)
            }
        })
    }

    /**
     * 更新下一步按钮状态
     */
    private fun updateNextStepButtonState(code: String) {
        // Only the length is checked, not whether the characters are digits: "abcdef" enables the
        // button, while "12345" leaves it disabled at alpha 0.5.
        val isValid = code.length == 6 // 验证码通常是6位
        mDatabind.btnNextStep.isEnabled = isValid
        mDatabind.btnNextStep.alpha = if (isValid) 1.0f else 0.5f
    }

    /**
     * 发送验证码
     */
    private fun sendVerificationCode() {
        // 验证手机号
        if (phoneNumber.isEmpty()) {
            Toast.makeText(requireContext(), "手机号不能为空", Toast.LENGTH_SHORT).show()
            return
        }

        request({
            apiService.sendMessage(
                SendMessageData(
                    phone = phoneNumber,
                    sendType = 2
                )
            )
        }, object : NetworkCallback<Any> {
            override fun onSuccess(data: Any?) {
                Toast.makeText(requireContext(), "验证码已发送", Toast.LENGTH_SHORT).show()
                // The countdown starts only after a successful send, so a failed request lets the
                // user retry at once.
                startCountDown()
            }

            override fun onError(code: Int?, message: String?) {
                // When the server message is null or blank, a fixed failure text is shown instead.
                Toast.makeText(requireContext(), message?.takeIf { it.isNotBlank() } ?: "验证码发送失败", Toast.LENGTH_SHORT).show()
            }

            override fun onException(throwable: Throwable) {
                Toast.makeText(requireContext(), throwable.toString(), Toast.LENGTH_SHORT).show()
            }
        })


    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        isCountingDown = true
        mDatabind.btnSendCode.isEnabled = false
        mDatabind.btnSendCode.setTextColor(requireContext().getColor(android.R.color.darker_gray))

        // 使用协程进行倒计时
        viewLifecycleOwner.lifecycleScope.launch {
            // The loop shows 60, 59, …, 1 with one-second delays, roughly 60 seconds in total; the
            // coroutine runs in the view's lifecycle scope and stops when the view is destroyed.
            for (i in 60 downTo 1) {
                mDatabind.btnSendCode.text = "重新获取(${i}s)"
                delay(1000)
            }
            mDatabind.btnSendCode.isEnabled = true
            mDatabind.btnSendCode.text = "重新获取"
            // The flag is cleared only after the loop finishes, which re-allows
            // sendVerificationCode through the click guard.
            isCountingDown = false
            mDatabind.btnSendCode.setTextColor(requireContext().getColor(R.color.colorPrimary))
        }
    }

    /**
     * 验证并提交
     */
    private fun validateAndSubmit(accountHolder: String, name: String, card: String) {
        // The text is trimmed here but not in updateNextStepButtonState, so "12345 " enables the
        // button (6 chars) yet fails this check as 5 chars and shows the format toast.
        val verificationCode = mDatabind.etVerificationCode.text.toString().trim()

        if (verificationCode.isEmpty()) {
            Toast.makeText(requireContext(), "请输入验证码", Toast.LENGTH_SHORT).show()
            return
        }

        // 验证验证码格式
        if (verificationCode.length != 6) {
            Toast.makeText(requireContext(), "验证码格式不正确", Toast.LENGTH_SHORT).show()
            return
        }

        // 提交验证码到服务器验证
        validateVerificationCode(verificationCode, accountHolder, name, card)
    }

    /**
     * 验证验证码
     */
    private fun validateVerificationCode(code: String, accountHolder: String, name: String, card: String) {
        // The password comes from etSetWithdrawalPassword even when loadData has hidden it; if it
        // is empty, no request is sent.
        val password = mDatabind.etSetWithdrawalPassword.text.toString().trim()
        if (password.isEmpty()){
            ToastUtils.showToast(this.context,"请输入密码")
            return
        }

        request({
            // ShopBankResponse carries every value collected on this screen as the request body:
            // the card details from the arguments, the SMS code and the password.
            apiService.shopBankAdd(
                ShopBankResponse(
                    accountHolder = accountHolder,
                    name = name,
                    card = card,
                    phone = phoneNumber,
                    code = code,
                    password = password
                )
            )
        }, object : NetworkCallback<Any> {
            override fun onSuccess(data: Any?) {
                nav().navigate(R.id.action_verifyPhoneNumberFragment_to_verifyPhoneNumberSuccessFragment)
            }

            override fun onError(integer: Int?, message: String?) {
                // For code 444 the user is sent to shopInfoEdit1Fragment with password=1. The back
                // stack is popped to bankCardListFragment, which is kept (inclusive = false), so
                // backing out of the edit screen lands on the card list.
                if (integer == 444) {
                    val args = Bundle().apply {
                        putInt("password",1)
                    }
                    nav().navigate(R.id.shopInfoEdit1Fragment,args,
                        navOptions{
                            popUpTo(R.id.bankCardListFragment){
                                inclusive = false
                            }
                        })
                }
                // This runs for every error code, including 444 after navigating, whenever the
                // message is not blank.
                if (!message.isNullOrBlank()){
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onException(throwable: Throwable) {
                Toast.makeText(requireContext(), throwable.toString(), Toast.LENGTH_SHORT).show()
            }

        })
    }


    /**
     * isLoading is forwarded as isShowDialog; it defaults to true, but both calls in this class
     * pass false. When the password is missing, the set-password link is shown and the input
     * hidden; when it is present, the reverse happens. A null result, an error or an exception
     * leaves both views as they were.
     */
    fun loadData(isLoading: Boolean = true) {
        request(block = {
            apiService.getShopInfo()
        }, callback = object : NetworkCallback<ShopInfoData> {
            override fun onSuccess(data: ShopInfoData?) {
                data?.let { shopInfo ->
                    if (shopInfo.password.isNullOrEmpty()) {
                        mDatabind.tvSetWithdrawalPassword.visibility = View.VISIBLE
                        mDatabind.etSetWithdrawalPassword.visibility = View.GONE
                    } else {
                        mDatabind.tvSetWithdrawalPassword.visibility = View.GONE
                        mDatabind.etSetWithdrawalPassword.visibility = View.VISIBLE
                    }
                }
            }

            override fun onError(code: Int?, message: String?) {

            }

            override fun onException(throwable: Throwable) {

            }

        }, isShowDialog = isLoading)
    }
}
