/*
 * Handles the reply to an AI text-generation request made from ReleaseFragment. On success it
 * shows a toast, takes the first choice's message content and passes it to the fragment's typeText
 * with a 50L argument, stopping the loading state only in that call's completion lambda. The error
 * and exception paths stop loading at once and show a failure toast.
 */
package com.fenvitix.merchant.ui.fragment.release

import android.util.Log
import android.widget.Toast
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.AiDataResponse
import com.fenvitix.merchant.databinding.FragmentReleaseBinding

/**
 * Callback for AI generation response
 */
class AiGenerateCallback(private val releaseFragment: ReleaseFragment) : NetworkCallback<AiDataResponse> {
    override fun onSuccess(data: AiDataResponse?) {
        Log.d("ReleaseFragment", "AI 生成成功：$data")
        Toast.makeText(
            releaseFragment.context,
            "AI 生成成功",
            Toast.LENGTH_SHORT
        ).show()
        // A null response, an empty choices list or null content all give an empty string, so
        // typeText is still called rather than skipped.
        val resultText = data?.choices?.firstOrNull()?.message?.content ?: ""
        val binding = releaseFragment.mDatabind as FragmentReleaseBinding
        releaseFragment.typeText(binding.etDescription, resultText, 50L) {
            releaseFragment.stopLoading() // 只在动画结束后调用
        }
    }

    override fun onError(code: Int?, message: String?) {
        releaseFragment.stopLoading()
        Toast.makeText(
            releaseFragment.context,
            "生成失败: $message",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onException(throwable: Throwable) {
        releaseFragment.stopLoading()
        Toast.makeText(
            releaseFragment.context,
            "生成异常",
            Toast.LENGTH_SHORT
        ).show()
    }
}
