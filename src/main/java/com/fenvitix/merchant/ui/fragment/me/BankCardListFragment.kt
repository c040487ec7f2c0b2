/*
 * Shows the shop's bank cards in a refreshable list that always ends with an add-card row, and
 * reloads that list on view setup, start, resume and pull-to-refresh. Tapping a card (typeBand 0)
 * opens a dialog. One choice hands the card back to the withdraw screen through the Fragment
 * Result API. The other asks for confirmation and then starts an unbind check. The unbind check
 * chains getSign and then shopAuthGetAuthData, combining the returned auth value with shop info to
 * pick the next screen. Tapping the add row checks shop info and the store's auth status before
 * the add-card screen is allowed.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.getApiService
import com.luck.picture.lib.utils.ToastUtils
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.ShopBankResponse
import com.fenvitix.merchant.data.model.bean.ShopInfoData
import com.fenvitix.merchant.data.model.bean.StoreAuthStatusResponse
import com.fenvitix.merchant.databinding.FragmentBankCardListBinding
import com.fenvitix.merchant.ui.adapter.BankCardListAdapter
import com.fenvitix.merchant.ui.dialog.BankCardDialog
import com.fenvitix.merchant.ui.dialog.OnManagementListener
import com.fenvitix.merchant.ui.dialog.ReFundDialog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class BankCardListFragment : BaseFragment<BaseViewModel, FragmentBankCardListBinding>() {

    /**
     * Assigned in initView, and every loadData callback calls submitList on it, so it must be set
     * before any of those callbacks runs.
     */
    private lateinit var mBankCardListAdapter: BankCardListAdapter
    /**
     * Set to true whenever loadData completes, whether by success, error or exception.
     */
    private var isDataLoaded = false

    override fun onStart() {
        super.onStart()
        // 每次Fragment开始可见时重新加载数据
        loadData()
    }

    /**
     * With onStart and initView also loading, one showing sends several list requests. Each
     * response replaces the whole list, so the last one to arrive wins.
     */
    override fun onResume() {
        super.onResume()
        // 确保数据是最新的
        loadData()
    }

    override fun initView(savedInstanceState: Bundle?) {

        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true).init()

        // Starts empty so the adapter is attached before the first response arrives.
        mBankCardListAdapter = BankCardListAdapter(emptyList())
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(context)
        mDatabind.recyclerView.adapter = mBankCardListAdapter

        // 设置刷新
        mDatabind.smartRefreshLayout.setEnableRefresh(true)
        // Each loadData outcome ends the refresh animation, passing false to finishRefresh on
        // error or exception.
        mDatabind.smartRefreshLayout.setOnRefreshListener {
            loadData()
        }

        loadData()

        mDatabind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }

        // typeBand 0 marks a real card. Any other value, including the appended typeBand 1 row,
        // falls through to the add-card checks below.
        mBankCardListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item?.typeBand==0){
                // The dialog gets the "bankCard" int argument, or 0 when it is absent. The
                // listener treats type 1 as choosing this card and any other type as unbinding it.
                BankCardDialog(arguments?.getInt("bankCard",0)?:0,object : OnManagementListener{
                    override fun onManagement(type: Int) {
                        if (type==1){

                            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                            // createTime must match the yyyy-MM-dd HH:mm:ss pattern; any other
                            // text makes parse throw.
                            val createTime= LocalDateTime.parse(item.createTime,formatter)
                            val now = LocalDateTime.now()
                            // toHours truncates, so a card bound 23h59m ago gives 23 and is still
                            // blocked, while one bound 24h00m ago passes. A createTime in the
                            // future gives a negative value and is also blocked.
                            if (Duration.between(createTime,now).toHours()<24){
                                ToastUtils.showToast(context,"新绑定的银行卡，24小时后方可取现")
                                return
                            }
                            // bankID is widened to Long here, whereas the unbind bundle stores it
                            // as Int.
                            val bundle = Bundle().apply {
                                putString("bankName",item?.name?:"")
                                putString("bankCard",item?.card?:"")
                                putLong("bankID",item?.bankID?.toLong()?:0)
                            }
                            // 通过 Fragment Result API 传递结果
                            parentFragmentManager.setFragmentResult("selected_bank_card", bundle)
                            // The result is set before popping, and inclusive is false, so the
                            // withdraw screen stays on top to receive it.
                            nav().popBackStack(R.id.withdrawFragment,false)
                        }else{
                            ReFundDialog("是否解绑银行卡？","",object : ReFundDialog.OnRefundPickerListener{
                                override fun onConfirm() {
                                    // This bundle goes through getSign and shopAuthGetAuthData,
                                    // and it reaches a screen only on the withdrawal-password
                                    // route.
                                    val bundle = Bundle().apply {
                                        putInt("bankID",item?.bankID?:0)
                                        putString("phone",item?.phone?:"")
                                        putString("mode","UNBIND_BANK_CARD")
                                    }
                                    getSign(bundle)
                                }
                            }).show(
                                parentFragmentManager, "ReFundDialog")
                        }
                    }

                }).show(
                    parentFragmentManager,"BankCardDialog")
                // Stops real-card taps from running the add-card checks below.
                return@setOnItemClickListener
            }
            request({ getApiService().getShopInfo() }, object : NetworkCallback<ShopInfoData> {
                override fun onSuccess(data: ShopInfoData?) {
                    // A sign of "2" sends the user to shop info editing with password 1 instead of
                    // adding a card.
                    if (data?.sign=="2"){
                        val bundle = Bundle().apply {
                            putInt("password",1)
                        }
                        nav().navigate(R.id.shopInfoEdit1Fragment,bundle)
                    }else{
                        request({ getApiService().shopGoodsInfoVerify() }, object : NetworkCallback<StoreAuthStatusResponse> {
                            override fun onSuccess(data: StoreAuthStatusResponse?) {
                                // Only auth "1" or "4" allows adding a card. A null response
                                // counts as not authenticated.
                                if (data?.auth != "1" && data?.auth != "4") {
                                    ToastUtils.showToast(context,"店铺未认证通过,请先进行认证")
                                } else {
                                    nav().navigate(R.id.action_bankCardListFragment_to_addBankCardFragment)
                                }
                            }

                            override fun onError(code: Int?, message: String?) {}
                            override fun onException(throwable: Throwable) {}
                        })
                    }
                }

                // Errors and exceptions are ignored, so a failed request leaves the tap with no
                // visible effect.
                override fun onError(code: Int?, message: String?) {

                }

                override fun onException(throwable: Throwable) {

                }
            })
        }
    }

    /**
     * First step of the unbind chain. It passes the raw response data, typed Any, straight to
     * shopAuthGetAuthData.
     */
    fun getSign(bundle: Bundle){
        request({ getApiService().shopAuthGetAuthData() }, object : NetworkCallback<Any> {
            override fun onSuccess(data: Any?) {
                shopAuthGetAuthData(bundle,data)
            }

            override fun onError(code: Int?, message: String?) {

            }

            override fun onException(throwable: Throwable) {

            }

        })
    }

    /**
     * dataSign is matched against strings, so only a String "0" to "3" leads anywhere. Null or any
     * other value navigates nowhere.
     */
    private fun shopAuthGetAuthData(bundle: Bundle,dataSign:Any?){
        request({ getApiService().getShopInfo() }, object : NetworkCallback<ShopInfoData> {
            override fun onSuccess(data: ShopInfoData?) {
                // A missing or empty password stops the flow with a toast before sign is looked
                // at.
                if (data?.password == null || data?.password == "") {
                    ToastUtils.showToast(context,"当前暂未设置密码")
                    return
                }
                // With sign "2", auth values "1", "2" and "3" go to shop info editing and "0" goes
                // to the verification progress screen. Otherwise "1" goes to the withdrawal
                // password screen, "2" and "3" go to editing, and "0" goes to progress.
                if (data?.sign == "2"){
                    when(dataSign){
                        "1","2","3" ->{
                            // This local bundle shadows the parameter, so the unbind details are
                            // not passed to the edit screen.
                            val bundle = Bundle().apply {
                                putInt("password",1)
                            }
                            nav().navigate(R.id.shopInfoEdit1Fragment,bundle)
                        }
                        "0" ->{
                            nav().navigate(R.id.action_bankCardListFragment_to_identityVerificationProgressFragment)
                        }
                    }
                }else{
                    when(dataSign){
                        "2","3" ->{
                            val bundle = Bundle().apply {
                                putInt("password",1)
                            }
                            nav().navigate(R.id.shopInfoEdit1Fragment,bundle)
                        }
                        "1" ->{
                            // The only route that forwards the unbind bundle with bankID, phone
                            // and mode.
                            nav().navigate(R.id.action_bankCardListFragment_to_withdrawalPasswordFragment,bundle)
                        }
                        "0" ->{
                            nav().navigate(R.id.action_bankCardListFragment_to_identityVerificationProgressFragment)
                        }
                    }
                }
            }

            override fun onError(code: Int?, message: String?) {

            }

            override fun onException(throwable: Throwable) {

            }

        })
    }

    private fun loadData() {
        // On success, two cards from the server become three rows: the two cards plus an add row
        // with typeBand 1. Null data yields only the add row.
        request({ getApiService().shopBankGetList() }, object : NetworkCallback<List<ShopBankResponse>> {
            override fun onSuccess(data: List<ShopBankResponse>?) {
                // 创建新的可变列表，末尾追加添加银行卡项
                val mutableData = data?.toMutableList() ?: mutableListOf()
                mutableData.add(
                    ShopBankResponse(typeBand = 1)
                )
                mBankCardListAdapter.submitList(mutableData)
                isDataLoaded = true
                mDatabind.smartRefreshLayout.finishRefresh()
            }

            // Error and exception both fall back to a lone add row, replacing any cards shown
            // before.
            override fun onError(code: Int?, message: String?) {
                // 处理错误情况
                mBankCardListAdapter.submitList(listOf(
                    ShopBankResponse(typeBand = 1)
                ))
                isDataLoaded = true
                mDatabind.smartRefreshLayout.finishRefresh(false)
            }

            override fun onException(throwable: Throwable) {
                mBankCardListAdapter.submitList(listOf(
                    ShopBankResponse(typeBand = 1)
                ))
                isDataLoaded = true
                mDatabind.smartRefreshLayout.finishRefresh(false)
            }
        })
    }
}
