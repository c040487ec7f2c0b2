/*
 * Shows the merchant's balance and leads to the withdrawal instructions, balance record,
 * set-password and withdraw screens. initView sets up insets and click handlers and then calls
 * loadData. A successful load stores the shop info and shows the set-password entry when no
 * password came back, or the withdraw entry otherwise. The fragment is registered with EventBus
 * from onCreate to onDestroy, so a ChangePasswordEvent posted while it exists runs loadData again
 * and switches the buttons. The withdraw screen gets the balance text and the sign from the last
 * successful load.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.eventbus.ChangePasswordEvent
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.ShopInfoData
import com.fenvitix.merchant.databinding.FragmentMyBalanceBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyBalanceFragment : BaseFragment<BaseViewModel, FragmentMyBalanceBinding>() {

    /**
     * Holds the last successful shop info; it stays null until then, so a withdraw tap before the
     * load finishes sends a null "sign".
     */
    private var shopInfoData: ShopInfoData? = null

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()

        // 根据系统栏设置左右及底部边距
        ViewCompat.setOnApplyWindowInsetsListener(mDatabind.clMyBalance) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Top is set to 0, so only the sides and bottom follow the system bars; the status bar
            // area is handled through ImmersionBar on the title.
            view.updatePadding(
                left = systemBars.left,
                top = 0,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            // The insets are returned unconsumed, so child views can still receive them.
            insets
        }

        // 设置点击监听器
        mDatabind.tvWithdrawalInstructions.setOnClickListener {
            nav().navigate(R.id.action_myBalanceFragment_to_withdrawalInstructionsFragment)
        }

        mDatabind.tvBalanceRecordTitle.setOnClickListener {
            nav().navigate(R.id.action_myBalanceFragment_to_balanceRecordFragment)
        }

        mDatabind.tvWithdrawalPassword.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("mode", "SET_PASSWORD") // 设置密码模式
            nav().navigate(R.id.action_myBalanceFragment_to_withdrawalPasswordFragment, bundle)
        }

        mDatabind.tvWithdraw.setOnClickListener {
            val bundle = Bundle()
            // Sends the shown text, not the number, e.g. "12.50"; before the first load it is
            // whatever the layout holds.
            bundle.putString("balance", mDatabind.tvBalance.text.toString())
            bundle.putString("sign", shopInfoData?.sign)
            nav().navigate(R.id.action_myBalanceFragment_to_withdrawFragment, bundle)
        }

        mDatabind.ivBack.setOnClickListener { nav().navigateUp() }

        // 加载商家信息
        loadData()
    }

    fun loadData() {
        request(
            block = { apiService.getShopInfo() },
            callback = object : NetworkCallback<ShopInfoData> {
                override fun onSuccess(data: ShopInfoData?) {
                    // A successful response with null data changes nothing on screen.
                    data?.let {
                        shopInfoData = it
                        // Shows two decimals, e.g. a balance of 12.5 appears as "12.50".
                        mDatabind.tvBalance.text = String.format("%.2f", it.balance)
                        // A null password and an empty password both count as not set.
                        if (it.password == null || it.password == "") {
                            // 密码为空，显示设置提现密码
                            mDatabind.tvWithdrawalPassword.visibility = View.VISIBLE
                            mDatabind.tvWithdraw.visibility = View.GONE
                        } else {
                            // 密码不为空，显示提现
                            mDatabind.tvWithdrawalPassword.visibility = View.GONE
                            mDatabind.tvWithdraw.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onError(code: Int?, message: String?) {
                    // The message can be null, so the toast may show no text.
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }

                // Exceptions are reported, and the buttons keep their previous visibility.
                override fun onException(throwable: Throwable) {
                    Toast.makeText(context, throwable.message, Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 注销EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 处理修改密码事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangePasswordEvent(event: ChangePasswordEvent) {
        // 重新加载数据，更新按钮显示状态
        loadData()
    }
}
