/*
 * Search page for the user's products. It first shows the locally cached history, then replaces it
 * with the server's list once that loads and caches the new list. A search from the box or from a
 * history chip records the keyword through saveSearchHistory and opens the results page with it as
 * "keyword". Clearing asks for confirmation, deletes the history on the server and empties the
 * local copy only after success. onSearch and saveSearchHistory are also used by the results page.
 */
package com.fenvitix.merchant.ui.fragment.home

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.app.util.CacheUtil
import com.fenvitix.merchant.data.model.bean.HistoryLogRequest
import com.fenvitix.merchant.databinding.FragmentSearchBinding
import com.fenvitix.merchant.ui.dialog.HistoryDialog
import com.fenvitix.merchant.ui.dialog.ReFundDialog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

/**
 * 搜索我的商品：输入关键词或点历史记录进入搜索结果页；历史记录存在服务端，本地 CacheUtil 留一份先显示
 */
class SearchFragment : BaseFragment<BaseViewModel, FragmentSearchBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.ivBack.clickNoRepeat { nav().navigateUp() }
        onSearch(mDatabind.etSearch, mDatabind.ivSearchIcon) { search(it) }
        mDatabind.tvClearHistory.clickNoRepeat {
            HistoryDialog("提示", "确定要清除所有搜索历史吗？", object : ReFundDialog.OnRefundPickerListener {
                override fun onConfirm() {
                    clearHistory()
                }
            }).show(parentFragmentManager, "HistoryDialog")
        }
        // The cached list is shown first, so history appears before the network request returns.
        showHistory(CacheUtil.getSearchHistoryData())
        request({ apiService.pubHistoryLogList(HistoryLogRequest()) }, object : NetworkCallback<Any> {
            override fun onSuccess(data: Any?) {
                // A reply that is not a list is ignored and the cached history stays; each element
                // is turned into text with toString.
                val list = (data as? List<*>)?.map { it.toString() } ?: return
                CacheUtil.setSearchHistoryData(Gson().toJson(list))
                showHistory(list)
            }

            // On failure the cached history stays on screen unchanged.
            override fun onError(code: Int?, message: String?) {}

            override fun onException(throwable: Throwable) {}
        }, false)
    }

    private fun search(keyword: String) {
        saveSearchHistory(keyword)
        nav().navigate(R.id.action_searchFragment_to_searchContentFragment, Bundle().apply { putString("keyword", keyword) })
    }

    private fun showHistory(list: List<String>) {
        // Removes the old chips first, so each call replaces the shown history instead of adding
        // to it.
        mDatabind.tflHistory.removeAllViews()
        list.forEach { text ->
            mDatabind.tflHistory.addView(Chip(requireContext()).apply {
                this.text = text
                setOnClickListener { search(text) }
            })
        }
        mDatabind.clHistory.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        mDatabind.llNoHistoryYet.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun clearHistory() {
        request({ apiService.pubHistoryLogDel() }, object : NetworkCallback<Any> {
            override fun onSuccess(data: Any?) {
                // Writes an empty JSON array, the same format the Gson-written lists use
                // elsewhere.
                CacheUtil.setSearchHistoryData("[]")
                showHistory(emptyList())
            }

            override fun onError(code: Int?, message: String?) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }

            override fun onException(throwable: Throwable) {}
        })
    }
}

/** 键盘的搜索键和搜索图标都按输入框里的关键词搜索；空关键词只提示 */
fun Fragment.onSearch(input: EditText, icon: View, search: (String) -> Unit) {
    // Trims the text before checking it, so input made only of spaces counts as empty.
    val go = {
        val keyword = input.text.toString().trim()
        if (keyword.isEmpty()) Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show() else search(keyword)
    }
    icon.clickNoRepeat { go() }
    // Returns true only for the search action, so other editor actions keep their default
    // handling.
    input.setOnEditorActionListener { _, actionId, _ ->
        (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) go() }
    }
}

/** 记下一次搜索：本地历史把它挪到最前，服务端历史同样记一条 */
fun Fragment.saveSearchHistory(keyword: String) {
    val history = CacheUtil.getSearchHistoryData()
    // Removing and then inserting at the front keeps each keyword once; for example, [a, b, c]
    // with a search for b becomes [b, a, c]. No length limit is applied here.
    history.remove(keyword)
    history.add(0, keyword)
    CacheUtil.setSearchHistoryData(Gson().toJson(history))
    // The server result is ignored, and the local history is already saved before this call.
    request({ apiService.pubHistoryLogAdd(HistoryLogRequest(keyword)) }, object : NetworkCallback<Any> {
        override fun onSuccess(data: Any?) {}

        override fun onError(code: Int?, message: String?) {}

        override fun onException(throwable: Throwable) {}
    }, false)
}
