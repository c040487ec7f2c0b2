/*
 * Shows the merchant's own page: shop name, avatar, slogan, three money amounts that can be
 * masked, an authentication banner, and entries that lead to other screens. loadData chains two
 * requests: first the shop info, then, only when that returns non-null data, the store
 * authentication status. Everything from both requests is written to the UI in the second success
 * callback. parseShopAuthStatus turns the status response into one of four UI states, which both
 * draw the banner and decide where a tap on tvUserInfo goes. Amounts are kept as formatted strings
 * so the eye toggle can mask and restore them without another request, and data reloads on first
 * view, on later resumes and on a ChangePasswordEvent from EventBus.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.eventbus.ChangePasswordEvent
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.app.ext.expandTouchArea
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.app.util.CacheUtil
import com.fenvitix.merchant.data.ShopAuthUiStatus
import com.fenvitix.merchant.data.model.bean.ShopInfoData
import com.fenvitix.merchant.data.model.bean.StoreAuthStatusResponse
import com.fenvitix.merchant.databinding.FragmentMeBinding
import com.fenvitix.merchant.ui.activity.ChatActivity
import com.fenvitix.merchant.ui.dialog.ProductConfirmManagementDialog
import com.fenvitix.merchant.viewmodel.state.HomeSharedViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import androidx.fragment.app.activityViewModels
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeFragment : BaseFragment<BaseViewModel, FragmentMeBinding>() {
    /**
     * onResume reloads only once this flag is true, so the first load started in initView is not
     * joined by a second one from the resume check.
     */
    private var isDataInitialized = false
    /**
     * Latest shop info from getShopInfo, null until the first success; click handlers read the
     * password and shopId from it, falling back to null and 0.
     */
    private var shopInfoData:ShopInfoData ?= null
    private var mProductConfirmManagementDialog: ProductConfirmManagementDialog? = null
    /**
     * Holds whatever the status request last returned, null included. A tap on tvUserInfo before
     * any success therefore parses null and routes as STORE_NOT_COMPLETE.
     */
    internal var mStoreAuthStatusResponse:StoreAuthStatusResponse?=null
    // 获取共享ViewModel
    private val sharedViewModel: HomeSharedViewModel by activityViewModels()

    // 用于保存原始金额数据
    internal var isAmountHidden = true
    /**
     * Each of these three holds a two-decimal string from the latest load and is empty until then,
     * so revealing the amounts before data arrives shows empty text.
     */
    internal var originalTodayIncome = ""
    internal var originalPendingAmount = ""
    internal var originalBalance = ""

    /**
     * The checks run top to bottom, so storeStatus false wins over any auth value, and auth is
     * read only once neither flag branch matched. Example: storeStatus true, authStatus true, auth
     * "4" gives AUTH_PASSED. Because the flags are compared with == instead of being tested
     * directly, a null flag fails both comparisons and falls through to the auth checks.
     */
    fun parseShopAuthStatus(
        data: StoreAuthStatusResponse?
    ): ShopAuthUiStatus {
        // A null response counts as an incomplete store, so the banner and the tap route both act
        // as if the shop still needs details.
        if (data == null) return ShopAuthUiStatus.STORE_NOT_COMPLETE

        return when {
            data.storeStatus == false ->
                ShopAuthUiStatus.STORE_NOT_COMPLETE

            data.storeStatus == true && data.authStatus == false ->
                ShopAuthUiStatus.STORE_COMPLETE_NO_ID

            data.auth == "0" ->
                ShopAuthUiStatus.AUTH_PENDING

            // Only "1" and "4" count as passed; any other auth string, null included, reaches the
            // else fallback and is treated like an incomplete store.
            data.auth == "1" || data.auth == "4" ->
                ShopAuthUiStatus.AUTH_PASSED

            else ->
                ShopAuthUiStatus.STORE_NOT_COMPLETE // 兜底
        }
    }


    /**
     * 切换金额显示隐藏状态
     */
    private fun toggleAmountVisibility() {
        // The flag is flipped before branching on its new value, so the icon and the texts always
        // match it; since it starts true, the first tap reveals the amounts.
        isAmountHidden = !isAmountHidden

        // The same masking and revealing is also done at the end of the status callback in
        // loadData, so icon or mask-text changes must be made in both places.
        if (isAmountHidden) {
            // 隐藏金额：显示****
            mDatabind.ivIncomeToggle.setImageResource(R.drawable.ic_me_arrow_right7)
            mDatabind.tvBalance.text = "****"
            mDatabind.tvPendingAmount.text = "****"
            mDatabind.tvTodayIncome.text = "****"
        } else {
            // 显示金额：显示原始数据
            mDatabind.ivIncomeToggle.setImageResource(R.drawable.ic_me_arrow_right6)
            mDatabind.tvBalance.text = originalBalance
            mDatabind.tvPendingAmount.text = originalPendingAmount
            mDatabind.tvTodayIncome.text = originalTodayIncome
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Configures the status bar for this fragment, with clTitle as its title bar and dark
        // status-bar text.
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()

        // 首次进入页面时加载数据
        loadData()
        // From here on, every onResume reloads without a dialog; this first load shows the loading
        // dialog through the default argument.
        isDataInitialized = true

        // 设置眼睛图标点击事件
        mDatabind.ivIncomeToggle.setOnClickListener {
            toggleAmountVisibility()
        }
        mDatabind.tvBankCard.clickNoRepeat {
            val bundle = Bundle()
            bundle.putInt("bankCard", 2)
            nav().navigate(R.id.action_mainFragment_to_bankCardListFragment, bundle)
        }
        mDatabind.llMyBalance.clickNoRepeat {
            val bundle = Bundle()
            // Before the first successful load the password is null and the balance is the empty
            // string, and both are passed as they are.
            bundle.putString("password",shopInfoData?.password)
            // This passes the stored balance, so it is the real amount even while the amounts are hidden.
            bundle.putString("balance", originalBalance)
            nav().navigate(R.id.action_mainFragment_to_myBalanceFragment, bundle)
        }
        mDatabind.llCollectionAmount.clickNoRepeat {
            nav().navigate(R.id.action_mainFragment_to_collectionAmountFragment)
        }
        mDatabind.llTodayIncome.clickNoRepeat {
            nav().navigate(R.id.action_mainFragment_to_todayIncomeFragment)
        }
        mDatabind.llShopInfo.clickNoRepeat {
            nav().navigate(R.id.action_mainFragment_to_shopInfoFragment)
        }
        mDatabind.llMySell.clickNoRepeat {
            switchToHomeFragment()
        }
        mDatabind.meCustomerService.clickNoRepeat {
            nav().navigate(R.id.action_mainFragment_to_settingFragment)
        }

        mDatabind.llMeOfficialCustomerService.clickNoRepeat {
            // Opens a single chat with the im_customer id from the cached login response, or with
            // an empty id when no login is cached or that field is null.
            ChatActivity.startAction(requireContext(), CacheUtil.getLoginResponse()?.im_customer?:"",ChatUIKitType.SINGLE_CHAT)
        }

        mDatabind.llTrading.clickNoRepeat {
            // The three trade entries open the same destination and differ only in initialTab, 1,
            // 2 or 3; shopId falls back to 0 while shop info is not loaded.
            val bundle= Bundle().apply {
                putInt("initialTab",1)
                putInt("shopId",shopInfoData?.shopInfo?.shopId?:0)
            }
            nav().navigateAction(R.id.action_mainFragment_to_myTradesFragment, bundle)
        }

        mDatabind.llRefundAfterSale.clickNoRepeat {
            val bundle= Bundle().apply {
                putInt("initialTab",2)
                putInt("shopId",shopInfoData?.shopInfo?.shopId?:0)
            }
            nav().navigateAction(R.id.action_mainFragment_to_myTradesFragment, bundle)
        }

        mDatabind.llOffer.clickNoRepeat {
            val bundle= Bundle().apply {
                putInt("initialTab",3)
                putInt("shopId",shopInfoData?.shopInfo?.shopId?:0)
            }
            nav().navigateAction(R.id.action_mainFragment_to_myTradesFragment, bundle)
        }

        mDatabind.llAboutUs.clickNoRepeat {
            nav().navigate(R.id.action_mainFragment_to_aboutUsFragment)
        }

        mDatabind.llInvestmentCooperation.clickNoRepeat {
            nav().navigate(R.id.action_mainFragment_to_investmentCooperationFragment)
        }

        mDatabind.tvUserInfo.expandTouchArea(10)
        mDatabind.tvUserInfo.setOnClickListener {
            // The state is recomputed from the stored response at tap time, so the route follows
            // the latest status reply, not the text currently shown.
            val authStatus = parseShopAuthStatus(mStoreAuthStatusResponse)
            when (authStatus) {
                ShopAuthUiStatus.STORE_NOT_COMPLETE -> {
                    // 店铺信息不完整 → 去完善
                    nav().navigate(R.id.action_mainFragment_to_shopInfoEditFragment)
                }

                ShopAuthUiStatus.STORE_COMPLETE_NO_ID -> {
                    // 店铺完善但未上传身份证 → 去认证/上传身份证
                    nav().navigate(R.id.action_mainFragment_to_shopInfoEdit1Fragment)
                }

                ShopAuthUiStatus.AUTH_PENDING -> {
                    // 审核中 → 不可操作
                }

                ShopAuthUiStatus.AUTH_PASSED -> {
                    // 已认证 → 不可操作
                }
            }
        }
        // 给 tvUserInfo 的文本添加下划线
        val content = mDatabind.tvUserInfo.text.toString()
        // Underlines whatever text the layout gave tvUserInfo. loadData later replaces that text
        // with a plain string, which drops the span, so it repeats this step itself.
        val spanString = SpannableString(content)
        spanString.setSpan(UnderlineSpan(), 0, spanString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mDatabind.tvUserInfo.text = spanString
    }


    /**
     * 加载店铺信息及认证状态数据
     */
    fun loadData(showLoading: Boolean = true) {
        // The auth request starts only inside this request's onSuccess, and only for non-null
        // data, so nothing on screen changes until both have succeeded. showLoading is passed as
        // isShowDialog: initView and the event handler use the default true, while onResume and
        // refreshData pass false.
        request(
            block = {
                apiService.getShopInfo()
            },
            callback = object : NetworkCallback<ShopInfoData> {
                override fun onSuccess(data: ShopInfoData?) {
                    // The lambda parameter shadows the field, so the assignment needs
                    // this@MeFragment to reach the field; the code below reads this captured local
                    // value.
                    data?.let { shopInfoData ->
                        this@MeFragment.shopInfoData = shopInfoData
                        // 再调用第二个接口
                        request(
                            block = {
                                apiService.shopGoodsInfoVerify()
                            },
                            callback = object : NetworkCallback<StoreAuthStatusResponse> {
                                override fun onSuccess(data: StoreAuthStatusResponse?) {
                                    // A null reply is parsed as STORE_NOT_COMPLETE and is also
                                    // stored, so it replaces any earlier status used by the
                                    // tvUserInfo tap.
                                    val authStatus = parseShopAuthStatus(data)
                                    mStoreAuthStatusResponse = data
                                    // ========== UI 写这里 ==========
                                    when (authStatus) {

                                        // ---------- 1️⃣ 店铺信息不完整 ----------
                                        ShopAuthUiStatus.STORE_NOT_COMPLETE -> {
                                            mDatabind.llAuthStatus.visibility = View.GONE
                                            mDatabind.tvContent.text =
                                                "您的店铺信息不完整，将会影响您的商品发布。"
                                            mDatabind.tvContent.setTextColor(Color.parseColor("#FFFFFF"))
                                            mDatabind.tvUserInfo.text = "去完善"
                                            mDatabind.llUserInfo.visibility = View.VISIBLE
                                        }

                                        // ---------- 2️⃣ 店铺完善，未上传身份证 ----------
                                        ShopAuthUiStatus.STORE_COMPLETE_NO_ID -> {
                                            mDatabind.llAuthStatus.visibility = View.VISIBLE
                                            // Glide is bound to this fragment, so the load follows
                                            // its lifecycle; the circle crop is applied to the
                                            // local drawable, and the avatar drawable shows while
                                            // loading or on error.
                                            Glide.with(this@MeFragment)
                                                .load(R.drawable.bg_auth_status_unverified)
                                                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                                                .placeholder(R.drawable.bg_user_avatar)
                                                .error(R.drawable.bg_user_avatar)
                                                .into(mDatabind.ivAuthStatus)
                                            mDatabind.tvAuthStatus.text = "未认证"
                                            mDatabind.tvAuthStatus.setTextColor(Color.parseColor("#5B5B5B"))
                                            mDatabind.llAuthStatus.setBackgroundResource(R.drawable.bg_ll_auth_status_unverified)
                                            mDatabind.tvContent.text =
                                                "您的店铺未认证，会限制发布商品数量。"
                                            mDatabind.tvContent.setTextColor(Color.parseColor("#FFFFFF"))
                                            mDatabind.tvUserInfo.text = "去认证"
                                            mDatabind.llUserInfo.visibility = View.VISIBLE
                                        }

                                        // ---------- 3️⃣ auth == 0：审核中 ----------
                                        ShopAuthUiStatus.AUTH_PENDING -> {
                                            mDatabind.llAuthStatus.visibility = View.VISIBLE
                                            mDatabind.tvAuthStatus.text = "未认证"
                                            mDatabind.tvAuthStatus.setTextColor(Color.parseColor("#5B5B5B"))
                                            mDatabind.llAuthStatus.setBackgroundResource(R.drawable.bg_ll_auth_status_unverified)
                                            Glide.with(this@MeFragment)
                                                .load(R.drawable.bg_auth_status_unverified)
                                                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                                                .placeholder(R.drawable.bg_user_avatar)
                                                .error(R.drawable.bg_user_avatar)
                                                .into(mDatabind.ivAuthStatus)
                                            mDatabind.llUserInfo.visibility = View.VISIBLE
                                            mDatabind.tvContent.text = "您的认证申请已提交，请等待审核"
                                            mDatabind.tvContent.setTextColor(Color.parseColor("#FFCF31"))
                                            // The empty link text leaves llUserInfo visible with
                                            // only the waiting message, and the underline step
                                            // below then spans zero characters.
                                            mDatabind.tvUserInfo.text = ""
                                        }

                                        // ---------- 4️⃣ auth == 1 || 4：认证通过 ----------
                                        ShopAuthUiStatus.AUTH_PASSED -> {
                                            mDatabind.llAuthStatus.visibility = View.VISIBLE
                                            Glide.with(this@MeFragment)
                                                .load(R.drawable.bg_auth_status)
                                                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                                                .placeholder(R.drawable.bg_user_avatar)
                                                .error(R.drawable.bg_user_avatar)
                                                .into(mDatabind.ivAuthStatus)
                                            mDatabind.tvAuthStatus.text = "已认证"
                                            mDatabind.tvAuthStatus.setTextColor(Color.parseColor("#E1191E"))
                                            mDatabind.llAuthStatus.setBackgroundResource(R.drawable.bg_ll_auth_status)
                                            // This branch hides llUserInfo but writes neither
                                            // tvContent nor tvUserInfo, so both keep the text from
                                            // whichever state was drawn before.
                                            mDatabind.llUserInfo.visibility = View.GONE
                                        }
                                    }
                                    // 给 tvUserInfo 的文本添加下划线
                                    val contentContent = mDatabind.tvUserInfo.text.toString()
                                    // Re-underlines the text just set by the branch above. For
                                    // AUTH_PASSED it re-underlines the old text inside the hidden
                                    // row.
                                    val contentSpanString = SpannableString(contentContent)
                                    contentSpanString.setSpan(UnderlineSpan(), 0, contentSpanString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    mDatabind.tvUserInfo.text = contentSpanString

                                    // 加载头像
                                    shopInfoData.avatar.let { avatarUrl ->
                                        if (!avatarUrl.isNullOrEmpty()) {
                                            // Runs only for a non-empty avatar URL; with none,
                                            // ivAvatar keeps the image it already had, including
                                            // one from an earlier load.
                                            Glide.with(this@MeFragment)
                                                .load(shopInfoData.avatar)
                                                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                                                .placeholder(R.drawable.bg_user_avatar)
                                                .error(R.drawable.bg_user_avatar)
                                                .into(mDatabind.ivAvatar)
                                        }
                                    }

                                    // 设置用户信息
                                    if(data?.auth == "3"){
                                        // Only auth "3" falls back to the prompt text when the
                                        // store name is missing; every other status, including a
                                        // null reply, shows an empty name.
                                        mDatabind.tvPhone.text = shopInfoData.shopInfo?.storeName?:"请完善店铺资料"
                                    }  else{
                                        mDatabind.tvPhone.text =  shopInfoData.shopInfo?.storeName?:""
                                    }

                                    mDatabind.tvSlogan.text = shopInfoData.remark ?: ""

                                    // Formats with two decimals in the default locale, so a
                                    // balance of 12.5 becomes "12.50". These are stored before the
                                    // mask check so that a later toggle can show them.
                                    originalBalance = "%.2f".format(shopInfoData.balance)
                                    originalPendingAmount = "%.2f".format(shopInfoData.inwardAmount)
                                    originalTodayIncome = "%.2f".format(shopInfoData.todayAmount)

                                    // 根据当前状态显示金额或****
                                    if (isAmountHidden) {
                                        // 隐藏金额：显示****
                                        mDatabind.ivIncomeToggle.setImageResource(R.drawable.ic_me_arrow_right7)
                                        // A reload keeps the user's last eye-icon choice because
                                        // this reads the current flag instead of resetting it.
                                        mDatabind.tvBalance.text = "****"
                                        mDatabind.tvPendingAmount.text = "****"
                                        mDatabind.tvTodayIncome.text = "****"
                                    } else {
                                        // 显示金额：显示原始数据
                                        mDatabind.ivIncomeToggle.setImageResource(R.drawable.ic_me_arrow_right6)
                                        mDatabind.tvBalance.text = originalBalance
                                        mDatabind.tvPendingAmount.text = originalPendingAmount
                                        mDatabind.tvTodayIncome.text = originalTodayIncome
                                    }
                                }

                                override fun onError(code: Int?, message: String?) {

                                }

                                override fun onException(t: Throwable) {

                                }
                            }
                        )

                    }
                }

                override fun onError(code: Int?, message: String?) {

                }

                override fun onException(t: Throwable) {

                }
            },
            isShowDialog = showLoading
        )
    }

    /**
     * 切换到首页Fragment
     */
    private fun switchToHomeFragment() {
        // Selects the home item on the activity's bottom bar and then informs the shared view
        // model. Any exception, such as requireActivity failing when the fragment is detached, is
        // logged and swallowed.
        try {
            // 获取底部导航栏并选择首页
            val bottomNavigationView = requireActivity().findViewById<BottomNavigationView>(R.id.mainBottom)
            // findViewById returns null when the activity has no mainBottom view; in that case
            // only the shared view model is told about the tab.
            bottomNavigationView?.selectedItemId = R.id.menu_main

            // 通知共享ViewModel选择首页Tab
            sharedViewModel.selectTab(1)
        } catch (e: Exception) {
            // Logs only the exception message, not the stack trace.
            Log.e("MeFragment", "切换到首页失败: ${e.message}")
        }
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // Reloads without the dialog. Only exceptions thrown while starting the request are caught
        // here, and they are printed, not rethrown.
        try {
            loadData(false) // 不显示加载状态
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // 页面已初始化后，每次显示Fragment时都刷新数据
        if (isDataInitialized) {
            // Every return to this fragment after the first load runs both requests again without
            // a dialog, so the numbers reflect changes made on other screens.
            loadData(false) // 不显示加载状态
        }
    }

    /**
     * Registration is tied to onCreate and onDestroy, so password events are received for the
     * fragment's whole lifetime. The isRegistered check avoids EventBus throwing on a second
     * register of the same subscriber.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded the same way, so unregistering never runs for a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 监听修改密码事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangePasswordEvent(event: ChangePasswordEvent) {
        // 重新请求数据并更新UI
        loadData()
    }

}
