/*
 * Turns fullText into a SpannableString coloured normalColor, then finds every non-overlapping
 * occurrence of each keyword and layers highlightColor over it. The clickable variants also attach
 * a ClickableSpan that runs the keyword's lambda and draws no underline. The agreement helpers
 * build a map for the two bracketed agreement titles and delegate to setHighlightText or
 * setHighlightTextWithAgentWeb, so the titles must appear in fullText exactly, brackets included.
 * Only spans are added; fullText itself is never altered.
 */
package com.sollelix.client.app.util

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.just.agentweb.AgentWeb

/**
 * 文本高亮工具类
 * 将文本中指定的关键词高亮显示，支持点击事件
 */
object TextHighlightUtil {
    
    /**
     * 设置高亮文本（点击跳转到网页）
     * @param textView 要设置文本的 TextView
     * @param fullText 完整文本
     * @param normalColor 普通文本颜色
     * @param highlightColor 高亮文本颜色
     * @param keywords 关键词映射，key 为关键词，value 为点击事件（跳转到哪个网页）
     */
    fun setHighlightText(
        textView: TextView,
        fullText: String,
        normalColor: Int = Color.parseColor("#999999"),
        highlightColor: Int = Color.parseColor("#5BA2E8"),
        keywords: Map<String, () -> Unit>
    ) {
        // A default colour span over the whole text lets the keyword spans, added later, be
        // layered on top of it.
        val spannableString = SpannableString(fullText)
        
        // 先设置整个文本为普通颜色
        spannableString.setSpan(
            ForegroundColorSpan(normalColor),
            0,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // 遍历关键词，设置高亮和点击事件
        keywords.forEach { (keyword, onClick) ->
            var startIndex = fullText.indexOf(keyword)
            while (startIndex != -1) {
                // Searching resumes at endIndex, so matches never overlap, and a span's end index
                // is exclusive. In 请阅读《隐私政策》和《隐私政策》 the 6-character keyword 《隐私政策》 matches 3 to 9,
                // then the next search from 9 finds 10 to 16. In aaa the keyword aa matches only
                // at 0.
                val endIndex = startIndex + keyword.length
                
                // 设置高亮颜色
                spannableString.setSpan(
                    ForegroundColorSpan(highlightColor),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                
                // 设置点击事件
                spannableString.setSpan(
                    object : ClickableSpan() {
                        // The bare onClick() resolves to the keyword's lambda from forEach, not to
                        // this method, which needs a View argument.
                        override fun onClick(widget: View) {
                            onClick()
                        }
                        
                        // super sets the link colour and underline on the paint; the underline is
                        // then switched off so only colour marks the keyword.
                        override fun updateDrawState(ds: android.text.TextPaint) {
                            super.updateDrawState(ds)
                            // 取消下划线
                            ds.isUnderlineText = false
                        }
                    },
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 查找下一个出现位置
                startIndex = fullText.indexOf(keyword, endIndex)
            }
        }
        
        textView.text = spannableString
        // Without LinkMovementMethod the TextView never routes taps to a ClickableSpan, so the
        // keywords would not respond.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // 禁用TextView本身的点击高亮效果
        textView.highlightColor = android.graphics.Color.TRANSPARENT
    }
    
    /**
     * Colours keywords the same way but adds no click spans, and leaves movementMethod and
     * highlightColor as they were, so a TextView reused after a clickable variant keeps its
     * earlier link handling.
     */
    fun setHighlightTextNew(
        textView: TextView,
        fullText: String,
        normalColor: Int = Color.parseColor("#999999"),
        highlightColor: Int = Color.parseColor("#5BA2E8"),
        keywords: List<String>
    ) {
        val spannableString = SpannableString(fullText)

        // 先设置整个文本为普通颜色
        spannableString.setSpan(
            ForegroundColorSpan(normalColor),
            0,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 遍历关键词，设置高亮
        keywords.forEach { keyword ->
            var startIndex = fullText.indexOf(keyword)

            // Same non-overlapping search as in setHighlightText; the loop ends when indexOf
            // returns -1.
            while (startIndex != -1) {
                val endIndex = startIndex + keyword.length

                // 设置高亮颜色
                spannableString.setSpan(
                    ForegroundColorSpan(highlightColor),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 查找下一个出现位置
                startIndex = fullText.indexOf(keyword, endIndex)
            }
        }

        textView.text = spannableString
    }

    /**
     * 设置高亮文本（使用AgentWeb跳转 - 可点击动态加载）
     * @param textView 要设置文本的 TextView
     * @param fullText 完整文本
     * @param normalColor 普通文本颜色
     * @param highlightColor 高亮文本颜色
     * @param keywords 关键词映射，key 为关键词，value 为AgentWeb实例提供者
     */
    fun setHighlightTextWithAgentWeb(
        textView: TextView,
        fullText: String,
        normalColor: Int = Color.parseColor("#999999"),
        highlightColor: Int = Color.parseColor("#5BA2E8"),
        keywords: Map<String, () -> AgentWeb>
    ) {
        // Same flow as setHighlightText, except each map value is a provider returning AgentWeb.
        val spannableString = SpannableString(fullText)
        
        // 先设置整个文本为普通颜色
        spannableString.setSpan(
            ForegroundColorSpan(normalColor),
            0,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // 遍历关键词，设置高亮和点击事件
        keywords.forEach { (keyword, agentWebProvider) ->
            var startIndex = fullText.indexOf(keyword)
            while (startIndex != -1) {
                val endIndex = startIndex + keyword.length
                
                // 设置高亮颜色
                spannableString.setSpan(
                    ForegroundColorSpan(highlightColor),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                
                // 设置点击事件
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // The returned AgentWeb is discarded; only the provider's own side
                            // effects matter.
                            agentWebProvider()
                        }
                        
                        override fun updateDrawState(ds: android.text.TextPaint) {
                            super.updateDrawState(ds)
                            // 取消下划线
                            ds.isUnderlineText = false
                        }
                    },
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 查找下一个出现位置
                startIndex = fullText.indexOf(keyword, endIndex)
            }
        }
        
        textView.text = spannableString
        // LinkMovementMethod routes taps to the click spans; the transparent highlight keeps a
        // tapped keyword from being shaded.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // 禁用TextView本身的点击高亮效果
        textView.highlightColor = android.graphics.Color.TRANSPARENT
    }
    
    /**
     * 设置协议文本（用户服务协议和隐私政策）- 支持AgentWeb跳转
     * @param textView 要设置文本的 TextView
     * @param fullText 完整文本
     * @param normalColor 普通文本颜色
     * @param highlightColor 高亮文本颜色
     * @param fragment Fragment实例
     * @param container 容器ViewGroup
     */
    fun setAgreementHighlightText(
        textView: TextView,
        fullText: String,
        normalColor: Int = Color.parseColor("#999999"),
        highlightColor: Int = Color.parseColor("#5BA2E8"),
        fragment: Fragment,
        container: ViewGroup
    ) {
        // These lambdas must return AgentWeb for the call below to type-check, so the WebView
        // loaders' results fix the map's inferred type.
        val keywords = mapOf(
            "《用户服务协议》" to { 
                WebViewUtil.loadUserAgreementInFragment(fragment, container)
            },
            "《隐私政策》" to { 
                WebViewUtil.loadPrivacyPolicyInFragment(fragment, container)
            }
        )
        
        setHighlightTextWithAgentWeb(textView, fullText, normalColor, highlightColor, keywords)
    }
    

    
    /**
     * 设置协议文本（使用Activity跳转）
     * @param textView 要设置文本的 TextView
     * @param fullText 完整文本
     * @param normalColor 普通文本颜色
     * @param highlightColor 高亮文本颜色
     * @param context Context实例
     */
    fun setAgreementHighlightTextWithActivity(
        textView: TextView,
        fullText: String,
        normalColor: Int = Color.parseColor("#999999"),
        highlightColor: Int = Color.parseColor("#5BA2E8"),
        context: Context
    ) {
        // The explicit type lets each lambda fit () -> Unit whatever the start functions return,
        // matching setHighlightText's parameter.
        val keywords: Map<String, () -> Unit> = mapOf(
            "《用户服务协议》" to { WebViewUtil.startUserAgreementActivity(context) },
            "《隐私政策》" to { WebViewUtil.startPrivacyPolicyActivity(context) }
        )
        
        // Taps then start an Activity from context instead of loading into a fragment container.
        setHighlightText(textView, fullText, normalColor, highlightColor, keywords)
    }
}
