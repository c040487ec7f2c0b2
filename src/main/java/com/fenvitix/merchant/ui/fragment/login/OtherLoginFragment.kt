/*
 * Runs the phone-number and SMS-code login screen. Tapping the code button checks the phone
 * number, asks for an SMS and starts a 60-second countdown that blocks repeat sends. Tapping login
 * needs the agreement checkbox ticked and a valid phone and code, then posts a LoginRequest; on
 * success it caches the response and restarts into MainActivity with a fresh task. The countdown
 * state (countDownTimer, isCountingDown) is shared by the send path, the timer callbacks and
 * onDestroy, which cancels it. shopAuthGetInfo separately routes on a status string to
 * MainActivity or to identity authentication.
 */
package com.fenvitix.merchant.ui.fragment.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.util.Log
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.network.apiService
import com.sollelix.client.app.network.apiServiceLogin
import com.sollelix.client.app.util.TextHighlightUtil
import com.fenvitix.merchant.MainActivity
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.app.util.CacheUtil
import com.fenvitix.merchant.app.util.TokenExpireManager
import com.fenvitix.merchant.data.model.bean.LoginRequest
import com.fenvitix.merchant.data.model.bean.LoginResponse
import com.fenvitix.merchant.data.model.bean.SendMessageData
import com.fenvitix.merchant.databinding.FragmentOtherLoginBinding
import com.fenvitix.merchant.ui.activity.LoginActivity
import com.fenvitix.merchant.ui.dialog.UserAgreementPrivacyDialog
import com.fenvitix.merchant.viewmodel.state.LocationViewModel
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 其他登录方式Fragment
 * 提供手机号和验证码登录功能
 */
class OtherLoginFragment : BaseVmDbFragment<BaseViewModel, FragmentOtherLoginBinding>() {

    /**
     * Created lazily by viewModels() on first access and scoped to this fragment.
     */
    private val viewModel: LocationViewModel by viewModels()
    /**
     * Kept so a running countdown can be cancelled, either by a restart in startCountDown or by
     * stopCountDown.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Held only in memory, so a newly created fragment starts unticked and the user must agree
     * again.
     */
    private var isCheckBoxChecked = false

    // 验证码倒计时相关
    private var isCountingDown = false
    private val COUNTDOWN_DURATION = 60000L // 60秒倒计时
    private val COUNTDOWN_INTERVAL = 1000L  // 间隔1秒

    override fun initView(savedInstanceState: Bundle?) {
        // 设置状态栏
        val immersionBar = ImmersionBar
            .with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
        // titleBar(clTitle) makes ImmersionBar pad the title view for the status bar, which is why
        // the insets listener below leaves the top padding at 0.
        immersionBar.init()
        // 设置Window Insets监听器
        ViewCompat.setOnApplyWindowInsetsListener(mDatabind.clLogin) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // 直接设置padding
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)

