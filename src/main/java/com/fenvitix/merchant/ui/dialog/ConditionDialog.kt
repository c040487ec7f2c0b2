/*
 * Lets the user pick one DictTypeResponse from a list, drawing each as a row with a radio-style
 * icon and its dictLabel, and reports the pick when confirm is tapped. The list and a preselected
 * value may arrive before or after the view exists: both are kept in fields, and rows are built
 * once data and container are both present. optionViews keeps the rows in conditionList order,
 * which lets a preselected value be mapped to its icon. Listeners are read only at click time.
 */
package com.fenvitix.merchant.ui.dialog

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.data.model.bean.DictTypeResponse

/**
 * 成色描述弹窗
 * 用户可以选择商品的成色描述
 */
class ConditionDialog : BaseDialogFragment() {

    /**
     * Label of the current pick, kept alongside the item itself and reset to empty when nothing is
     * selected.
     */
    private var selectedCondition = ""
    private var selectedConditionValue: DictTypeResponse? = null
    private var onConditionSelectedListener: ((DictTypeResponse) -> Unit)? = null
    private var onQualityDescriptionListener: (() -> Unit)? = null
    private var conditionList: List<DictTypeResponse> = emptyList()
    /**
     * Value to preselect each time rows are rebuilt; it is matched against the items by dictValue.
     */
    private var defaultSelectedValue: DictTypeResponse? = null
    
    private lateinit var ivQualityDescription: ImageView
    private lateinit var ivClose: View
    private lateinit var tvConfirm: TextView
    private lateinit var llOptions: LinearLayout
    
    // 存储各选项的LinearLayout及其单选ImageView
    private val optionViews = mutableListOf<Pair<LinearLayout, ImageView>>()

    override fun getLayoutId(): Int = R.layout.dialog_condition

    override fun initView(view: View) {
        initViews(view)
        setupClickListeners()
        
        // 如果已有数据源，立即创建选项
        if (conditionList.isNotEmpty()) {
            // This covers setConditionList having been called before the view was created, when it
            // could only store the list.
            createOptions()
        }
        
        ivQualityDescription.clickNoRepeat {
            onQualityDescriptionListener?.invoke()
        }
    }

    private fun initViews(view: View) {
        llOptions = view.findViewById(R.id.ll_options)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        ivClose = view.findViewById(R.id.iv_close)
        ivQualityDescription = view.findViewById(R.id.iv_quality_description)
        
        // 清空选项容器
        llOptions.removeAllViews()
    }

    /**
     * 设置成色列表数据源
     */
    fun setConditionList(list: List<DictTypeResponse>) {
        conditionList = list
        // Before initView the container is not bound, so the list is only stored and the rows are
        // built later in initView.
        if (::llOptions.isInitialized) {
            createOptions()
        }
    }

    private fun createOptions() {
        // An empty list returns here, so rows from an earlier list stay on screen and the
        // selection is left as it was.
        if (conditionList.isEmpty()) {
            return
        }
        
        llOptions.removeAllViews()
        // Clearing both keeps optionViews index-aligned with conditionList, which
        // setDefaultSelectedCondition relies on.
        optionViews.clear()
        
        conditionList.forEach { item ->
            val optionView = createOptionView(item)
            llOptions.addView(optionView)
        }
        
        // 如果有默认选中项，设置默认选中状态
        defaultSelectedValue?.let { defaultValue ->
            setDefaultSelectedCondition(defaultValue)
        } ?: run {
            // 设置默认选中状态（无选中）
            setDefaultSelection()
        }
    }

    private fun createOptionView(item: DictTypeResponse): LinearLayout {
        val context = requireContext()
        val inflater = LayoutInflater.from(context)
        
        // 创建LinearLayout容器
        val optionLayout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(context, 48) // 48dp 高度
            ).apply {
                setMargins(dpToPx(context, 20), 0, dpToPx(context, 20), 0) // 左右边距
            }
            orientation = LinearLayout.HORIZONTAL
            gravity = android.view.Gravity.CENTER_VERTICAL
            
