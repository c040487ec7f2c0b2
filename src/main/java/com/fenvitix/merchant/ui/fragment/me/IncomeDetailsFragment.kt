/*
 * Shows a read-only detail screen for one balance record passed in through the fragment arguments
 * under the key "balanceRecord". initView reads the record into a field, puts the status bar over
 * the title with dark icons, fills the views once and makes the back icon pop the navigation
 * stack. The record must be read before displayBalanceRecordData runs, because that method does
 * nothing while the field is null. The status line always reads as received, whatever the record
 * holds.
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
import com.fenvitix.merchant.databinding.FragmentIncomeDetailsBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class IncomeDetailsFragment :
    BaseFragment<BaseViewModel, FragmentIncomeDetailsBinding>() {

    /**
     * Null when there are no arguments or the stored value is not an IPageBalanceRecordResponse,
     * because the as? cast yields null instead of throwing.
     */
    private var balanceRecord: IPageBalanceRecordResponse? = null

    override fun initView(savedInstanceState: Bundle?) {
        // 获取传递过来的数据
        balanceRecord = arguments?.getSerializable("balanceRecord") as? IPageBalanceRecordResponse

        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()

        // 显示数据
        displayBalanceRecordData()

        mDatabind.ivBack.expandTouchArea(15)
        mDatabind.ivBack.setOnClickListener { nav().navigateUp() }
    }

    /**
     * 显示余额变动记录数据
     */
    private fun displayBalanceRecordData() {
        // With no record, every view keeps its layout default and no image load starts.
        balanceRecord?.let { data ->
            // 设置用户头像（支付方头像）
            Glide.with(this@IncomeDetailsFragment)
                .load(data.avatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(R.drawable.bg_user_avatar)
                .error(R.drawable.bg_user_avatar)
                .into(mDatabind.imageView6)

            // 设置用户名称（支付方名称）
            mDatabind.textView19.text = data.payerName ?: "收入记录"

            // 设置支付信息（显示实际支付金额：收入/提现金额 - 手续费）
            val incomeAmount = kotlin.math.abs(data.amount ?: 0.0)
            // A missing fee counts as 0.0, so the net equals the absolute amount, e.g. amount 80.0
            // with no fee shows "+80.00" when remark is "到账".
            val feeAmount = data.fee ?: 0.0
            // The sign of amount is dropped, so only remark decides the sign shown. For example,
            // amount -100.0 with fee 0.5 gives 99.5, shown as "-99.50" when remark is "提现".
            val netAmount = incomeAmount - feeAmount
            // Any other remark leaves the amount text empty. The Double is printed with
            // the same two-decimal formatting used for the fee.
            val displayAmount = when (data.remark) {
                "提现" -> "-${String.format("%.2f", netAmount)}"
                "到账" -> "+${String.format("%.2f", netAmount)}"
                else -> ""
            }
            mDatabind.textView20.text = displayAmount

            // 设置支付状态
            mDatabind.textView21.text = "收款成功"

            // 设置详细信息
            mDatabind.tvCreateTime.text = data.createTime ?: ""
            mDatabind.tvPayType.text = data.payTypeDes
            mDatabind.tvGoodsDesc.text = data.goodsName
            mDatabind.tvOrderNo.text = data.orderNo ?: ""
            mDatabind.tvThOrderNo.text = data.thOrderNo ?: ""

            // 设置服务费
            mDatabind.tvFee.text = String.format("%.2f", data.fee ?: 0.0) + "元"
        }
    }
}
