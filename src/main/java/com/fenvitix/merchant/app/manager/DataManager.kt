/*
 * Keeps the current shop info and a login flag in an in-memory singleton so that screens can pass
 * data to one another. Each setter overwrites the previous value, each getter returns whatever was
 * stored last, and nothing is written to storage.
 */
package com.fenvitix.merchant.app.manager

import com.fenvitix.merchant.data.model.bean.ShopInfoData

/**
 * 数据管理器
 * 用于在不同页面间传递数据
 */
object DataManager {

    // 存储店铺信息数据
    private var shopInfoData: ShopInfoData? = null

    // 存储登录状态
    private var isLoggedIn: Boolean = false

    /**
     * 设置店铺信息数据
     */
    fun setShopInfoData(data: ShopInfoData?) {
        shopInfoData = data
    }

    /**
     * 获取店铺信息数据
     */
    fun getShopInfoData(): ShopInfoData? {
        return shopInfoData
    }

    /**
     * 设置登录状态
     */
    fun setLoggedIn(loggedIn: Boolean) {
        isLoggedIn = loggedIn
    }

    /**
     * 获取登录状态
     */
    fun isLoggedIn(): Boolean {
        return isLoggedIn
    }

    /**
     * 清除所有数据
     */
    fun clearAllData() {
        // Unlike clearShopInfoData, this also resets the login flag to false.
        shopInfoData = null
        isLoggedIn = false
    }

    /**
     * 清除店铺信息数据
     */
    fun clearShopInfoData() {
        shopInfoData = null
    }

    /**
     * 检查是否有店铺信息数据
     */
    fun hasShopInfoData(): Boolean {
        return shopInfoData != null
    }
}
