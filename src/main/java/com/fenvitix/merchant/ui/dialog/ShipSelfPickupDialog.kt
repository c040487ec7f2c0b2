/*
 * Collects a pickup time and a contact for a given pickup location and reports them through its
 * own OnDialogClickListener. initView binds the views, fills them from the constructor values,
 * then wires the clicks. The hour pair and the selectedTimeRange label are state shared by four
 * paths: initData seeds the label from pickupTime, the time picker callback rewrites all three,
 * and edit-location and submit read the label. Submit checks the time, then a non-empty contact,
 * then an 11-character contact, and only then calls onConfirm.
 */
package com.fenvitix.merchant.ui.dialog

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.fenvitix.merchant.R

/**
 * 安排配送-上门自提弹窗
 */
class ShipSelfPickupDialog(
    private val pickupLocation: String = "",
    private val pickupTime: String = "",
    private val contactInfo: String = "",
    private val listener: OnDialogClickListener? = null
) : BaseDialogFragment() {

    private lateinit var ivClose: ImageView
    private lateinit var tvPickupLocationContent: TextView
    private lateinit var llPickupTime: LinearLayout
    private lateinit var tvPickupTime: TextView
    private lateinit var etContact: EditText
    private lateinit var tvSubmit: TextView
    private lateinit var tvEditLocation: TextView

    /**
     * The picker opens on these hours, 10 and 22 by default. A pickupTime passed in sets only the
     * label, not these hours.
     */
    private var selectedStartHour: Int = 10
    private var selectedEndHour: Int = 22
    /**
     * Empty means no time chosen, and submitData stops while it is empty.
     */
    private var selectedTimeRange: String = ""

    override fun getLayoutId(): Int = R.layout.dialog_ship_self_pickup

    /**
     * 自提弹窗回调接口
     */
    interface OnDialogClickListener {
        fun onCancel()
        fun onConfirm(pickupLocation: String, pickupTime: String, contactInfo: String)
        fun onEditLocation(pickupTime: String, contactInfo: String)
    }

    override fun initView(view: View) {
        // The order matters: initData and setupClickListeners use the lateinit views that
        // initViews assigns.
        initViews(view)
        initData()
        setupClickListeners()
    }

    private fun initViews(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        tvPickupLocationContent = view.findViewById(R.id.tv_pickup_location_content)
        llPickupTime = view.findViewById(R.id.ll_pickup_time)
        tvPickupTime = view.findViewById(R.id.tv_pickup_time)
        etContact = view.findViewById(R.id.et_contact)
        tvSubmit = view.findViewById(R.id.tv_submit)
        tvEditLocation = view.findViewById(R.id.tv_edit_location)
    }

    private fun initData() {
        // 设置自提地址
        tvPickupLocationContent.text = pickupLocation
        
        // 设置自提时间显示
        if (pickupTime.isNotEmpty()) {
            tvPickupTime.text = pickupTime
            // Resources.getColor(id, theme) with a null theme needs API 23 or higher.
            tvPickupTime.setTextColor(resources.getColor(R.color.text_primary, null))
            selectedTimeRange = pickupTime
        } else {
            // The placeholder is shown in the hint color and selectedTimeRange stays empty, so
            // submit still asks for a time.
            tvPickupTime.text = "请选择"
            tvPickupTime.setTextColor(resources.getColor(R.color.text_hint, null))
        }
        
        // 设置联系方式
        etContact.setText(contactInfo)
    }

    private fun setupClickListeners() {
        // 关闭按钮
        ivClose.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }

        // 自提时间选择
        llPickupTime.setOnClickListener {
            showTimePickerDialog()
        }

        // 提交按钮
        tvSubmit.setOnClickListener {
            submitData()
        }

        // 编辑地址按钮
        tvEditLocation.setOnClickListener {
            // 获取当前自提时间选择的值
            val currentPickupTime = if (selectedTimeRange.isNotEmpty()) selectedTimeRange else ""
            val currentContactInfo = etContact.text.toString().trim()
            // The listener gets the current time label, empty when none is chosen, and the trimmed
            // contact, then the dialog closes.
            listener?.onEditLocation(currentPickupTime, currentContactInfo)
            dismiss()
        }
    }

    /**
     * 显示时间选择对话框
     */
    private fun showTimePickerDialog() {
        // The picker reopens on the last chosen hours; after choosing 9 to 18 it starts at 9 and
        // 18.
        val pickerDialog = ShipSelfPickupTimePickerDialog(
            startHour = selectedStartHour,
            endHour = selectedEndHour,
            listener = object : ShipSelfPickupTimePickerDialog.OnTimePickerListener {
                override fun onTimeSelected(startHour: Int, endHour: Int) {
                    selectedStartHour = startHour
                    selectedEndHour = endHour
                    // A start of 9 and end of 18 gives "9点-18点". Submit and edit-location pass on
                    // this label, not the hours.
                    selectedTimeRange = "${startHour}点-${endHour}点"
                    tvPickupTime.text = selectedTimeRange
                    tvPickupTime.setTextColor(resources.getColor(R.color.text_primary, null))
                }

                override fun onCancel() {
                    // 取消选择，不做任何操作
                }
            }
        )
        // The picker is shown as a separate dialog on the same parentFragmentManager, and this
        // dialog stays open under it.
        pickerDialog.show(parentFragmentManager, "ShipSelfPickupTimePickerDialog")
    }

    /**
     * 提交数据
     */
    private fun submitData() {
        val contactInfo = etContact.text.toString().trim()
        
        // The checks run in order and stop at the first failure, each showing a short toast.
        if (selectedTimeRange.isEmpty()) {
            Toast.makeText(requireContext(), "请选择自提时间", Toast.LENGTH_SHORT).show()
            return
        }
        
        if (contactInfo.isEmpty()) {
            Toast.makeText(requireContext(), "请输入联系方式", Toast.LENGTH_SHORT).show()
            return
        }
        
        // 简单的手机号格式验证
        if (contactInfo.length != 11) {
            Toast.makeText(context, "请正确输入联系方式", Toast.LENGTH_SHORT).show()
            return
        }
        
        // The location is read back from the displayed text, which initData set from
        // pickupLocation.
        listener?.onConfirm(
            pickupLocation = tvPickupLocationContent.text.toString(),
            pickupTime = selectedTimeRange,
            contactInfo = contactInfo
        )
        
    }
}