            // 设置为可点击
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            isClickable = true
            isFocusable = true
        }
        
        // 创建ImageView（单选框）
        val imageView = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                dpToPx(context, 20), // 20dp 宽度
                dpToPx(context, 20)  // 20dp 高度
            )
            setImageResource(R.drawable.ic_unchecked)
        }
        
        // 创建TextView（选项文本）
        val textView = TextView(context).apply {
            // Zero width with weight 1 makes the label fill whatever space the 20dp icon and the
            // 12dp start margin leave in the row.
            layoutParams = LinearLayout.LayoutParams(
                0, // 宽度0，用权重
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f // 权重1，占满剩余空间
            ).apply {
                marginStart = dpToPx(context, 12) // 左边距
            }
            text = item.dictLabel
            setTextColor(context.resources.getColor(R.color.text_primary, null))
            textSize = 16f
        }
        
        optionLayout.addView(imageView)
        optionLayout.addView(textView)
        
        // 存储选项和对应的ImageView
        optionViews.add(Pair(optionLayout, imageView))
        
        // 设置点击事件
        optionLayout.clickNoRepeat {
            // The row and its own icon are captured in this closure, so a tap anywhere on the row
            // selects that item.
            selectOption(item, imageView)
        }
        
        return optionLayout
    }

    private fun dpToPx(context: Context, dp: Int): Int {
        // The dp value is multiplied by the display density and truncated toward zero; for example
        // 48dp at density 2.75 gives 132px, and 12dp at 1.5 gives 18px.
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    private fun setupClickListeners() {
        // With nothing selected the tap does nothing and the dialog stays open; otherwise the
        // listener gets the item and the dialog closes.
        tvConfirm.clickNoRepeat {
            // 确认按钮逻辑
            selectedConditionValue?.let { conditionValue ->
                onConditionSelectedListener?.invoke(conditionValue)
                dismiss()
            }
        }
        
        ivClose.clickNoRepeat {
            dismiss()
        }
    }

    /**
     * Every icon is reset first, so at most one row shows as checked, and the chosen item becomes
     * the value that confirm reports.
     */
    private fun selectOption(item: DictTypeResponse, imageView: ImageView) {
        // 取消所有选项的选中状态
        optionViews.forEach { (_, iv) ->
            iv.setImageResource(R.drawable.ic_unchecked)
        }
        
        // 设置当前选中状态
        imageView.setImageResource(R.drawable.ic_checked)
        selectedCondition = item.dictLabel
        selectedConditionValue = item
    }

    private fun setDefaultSelection() {
        selectedCondition = ""
        selectedConditionValue = null
        // 所有选项都设为未选中状态
        optionViews.forEach { (_, iv) ->
            iv.setImageResource(R.drawable.ic_unchecked)
        }
    }

    /**
     * 设置默认选中项
     */
    fun setDefaultSelectedCondition(selectedValue: DictTypeResponse?) {
        // The value is stored first, so a later createOptions reapplies it even when no rows exist
        // yet.
        defaultSelectedValue = selectedValue
        if (selectedValue == null) {
            // 设置为未选中状态
            if (optionViews.isNotEmpty()) {
                setDefaultSelection()
            }
        } else {
            // 设置指定的选项为选中状态
            if (optionViews.isNotEmpty()) {
                // Matching by position relies on optionViews and conditionList having been filled
                // in the same order.
                optionViews.forEachIndexed { index, (_, imageView) ->
                    if (index < conditionList.size) {
                        val item = conditionList[index]
                        if (item.dictValue == selectedValue.dictValue) {
                            selectOption(item, imageView)
                            // This ends only the current lambda call, not the loop, so later items
                            // are still compared and, with a duplicate dictValue, the last match
                            // stays checked.
                            return@forEachIndexed
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取当前选中的成色值
     */
    fun getSelectedValue(): DictTypeResponse? {
        return selectedConditionValue
    }

    /**
     * 设置成色选择监听器（使用函数类型）
     */
    fun setOnConditionSelectedListener(listener: (DictTypeResponse) -> Unit) {
        onConditionSelectedListener = listener
    }

    /**
     * 设置成色选择监听器（使用接口）
     */
    fun setOnConditionSelectedListener(listener: OnConditionSelectedListener) {
        // The adapter forwards only onConditionSelected; taps on the quality description icon go
        // to the lambda from setOnQualityDescriptionListener instead.
        onConditionSelectedListener = { condition ->
            listener.onConditionSelected(condition)
        }
    }

    /**
     * 设置成色描述点击监听器
     */
    fun setOnQualityDescriptionListener(listener: () -> Unit) {
        onQualityDescriptionListener = listener
    }

    /**
     * 成色选择监听器接口
     */
    interface OnConditionSelectedListener {
        fun onConditionSelected(condition: DictTypeResponse)
        fun onQualityDescription()
    }
}
