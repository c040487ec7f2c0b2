/*
 * Carries a tab index as a shared flow; replay of one keeps the latest index, so a collector that
 * starts after selectTab still receives it.
 */
package com.fenvitix.merchant.viewmodel.state

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * 其他页面让首页切换到某个标签；首页晚于请求创建时也能收到最近一次
 */
class HomeSharedViewModel : ViewModel() {
    private val _selectedTab = MutableSharedFlow<Int>(replay = 1)
    val selectedTab: SharedFlow<Int> = _selectedTab

    fun selectTab(index: Int) {
        _selectedTab.tryEmit(index)
    }
}
