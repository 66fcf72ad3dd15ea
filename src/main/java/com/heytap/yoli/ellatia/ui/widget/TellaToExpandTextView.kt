/*
 * Shows a description split across two text views, with an expand button that changes where the
 * split falls. contentTextView holds the leading whole lines, and moreTextView holds the rest,
 * ellipsized. setExpandableText binds the text, then posts a pass that reads the measured layout
 * and either shows short text whole or cuts it at a line end. Each button press posts a similar
 * cut, based on collapsedLines or maxLines. The ExpandTVStyle attributes supply the line counts
 * and button labels before the child views are inflated, and one character at a given index can be
 * tinted.
 */
package com.heytap.yoli.ellatia.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.heytap.yoli.R
import com.heytap.yoli.component.utils.ResourceUtils

open class TellaToExpandTextView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(mContext, attrs, defStyleAttr) {

    private var rootView: View? = null
    private var rootLayout: RelativeLayout? = null
    private var contentTextView: TextView? = null
    private var moreTextView: TextView? = null
    private var expandLayout: LinearLayout? = null
    private var expandButton: TextView? = null

    /**
     * Flipped after every button press; bindText resets it to false, so the first press after
     * binding takes the showCollapsedState branch.
     */
    private var isExpanded = false
    private var expandText = ResourceUtils.getString4(R.string.expand_text_default)
    private var collapseText = ResourceUtils.getString4(R.string.collapse_text_default)
    private var collapsedLines = DEFAULT_COLLAPSED_LINES
    private var maxLines = DEFAULT_MAX_LINES
    private var highlightColor = Color.WHITE
    private var highlightIndex = -1
    private var fullText = ""
    private var fadeMode = 0

    companion object {
        const val TAG = "EllatiaExpandTextView"
        const val COLLAPSED_HEIGHT_DP = 30f
        const val EXPANDED_HEIGHT_DP = 27f
        const val DEFAULT_COLLAPSED_LINES = 2
        const val DEFAULT_MAX_LINES = 6
        const val ANIMATION_THRESHOLD_PX = 250f
        const val MIN_LINES = 3
        const val ELLIPSIS = "..."

    }

    init {
        // 从XML属性获取配置值
        val a = mContext.obtainStyledAttributes(attrs, R.styleable.ExpandTVStyle)
        collapsedLines = a.getInt(R.styleable.ExpandTVStyle_expandtv_style_collapsedLines, DEFAULT_COLLAPSED_LINES)
        maxLines = a.getInt(R.styleable.ExpandTVStyle_expandtv_style_maxLines, DEFAULT_MAX_LINES)
        expandText = a.getString(R.styleable.ExpandTVStyle_expandtv_style_expandText) ?: ResourceUtils.getString4(R.string.expand_text_default)
        collapseText = a.getString(R.styleable.ExpandTVStyle_expandtv_style_collapseText) ?: ResourceUtils.getString4(R.string.collapse_text_default)
        fadeMode = a.getInt(R.styleable.ExpandTVStyle_expandtv_style_fadeMode, 0)
        a.recycle()
        
        // Must run after the attributes are read, because it applies collapsedLines and expandText
        // to the inflated views immediately.
        initViews()

    }

    private fun initViews() {
        // Inflating with this as the root attaches the layout to this view, so findViewById on the
        // result finds the children.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.view_expand_text, this).apply {
            rootLayout = findViewById(R.id.rootLayout)
            contentTextView = findViewById(R.id.tv_content)
            expandLayout = findViewById(R.id.ll_expand)
            moreTextView = findViewById(R.id.tv_more)
            expandButton = findViewById(R.id.tv_expand)
        }
        
        // 设置展开按钮文本
        expandButton?.text = expandText
        
        // 默认折叠状态
        contentTextView?.setLines(collapsedLines -1)
        expandLayout?.visibility = GONE
        
