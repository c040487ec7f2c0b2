/*
 * Sets up storage, LoadSir page states and the chat kit once per process, then listens on the
 * default EventBus for TokenExpiredEvent, which ends the session: an optional toast, cleared login
 * data, and a fresh LoginActivity task.
 */
package com.fenvitix.merchant.app

import android.content.Intent
import android.widget.Toast
import com.fenvitix.merchant.app.eventbus.TokenExpiredEvent
import com.fenvitix.merchant.app.util.CacheUtil
import com.fenvitix.merchant.app.weight.loadCallBack.ErrorCallback
import com.fenvitix.merchant.app.weight.loadCallBack.LoadingCallback
import com.fenvitix.merchant.ui.activity.LoginActivity
import com.fenvitix.merchant.ui.callback.CustomEmptyCallback
import com.hyphenate.easeui.ChatUIKitClient
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.tencent.mmkv.MMKV
import me.hgj.jetpackmvvm.base.BaseApp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 应用入口：初始化存储、页面状态、IM，并在登录失效时回到登录页
 */
class App : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        LoadSir.beginBuilder()
            .addCallback(ErrorCallback())
            .addCallback(CustomEmptyCallback())
            .addCallback(LoadingCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
        ChatUIKitClient.init(this)
        // EventBus rejects a subscriber without a @Subscribe method; onTokenExpired is that
        // method, and MAIN delivery keeps its Toast on the UI thread.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTokenExpired(event: TokenExpiredEvent) {
        if (!event.msg.isNullOrEmpty()) Toast.makeText(this, event.msg, Toast.LENGTH_SHORT).show()
        CacheUtil.clearLoginData()
        startActivity(Intent(this, LoginActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from the application context; CLEAR_TASK
            // drops the old task so Back cannot reach logged-in screens.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
    }
}
