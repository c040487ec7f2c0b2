package com.fenvitix.merchant.data

// 用于显示已绑定银行卡信息的 UI 数据模型，方便 View 层使用
data class MeBankCardData(val bankCardName: String, val bankCardNumber: String)
