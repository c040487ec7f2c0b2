/*
 * Shows the detail of one balance record, passed as a Serializable argument under "balanceRecord".
 * initView reads it, sets up the title bar and back button, and then calls
 * displayBalanceRecordData. That method fills the common fields and, based on remark, reveals
 * either the withdrawal rows or the incoming-payment rows. If the argument is missing or of
 * another type, the safe cast gives null and all views keep their layout defaults.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.expandTouchArea
import com.fenvitix.merchant.data.model.bean.IPageBalanceRecordResponse
import com.fenvitix.merchant.databinding.FragmentBalanceDetailsBinding
import kotlin.math.abs
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class BalanceDetailsFragment : BaseFragment<BaseViewModel, FragmentBalanceDetailsBinding>() {

    /**
     * Set once in initView and read only by displayBalanceRecordData.
     */
    private var balanceRecord: IPageBalanceRecordResponse? = null

    override fun initView(savedInstanceState: Bundle?) {
        // 获取传递的余额记录数据
        balanceRecord = arguments?.getSerializable("balanceRecord") as? IPageBalanceRecordResponse

        // 初始化 ImmersionBar
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()

        // 显示余额记录信息
        displayBalanceRecordData()

        // 设置返回按钮点击事件
        mDatabind.ivBack.expandTouchArea(20)
        mDatabind.ivBack.setOnClickListener {
            nav().navigateUp()
        }
    }

    /**
     * 显示余额记录数据
     */
    private fun displayBalanceRecordData() {
        // Does nothing when no record was passed.
        balanceRecord?.let { record ->
            // 加载头像
            Glide.with(this)
                .load(record.avatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(R.drawable.bg_user_avatar)
                .error(R.drawable.bg_user_avatar)
                .into(mDatabind.imageView6)

            // 显示支付人名称
            mDatabind.textView19.text = record.payerName ?: ""

            // 显示金额
            val amount = record.amount ?: 0.0
            val fee = record.fee ?: 0.0
            // The absolute amount minus the fee. For example, amount -100.0 with fee 1.0 gives
            // 99.0, shown as "-99.0" for a withdrawal. A null amount or fee counts as 0.0.
            val _amount = abs(amount)-fee
            // Any remark other than the two handled values leaves the amount text empty.
            val amountText = when (record.remark) {
                "提现" -> "-$_amount"
                "到账" -> "+$_amount"
                else -> ""
            }
            mDatabind.textView20.text = amountText

            // 显示描述
            mDatabind.textView21.text = record.descript

            // 显示创建时间
            mDatabind.tvCreateTime.text = record.createTime ?: ""

            // 显示支付方式
            mDatabind.tvPayType.text = record.payTypeDes

            // 显示商品描述
            mDatabind.tvGoodsDesc.text = record.goodsName ?: ""

            // 显示订单号
            mDatabind.tvOrderNo.text = record.orderNo ?: ""

            // 显示淘货猫订单号
            mDatabind.tvThOrderNo.text = record.thOrderNo ?: ""

            // 显示手续费
            val feeValue = record.fee ?: 0.0
            // Always two decimals: fee 1.5 shows "¥1.50", and a null fee shows "¥0.00".
            mDatabind.tvFee.text = "¥${String.format("%.2f", feeValue)}"

            // 根据remark值显示不同的内容
            when (record.remark) {
                "提现" -> {
                    // Withdrawal case: these rows reuse createTime, payerName (as the bank) and
                    // orderNo, which are already shown in other fields above.
                    mDatabind.llApplicationTime.visibility = View.VISIBLE
                    mDatabind.tvApplicationTime.text = record.createTime.toString()
                    mDatabind.llWithdrawalBank.visibility = View.VISIBLE
                    mDatabind.tvWithdrawalBank.text = record.payerName.toString()
                    mDatabind.llWithdrawalOrderNumber.visibility = View.VISIBLE
                    mDatabind.tvWithdrawalOrderNumber.text = record.orderNo.toString()
                    mDatabind.llServiceFeeRate.visibility = View.VISIBLE
                    // The rate is fixed text and is not derived from the record's fee.
                    mDatabind.tvServiceFeeRate.text = "1%"
                    mDatabind.llServiceFee.visibility = View.VISIBLE
                    // Replaces the descript text set earlier, so withdrawal records never show
                    // their own description.
                    mDatabind.textView21.text = "提现成功"
                }
                "到账" -> {
                    // Incoming-payment case: the values for these rows were filled above, so only
                    // their visibility changes here, and the description is then replaced with
                    // fixed text.
                    mDatabind.llPaymentMethods.visibility = View.VISIBLE
                    mDatabind.llProductDescription.visibility = View.VISIBLE
                    mDatabind.llOrderNumber.visibility = View.VISIBLE
                    mDatabind.llMerchantOrderNumber.visibility = View.VISIBLE
                    mDatabind.llArrivalTime.visibility = View.VISIBLE
                    mDatabind.textView21.text = "收款成功"
                }
            }
        }
    }
}
