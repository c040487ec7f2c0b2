package com.fenvitix.merchant.data.model.bean

/**
 * 绑定的银行卡信息
 */
data class BankInfo(
    val bankId : Int, // id
    val shopId: Int, // 店铺 ID
    val card : String, // 卡号
    val name: String, // 银行卡名称
    val accountHolder: String, // 户主
    val delFlag: String, // 删除标记
    val phone: String, // 手机号
    val createBy: String,
    val createTime: String,
    val updateBy: String,
    val updateTime: String
)
