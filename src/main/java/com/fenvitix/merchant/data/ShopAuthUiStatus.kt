package com.fenvitix.merchant.data

// 枚举，用于精确表示认证 UI 状态
enum class ShopAuthUiStatus {
    /**
     * Declaration order fixes each entry's ordinal, so reordering changes any ordinal-based
     * comparison.
     */
    STORE_NOT_COMPLETE,    // 门店信息未完善
    STORE_COMPLETE_NO_ID,  // 门店信息已完善但未上传证件照片
    AUTH_PENDING,          // 已上传证件，等待审核
    AUTH_PASSED            // 验证已通过
}