        // 设置点击监听
        expandButton?.setOnClickListener {

            toggleExpanded()
        }
    }

    private fun bindText(content: String) {
        this.highlightColor = ResourceUtils.getColor(R.color.sd_desc_interation_color)
        isExpanded = false
        expandButton?.setText(expandText)
        contentTextView?.text = content
        contentTextView?.visibility = View.VISIBLE
        // The content view gets one line fewer than collapsedLines because moreTextView takes the
        // last collapsed line: with the default of 2, content shows 1 line and moreTextView shows
        // 1 ellipsized line.
        contentTextView?.setLines(collapsedLines - 1)
        contentTextView?.setEllipsize(null)
        moreTextView?.visibility = View.GONE
        moreTextView?.setEllipsize(TextUtils.TruncateAt.END)
        moreTextView?.setLines(1)
    }

    fun setExpandableText(content: String?, index: Int) {
        // Newlines are stripped so the text wraps by width only; null or empty input returns
        // before bindText, leaving the previously bound text on screen.
        fullText = content?.replace("\n", "") ?: ""
        if (TextUtils.isEmpty(fullText)) {
            return
        }
        
        bindText(fullText)
        highlightIndex = index

        // Posted so the split runs after the new text has been laid out; the layout may still be
        // null, which the overflow branch checks.
        rootLayout?.post(Runnable {
            contentTextView?.let { textView ->
                val layout = textView.layout
                // Text that fits within collapsedLines lines is shown whole, with the expand row
                // hidden and moreTextView left hidden by bindText.
                if (textView.lineCount <= collapsedLines) {
                    //处理折叠行数
                    textView.visibility = View.VISIBLE
                    textView.text = fullText
                    textView.setLines(textView.lineCount)
                    expandLayout?.visibility = View.GONE
                } else {
                    textView.visibility = View.VISIBLE
                    expandLayout?.visibility = View.VISIBLE
                    textView.setLines(collapsedLines - 1)
                    if (layout != null) {
                        // Example: with collapsedLines 2, getLineEnd(0) is the offset just past
                        // the first line, say 18, so moreTextView receives fullText.substring(18).
                        val cutEnd = layout.getLineEnd(collapsedLines - 2)
                        val more = fullText.substring(cutEnd)
                        moreTextView?.text = more
                        moreTextView?.visibility = View.VISIBLE
                    }
                }
            }
            //标记的文本高亮
            highlightCharAt(contentTextView, index)
            //如果只有一行，标记的文本也高亮
            if (collapsedLines == 1) {
                highlightCharAt(moreTextView, index)
            }
        })
    }

    /**
     * showExpandedState runs when isExpanded is already true, otherwise showCollapsedState, and
     * the flag is flipped afterwards.
     */
    private fun toggleExpanded() {
        if (isExpanded) {
            showExpandedState()
        } else {
            showCollapsedState()
        }
        isExpanded = !isExpanded
    }

    /**
     * Restores the short split of collapsedLines - 1 content lines and relabels the button with
     * expandText.
     */
    private fun showExpandedState() {
        contentTextView?.let { textView ->
            textView.post {
                computeExpandedText(textView, this, collapsedLines, fullText)
            }
        }
        moreTextView?.visibility = View.VISIBLE
        expandButton?.text = expandText
    }

    /**
     * Widens the split to as many as maxLines lines and relabels the button with collapseText.
     */
    private fun showCollapsedState() {
        contentTextView?.let { textView ->
            textView.post {
                computeCollapsedText(textView, this, maxLines, fullText)
            }
        }
        moreTextView?.visibility = View.VISIBLE
        expandButton?.text = collapseText
    }

    fun setRootOnclickListener(listener: OnClickListener) {
        rootLayout?.setOnClickListener(listener)
    }

    /**
     * Rebuilds the text as a fresh SpannableString, which drops earlier spans; index counts within
     * this view's own text, and an out-of-range index leaves the text untouched.
     */
    private fun highlightCharAt(view: TextView?, index: Int) {
        val text = view?.text.toString()
        val spannableString = SpannableString(text)
        if (index >= 0 && index < text.length) {
            spannableString.setSpan(
                ForegroundColorSpan(highlightColor),
                index,
                index + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            view?.setText(spannableString)
        }
    }

    private fun computeExpandedText(tvContent: TextView, viewGroup: TellaToExpandTextView, collapsedLines: Int, fullText: String) {
        tvContent.visibility = View.VISIBLE
        tvContent.setLines(collapsedLines - 1)

        val layout = tvContent.layout
        layout?.let {
            val cutEnd = it.getLineEnd(collapsedLines - 1 - 1)
            val more = fullText.substring(cutEnd)
            viewGroup.moreTextView?.text = more
            viewGroup.moreTextView?.visibility = View.VISIBLE
        }
    }

    private fun computeCollapsedText(tvContent: TextView, viewGroup: TellaToExpandTextView, maxLines: Int, fullText: String) {
        // Example: with lineCount 9 and maxLines 6, visibleLines is 6, so content shows 5 lines
        // and the text after getLineEnd(4) goes to moreTextView.
        val visibleLines = minOf(tvContent.lineCount, maxLines)
        tvContent.visibility = View.VISIBLE
        tvContent.setLines(visibleLines - 1)

        val layout = tvContent.layout
        layout?.let {
            val cutEnd = it.getLineEnd(visibleLines - 1 - 1)
            val more = fullText.substring(cutEnd)
            viewGroup.moreTextView?.text = more
            viewGroup.moreTextView?.visibility = View.VISIBLE
        }

    }
}
