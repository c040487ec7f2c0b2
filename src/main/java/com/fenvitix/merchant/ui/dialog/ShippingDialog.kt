/*
 * Lets the merchant tick any mix of express, logistics and self pickup. Express carries a nested
 * choice between free shipping (包邮) and cash on delivery (到付). On confirm the ticked methods go to
 * the listener as display strings. Every checked-state listener ends by calling updateChipIcons,
 * so the checkbox icons follow the chips. Defaults from setDefaultSelection are kept in fields and
 * applied in initView, or at once if the views already exist. Listeners are attached before
 * defaults are applied, so applying them triggers the same sub-option and icon updates a tap
 * would.
 */
package com.fenvitix.merchant.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.fenvitix.merchant.R

class ShippingDialog : BaseDialogFragment() {

    private lateinit var ivClose: ImageView
    private lateinit var tvConfirm: TextView
    private lateinit var chipExpress: Chip
    private lateinit var chipLogistics: Chip
    private lateinit var chipSelfPickup: Chip

    // 快递二级选项相关视图
    private lateinit var chipGroupExpressSub: ChipGroup
    private lateinit var chipExpressFree: Chip
    private lateinit var chipExpressCod: Chip

    /**
     * Set only through setOnShippingSelectedListener; while null, confirm still dismisses but
     * reports nothing.
     */
    private var listener: OnShippingSelectedListener? = null

