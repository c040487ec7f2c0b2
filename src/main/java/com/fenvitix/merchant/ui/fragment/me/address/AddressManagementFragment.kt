/*
 * Shows the buyer's receipt addresses in a pull-to-refresh list and lets the user pick, edit,
 * delete or set a default address. getBuyerReceiptAddressList loads the list on every resume and
 * on each pull. It fills the adapter and stops the refresh spinner on success, error and exception
 * alike. Delete and set-default each ask for confirmation in a HistoryDialog, then call the API
 * and reload the list only on success. Tapping a row returns the joined address text through the
 * activity's fragment manager and navigates up.
 */
package com.fenvitix.merchant.ui.fragment.me.address

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.applySystemWindowInsets
import com.fenvitix.merchant.app.ext.expandTouchArea
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.ReceiptAddressListResponse
import com.fenvitix.merchant.databinding.FragmentAddressManagementBinding
import com.fenvitix.merchant.ui.adapter.AddressAdapter
import com.fenvitix.merchant.ui.dialog.HistoryDialog
import com.fenvitix.merchant.ui.dialog.ReFundDialog
import com.fenvitix.merchant.viewmodel.state.AddressViewModel
import me.hgj.jetpackmvvm.ext.nav

class AddressManagementFragment :
    BaseFragment<AddressViewModel, FragmentAddressManagementBinding>() {

    /**
     * Created lazily on first use in initView, then kept for the fragment's life. Every reload
     * replaces its contents through submitList.
     */
    val addressAdapter by lazy { AddressAdapter() }

    override fun initView(savedInstanceState: Bundle?) {

        // ViewModel 绑定到所在 Activity
        mViewModel = ViewModelProvider(requireActivity(), ViewModelProvider.AndroidViewModelFactory(requireActivity().application)).get(
            AddressViewModel::class.java)

        // 初始化沉浸式状态栏
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true) // 状态栏字体设为深色
            .init()

        mDatabind.clLayout.applySystemWindowInsets()
        mDatabind.tvBack.expandTouchArea(10)

        mDatabind.tvBack.setOnClickListener {
            nav().navigateUp()
        }

        mDatabind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.recyclerView.adapter = addressAdapter
        // With the empty view enabled, the inflated layout_address_empty view replaces the rows
        // whenever the submitted list is empty. It is inflated with the RecyclerView as parent but
        // not attached, so the adapter decides when it appears.
        addressAdapter.isEmptyViewEnable = true
        val emptyView =
            layoutInflater.inflate(R.layout.layout_address_empty, mDatabind.recyclerView, false)
        addressAdapter.stateView = emptyView
        addressAdapter.setOnItemClickListener { adapter, view, position ->
            val addressData = adapter.getItem(position)
            addressData?.let {
                // Null parts become empty strings. For example, location "A" with a null address
                // gives "A". If both parts are null or blank, the trimmed text is empty, and the
                // tap sends no result and stays on this page.
                val address = "${it.location ?: ""}${it.address ?: ""}".trim()
                if (address.isNotEmpty()) {
                    // The result is set on the activity's supportFragmentManager, not on
                    // parentFragmentManager. A receiver must register its listener on that same
                    // manager under "selected_pickup_address".
                    val bundle = Bundle().apply {
                        putString("address", address)
                    }
                    // 通过 FragmentResult API 传递结果
                    requireActivity().supportFragmentManager.setFragmentResult(
                        "selected_pickup_address",
                        bundle
                    )
                    // 返回上一页
                    nav().navigateUp()
                }
            }
        }

        mDatabind.SmartRefreshLayout.setEnableRefresh(true)
        // Only this pull-to-refresh path and onResume trigger a load. The spinner is closed inside
        // every callback of getBuyerReceiptAddressList.
        mDatabind.SmartRefreshLayout.setOnRefreshListener {
            getBuyerReceiptAddressList()
        }
        // ✅ 给 item 中的 TextView id=tv_revise 添加点击监听
        addressAdapter.addOnItemChildClickListener(R.id.tv_revise) { adapter, _, position ->
            val addressData = adapter.getItem(position)
           // 跳转到 AddDeliveryAddressFragment
            val bundle = Bundle().apply {
                // The item goes in as a Serializable, so the receiving fragment reads it back
                // under the key "addressData". The value is null if the adapter has no item at
                // that position.
                putSerializable("addressData", addressData)
            }
            nav().navigate(R.id.addDeliveryAddressFragment, bundle)

        }

        // ✅ 给 item 中的 TextView id=tv_delete 添加点击监听
        addressAdapter.addOnItemChildClickListener(R.id.tv_delete) { adapter, view, position ->
            val historyDialog = HistoryDialog(
                "温馨提示",
                "确认删除地址？",
                object : ReFundDialog.OnRefundPickerListener {

                    override fun onConfirm() {
                        // The item is looked up when the user confirms, using the position
                        // captured at the moment of the tap. If the item or its receiptID is null,
                        // the request sends 0.
                        val addressData = adapter.getItem(position)
                        request(
                            // 发起请求
                            { apiService.buyerReceiptAddressDel(addressData?.receiptID?.toInt() ?:0) },
                            // 处理成功响应
                            object : NetworkCallback<Any> {
                                override fun onSuccess(data: Any?) {
                                   // The list is reloaded so the deleted row disappears. Errors
                                   // and exceptions below are ignored and leave the list as it
                                   // was.
                                   getBuyerReceiptAddressList()
                                }

                                override fun onError(errorCode: Int?, errorMsg: String?) {

                                }

                                override fun onException(e: Throwable) {

                                }
                            }
                        )
                    }

                }
            )
            historyDialog.show(parentFragmentManager, "HistoryDialog")
        }

        // A tap on this child view of a row opens the set-default confirmation. It follows the
        // same confirm, request and reload flow as deletion.
        addressAdapter.addOnItemChildClickListener(R.id.View41) { adapter, view, position ->
            val historyDialog = HistoryDialog(
                "温馨提示",
                "确认设置为默认地址？",
                object : ReFundDialog.OnRefundPickerListener {

                    override fun onConfirm() {
                        val addressData = adapter.getItem(position)
                        request(
                            { apiService.buyerReceiptAddressSetIsDefault(addressData?.receiptID?.toInt() ?:0) },
                            // 处理成功响应
                            object : NetworkCallback<Any> {
                                override fun onSuccess(data: Any?) {
                                    // The list is reloaded so the rows reflect the new default as
                                    // the server returns it.
                                    getBuyerReceiptAddressList()
                                }
                                override fun onError(errorCode: Int?, errorMsg: String?) {

                                }
                                override fun onException(e: Throwable) {

                                }
                            }
                        )
                    }

                }
            )
            historyDialog.show(parentFragmentManager, "HistoryDialog")
        }

        mDatabind.tvAddress.setOnClickListener {
            // The same destination as editing, but opened without a bundle, so no "addressData" is
            // passed.
            nav().navigate(R.id.addDeliveryAddressFragment)
        }
    }



    /**
     * Fetches the full address list and replaces the adapter contents with it. It is called from
     * onResume, from pull-to-refresh and after a successful delete or set-default.
     */
    fun getBuyerReceiptAddressList(){
        request(
            { apiService.buyerReceiptAddressList() },
            // 处理成功响应
            object : NetworkCallback<List<ReceiptAddressListResponse>> {
                override fun onSuccess(list: List<ReceiptAddressListResponse>?) {
                    addressAdapter.submitList(list)
                    mDatabind.SmartRefreshLayout.finishRefresh()
                }

                override fun onError(errorCode: Int?, errorMsg: String?) {
                    // 处理错误
                    mDatabind.SmartRefreshLayout.finishRefresh()
                }

                override fun onException(e: Throwable) {
                    mDatabind.SmartRefreshLayout.finishRefresh()
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume, including when returning from the address edit screen,
        // so changes made there appear here.
        getBuyerReceiptAddressList()
    }

    override fun createObserver() {

    }

    /**
     * Loading happens in onResume instead of here, so this hook does nothing.
     */
    override fun lazyLoadData() {

    }
}
