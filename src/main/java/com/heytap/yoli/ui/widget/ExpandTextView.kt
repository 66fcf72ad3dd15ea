/*
 * Shows a block of text that folds to foldedLineCount lines ending in an ellipsis, and expands
 * when the text or the toggle label is tapped. setText stores fullText and registers a one-shot
 * pre-draw listener. onPreDraw then records the full-text height as expandedHeight, swaps in the
 * folded text built by getFoldText, records the resulting height as foldedHeight and pins the
 * ConstraintLayout container to it. toggleExpanded flips expanded, and animateSwitch animates the
 * container's layout height between the two recorded heights, swapping texts before expanding and
 * after collapsing. foldedText is a cache cleared by each setText, and the recorded heights stay
 * current only until the next setText.
 */
package com.heytap.yoli.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import com.heytap.common.utils.getPx
import com.heytap.yoli.R
import com.heytap.yoli.component.utils.ResourceUtils

import app.log4.YoliLog
import app.common3.BuildFlags

/** 可折叠/展开的文本控件：折叠时按指定行数显示，末尾加省略号，点击文本或按钮切换展开状态 */
class ExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), ViewTreeObserver.OnPreDrawListener {

    // 间距
    private var marginPx = 14.getPx()

    // 文字大小
    private var textSizePx = 14.getPx()

    // 文字颜色
    private var textColor = Color.parseColor("#000000")

    // 展开按钮颜色
    private var accentColor = Color.parseColor("#000000")

    // 展开文案
    private var expandLabel = ResourceUtils.getString4(R.string.google_play_more)

    // 收起文案
    private var collapseLabel = ResourceUtils.getString4(R.string.google_play_less)
    // 展开高度
    private var expandedHeight = 0f
    // 收起高度
    private var foldedHeight = 0f

    // 折叠状态，文案最多按几行展示
    private var foldedLineCount = 2

    // 全部文案行数
    private var totalLineCount = 0
    /**
     * The text itself, the toggle label, and the container whose layout height the animation
     * drives.
     */
    private var contentView: TextView? = null
    private var toggleView: TextView? = null
    private var textViewLayout: ConstraintLayout? = null
    /**
     * True while the full text is shown; only toggleExpanded flips it, and it does so before the
     * animation starts.
     */
    private var expanded = false
    private var animator: ValueAnimator? = null
    /**
     * fullText is the string last passed to setText and the source for all layout offsets;
     * foldedText caches getFoldText's result until the next setText.
     */
    private var fullText = ""
    private var foldedText = ""

    init {
        // Attributes override the defaults above and are read before initViews, which applies
        // textColor and textSizePx to the inflated TextView.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView, defStyle, 0)
        accentColor = a.getColor(R.styleable.ExpandTextView_expand_textColor_accent, accentColor)
        textColor = a.getColor(R.styleable.ExpandTextView_expand_textColor, textColor)
        foldedLineCount = a.getInt(R.styleable.ExpandTextView_expand_collapsedLines, foldedLineCount)
        textSizePx = a.getDimensionPixelSize(R.styleable.ExpandTextView_expand_textSize, textSizePx)
        marginPx = a.getDimensionPixelSize(R.styleable.ExpandTextView_expand_margin, marginPx)
        a.recycle()
        initViews()
    }

    private fun getFoldText(): String {
        try {
            contentView?.let {
                if (it.lineCount <= foldedLineCount) {
                    return ""
                }
                if (foldedLineCount < 1) {
                    return ""
                }
                // These offsets index into the text the TextView is showing, so they match
                // fullText only while that text is displayed; applyFoldedText calls this only when
                // the cache is empty, which happens right after setText.
                val start = it.layout.getLineStart(foldedLineCount - 1)
                val end = it.layout.getLineEnd(foldedLineCount - 1)
                YoliLog.debug(TAG, "getFoldText: start = $start, end = $end")
                if (start >= end || end > fullText.length) {
                    return ""
                }
                val secondLineTextOrigin = fullText.substring(start, end)
                YoliLog.debug(TAG, "getFoldText: secondLineTextOrigin = $secondLineTextOrigin")
                if (secondLineTextOrigin.isNullOrEmpty()) {
                    return ""
                }

                val expandTextWidth = it.paint.measureText(ELLIPSIS + INDENT)
                val secondRestWidth = it.measuredWidth - expandTextWidth
                YoliLog.debug(TAG, "getFoldText: expandTextWidth = $expandTextWidth, secondRestWidth = $secondRestWidth")

                var endIndexInOriginText = 0
                // Walks backwards from the last character; if no prefix fits, the loop ends at
                // index 0 and one character of the line is kept.
                for (c in secondLineTextOrigin.withIndex().reversed()) {
                    endIndexInOriginText = c.index
                    val startText = secondLineTextOrigin.substring(0, endIndexInOriginText + 1)
                    val startTextWidth = it.paint.measureText(startText)
                    YoliLog.debug(TAG, "getFoldText: startText = $startText, startTextWidth = $startTextWidth")
                    if (startTextWidth <= secondRestWidth) {
                        break
                    }
                }
                val finalEndIndex = start + endIndexInOriginText
                // A cut at offset 0 or at or beyond the end of fullText produces no folded text.
                if (finalEndIndex <= 0 || finalEndIndex >= fullText.length) {
                    return ""
                }
                val ret = fullText.substring(0, finalEndIndex + 1) + ELLIPSIS
                YoliLog.debug(TAG, "getFoldText: result = $ret, endIndexInOriginText = $finalEndIndex")
                return ret
            }
        }catch (exception: Throwable) {
            YoliLog.error(TAG, "getFoldText: error = ${exception.localizedMessage}")
        }
        return ""
    }

