/*
 * Reacts to the result of the save request for ReleaseEditFragment: every outcome dismisses the
 * loading indicator, shows a short toast and re-enables the publish button, and only success also
 * navigates back up.
 */
package com.fenvitix.merchant.ui.fragment.home

import android.widget.Toast
import com.fenvitix.merchant.app.ext.dismissLoadingExt
import com.fenvitix.merchant.app.network.NetworkCallback
import me.hgj.jetpackmvvm.ext.nav

class ReleaseEditFragmentPublishProduct12(private val fragment: ReleaseEditFragment) : NetworkCallback<Any> {
    override fun onSuccess(data: Any?) {
        fragment.dismissLoadingExt()
        Toast.makeText(fragment.getContext(), "保存成功", Toast.LENGTH_SHORT).show()
        fragment.enablePublishButton()
        // Leaves the edit screen only after a successful save; the error paths keep the user on
        // the form to retry.
        fragment.nav().navigateUp()
    }

    override fun onError(code: Int?, message: String?) {
        fragment.dismissLoadingExt()
        // A null message is concatenated as the text "null" in the toast.
        Toast.makeText(fragment.getContext(), "保存失败: " + message, Toast.LENGTH_SHORT).show()
        fragment.enablePublishButton()
    }

    override fun onException(throwable: Throwable) {
        fragment.dismissLoadingExt()
        Toast.makeText(fragment.getContext(), "保存异常: " + throwable.message, Toast.LENGTH_SHORT).show()
        fragment.enablePublishButton()
    }
}
