/*
 * Collects a six-digit numeric password through a transparent 1×1 EditText and shows it as six
 * rounded boxes drawn by an inner view. Tapping the container focuses that hidden field and
 * requests the soft keyboard. Each text change stores the length and hands it to the drawing view,
 * which redraws entered positions with the primary-colour outline and a centred dot. The same
 * change then fires the change callback, and at six characters the complete callback. Box geometry
 * comes from XML attributes and the container's size: onSizeChanged recomputes it and pushes it
 * into the drawing view, which measures itself to exactly six boxes plus five gaps.
 */
package com.fenvitix.merchant.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.fenvitix.merchant.R

class PasswordInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onPasswordCompleteListener: ((String) -> Unit)? = null
    private var onPasswordChangeListener: ((String) -> Unit)? = null

    private lateinit var hiddenEditText: EditText
    private lateinit var passwordDisplayView: PasswordDisplayView

    private var maxLength = 6 // 固定为6位密码
    /**
     * Written by the text watcher and clamped by the display view's setPasswordLength; onDraw uses
     * it to decide which boxes appear filled.
     */
    private var passwordLength = 0

    // 默认参数
    private var boxWidth = 50f
    private var boxHeight = 50f
    private var boxSpacing = 16f
    private var dotRadius = 8f
    private var cornerRadius = 10f

    // 布局参数
    private var customBoxWidth = 50f
    private var customBoxHeight = 50f
    private var customBoxSpacing = 16f
    /**
     * When true, boxes take the container's full height and customBoxHeight is ignored.
     */
    private var useViewHeight = true // 是否使用视图高度

    /**
     * Outline for positions not yet entered; filledBoxPaint and dotPaint draw entered positions.
     */
    private val boxPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.text_hint)
        style = Paint.Style.STROKE
        strokeWidth = 2f
        isAntiAlias = true
    }

    private val filledBoxPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.text_primary)
        style = Paint.Style.STROKE
        strokeWidth = 2f
        isAntiAlias = true
    }

    private val dotPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.text_primary)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * Reused for every box on each draw, so onDraw allocates no rectangles.
     */
    private val boxRect = RectF()

    init {
        // 解析自定义属性
        parseAttributes(attrs)
        // Runs after the attributes are parsed; the display view's init reads boxWidth and the
        // other drawn sizes, which hold their initial values until the first onSizeChanged.
        initView()
    }

    private fun parseAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.PasswordInputView)
            try {
                // Dimensions arrive in pixels, and the 50f default is positive, so the computed
                // width below is used only when this attribute is set to zero or less.
                customBoxWidth = typedArray.getDimension(R.styleable.PasswordInputView_passwordBoxWidth, 50f)
                customBoxHeight = typedArray.getDimension(R.styleable.PasswordInputView_passwordBoxHeight, 50f)
                customBoxSpacing = typedArray.getDimension(R.styleable.PasswordInputView_passwordBoxSpacing, 16f)
                useViewHeight = typedArray.getBoolean(R.styleable.PasswordInputView_useViewHeight, true)
            } finally {
                typedArray.recycle()
            }
        }
    }

    private fun initView() {
        // 创建隐藏的EditText用于接收输入
        hiddenEditText = EditText(context).apply {
            // Only the drawn boxes are visible, while this 1×1 transparent field stays focusable
            // and keeps receiving keyboard input.
            layoutParams = LayoutParams(1, 1)
            inputType = InputType.TYPE_CLASS_NUMBER
            // Typed or pasted text is cut to six characters, so the watcher never sees more than
            // six.
            filters = arrayOf(InputFilter.LengthFilter(this@PasswordInputView.maxLength))
            alpha = 0f
            isFocusable = true
            isFocusableInTouchMode = true
        }

        // 创建密码显示视图
        passwordDisplayView = PasswordDisplayView(context)

        // Added first, so the display view is drawn over the hidden field.
        addView(hiddenEditText)
        addView(passwordDisplayView)

        setupEditTextListener()

        setOnClickListener {
            hiddenEditText.requestFocus()
            showKeyboard()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        calculateBoxSize(w, h)
    }

    /**
     * For a 360 px wide view with spacing 16: the gaps total 80, so the computed width is (360 -
     * 80) / 6 ≈ 46.7; with the default custom width of 50 the box is 50 wide instead, giving a dot
     * radius of 8 and a corner radius of 10.
     */
    private fun calculateBoxSize(viewWidth: Int, viewHeight: Int) {
        // 总间距 = (maxLength - 1) * spacing
        val totalSpacing = (maxLength - 1) * customBoxSpacing
        // 每个框的宽度 = (总宽度 - 总间距) / maxLength
        val calculatedBoxWidth = (viewWidth - totalSpacing) / maxLength

        // 如果自定义了宽度，使用自定义宽度，否则使用计算值
        boxWidth = if (customBoxWidth > 0) customBoxWidth else calculatedBoxWidth

        // 如果使用视图高度，则使用视图高度，否则使用自定义高度
        boxHeight = if (useViewHeight) viewHeight.toFloat() else customBoxHeight

        boxSpacing = customBoxSpacing

        dotRadius = boxWidth * 0.16f
        cornerRadius = boxWidth * 0.2f

        // 更新显示视图的参数
        passwordDisplayView.updateBoxSize(boxWidth, boxHeight, boxSpacing, dotRadius, cornerRadius)
    }

    private fun setupEditTextListener() {
        hiddenEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val password = s.toString()
                // The EditText's length filter keeps this within maxLength. setPasswordLength
                // clamps it as well right after.
                passwordLength = password.length

                // 更新显示
                passwordDisplayView.setPasswordLength(passwordLength)

                // 触发回调
                onPasswordChangeListener?.invoke(password)
                // Every change that leaves six characters fires the complete callback, so deleting
                // and retyping the last digit fires it again.
                if (password.length == maxLength) {
                    onPasswordCompleteListener?.invoke(password)
                }
            }
        })
    }

    private fun showKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The click listener requests focus on the hidden field before this is called.
        imm.showSoftInput(hiddenEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun setOnPasswordCompleteListener(listener: (String) -> Unit) {
        onPasswordCompleteListener = listener
    }

    fun setOnPasswordChangeListener(listener: (String) -> Unit) {
        onPasswordChangeListener = listener
    }

    fun getPassword(): String {
        // Returns the raw text, which the length filter keeps within maxLength.
        return hiddenEditText.text.toString()
    }

    fun clearPassword() {
        // Goes through the watcher, so the length drops to 0, the boxes redraw empty and the
        // change callback receives an empty string.
        hiddenEditText.setText("")
    }

    fun isPasswordComplete(): Boolean {
        return passwordLength == maxLength
    }

    fun getPasswordLength(): Int {
        return passwordLength
    }

    // 密码显示视图
    private inner class PasswordDisplayView(context: Context) : View(context) {
        // 当前尺寸参数
        private var currentBoxWidth = 50f
        private var currentBoxHeight = 50f
        private var currentBoxSpacing = 16f
        private var currentDotRadius = 8f
        private var currentCornerRadius = 10f

        init {
            // 初始化时设置默认尺寸
            updateBoxSize(boxWidth, boxHeight, boxSpacing, dotRadius, cornerRadius)
        }

        /**
         * Minimum size is six boxes plus five gaps, e.g. 50 wide with spacing 16 gives 6 × 50 + 5
         * × 16 = 380 px; requestLayout lets onMeasure apply the new sizes.
         */
        fun updateBoxSize(
            width: Float,
            height: Float,
            spacing: Float,
            radius: Float,
            corner: Float
        ) {
            currentBoxWidth = width
            currentBoxHeight = height
            currentBoxSpacing = spacing
            currentDotRadius = radius
            currentCornerRadius = corner
            // 设置固定宽度为6个密码框的宽度
            val fixedWidth = (width * maxLength + spacing * (maxLength - 1)).toInt()
            // 设置固定高度为密码框高度
            val fixedHeight = height.toInt()
            setMinimumWidth(fixedWidth)
            setMinimumHeight(fixedHeight)
            requestLayout()
        }

        /**
         * Both measure specs are ignored, so the measured size never follows the parent's
         * constraints.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // 设置固定宽度为6个密码框的宽度
            val fixedWidth = (currentBoxWidth * maxLength + currentBoxSpacing * (maxLength - 1)).toInt()
            // 设置固定高度为密码框高度
            val fixedHeight = currentBoxHeight.toInt()

            // 使用固定尺寸进行测量
            setMeasuredDimension(fixedWidth, fixedHeight)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            // 计算起始位置，确保密码框在视图中心
            val totalWidth = currentBoxWidth * maxLength + currentBoxSpacing * (maxLength - 1)
            // Centres the row within the view's laid-out size; when that equals the measured size,
            // both offsets are 0.
            val startX = (width - totalWidth) / 2
            // 垂直居中
            val startY = (height - currentBoxHeight) / 2

            // 绘制密码框
            for (i in 0 until maxLength) {
                // Box i starts after i boxes and i gaps, e.g. box 2 with width 50 and spacing 16
                // starts at startX + 132.
                val x = startX + i * (currentBoxWidth + currentBoxSpacing)
                val y = startY

                boxRect.set(x, y, x + currentBoxWidth, y + currentBoxHeight)

                // 绘制边框
                if (i < passwordLength) {
                    canvas.drawRoundRect(boxRect, currentCornerRadius, currentCornerRadius, filledBoxPaint)
                } else {
                    canvas.drawRoundRect(boxRect, currentCornerRadius, currentCornerRadius, boxPaint)
                }

                // 绘制填充的点
                if (i < passwordLength) {
                    val centerX = x + currentBoxWidth / 2
                    val centerY = y + currentBoxHeight / 2
                    canvas.drawCircle(centerX, centerY, currentDotRadius, dotPaint)
                }
            }
        }

        fun setPasswordLength(length: Int) {
            passwordLength = length.coerceIn(0, maxLength)
            invalidate()
        }
    }
}
