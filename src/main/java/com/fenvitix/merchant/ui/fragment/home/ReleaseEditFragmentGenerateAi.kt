package com.fenvitix.merchant.ui.fragment.home

import com.sollelix.client.app.network.apiService

// 生成AI文案
internal suspend fun ReleaseEditFragment.generateAi(body: okhttp3.RequestBody) = apiService.aiGenerate(body)
