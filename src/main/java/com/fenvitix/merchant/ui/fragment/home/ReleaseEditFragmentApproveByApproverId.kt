package com.fenvitix.merchant.ui.fragment.home

import com.sollelix.client.app.network.apiService

// 按审批者ID查询审核
internal suspend fun ReleaseEditFragment.approveByApproverId(approver: Int) = apiService.shopGoodsInfoVerifyApproveId(approver)
