/*
 * Lets the user edit their nickname: the field is filled from the "nickname" argument, a counter
 * follows the text length, and input is cut to 24 characters. On confirm the trimmed text must be
 * 2 to 24 characters long before it is sent as a user update. A successful update leaves the
 * screen; a failure is only logged and the user stays on the screen.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.UpDateUserRequest
import com.fenvitix.merchant.databinding.FragmentEditNickNameBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.loge

/**
 * 修改昵称
 */
class EditNickNameFragment : BaseFragment<BaseViewModel, FragmentEditNickNameBinding>() {

    /**
     * Single limit used both to cut typed text and to check it on confirm.
     */
    private val maxLength = 24

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化顶部栏
        ImmersionBar.with(this).titleBar(mDatabind.clTitle).statusBarDarkFont(true).init()

        // 返回按钮点击事件
        mDatabind.ivBack.setOnClickListener {
            nav().navigateUp()
        }

        // 获取传递的nickname参数
        val nickname = arguments?.getString("nickname", "") ?: ""
        // The text watcher is attached only later, so this setText does not update the counter and
        // a prefilled name longer than 24 characters is not cut until the text changes.
        mDatabind.etUserName.setText(nickname)

        // 初始化字符数显示
        updateCharacterCount(nickname.length)

        // 设置输入监听器
        setupInputListener()

        // 设置确认按钮点击事件
        setupConfirmButton()
    }

    private fun setupInputListener() {
        // 监听字符输入，更新字符数显示
        mDatabind.etUserName.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            
            // Calling setText from inside this method runs the watcher again with the cut text;
            // that pass only updates the counter, because the length is no longer above the limit.
            override fun afterTextChanged(s: android.text.Editable?) {
                val currentLength = s?.length ?: 0
                updateCharacterCount(currentLength)
                
                // 限制字符数不超过24
                if (currentLength > maxLength) {
                    // Pasting 30 characters keeps the first 24; the counter shows 30 for a moment
                    // and then 24.
                    val truncatedText = s.toString().substring(0, maxLength)
                    mDatabind.etUserName.setText(truncatedText)
                    // Moves the cursor to the end, because setText would otherwise put it back at
                    // the start.
                    mDatabind.etUserName.setSelection(truncatedText.length)
                }
            }
        })
    }

    private fun updateCharacterCount(currentLength: Int) {
        mDatabind.textView27.text = "$currentLength"
    }

    private fun setupConfirmButton() {
        mDatabind.tvConfirm.setOnClickListener {
            // Trimming runs before the checks, so a name with spaces around one letter counts as
            // length 1 and is rejected as too short.
            val newNickname = mDatabind.etUserName.text.toString().trim()
            
            // 验证输入
            when {
                newNickname.isEmpty() -> {
                    showToast("昵称不能为空")
                    return@setOnClickListener
                }
                newNickname.length > maxLength -> {
                    showToast("昵称长度不能超过${maxLength}个字符")
                    return@setOnClickListener
                }
                // Only names of 2 to 24 characters after trimming reach saveNickname.
                newNickname.length < 2 -> {
                    showToast("昵称长度不能小于2个字符")
                    return@setOnClickListener
                }
            }
            
            // 保存修改
            saveNickname(newNickname)
        }
    }

    /**
     * The request carries only nickName; the user is not told when it fails, and the screen stays
     * open so they can try again.
     */
    private fun saveNickname(newNickname: String) {
        request(
            {
                apiService
                    .shopAuthUpdateUser(
                        UpDateUserRequest(
                            nickName = newNickname,
                        )
                    )
            },
            object : NetworkCallback<Any> {
                override fun onSuccess(data: Any?) {
                    loge("修改昵称成功")
                    // 返回上一页
                    nav().navigateUp()
                }
                override fun onError(code: Int?, message: String?) {
                    loge("修改昵称失败")
                }

                override fun onException(throwable: Throwable) {
                    loge("修改昵称失败  onException")
                }
            }
        )
    }

    private fun showToast(message: String) {
        // requireContext throws if the fragment is no longer attached when this runs.
        android.widget.Toast.makeText(requireContext(), message, android.widget.Toast.LENGTH_SHORT).show()
    }
}
