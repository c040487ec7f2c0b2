package com.fenvitix.merchant.ui.fragment.release

import com.sollelix.client.app.network.apiService
import okhttp3.RequestBody

/**
 * Makes AI generation request to backend (network operation only).
 */
suspend fun requestAiGenerate(body: RequestBody) = apiService.aiGenerate(body)
