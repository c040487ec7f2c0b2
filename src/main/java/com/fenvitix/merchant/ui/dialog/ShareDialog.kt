/*
 * Shows shareText in a centered dialog whose scrollable text area is at most 114dp tall, and
 * closes on either of two taps. initView binds the views and fills the text. It then defers sizing
 * to the first global layout, because tvShare.width is only known once layout has run. That
 * callback measures the text at this width with unbounded height, then gives the ScrollView either
 * the fixed cap or wrap-content. The confirm view reports onCancel to the optional listener before
 * dismissing; the image view dismisses with no callback.
 */
package com.fenvitix.merchant.ui.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.fenvitix.merchant.R

/**
 * 分享弹窗
 */
class ShareDialog(
    private val shareText: String = "",
    private val listener: ShipExpressDialog.OnDialogClickListener? = null
) : BaseDialogFragment(gravity = Gravity.CENTER) {

    /**
     * Assigned in initView; reading any of these lateinit views before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvShare: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var imageView26: ImageView

    override fun getLayoutId(): Int = R.layout.dialog_share

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, restore), it has lost its text and listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun initView(view: View) {
        tvShare = view.findViewById(R.id.tv_share)
        tvConfirm = view.findViewById(R.id.textView48)
        imageView26 = view.findViewById(R.id.imageView26)
        val scrollView = view.findViewById<ScrollView>(R.id.scrollView)
        
        // 设置文本内容
        tvShare.text = shareText
        
        // 定义最大高度（114dp转换为像素）- ScrollView的最大高度
        val maxHeightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            114f,
            resources.displayMetrics
        ).toInt()
        
        // 测量TextView的实际高度，然后设置ScrollView的高度
        tvShare.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the sizing run once, since reassigning
                // layoutParams below starts another layout pass that would fire this callback
                // again.
                tvShare.viewTreeObserver.removeOnGlobalLayoutListener(this)
                
                // 测量TextView的实际高度
                val widthSpec = View.MeasureSpec.makeMeasureSpec(tvShare.width, View.MeasureSpec.EXACTLY)
                // An EXACTLY width with an UNSPECIFIED height makes the TextView report the full
                // height of its wrapped text, not the height the ScrollView gave it.
                val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                tvShare.measure(widthSpec, heightSpec)
                val textHeight = tvShare.measuredHeight
                
                // 设置ScrollView的高度，不超过maxHeightPx
                val layoutParams = scrollView.layoutParams
                // At density 2.0 the cap is 228px, so text measuring 300px fixes the ScrollView at
                // 228px and scrolls, while text of 150px keeps it wrap-content.
                if (textHeight > maxHeightPx) {
                    layoutParams.height = maxHeightPx
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // Assigning layoutParams back requests a new layout, so the changed height takes
                // effect.
                scrollView.layoutParams = layoutParams
            }
        })
        
        // 设置点击监听
        tvConfirm.setOnClickListener {
            // This view reports onCancel, not onConfirm, and then closes the dialog.
            listener?.onCancel()
            dismiss()
        }
        
        imageView26.setOnClickListener {
            dismiss()
        }
    }

}