    @SuppressLint("MissingInflatedId")
    private fun initViews() {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.view_expand_text, this, true)
        textViewLayout = root.findViewById(R.id.ll_text_comment)
        contentView = root.findViewById(R.id.tv_text_comment)
        toggleView = root.findViewById(R.id.expand_toggle)

        contentView?.setTextColor(textColor)
        contentView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())

        contentView?.viewTreeObserver?.addOnPreDrawListener(this)

        toggleView?.setOnClickListener {
            toggleExpanded()
        }
        contentView?.setOnClickListener{
            toggleExpanded()
        }
    }

    private fun isOverflowing(): Boolean {
        return totalLineCount > foldedLineCount
    }

    /**
     * Records totalLineCount, which isOverflowing and every toggle visibility check rely on. It
     * then checks whether the last line still has room for INDENT; if not, minLines is raised by
     * one so the TextView reserves an extra line. Called from setText directly after the text is
     * set, so it works on whatever layout the TextView holds at that moment; a failure is logged
     * and ignored.
     */
    private fun ensureLastLineFits() {
        try {
            contentView?.let {
                totalLineCount = it.lineCount
                toggleView?.visibility = if (isOverflowing()) VISIBLE else GONE
                if (it.lineCount > foldedLineCount || foldedLineCount < 1) {
                    val start = it.layout.getLineStart(it.lineCount - 1)
                    val end = it.layout.getLineEnd(it.lineCount - 1)
                    if (start >= end || end > fullText.length) {
                        return
                    }
                    val secondLineTextOrigin = fullText.substring(start, end)
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "initTextLines: secondLineTextOrigin = $secondLineTextOrigin")
                    }
                    if (secondLineTextOrigin.isNullOrEmpty()) {
                        return
                    }

                    // Only INDENT is reserved here, whereas getFoldText also reserves ELLIPSIS.
                    val expandTextWidth = it.paint.measureText(INDENT)
                    val secondRestWidth = it.measuredWidth - expandTextWidth
                    val letterSpacing = it.letterSpacing
                    var lastLineTextWidth = 0f
                    val numLength = secondLineTextOrigin.length
                    for (i in 0 until numLength) {
                        // Each character is measured with the TextView's paint, which already
                        // applies the TextView's letter spacing.
                        lastLineTextWidth += it.paint.measureText(secondLineTextOrigin[i].toString())
                    }
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "initTextLines: expandTextWidth = $expandTextWidth, secondRestWidth = $secondRestWidth, lastLineTextWidth = $lastLineTextWidth")
                    }

                    // Example: a measuredWidth of 600 and an INDENT width of 42 leave 558; a last
                    // line measuring 570 sets minLines to lineCount + 1.
                    if (lastLineTextWidth > secondRestWidth) {
                        it.minLines = it.lineCount + 1
                    }
                }
            }
        }catch (exception: Throwable) {
            YoliLog.error(TAG, "getFoldText: error = ${exception.localizedMessage}")
        }
    }

    /**
     * Shows fullText with the collapse label; it does nothing unless expanded is already true.
     */
    private fun applyTexts() {
        if (!expanded) return
        contentView?.text = fullText
        toggleView?.text = collapseLabel
        toggleView?.visibility = if (isOverflowing()) VISIBLE else GONE
    }

    /**
     * Shows the cached or newly built folded text with the expand label and resets minLines to
     * foldedLineCount, replacing any extra line set by ensureLastLineFits. If no folded text can
     * be built, the TextView keeps its current text and label.
     */
    private fun applyFoldedText() {
        if (expanded) return
        foldedText = foldedText.ifEmpty { getFoldText() }
        if (foldedText.isEmpty()) {
            return
        }
        contentView?.text = foldedText
        contentView?.minLines = foldedLineCount
        toggleView?.text = expandLabel
        toggleView?.visibility = if (isOverflowing()) VISIBLE else GONE
    }

    /**
     * Taps are ignored while an animation runs or when the text fits in the folded lines;
     * otherwise the state flips first, and animateSwitch reads it.
     */
    private fun toggleExpanded() {
        if (animator?.isRunning == true) return
        if (!isOverflowing()) return
        expanded = !expanded
        animateSwitch(expanded)
    }

    /**
     * Animates the container from its current height to expandedHeight or foldedHeight. Expanding
     * swaps in the full text before the height grows; collapsing keeps the full text while
     * shrinking and swaps in the folded text at the end. Example: a container 120 px high
     * expanding to an expandedHeight of 300 animates from 120 to 300 over 350 ms.
     */
    private fun animateSwitch(expand: Boolean) {
        val llTextComment = textViewLayout ?: return
        if (!isOverflowing()) {
            toggleView?.visibility = GONE
            return
        }

        val startHeight = llTextComment.height
        val delta = if (expand) {
            applyTexts()
            expandedHeight - startHeight
        } else {
            foldedHeight - startHeight
        }
        animator = ValueAnimator.ofFloat(startHeight.toFloat(), startHeight + delta).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!expand) {
                        applyFoldedText()
                    } else {
                        applyTexts()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            duration = ANIMATION_DURATION
            // Each frame rewrites the container's layout height, which requests a new layout pass.
            addUpdateListener {
                (it.animatedValue as? Float)?.let {
                    val lp = llTextComment.layoutParams
                    lp.height = it.toInt()
                    llTextComment.layoutParams = lp
                }
            }
            start()
        }
    }

    /**
     * Unpins the container height and runs setText again, which clears the folded cache and
     * schedules a new fold on the next pre-draw; setText returns early if fullText is empty.
     */
    fun restoreFullText() {
        textViewLayout?.run {
            val lp = layoutParams
            lp.height = LayoutParams.WRAP_CONTENT
            layoutParams = lp
        }
        setText(fullText)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a running height animation; cancelling a ValueAnimator also delivers
        // onAnimationEnd, so the listener still swaps the text.
        animator?.cancel()
    }

    /**
     * Runs once after each setText, because the listener removes itself first. It captures the
     * full-text height and, when the text has more lines than foldedLineCount, applies the folded
     * text and records the folded height. In that case it returns false to skip the current draw,
     * so the unfolded text is not drawn first. Otherwise it returns true, or false when there is
     * no content view.
     */
    override fun onPreDraw(): Boolean {
        (contentView ?: return false).run {
            // 取消监听
            viewTreeObserver.removeOnPreDrawListener(this@ExpandTextView)
            // 获取总高度，它同时也是展开高度
            expandedHeight = measuredHeight.toFloat()
            if (lineCount > foldedLineCount) { // 只有行数超过默认显示的行数才进行，否则作为普通的TextView处理
                applyFoldedText()
                // 利用isLaidOut方法判断是否已经执行了layout
                if (!ViewCompat.isLaidOut(this) || isLayoutRequested) { // 还没有layout，那么就添加一个layout监听，不然测量的高度一样
                    addOnLayoutChangeListener(object : OnLayoutChangeListener {
                        override fun onLayoutChange(view: View, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
                            view.removeOnLayoutChangeListener(this)
                            // An unchanged height means folding did not alter the layout, so
                            // foldedHeight keeps its earlier value and the container is not
                            // pinned.
                            if (measuredHeight.toFloat() != expandedHeight) {
                                foldedHeight = measuredHeight.toFloat()
                                if (BuildFlags.isDebug) {
                                    YoliLog.debug(TAG, "onPreDraw: mExpandedHeight = $expandedHeight, mFoldedHeight = $foldedHeight")
                                }
                                // Pinning the container to the folded height gives animateSwitch a
                                // fixed starting height.
                                textViewLayout?.let {
                                    val lp = it.layoutParams
                                    lp.height = foldedHeight.toInt()
                                    it.layoutParams = lp
                                }
                            }
                        }
                    })
                } else { // 已经执行了layout，直接记录
                    if (measuredHeight.toFloat() != expandedHeight) {
                        foldedHeight = measuredHeight.toFloat()
                        if (BuildFlags.isDebug) {
                            YoliLog.debug(TAG, "onPreDraw: mExpandedHeight = $expandedHeight, mFoldedHeight = $foldedHeight")
                        }
                        textViewLayout?.let {
                            val lp = it.layoutParams
                            lp.height = foldedHeight.toInt()
                            it.layoutParams = lp
                        }
                    }
                }
                return false
            }
        }
        return true
    }

    /**
     * Null or empty input is ignored, and the previous text stays. fullText is set and the cache
     * cleared before the TextView text changes, so ensureLastLineFits and the next getFoldText
     * index into the new string; the pre-draw listener then folds it.
     */
    fun setText(p: String?) {
        if (p.isNullOrEmpty()) {
            return
        }
        contentView?.run {
            fullText = p
            foldedText = ""
            text = fullText
            ensureLastLineFits()
            viewTreeObserver?.addOnPreDrawListener(this@ExpandTextView)
        }
    }

    companion object {
        private const val TAG = "ExpandTextView"
        private const val ELLIPSIS = "..."
        /**
         * Length in milliseconds of the expand and collapse height animation.
         */
        private const val ANIMATION_DURATION = 350L
        /**
         * Three full-width spaces, measured to reserve room at the end of a line.
         */
        private const val INDENT = "\u3000\u3000\u3000"
    }
}
