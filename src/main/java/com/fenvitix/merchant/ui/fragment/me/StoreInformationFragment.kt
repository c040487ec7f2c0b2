/*
 * Lets the merchant edit the store introduction. The text passed in the arguments fills the input
 * box, and a live counter tracks its length against a 100-character limit. On Confirm, the trimmed
 * text is checked and sent to the server through request with a NetworkCallback. originalRemark is
 * set once in initView and is the baseline that updateRemark compares against. On success the
 * screen pops itself off the navigation stack.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.UpDateUserRequest
import com.fenvitix.merchant.databinding.FragmentStoreInformationBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class StoreInformationFragment : BaseFragment<BaseViewModel, FragmentStoreInformationBinding>() {

    // 存储原始内容，用于判断是否发生变化
    private var originalRemark: String = ""

    /**
     * The argument is read and the box filled before the text watcher is attached, so this setText
     * does not reach that listener; the explicit updateCharCount call sets the first count
     * instead.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()

        // 获取传入的店铺介绍
        originalRemark = arguments?.getString("remark", "") ?: ""

        // 初始化输入框内容
        mDatabind.etRemark.setText(originalRemark)

        // 初始化字数显示
        updateCharCount()

        // 设置输入框监听，更新字数显示
        mDatabind.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Runs on every edit, deletions included, so the counter follows the box contents.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateCharCount()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // 返回按钮点击
        mDatabind.ivBack.setOnClickListener {
            nav().navigateUp()
        }

        // 确认按钮点击，更新店铺介绍
        mDatabind.tvConfirm.setOnClickListener {
            updateRemark()
        }
    }

    /**
     * Counts the untrimmed text, so surrounding spaces show in the counter even though
     * updateRemark trims them; for example, 98 letters plus 3 trailing spaces shows 101/100 yet
     * passes the length check.
     */
    private fun updateCharCount() {
        val currentLength = mDatabind.etRemark.text.toString().length
        mDatabind.tvCharCount.text = "$currentLength/100"
    }

    /**
     * Checks run in order and the first failure shows a toast and stops: unchanged, then empty,
     * then over 100. Because the unchanged test comes first, an empty box with an empty original
     * reports no change rather than the empty-text message.
     */
    private fun updateRemark() {
        val currentRemark = mDatabind.etRemark.text.toString().trim()

        // 校验1：内容是否发生变化
        if (currentRemark == originalRemark) {
            Toast.makeText(requireContext(), "内容未发生变化", Toast.LENGTH_SHORT).show()
            return
        }

        // 校验2：输入内容是否为空
        if (currentRemark.isEmpty()) {
            Toast.makeText(requireContext(), "店铺介绍不能为空", Toast.LENGTH_SHORT).show()
            return
        }

        // 校验3：字数是否超过最大限制
        if (currentRemark.length > 100) {
            Toast.makeText(requireContext(), "简介不能超过100个字符", Toast.LENGTH_SHORT).show()
            return
        }

        // 简洁提示：保存中
        Toast.makeText(requireContext(), "正在保存...", Toast.LENGTH_SHORT).show()

        // 调用接口更新店铺介绍（仅更新remark，其他字段使用默认值）
        request(
            block = {
                apiService.shopAuthUpdateUser(
                    UpDateUserRequest(
                        remark = currentRemark
                    )
                )
            },
            callback = object : NetworkCallback<Any> {
                // Only success leaves the screen; on error or exception the user stays on the page
                // with their edit and can retry.
                override fun onSuccess(data: Any?) {
                    // 简洁提示：保存成功
                    Toast.makeText(requireContext(), "保存成功", Toast.LENGTH_SHORT).show()
                    // 保存成功后返回
                    nav().navigateUp()
                }

                override fun onError(code: Int?, message: String?) {
                    // 简洁提示：保存失败+错误信息
                    Toast.makeText(requireContext(), "保存失败: $message", Toast.LENGTH_SHORT).show()
                }

                override fun onException(throwable: Throwable) {
                    // 简洁提示：保存异常
                    Toast.makeText(requireContext(), "保存异常: ${throwable.message}", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }
}
