/*
 * Shows delivery details for an order. The "orderID" argument goes to the same express lookup used
 * by the express details screen. The response's recipient name, phone and licence plate go into
 * text views. The order and vehicle photos load through Glide only when their URLs are non-empty,
 * with one placeholder used while loading and on failure. Errors and exceptions only raise a toast
 * and leave the views as laid out.
 */
package com.fenvitix.merchant.ui.fragment.me.trades

import android.os.Bundle
import android.widget.Toast
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.getApiService
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.ExpressDetailsResponse
import com.fenvitix.merchant.data.model.bean.OrderRefundRequest
import com.fenvitix.merchant.databinding.FragmentLogisticsInfoBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

/**
 * 物流信息
 */
class LogisticsInfoFragment : BaseFragment<BaseViewModel, FragmentLogisticsInfoBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()

        mDatabind.ivBack.setOnClickListener { nav().navigateUp() }

        loadLogisticsInfo()
    }

    private fun loadLogisticsInfo() {
        // Null without arguments and 0 when the key is absent. The value reaches the request
        // unchecked.
        val orderId = arguments?.getInt("orderID")

        request(
            {
                getApiService().pubKuaiDiFindOrder(
                    OrderRefundRequest(orderId)
                )
            },
            object : NetworkCallback<ExpressDetailsResponse> {
                // Unlike the express details screen, a null body is not skipped. The text views
                // are then set to null, which TextView shows as empty, and both photo loads are
                // skipped.
                override fun onSuccess(data: ExpressDetailsResponse?) {
                    mDatabind.tvRecipientName.text = data?.logisticsUserName
                    mDatabind.tvRecipientPhone.text = data?.logisticsPhone
                    mDatabind.tvLicensePlate.text = data?.logisticsLicensePlate



                    // A null or empty URL skips the load entirely, so ivOrderPhoto keeps its
                    // layout image rather than showing the placeholder or error drawable.
                    if (data?.logisticsOrderURL != null && data.logisticsOrderURL.length >0){
                        Glide.with(this@LogisticsInfoFragment)
                            .load(data.logisticsOrderURL)
                            .placeholder(R.drawable.bg_photo_placeholder)
                            .error(R.drawable.bg_photo_placeholder)
                            .into(mDatabind.ivOrderPhoto)


                    }
                    // The vehicle photo follows the same rule: with no URL, ivVehiclePhoto is left
                    // untouched.
                    if (data?.logisticsCarURL != null && data.logisticsCarURL.length > 0){
                        Glide.with(this@LogisticsInfoFragment)
                            .load(data.logisticsCarURL)
                            .placeholder(R.drawable.bg_photo_placeholder)
                            .error(R.drawable.bg_photo_placeholder)
                            .into(mDatabind.ivVehiclePhoto)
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
}