    // 默认选中状态
    private var defaultExpress: Boolean = false
    private var defaultLogistics: Boolean = false
    private var defaultSelfPickup: Boolean = false
    /**
     * Read only when defaultExpress is true; true checks free shipping, false checks cash on
     * delivery.
     */
    private var defaultExpressFree: Boolean = true // 快递包邮默认选中
    /**
     * Set by setDefaultSelection; decides whether initView applies the stored defaults or only
     * syncs the icons to the layout's starting states.
     */
    private var hasDefaultSelection: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.dialog_shipping
    }

    override fun initView(view: View) {
        initViews(view)
        setupClickListeners()

        if (hasDefaultSelection) {
            applyDefaultSelection()
        } else {
            // With no defaults, icons are refreshed to match whatever checked states the layout
            // starts with.
            updateChipIcons()
        }
    }

    private fun initViews(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        chipExpress = view.findViewById(R.id.chip_express)
        chipLogistics = view.findViewById(R.id.chip_logistics)
        chipSelfPickup = view.findViewById(R.id.chip_self_pickup)

        // 快递二级选项
        chipGroupExpressSub = view.findViewById(R.id.chip_group_express_sub)
        chipExpressFree = view.findViewById(R.id.chip_express_free)
        chipExpressCod = view.findViewById(R.id.chip_express_cod)
    }

    private fun setupClickListeners() {
        ivClose.setOnClickListener { dismiss() }

        tvConfirm.setOnClickListener {
            val selectedMethods = getSelectedMethods()
            listener?.onShippingSelected(selectedMethods)
            dismiss()
        }

        // 快递选中状态变化监听
        chipExpress.setOnCheckedChangeListener { _, isChecked ->
            updateExpressSubOptionsVisibility(isChecked)
            updateChipIcons()
        }

        // 物流选中状态变化监听
        chipLogistics.setOnCheckedChangeListener { _, _ ->
            updateChipIcons()
        }

        // 自提选中状态变化监听
        chipSelfPickup.setOnCheckedChangeListener { _, _ ->
            updateChipIcons()
        }

        // 快递二级选项互斥逻辑：只能选一个
        chipExpressFree.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && chipExpress.isChecked) {
                // Mutual exclusion applies only while express is ticked, so clearing both sub
                // chips after express is unticked is not undone here.
                chipExpressCod.isChecked = false
            }
            updateChipIcons()
        }

        chipExpressCod.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && chipExpress.isChecked) {
                chipExpressFree.isChecked = false
            }
            updateChipIcons()
        }
    }

    /**
     * 根据快递选中状态更新二级选项的显示
     */
    private fun updateExpressSubOptionsVisibility(isExpressSelected: Boolean) {
        chipGroupExpressSub.visibility = if (isExpressSelected) View.VISIBLE else View.GONE

        if (!isExpressSelected) {
            // 取消快递时，清除二级选项选择
            chipExpressFree.isChecked = false
            chipExpressCod.isChecked = false
        } else {
            // 选择快递时，默认选中包邮
            if (!chipExpressFree.isChecked && !chipExpressCod.isChecked) {
                // Ticking express with no sub option chosen falls back to free shipping, so the
                // express choice starts with a type.
                chipExpressFree.isChecked = true
            }
        }
    }

    /**
     * 更新复选框图标状态
     */
    private fun updateChipIcons() {
        // All five icons are recomputed on every change, so any single listener keeps the whole
        // set consistent.
        chipExpress.setChipIconResource(
            if (chipExpress.isChecked) R.drawable.ic_adapter_checkbox_checked
            else R.drawable.ic_adapter_checkbox_unchecked
        )
        chipLogistics.setChipIconResource(
            if (chipLogistics.isChecked) R.drawable.ic_adapter_checkbox_checked
            else R.drawable.ic_adapter_checkbox_unchecked
        )
        chipSelfPickup.setChipIconResource(
            if (chipSelfPickup.isChecked) R.drawable.ic_adapter_checkbox_checked
            else R.drawable.ic_adapter_checkbox_unchecked
        )
        chipExpressFree.setChipIconResource(
            if (chipExpressFree.isChecked) R.drawable.ic_adapter_checkbox_checked
            else R.drawable.ic_adapter_checkbox_unchecked
        )
        chipExpressCod.setChipIconResource(
            if (chipExpressCod.isChecked) R.drawable.ic_adapter_checkbox_checked
            else R.drawable.ic_adapter_checkbox_unchecked
        )
    }

    /**
     * 获取选中的配送方式
     */
    private fun getSelectedMethods(): List<String> {
        // Entries keep a fixed order of express, logistics, self pickup; nothing ticked yields an
        // empty list.
        val selectedMethods = mutableListOf<String>()

        if (chipExpress.isChecked) {
            // 根据二级选项添加具体的快递方式
            val expressType = if (chipExpressCod.isChecked) "到付" else "包邮"
            selectedMethods.add("快递($expressType)")
        }

        if (chipLogistics.isChecked) {
            selectedMethods.add("物流")
        }

        if (chipSelfPickup.isChecked) {
            selectedMethods.add("自提")
        }

        return selectedMethods
    }

    interface OnShippingSelectedListener {
        fun onShippingSelected(selectedMethods: List<String>)
    }

    fun setOnShippingSelectedListener(listener: OnShippingSelectedListener) {
        this.listener = listener
    }

    /**
     * 设置默认选中的配送方式
     * @param express 是否选中快递
     * @param logistics 是否选中物流
     * @param selfPickup 是否选中自提
     * @param expressFree 是否包邮（true=包邮, false=到付）
     */
    fun setDefaultSelection(
        express: Boolean = false,
        logistics: Boolean = false,
        selfPickup: Boolean = false,
        expressFree: Boolean = true
    ) {
        this.defaultExpress = express
        this.defaultLogistics = logistics
        this.defaultSelfPickup = selfPickup
        this.defaultExpressFree = expressFree
        this.hasDefaultSelection = true

        // 如果View已经初始化，立即设置选中状态
        if (::chipExpress.isInitialized) {
            applyDefaultSelection()
        }
    }

    private fun applyDefaultSelection() {
        // When the state changes, setting isChecked fires the listeners from setupClickListeners;
        // ticking express here first defaults the sub option to free, which the next two lines
        // then override.
        chipExpress.isChecked = defaultExpress
        chipLogistics.isChecked = defaultLogistics
        chipSelfPickup.isChecked = defaultSelfPickup

        // 如果快递选中，设置二级选项
        if (defaultExpress) {
            chipExpressFree.isChecked = defaultExpressFree
            // With express checked, ticking COD also runs its listener, which unchecks free.
            chipExpressCod.isChecked = !defaultExpressFree
            // Called directly because the express listener does not fire if the chip was already
            // checked, so the sub group is shown either way.
            updateExpressSubOptionsVisibility(true)
        }

        updateChipIcons()
    }
}
