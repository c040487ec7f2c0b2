package com.fenvitix.merchant.viewmodel.state

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 首页标签的共享状态：我的、发布页选中首页的某个标签，HomeFragment 跟随切换
 */
class HomeSharedViewModel : ViewModel() {
    private val _selectedTab = MutableStateFlow(0)
    val selectedTab: StateFlow<Int> = _selectedTab

    fun selectTab(position: Int) {
        _selectedTab.value = position
    }
}
