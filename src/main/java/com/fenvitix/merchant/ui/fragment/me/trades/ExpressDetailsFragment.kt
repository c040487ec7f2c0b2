/*
 * Shows one order's express shipment. initView sets up the title bar, the back button, the
 * tracking list and the copy button, then asks the express lookup for the "orderID" argument. On
 * success the callback fills the carrier, tracking number, goods image, status and address views
 * and passes the tracking entries to the list adapter. On error or exception it only shows a
 * toast. The copy button reads the number back out of its text view, so it copies whatever the
 * last successful load displayed.
 */
package com.fenvitix.merchant.ui.fragment.me.trades

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.getApiService
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.ExpressDetailsResponse
import com.fenvitix.merchant.data.model.bean.OrderRefundRequest
import com.fenvitix.merchant.databinding.FragmentExpressDetailsBinding
import com.fenvitix.merchant.ui.adapter.ExpressTrackingAdapter
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

/**
 * 快递详情页面
 */
class ExpressDetailsFragment : BaseFragment<BaseViewModel, FragmentExpressDetailsBinding>() {

    /**
     * Created in initRecyclerView. The success callback submits tracking entries to it, so it must
     * exist before any response arrives.
     */
    private lateinit var trackingAdapter: ExpressTrackingAdapter

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()

        mDatabind.ivBack.setOnClickListener {
            nav().navigateUp()
        }

        // Must run before loadExpressInfo, because the success handler uses trackingAdapter and
        // reading a lateinit property before assignment throws.
        initRecyclerView()
        mDatabind.btnCopy.setOnClickListener {
           copyTrackingNumber()
        }
        loadExpressInfo()
    }

    private fun initRecyclerView() {
        trackingAdapter = ExpressTrackingAdapter()
        mDatabind.rvExpressTracking.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = trackingAdapter
        }
    }

    private fun loadExpressInfo() {
        // Null when the fragment has no arguments. Bundle.getInt yields 0 when the key is absent.
        // Either value is passed to the request unchecked.
        val orderId = arguments?.getInt("orderID")
        
        request(
            {
                getApiService().pubKuaiDiFindOrder(
                    OrderRefundRequest(orderId)
                )
            },
            object : NetworkCallback<ExpressDetailsResponse> {
                override fun onSuccess(data: ExpressDetailsResponse?) {
                        // A null body leaves every view at its layout default and the list
                        // unchanged.
                        data?.let {
                            // 更新UI
                            mDatabind.tvExpressCompany.text = it.logisticsName ?: ""
                            mDatabind.tvTrackingNumber.text = it.logisticsNo ?: ""
                            
                            Glide.with(this@ExpressDetailsFragment)
                                .load(it.goodsImg)
                                .into(mDatabind.imageView7)

                            mDatabind.textView25.text = it.currentStatus
                            mDatabind.textView26.text = it.currentAddress
                            
                            // A missing list becomes an empty one, so the adapter drops earlier
                            // entries instead of keeping them.
                            trackingAdapter.submitList(it.logisticsList ?: emptyList())
                    }
                }

                override fun onError(code: Int?, message: String?) {
                    Toast.makeText(context, "加载快递信息失败: $message", Toast.LENGTH_SHORT).show()
                }

                override fun onException(throwable: Throwable) {
                    Toast.makeText(context, "网络异常: ${throwable.message}", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    private fun copyTrackingNumber() {
        // requireContext throws if the fragment is no longer attached when the button is pressed.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the displayed text, so the clipboard receives an empty string whenever the last
        // response had a null logisticsNo.
        val clip = ClipData.newPlainText("快递单号", mDatabind.tvTrackingNumber.text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, "快递单号已复制", Toast.LENGTH_SHORT).show()
    }
}