            // The insets are returned rather than consumed, so child views still receive them.
            insets
        }
        // 设置手机号输入框过滤器
        setupPhoneInputFilter()
        // 设置登录按钮点击事件
        mDatabind.tvLogin.clickNoRepeat {
            // Without agreement, the tap only opens the dialog; agreeing ticks the box but does
            // not start the login, so the user must tap again.
            if (!isCheckBoxChecked) {
                showAgreementDialog()
            } else {
                // 已勾选，执行登录逻辑
                login()
            }
        }

        // 设置复选框点击事件
        mDatabind.ivCheckbox.clickNoRepeat {
            // A tap on the checkbox toggles the state both ways, unlike the dialog, which can only
            // tick it.
            toggleCheckBox()
        }

        // 设置返回按钮点击事件
        mDatabind.ivBack.clickNoRepeat {
            // 切换到一键登录
            (activity as? LoginActivity)?.startOneKeyLogin()
        }

        // 设置获取验证码按钮点击事件
        mDatabind.tvCode.clickNoRepeat {
            // The current phone text is read when tapped, not when the fragment was set up.
            sendMessageWithCoroutine()
        }

        val tv = mDatabind.tvAgreementPrivacy
        val agreementColor = Color.parseColor("#999999") // 灰色
        val highlightColor = Color.parseColor("#5BA2E8") // 蓝色

        val fullText = "阅读并同意以下协议《用户服务协议》、《隐私政策》"

        // 直接调用适用于 Activity 的方法
        TextHighlightUtil.setAgreementHighlightTextWithActivity(
            tv,
            fullText,
            agreementColor,
            highlightColor,
            requireContext()
        )
        tv.clickNoRepeat {  }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 防止 Fragment 被销毁时引起崩溃
        try {
            stopCountDown()
        } catch (e: Exception) {
            Log.e("OtherLoginFragment", "onDestroy stopCountDown error", e)
        }
    }


    /**
     * 登录方法
     */
    private fun login() {
        val phone = mDatabind.etPhone.text.toString()
        // The verification code is read from textView10, which sits beside etPhone in the binding.
        val code = mDatabind.textView10.text.toString()

        // 验证手机号
        if (phone.isEmpty()) {
            Toast.makeText(requireContext(), "请输入手机号", Toast.LENGTH_SHORT).show()
            return
        }
        // The input filters already cap the length at 11 and allow only digits, so this check
        // mainly rejects shorter numbers.
        if (phone.length != 11) {
            Toast.makeText(requireContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show()
            return
        }

        // 验证验证码
        if (code.isEmpty()) {
            Toast.makeText(requireContext(), "请输入验证码", Toast.LENGTH_SHORT).show()
            return
        }

        // The first lambda builds and sends the request, and the outcome comes back through one of
        // the three callback methods.
        request({
            val request = LoginRequest(
                loginType = 1,
                username = phone,
                userType = "22",
                verifyCode = code
            )
            apiServiceLogin.login(request)
        }, object : NetworkCallback<LoginResponse> {
            override fun onSuccess(data: LoginResponse?) {
                // 登录成功，保存token
                Log.d("OtherLoginFragment", "登录成功")
                // Only whether a token exists is logged, never its value.
                Log.d("OtherLoginFragment", "登录成功: hasToken=${data?.access_token != null}")
                // A success with a null body counts as failure: it shows a toast and skips
                // navigation, so nothing is cached.
                if (data != null) {
                    // 保存登录信息到缓存
                    CacheUtil.setLoginResponse(data)
                    // The response and login flag are cached before MainActivity starts, so the
                    // new screen can already read them.
                    CacheUtil.setIsLogin(true)
                    Log.d("OtherLoginFragment", "登录信息已保存到缓存")
                } else {
                    Toast.makeText(requireContext(), "登录失败，请重试", Toast.LENGTH_SHORT).show()
                    return
                }
                
                // NEW_TASK together with CLEAR_TASK discards the whole back stack, so Back from
                // MainActivity cannot return to the login screen.
                val intent = Intent(requireActivity(), MainActivity::class.java).apply {
                    // 清空 Activity 栈
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                startActivity(intent)
                requireActivity().finish()
                // 登录成功后重置 Token 过期处理状态
                TokenExpireManager.reset()
            }

            // The server message is shown as-is; a null message shows as "null" in the toast.
            override fun onError(code: Int?, message: String?) {
                // 登录失败
                Log.e("OtherLoginFragment", "登录失败: $code - $message")
                Toast.makeText(requireContext(), "登录失败: $message", Toast.LENGTH_SHORT).show()
            }

            override fun onException(throwable: Throwable) {
                // 网络异常等其他错误
                Log.e("OtherLoginFragment", "登录异常: ${throwable.message}", throwable)
                Toast.makeText(requireContext(), "登录失败，请重试", Toast.LENGTH_SHORT).show()
            }
        }, isShowDialog = true, loadingMessage = "登录中...")



    }

    /**
     * 切换复选框状态
     */
    private fun toggleCheckBox() {
        isCheckBoxChecked = !isCheckBoxChecked
        updateCheckBoxImage()
    }

    /**
     * 更新复选框图片状态
     */
    private fun updateCheckBoxImage() {
        if (isCheckBoxChecked) {
            // 使用选中状态的图片
            mDatabind.ivCheckbox.setImageResource(R.drawable.ic_checkbox_checked)
        } else {
            // 使用未选中状态的图片
            mDatabind.ivCheckbox.setImageResource(R.drawable.ic_checkbox_unchecked)
        }
    }
    /**
     * Maps the returned string to a route: "0" opens identity authentication with 1; "2" and "3"
     * both open it with 2; "1" restarts into MainActivity the same way login does. A null value or
     * any other string does nothing.
     */
    fun shopAuthGetInfo(){
        request({ apiService.shopAuthGetInfo() }, object : NetworkCallback<String> {
            override fun onSuccess(data: String?) {
                data?.let {
                    when (data) {
                        "0" -> {
                            (activity as? LoginActivity)?.switchToIdentityAuthentication(1)
                        }

                        "1" -> {
                            val intent = Intent(requireActivity(), MainActivity::class.java).apply {
                                // 清空 Activity 栈
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            }
                            startActivity(intent)
                            requireActivity().finish()
                        }

                        "2" -> {
                            (activity as? LoginActivity)?.switchToIdentityAuthentication(2)
                        }

                        "3" -> {
                            (activity as? LoginActivity)?.switchToIdentityAuthentication(2)
                        }
                    }
                }
            }

            override fun onError(code: Int?, message: String?) {
                // 错误状态下可以显示失败信息或重试
            }

            override fun onException(throwable: Throwable) {
                // 异常状态下可以显示错误信息或重试
            }
        })
    }
    /**
     * No observers are registered; all results arrive through NetworkCallback objects.
     */
    override fun createObserver() {
    }
    /**
     * 设置手机号输入框过滤器，只能输入数字
     */
    private fun setupPhoneInputFilter() {
        // 过滤器：只允许输入数字
        val numberFilter = InputFilter { source, start, end, dest, dstart, dend ->
            val inputText = source.toString()
            // "[0-9]*" also matches an empty source, so deletions pass through. A mixed chunk such
            // as a pasted "138-0013" is dropped whole instead of having its dash removed.
            if (inputText.matches("[0-9]*".toRegex())) {
                null // 允许输入
            } else {
                "" // 过滤掉非数字字符
            }
        }

        // 长度过滤器：限制最多11位
        val lengthFilter = InputFilter.LengthFilter(11)

        // 设置过滤器
        mDatabind.etPhone.filters = arrayOf(numberFilter, lengthFilter)
    }

    /**
     * 显示加载对话框
     */
    override fun showLoading(message: String) {
    }

    /**
     * 隐藏加载对话框
     */
    override fun dismissLoading() {
    }

    /**
     * 懒加载数据（当前页面无需额外数据加载）
     */
    override fun lazyLoadData() {
    }

    /**
     * 使用挂起函数的方式发送验证码
     */
    private fun sendMessageWithCoroutine() {
        // The checks run in order: empty, then length, then whether a countdown is already
        // running. A number that fails shows a toast even while a countdown is active.
        val phone = mDatabind.etPhone.text.toString()

        // 验证手机号
        if (phone.isEmpty()) {
            Toast.makeText(requireContext(), "请输入手机号", Toast.LENGTH_SHORT).show()
            return
        }
        if (phone.length != 11) {
            Toast.makeText(requireContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show()
            return
        }
        // tvCode is also disabled while counting down; this flag stops a send that arrives by
        // another path.
        if (isCountingDown) {
            return
        }
        request({
            val sendMessageData = SendMessageData(phone = phone)
            apiService.sendMessage(sendMessageData)
        }, object : NetworkCallback<Any> {
            override fun onSuccess(data: Any?) {
                Log.d("OtherLoginFragment", "发送验证码成功: $data")
                Toast.makeText(requireContext(), "验证码发送成功", Toast.LENGTH_SHORT).show()
                // The countdown starts only after the server reports success, so a failed send
                // leaves the button usable at once.
                startCountDown()
            }

            override fun onError(code: Int?, message: String?) {
                Log.e("OtherLoginFragment", "发送验证码失败: $code - $message")
                Toast.makeText(requireContext(), "发送失败: $message", Toast.LENGTH_SHORT).show()
            }

            override fun onException(throwable: Throwable) {
                Log.e("OtherLoginFragment", "发送验证码异常: ${throwable.message}", throwable)
                Toast.makeText(requireContext(), "发送异常: ${throwable.message}", Toast.LENGTH_SHORT).show()
            }
        }, isShowDialog = true, loadingMessage = "发送中...")
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        // 先停止之前可能存在的计时器
        countDownTimer?.cancel()

        // The flag is set and the button disabled before the timer is created, so no second send
        // can start in between.
        isCountingDown = true
        mDatabind.tvCode.isEnabled = false

        countDownTimer = object : CountDownTimer(COUNTDOWN_DURATION, COUNTDOWN_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, so 59,850 ms shows as "获取验证码(59)".
                val seconds = millisUntilFinished / 1000
                mDatabind.tvCode.text = "获取验证码(${seconds})"
            }

            // The timer ended by itself, so this resets the same state that stopCountDown resets
            // on cancel.
            override fun onFinish() {
                isCountingDown = false
                mDatabind.tvCode.isEnabled = true
                mDatabind.tvCode.text = "重新获取"
            }
        }.start()
    }

    /**
     * 停止倒计时
     */
    private fun stopCountDown() {
        countDownTimer?.cancel()
        // The flag is cleared even when no timer exists, so the method can be called repeatedly.
        isCountingDown = false

        // 仅在视图仍存在时更新 UI
        if (isAdded && view != null) {
            // Called from onDestroy, the view is already gone, so this block is skipped there and
            // only the timer is cancelled.
            try {
                mDatabind.tvCode.isEnabled = true
                mDatabind.tvCode.text = "重新获取"
            } catch (e: Exception) {
                Log.e("OtherLoginFragment", "stopCountDown UI update error", e)
            }
        }
    }
    /**
     * 显示用户协议隐私协议弹窗
     */
    private fun showAgreementDialog() {
        val dialog = UserAgreementPrivacyDialog()
        dialog.setOnAgreementListener(object : UserAgreementPrivacyDialog.OnAgreementListener {
            override fun onAgree() {
                // 同意后自动勾选
                isCheckBoxChecked = true
                updateCheckBoxImage()
            }

            override fun onCancel() {
                // 拒绝时不做任何操作，协议框保持未勾选状态
            }
        })
        // The dialog is shown through the parent fragment manager under a fixed tag, so each tap
        // adds a new dialog instance.
        dialog.show(parentFragmentManager, "UserAgreementPrivacyDialog")
    }
}
