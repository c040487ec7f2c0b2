/*
 * Lets a merchant enter a withdrawal amount, pick a bank card and submit it after server-side
 * checks. The balance arrives as a string argument and is parsed once into a BigDecimal. Every
 * edit of the amount field is compared against that balance to switch the balance line between a
 * normal and an over-limit look. The selected card is shared state, filled either by a
 * "selected_bank_card" fragment result from the card list screen or, on resume, from arguments
 * while no card is chosen yet. Pressing done on the amount field runs local checks, then getSign
 * chains an auth-status request and a shop-info request before opening WithdrawDialog or routing
 * elsewhere.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.fragment.app.setFragmentResultListener

import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.luck.picture.lib.utils.ToastUtils
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.ShopInfoData
import com.fenvitix.merchant.databinding.FragmentWithdrawBinding
import com.fenvitix.merchant.ui.dialog.WithdrawDialog

import java.math.BigDecimal

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class WithdrawFragment : BaseFragment<BaseViewModel, FragmentWithdrawBinding>() {

    // 当前选中的银行卡信息
    private var selectedBankId: Long = 0
    /**
     * Together with selectedBankId these hold the chosen card; updateBankCardDisplay treats the
     * card as chosen only when the id is positive and the name is non-empty.
     */
    private var selectedBankName: String = ""
    private var selectedBankCard: String = ""
    /**
     * Upper bound for both the live check and the submit check; it stays zero when the argument is
     * missing or unparsable, so any positive entry then counts as over the balance.
     */
    private var balanceAmount: BigDecimal = BigDecimal.ZERO  // 可提现余额

    override fun initView(savedInstanceState: Bundle?) {
        //沉浸式状态栏
        ImmersionBar.with(this).titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()

        // 获取传递的余额数据
        val balance = arguments?.getString("balance")
        // BigDecimal(String) throws NumberFormatException for text such as "12a" or "1,000", and
        // the catch keeps the balance at zero instead of crashing the screen.
        try {
            // 安全解析字符串余额为数值
            balanceAmount = if (!balance.isNullOrEmpty()) {
                BigDecimal(balance)
            } else {
                BigDecimal.ZERO
            }
        } catch (e: NumberFormatException) {
            // 如果解析失败，使用默认值0.00
            balanceAmount = BigDecimal.ZERO
        }

        //更新余额显示
        updateBalanceDisplay()

        //点击事件
        initClickListeners()

        //金额输入处理
        setupAmountInput()
    }

    /**
     * Registering the listener again under the same key replaces the earlier one rather than
     * adding a second callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 确保在视图创建后设置监听器
        setupBankCardResultListener()
    }

    override fun onStart() {
        super.onStart()
        // 确保在Fragment可见时设置监听器
        setupBankCardResultListener()
    }

    /**
     * The card area is redrawn first from whatever a fragment result left in the fields, and only
     * then are arguments consulted as a fallback.
     */
    override fun onResume() {
        super.onResume()

        // 每次返回时打印日志确认状态
        Log.d("WithdrawFragment", "onResume - 当前银行卡信息: ID=$selectedBankId, Name=$selectedBankName")

        // 更新显示
        updateBankCardDisplay()

        // 检查是否有从Arguments传递的银行卡数据
        checkForBankCardData()
    }

    // 检查Arguments中的银行卡数据
    private fun checkForBankCardData() {
        val bankName = arguments?.getString("bankName")
        val bankCard = arguments?.getString("bankCard")
        // "bankID" is read as an Int here and widened to Long when applied, while the result
        // listener reads the same key as a Long.
        val bankId = arguments?.getInt("bankID") ?: 0

        // Runs on every resume after the result listener. Argument card data is applied only
        // while no card is selected, so a selection that came back as a result is kept.
        if (!bankName.isNullOrEmpty() && bankId > 0 && selectedBankId <= 0) {
            Log.d("WithdrawFragment", "从arguments中获取到银行卡数据: $bankName, $bankCard, $bankId")

            // 更新数据
            selectedBankId = bankId.toLong()
            selectedBankName = bankName
            selectedBankCard = bankCard ?: ""

            // 更新显示
            updateBankCardDisplay()
        }
    }

    /**
     * 初始化点击事件
     */
    private fun initClickListeners() {
        // 返回按钮
        mDatabind.ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // 银行卡选择区域点击
        mDatabind.clBankCard.setOnClickListener {
            // The card list screen reports its choice back through the "selected_bank_card" result
            // handled in setupBankCardResultListener.
            nav().navigate(R.id.action_withdrawFragment_to_bankCardListFragment)
        }

        // 全部提现按钮
        mDatabind.tvWithdrawAll.setOnClickListener {
            // 设置输入框为余额金额
            mDatabind.etAmount.setText(String.format("%.2f", balanceAmount))
            // 将光标移动到末尾
            mDatabind.etAmount.setSelection(mDatabind.etAmount.text?.length ?: 0)
        }

    }

    /**
     * 设置输入框处理
     */
    private fun setupAmountInput() {
        // Submission starts only from this done action; validateAndShowDialog reads the field text
        // itself rather than using the value handed to this lambda.
        mDatabind.etAmount
            .setOnDoneListener { amount ->

                validateAndShowDialog()
            }

        // 添加文本变化监听器实时验证
        mDatabind.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, including the programmatic setText calls from the focus
            // handler and the withdraw-all button, so the balance line updates at once.
            override fun afterTextChanged(s: Editable?) {
                val inputText = s?.toString() ?: ""
                validateAmountInput(inputText)
            }
        })

        // 焦点变化监听
        mDatabind.etAmount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // 获取焦点时，如果是默认值则清空
                if (mDatabind.etAmount.text.toString() == "0") {
                    mDatabind.etAmount.setText("")
                }
            } else {
                // 失去焦点时，如果为空则设置默认值
                if (mDatabind.etAmount.text.toString().isEmpty()) {
                    // The "0" placeholder is safe to insert because validateAmountInput and
                    // validateAndShowDialog both treat the exact text "0" like an empty field.
                    mDatabind.etAmount.setText("0")
                }
            }
        }
    }


    /**
     * 设置银行卡结果监听器
     */
    private fun setupBankCardResultListener() {
        // A missing "bankID" in the result bundle falls back to 0, which leaves the card
        // unselected, so submission is refused with the choose-card message.
        Log.d("WithdrawFragment", "设置银行卡选择结果监听器")

        // 监听来自BankCardListFragment的结果
        setFragmentResultListener("selected_bank_card") { _, bundle ->
            Log.d("WithdrawFragment", "收到银行卡选择结果: $bundle")

            // 解析结果数据
            selectedBankId = bundle.getLong("bankID", 0)
            selectedBankName = bundle.getString("bankName", "")
            selectedBankCard = bundle.getString("bankCard", "")

            Log.d("WithdrawFragment", "解析后的数据 - ID: $selectedBankId, Name: $selectedBankName, Card: $selectedBankCard")

            // 更新银行卡显示
            updateBankCardDisplay()
        }
    }

    /**
     * 更新银行卡显示
     */
    private fun updateBankCardDisplay() {
        // For example, id 5 with name "" still shows the add-card hint in the hint colour.
        if (selectedBankId > 0 && selectedBankName.isNotEmpty()) {
            // 格式化银行卡显示文本
            val displayText = formatBankCardInfo(selectedBankName, selectedBankCard)
            mDatabind.tvBankCardHint.text = displayText

            // 设置文字颜色为主要颜色
            mDatabind.tvBankCardHint.setTextColor(resources.getColor(R.color.text_primary, null))
        } else {
            // 恢复默认提示
            mDatabind.tvBankCardHint.text = "请添加银行卡"
            mDatabind.tvBankCardHint.setTextColor(resources.getColor(R.color.text_hint, null))
        }
    }

    /**
     * 格式化银行卡显示信息
     * @param bankName 银行名称
     * @param bankCard 银行卡号
     * @return 格式化后的显示文本
     */
    private fun formatBankCardInfo(bankName: String, bankCard: String): String {
        if (bankName.isEmpty() && bankCard.isEmpty()) {
            return "请添加银行卡"
        }

        // 处理银行卡号显示
        val formattedCard = if (bankCard.length >= 4) {
            "**** **** **** **** ${bankCard.takeLast(4)}"
        } else {
            bankCard
        }

        // 格式化显示：银行名称 + 空格 + 银行卡号
        val displayText = "$bankName $formattedCard"

        // 如果字符串过长，进行截断处理
        val maxLength = 20 // 最大显示长度
        // The masked part alone is 24 characters, so any card with at least four digits pushes
        // past 20. For example, name "ABCDEFGHIJK" and card "6222021234567890" give "ABCDEFGH...
        // **** **** **** **** 7890". A name of eight characters or fewer is kept whole, and the
        // result may still exceed 20.
        return if (displayText.length > maxLength) {
            val truncatedBankName = if (bankName.length > 8) {
                bankName.take(8) + "..."
            } else {
                bankName
            }
            "$truncatedBankName $formattedCard"
        } else {
            displayText
        }
    }


    /**
     * 验证输入金额
     */
    private fun validateAmountInput(inputText: String) {
        // 如果输入为空或默认值，显示正常余额
        if (inputText.isEmpty() || inputText == "0") {
            // Both the empty field and the placeholder count as no input, so the balance line and
            // the withdraw-all button are restored.
            showNormalState()
            return
        }

        try {
            //使用BigDecimal进行数值比较
            val inputAmount = BigDecimal(inputText)
            
            // BigDecimal comparison ignores scale, so "100.00" against a balance of 100 is equal
            // and not flagged; only amounts strictly above the balance switch to the over-limit
            // state.
            if (inputAmount > balanceAmount) {
                showExceedBalanceState()
            } else {
                showNormalState()
            }
        } catch (e: NumberFormatException) {
            //输入格式无效，显示正常状态
            showNormalState()
        }
    }
    
    /**
     * 显示超额状态
     */
    private fun showExceedBalanceState() {
        // TextView设置为红色文字
        mDatabind.tvBalance.text = "输入金额超过余额"
        // This state replaces the balance text and hides withdraw-all, and showNormalState
        // reverses both changes.
        mDatabind.tvBalance.setTextColor(Color.parseColor("#E1191E"))
        // 隐藏全部提现按钮
        mDatabind.tvWithdrawAll.visibility = android.view.View.GONE
    }
    
    /**
     * 显示正常状态
     */
    private fun showNormalState() {
        // 恢复正常余额显示
        updateBalanceDisplay()
        // 文字颜色恢复为正常颜色
        mDatabind.tvBalance.setTextColor(resources.getColor(R.color.text_primary, null))
        // 显示全部提现按钮
        mDatabind.tvWithdrawAll.visibility = android.view.View.VISIBLE
    }

    /**
     * 更新余额显示
     */
    private fun updateBalanceDisplay() {
        // Rebuilt from balanceAmount on every call, so leaving the over-limit state restores the
        // real figure; for example, 1234.5 is shown with two decimals as 1234.50.
        mDatabind.tvBalance.text = "当前余额${String.format("%.2f", balanceAmount)}元,"
    }

    /**
     * 验证输入并显示确认弹窗
     */
    private fun validateAndShowDialog() {
        // The checks run in a fixed order: empty or "0", then card chosen, then parse, then over
        // balance, then non-positive. For example, "-5" passes the balance check and is caught by
        // the zero check, and "0.00" is not the text "0", so it also reaches the zero check.
        val inputText = mDatabind.etAmount.text.toString()

        // 验证输入
        if (inputText.isEmpty() || inputText == "0") {
            Toast.makeText(requireContext(), "请输入提现金额", Toast.LENGTH_SHORT).show()
            return
        }

        if (selectedBankId <= 0) {
            Toast.makeText(requireContext(), "请先选择银行卡", Toast.LENGTH_SHORT).show()
            return
        }


        try {
            // 验证数值有效性
            val inputAmount = BigDecimal(inputText)
            
            if (inputAmount > balanceAmount) {
                Toast.makeText(requireContext(), "输入金额超过余额", Toast.LENGTH_SHORT).show()
                return
            }
            
            if (inputAmount <= BigDecimal.ZERO) {
                Toast.makeText(requireContext(), "请输入有效的提现金额", Toast.LENGTH_SHORT).show()
                return
            }

            //验证通过，检查认证状态
            getSign(inputAmount)

        } catch (e: NumberFormatException) {
            Toast.makeText(requireContext(), "请输入有效的金额", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * 查询认证状态，再根据店铺信息决定是否显示提现弹窗
     */
    fun getSign(inputAmount: BigDecimal){
        // The second request is issued only from inside the first one's success callback. A
        // response that is not a String becomes null, which skips the "0" branch and later matches
        // no case, so nothing happens.
        request<Any>(
            { apiService.shopAuthGetAuthData() },
            object : NetworkCallback<Any> {
                override fun onSuccess(data: Any?) {
                    val authData = data as? String
                    if (authData == "0") {
                        // An auth value of "0" routes straight to the verification progress screen
                        // without fetching shop info.
                        nav().navigate(R.id.identityVerificationProgressFragment)
                    } else {
                        request<ShopInfoData>({apiService.getShopInfo() }, object :
                            NetworkCallback<ShopInfoData> {
                            override fun onSuccess(data: ShopInfoData?) {
                                // 添加 password 验证：如果 password 为空，则不跳转
                                if (data?.password == null || data.password == "") {
                                    ToastUtils.showToast(context, "当前暂未设置密码")
                                } else {
                                    // 店铺信息的sign为"2"时直接跳转设置
                                    if (data.sign == "2") {
                                        // 传递参数：password = 1
                                        val bundle = Bundle().apply {
                                            putInt("password", 1)
                                        }
                                        nav().navigate(R.id.shopInfoEdit1Fragment, bundle)
                                        // Returning here skips the when below, so a shop sign of
                                        // "2" sends the user to shop editing even when the auth
                                        // value is "1".
                                        return
                                    }
                                    // 根据认证接口返回的值决定下一步
                                    when (authData) {
                                        "1" -> {
                                            // 显示提现弹窗
                                            showWithdrawDialog(inputAmount)
                                        }
                                        "2" ,"3" -> {
                                            // 传递参数：password = 1
                                            val bundle = Bundle().apply {
                                                putInt("password", 1)
                                            }
                                            // Auth values "2" and "3" share the shop-edit route
                                            // with password set to 1, and any other value leaves
                                            // the user on this screen with no message.
                                            nav().navigate(R.id.shopInfoEdit1Fragment, bundle)
                                        }
                                        else -> {
                                            // 其他情况不跳转
                                        }
                                    }
                                }
                            }

                            override fun onError(code: Int?, message: String?) {
                                ToastUtils.showToast(context, message )
                            }

                            override fun onException(throwable: Throwable) {
                                ToastUtils.showToast(context, throwable.message ?: "网络异常")
                            }
                        }, false)
                    }
                }

                override fun onError(code: Int?, message: String?) {
                    ToastUtils.showToast(context, message )
                }

                override fun onException(throwable: Throwable) {
                    ToastUtils.showToast(context, throwable.message ?: "网络异常")
                }
            },
            false
        )
    }

    fun shopAuthGetAuthData(inputAmount: BigDecimal){
    }


    /**
     * 显示提现确认弹窗
     */
    private fun showWithdrawDialog(amount: BigDecimal) {
        // The dialog receives the amount as a Double together with the card id, and it performs
        // the withdrawal call itself, reporting back through the two listeners.
        val dialog = WithdrawDialog.newInstance(amount.toDouble(),selectedBankId)

        // 设置提现成功回调
        dialog.setOnWithdrawSuccessListener {
            // 提现申请已提交，显示成功提示并关闭页面
            Toast.makeText(requireContext(), "提现申请已提交，请等待处理", Toast.LENGTH_SHORT).show()
            // On success the screen closes back to the previous one.
            requireActivity().onBackPressed()
        }

        // 设置提现失败回调
        dialog.setOnWithdrawFailedListener { errorMessage ->
            // 提现接口调用失败，跳转到balanceWithdrawalFragment
            nav().navigate(R.id.action_withdrawFragment_to_balanceWithdrawalFragment)
        }

        dialog.show(parentFragmentManager, "WithdrawDialog")
    }

    /**
     * 更新可提现余额（供外部调用）
     */
    fun updateBalance(balance: Double) {
        // Going through toString keeps the Double's decimal text, so 0.1 becomes 0.1 rather than
        // the long binary expansion that BigDecimal(0.1) would give. The current entry is not
        // rechecked until the next edit.
        balanceAmount = BigDecimal(balance.toString())
        updateBalanceDisplay()
    }

}
