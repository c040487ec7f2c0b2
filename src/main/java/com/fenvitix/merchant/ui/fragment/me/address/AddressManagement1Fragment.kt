/*
 * Shows the buyer's receipt addresses in a pull-to-refresh list and lets the user edit, delete,
 * set as default or add one. initView sets up the list, empty view and click handlers, then loads
 * the list once. getBuyerReceiptAddressList is the only reload path: it runs at start, on
 * pull-to-refresh, and after a delete or set-default request succeeds. Delete and set-default
 * first ask for confirmation in a HistoryDialog and send their request only from its onConfirm.
 * Edit and add both go to addDeliveryAddressFragment.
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

class AddressManagement1Fragment : BaseFragment<AddressViewModel, FragmentAddressManagementBinding>() {

    override fun createObserver() {}

    val addressAdapter by lazy {  AddressAdapter() }

    override fun lazyLoadData() {}

    override fun initView(savedInstanceState: Bundle?) {
        // The ViewModel comes from the activity's provider, so any fragment of the same activity
        // that asks for AddressViewModel this way gets the same instance.
        mViewModel = ViewModelProvider(requireActivity(), ViewModelProvider.AndroidViewModelFactory(requireActivity().application))
            .get(AddressViewModel::class.java)

        // ImmersionBar adjusts the title bar for the status bar and uses dark status bar icons.
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()
        mDatabind.clLayout.applySystemWindowInsets()
        //扩大图标区域
        mDatabind.tvBack.expandTouchArea(10)
        mDatabind.tvBack.setOnClickListener {
            nav().navigateUp()
        }
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.recyclerView.adapter = addressAdapter

        // With the empty view enabled, the adapter shows stateView whenever the submitted list has
        // no items.
        addressAdapter.isEmptyViewEnable = true

        // The layout is inflated against the RecyclerView with attachToRoot false, so the adapter
        // attaches it and controls when it shows.
        addressAdapter.stateView = layoutInflater.inflate(R.layout.layout_address_empty,mDatabind.recyclerView,false)

        getBuyerReceiptAddressList()

        mDatabind.SmartRefreshLayout.setEnableRefresh(true)
        mDatabind.SmartRefreshLayout.setOnRefreshListener {
            getBuyerReceiptAddressList()
        }

        addressAdapter.setOnItemClickListener { adapter, view, position ->

        }
        //修改
        addressAdapter.addOnItemChildClickListener(R.id.tv_revise){adapter, view, position ->
            val bean = adapter.getItem(position) as ReceiptAddressListResponse?
            nav().navigate(
                R.id.addDeliveryAddressFragment,
                Bundle().apply {
                    // The destination reads the item under the key "addressData", so both sides
                    // must use the same key. The bean can be null if the cast finds no item.
                    putSerializable("addressData",bean)
                })
        }
        //删除
        addressAdapter.addOnItemChildClickListener(R.id.tv_delete){adapter, view, position ->
            val item = adapter.getItem(position) as ReceiptAddressListResponse?
            HistoryDialog(
                "温馨提示",
                "确认删除地址？",
                object : ReFundDialog.OnRefundPickerListener {
                    // This runs only when the user confirms in the dialog. Dismissing the dialog
                    // sends nothing.
                    override fun onConfirm() {
                        request(
                            {
                                // A null item or null receiptID sends id 0. The item is read
                                // when the row is tapped.
                                apiService.buyerReceiptAddressDel(item?.receiptID?.toInt() ?: 0)
                            },
                            object : NetworkCallback<Any> {
                                override fun onSuccess(data: Any?) {
                                    // After a delete, the list is reloaded from the server instead
                                    // of removing the row locally, so the rows always match the
                                    // server.
                                    getBuyerReceiptAddressList()
                                }

                                override fun onError(code: Int?, message: String?) {

                                }

                                override fun onException(throwable: Throwable) {

                                }
                            }
                        )
                    }
                }
            ).show(
                parentFragmentManager,
                "HistoryDialog"
            )
        }
        //设为默认
        addressAdapter.addOnItemChildClickListener(R.id.View41){adapter, view, position ->
            HistoryDialog(
                "温馨提示",
                "确认设置为默认地址？",
                object : ReFundDialog.OnRefundPickerListener {
                    override fun onConfirm() {
                        // Unlike delete, this item is looked up when the user confirms, using the
                        // position captured when the row was tapped.
                        val item = adapter.getItem(position) as ReceiptAddressListResponse?
                        request(
                            {
                                // As with delete, a null item or null receiptID falls back to id
                                // 0.
                                apiService.buyerReceiptAddressSetIsDefault(item?.receiptID?.toInt() ?: 0)
                            },
                            object : NetworkCallback<Any> {
                                override fun onSuccess(data: Any?) {
                                    // The reload brings back the new default flag for every row,
                                    // not just the tapped one.
                                    getBuyerReceiptAddressList()
                                }

                                override fun onError(code: Int?, message: String?) {

                                }

                                override fun onException(throwable: Throwable) {

                                }
                            }
                        )
                    }
                }
            ).show(
                parentFragmentManager,
                "HistoryDialog"
            )
        }
        //添加地址
        mDatabind.tvAddress.setOnClickListener {
            // No arguments are passed here, unlike the edit path, which supplies "addressData".
            nav().navigate(R.id.addDeliveryAddressFragment)
        }

    }
    /**
     * Fetches the full address list and replaces the adapter's contents with it. Every outcome
     * ends the refresh animation.
     */
    fun getBuyerReceiptAddressList() {

        request(
            { apiService.buyerReceiptAddressList() },
            object : NetworkCallback<List<ReceiptAddressListResponse>> {
                override  fun onSuccess(data: List<ReceiptAddressListResponse>?) {
                    // submitList replaces the whole list, so repeated refreshes never add
                    // duplicate rows.
                    addressAdapter.submitList(data)
                    mDatabind.SmartRefreshLayout.finishRefresh()
                }
                override fun onError(code: Int?, message: String?) {
                    // On an error or exception the old rows stay in place; only the refresh
                    // indicator is stopped.
                    mDatabind.SmartRefreshLayout.finishRefresh()
                }

                override fun onException(throwable: Throwable) {
                    mDatabind.SmartRefreshLayout.finishRefresh()
                }
            }
        )

    }
}
