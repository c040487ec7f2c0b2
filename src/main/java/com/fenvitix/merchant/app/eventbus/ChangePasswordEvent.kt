package com.fenvitix.merchant.app.eventbus

/**
 * @desc: 修改密码成功事件
 */

class ChangePasswordEvent
