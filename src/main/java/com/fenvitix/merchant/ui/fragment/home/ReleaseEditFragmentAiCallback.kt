/*
 * Turns the result of the AI copy request into feedback on ReleaseEditFragment: every outcome
 * shows a toast, and both failure paths stop the loading animation right away. On success, the
 * first choice's message content is typed into the description field. The loading animation stops
 * only in typeText's completion block, so it keeps running while the text appears.
 */
package com.fenvitix.merchant.ui.fragment.home

import android.util.Log
import android.widget.Toast
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.AiDataResponse

// AI生成回调
internal class ReleaseEditFragmentAiCallback(
    private val releaseEditFragment: ReleaseEditFragment
) : NetworkCallback<AiDataResponse> {
    override fun onException(throwable: Throwable) {
        // 停止加载动画
        releaseEditFragment.stopLoading()
        Toast.makeText(releaseEditFragment.context, "生成异常", Toast.LENGTH_SHORT).show()
    }

    override fun onError(code: Int?, message: String?) {
        // 停止加载动画
        releaseEditFragment.stopLoading()
        // A null message is interpolated by Kotlin as the literal text null in the toast.
        Toast.makeText(releaseEditFragment.context, "生成失败: $message", Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess(data: AiDataResponse?) {
        Log.d("ReleaseFragment", "AI 生成成功：$data")
        Toast.makeText(releaseEditFragment.context, "AI 生成成功", Toast.LENGTH_SHORT).show()
        // 获取生成的文案内容
        val generatedContent = data?.choices?.firstOrNull()?.message?.content ?: ""
        // 添加打字机效果
        val etDescription = releaseEditFragment.mDatabind.etDescription
        releaseEditFragment.typeText(etDescription, generatedContent, 50) {
            // 打字机效果完成后停止加载动画
            releaseEditFragment.stopLoading()
        }
    }
}
