/*
 * Shows a read-only detail screen for one pending balance record passed in the arguments under
 * "balanceRecord". initView sets up the status bar, reads the record and fills the views once; the
 * back icon pops the navigation stack. The status line always reads as pending. A missing payer
 * name and a missing goods name show as empty text, and no third-party order number is shown.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.expandTouchArea
import com.fenvitix.merchant.data.model.bean.IPageBalanceRecordResponse
import com.fenvitix.merchant.databinding.FragmentPendingReceiptDetailBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class PendingReceiptDetailFragment :
    BaseFragment<BaseViewModel, FragmentPendingReceiptDetailBinding>() {

    /**
     * Null when there are no arguments or the value is of another type, because the as? cast
     * returns null.
     */
    private var balanceRecord: IPageBalanceRecordResponse? = null

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()

        // 获取传递过来的数据
        balanceRecord = arguments?.getSerializable("balanceRecord") as? IPageBalanceRecordResponse

        // 显示数据
        displayBalanceRecordData()

        mDatabind.ivBack.expandTouchArea(15)
        mDatabind.ivBack.setOnClickListener { nav().navigateUp() }
    }

    /**
     * 显示余额变动记录数据
     */
    private fun displayBalanceRecordData() {
        // With a null record, every view keeps its layout default.
        balanceRecord?.let { data ->
            // 设置用户头像（支付方头像）
            Glide.with(this@PendingReceiptDetailFragment)
                .load(data.avatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(R.drawable.bg_user_avatar)
                .error(R.drawable.bg_user_avatar)
                .into(mDatabind.imageView6)

            // 设置用户名称（支付方名称）
            mDatabind.textView19.text = data.payerName ?: ""

            // 设置支付信息（显示实际支付金额：收入/提现金额 - 手续费）
            val incomeAmount = kotlin.math.abs(data.amount ?: 0.0)
            val feeAmount = data.fee ?: 0.0
            // Uses the absolute amount minus the fee, so the sign comes only from remark. For
            // example, amount 50.0 and fee 1.0 with remark "到账" shows "+49.00".
            val netAmount = incomeAmount - feeAmount
            // Any other remark, or a null one, leaves the amount text empty.
            val displayAmount = when (data.remark) {
                "提现" -> "-" + String.format("%.2f", netAmount)
                "到账" -> "+" + String.format("%.2f", netAmount)
                else -> ""
            }
            mDatabind.textView20.text = displayAmount

            // 设置支付状态
            mDatabind.textView21.text = "待收款"

            // 设置详细信息
            mDatabind.textView22.text = data.createTime ?: ""
            // Unlike the neighbouring fields, payTypeDes is assigned without a fallback.
            mDatabind.textView23.text = data.payTypeDes
            mDatabind.textView24.text = data.goodsName ?: ""
            mDatabind.textView25.text = data.orderNo ?: ""

            // 设置服务费
            mDatabind.textView26.text = String.format("%.2f", data.fee ?: 0.0) + "元"
        }
    }
}
