/*
 * Shows text in one of two stacked text views: a collapsed one limited to a few lines, and an
 * expanded one with a larger line limit. When the collapsed text is cut, it gets an ellipsis and a
 * colored expand hint. setText fills both views, waits until the collapsed view is laid out,
 * checks whether its last line was ellipsized, and rebuilds its text to fit. Clicks swap which
 * view is visible under a shared transition. When the transition ends, the listener receives the
 * screen position of the view now shown.
 */
package com.heytap.yoli.tellaTo.detailfeed.widget

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.heytap.common.utils.px
import com.heytap.yoli.R
import com.heytap.yoli.component.utils.ComponentUtils
import java.lang.ref.WeakReference

/**
 * 可折叠/展开的文本控件
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var tvCollapsed: AppCompatTextView//原文本
    private lateinit var tvExpanded: AppCompatTextView//展开的文本
    /**
     * Holds STATE_EXPANDED or STATE_COLLAPSED. onClick and resetToCollapsed set it, and the
     * transition end callback reads it to choose which listener method to call.
     */
    private var state: Int = 0//展开状态
    /**
     * Set only in the posted block of setText. While false, clicks still reach clickListener but
     * never toggle the views.
     */
    private var isEllipsized: Boolean = false//文本是否被省略
    private var expandText: String? = null//省略号后追加的展开提示文本
    private var transitionSet: TransitionSet? = null
    private var clickListener: View.OnClickListener? = null
    private var expandCollapseListener: ExpandCollapseListener? = null
    /**
     * Held weakly so this widget does not keep the scene root alive; if it was never set or has
     * been cleared, beginTransition falls back to the parent.
     */
    private var mSceneRoot: WeakReference<ViewGroup>? = null
    //展开后是否可以再折叠文本
    private var collapsible: Boolean = true
    private var expandTextColor = Color.parseColor("#4D000000")
    private var collapsedMaxLines = 2
    private var expandedMaxLines = 8
    private var textColor = Color.WHITE
    private var textSize = 14f.px

    companion object {

        val ELLIPSIS: String = String(charArrayOf('\u2026'))
        val NEWLINE: String = String(charArrayOf('\n'))

        // 展开
        const val STATE_EXPANDED = 1
        // 折叠
        const val STATE_COLLAPSED = 0
    }

    /**
     * 展开/折叠动画结束后的回调接口
     */
    interface ExpandCollapseListener {
        //展开
        fun onExpanded(view: ExpandableTextView, parentPosition: IntArray)
        //折叠
        fun onCollapsed(view: ExpandableTextView, parentPosition: IntArray)
    }

    init {
        applyAttributes(context, attrs)
        initViews(context)
    }

    /**
     * Rebuilds the collapsed text as its visible part plus an ellipsis and the expand hint. It
     * takes the text up to the end of the last allowed line, drops trailing newlines, appends the
     * hint and measures the result. While that wraps past collapsedMaxLines, it cuts two more
     * characters. Example: with 2 lines whose second line ends at index 40, the first try keeps 40
     * characters; if the ellipsis and hint spill onto a third line, it retries with 38, then 36,
     * until two lines fit.
     */
    private fun ellipsize(layout: Layout) {
        if (isEllipsized && expandText != null) {
            var trimmed = trimTrailingNewlines(
                tvCollapsed.text.subSequence(
                    0,
                    layout.getLineEnd(collapsedMaxLines - 1)
                )
            )
            var append = appendExpandText(trimmed)
            var layout1 = createLayout(append)
            while (layout1.lineCount > collapsedMaxLines) {
                trimmed = trimmed.subSequence(0, trimmed.length - 2)
                append = appendExpandText(trimmed)
                layout1 = createLayout(append)
            }
            tvCollapsed.text = append
        }
    }

    /**
     * The hint gets its own color span over its full length, while the ellipsis before it keeps
     * the normal text color.
     */
    private fun appendExpandText(text: CharSequence): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(text)
        val target = SpannableString(expandText)
        target.setSpan(
            ForegroundColorSpan(expandTextColor), 0, expandText!!.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ssb.append(ELLIPSIS).append(target)
    }

    /**
     * Must run before the visibility changes so the transition records the start state and
     * animates to the new one. The set is built once and reused for later clicks.
     */
    private fun beginTransition() {
        if (transitionSet == null) {
            transitionSet = createTransitionSet()
        }
        TransitionManager.beginDelayedTransition(
            if (mSceneRoot?.get() != null) mSceneRoot?.get()!! else {
                parent as ViewGroup
            },
            transitionSet
        )
    }


    /**
     * Measures with the collapsed view's paint, line spacing and font padding at this view's width
     * minus padding, so the line count matches what that view would show. It needs this view to
     * already have a width, which holds because it is only reached from the posted block in
     * setText.
     */
    private fun createLayout(text: CharSequence): Layout {
        val width = width - paddingLeft - paddingRight
        val layout: Layout = if (ComponentUtils.isAtLeastM()) {
            StaticLayout.Builder.obtain(text, 0, text.length, tvCollapsed.paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(tvCollapsed.includeFontPadding)
                .setLineSpacing(tvCollapsed.lineSpacingExtra, tvCollapsed.lineSpacingMultiplier)
                .build()
        } else {
            StaticLayout(
                text, tvCollapsed.paint, width, Layout.Alignment.ALIGN_NORMAL,
                tvCollapsed.lineSpacingMultiplier, tvCollapsed.lineSpacingExtra, tvCollapsed.includeFontPadding
            )
        }
        return layout
    }

    private fun createTransitionSet(): TransitionSet {
        val transitionSet = TransitionSet()
        // The bounds change and both fades run at once over 300 ms with one interpolator, so the
        // hidden view fades out while the other fades in and the container resizes.
        transitionSet.ordering = TransitionSet.ORDERING_TOGETHER
        transitionSet.duration = 300
        transitionSet.interpolator = PathInterpolator(0.3f, 0f, 0.1f, 1f)
        transitionSet.addTransition(ChangeBounds())
        transitionSet.addTransition(Fade(Fade.OUT))
        transitionSet.addTransition(Fade(Fade.IN))
        transitionSet.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition?) {

            }

            override fun onTransitionEnd(transition: Transition?) {
                // 通知监听者展开/折叠后文本在屏幕上的位置
                if (STATE_EXPANDED == state) {
                    // onClick updates state before starting the transition, so here state names
                    // the finished direction, and the position passed belongs to the view now
                    // visible.
                    expandCollapseListener
                        ?.onExpanded(
                            this@ExpandableTextView,
                            IntArray(2).also { tvExpanded.getLocationOnScreen(it) })
                } else {
                    expandCollapseListener
                        ?.onCollapsed(
                            this@ExpandableTextView,
                            IntArray(2).also { tvCollapsed.getLocationOnScreen(it) })
                }
            }

            override fun onTransitionPause(transition: Transition?) {

            }

            override fun onTransitionCancel(transition: Transition?) {

            }

            override fun onTransitionResume(transition: Transition?) {

            }
        })
        return transitionSet
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Without attrs the field defaults stay and expandText stays null, so ellipsize leaves the
        // collapsed text unchanged.
        if (attrs == null) return
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)
        textSize = attributes.getDimensionPixelSize(
            4,
            textSize
        )
        textColor = attributes.getColor(3, textColor)
        collapsible = attributes.getBoolean(2, collapsible)
        expandedMaxLines = attributes.getInt(
            5,
            expandedMaxLines
        )
        collapsedMaxLines = attributes.getInt(
            6,
            collapsedMaxLines
        )
        expandText = attributes.getString(0)
        expandTextColor = attributes.getColor(
            1,
            expandTextColor
        )
        attributes.recycle()
    }

    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(2131559583, this)
        tvCollapsed = findViewById(R.id.tv_collapsed)
        tvExpanded = findViewById(R.id.tv_expanded)
        // Sizes are set in pixels because textSize already holds a pixel value, whether from the
        // attribute or from the px conversion of the default.
        tvCollapsed.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        tvCollapsed.setTextColor(textColor)
        tvCollapsed.maxLines = collapsedMaxLines
        tvExpanded.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        tvExpanded.setTextColor(textColor)
        tvExpanded.maxLines = expandedMaxLines
        tvCollapsed.setOnClickListener(this)
        tvExpanded.setOnClickListener(this)
    }

    /**
     * Line ends from the layout include a line's newline character; without this step the ellipsis
     * would start on a new line. Example: "ab\n\n" becomes "ab".
     */
    private fun trimTrailingNewlines(text: CharSequence): CharSequence {
        // Trim trailing new lines
        var result = text
        while (result.endsWith(NEWLINE)) {
            result = result.subSequence(0, result.length - NEWLINE.length)
        }
        return result
    }

    /**
     * Switches views directly, with no transition, so nothing animates and no listener is called.
     */
    private fun resetToCollapsed() {
        state = STATE_COLLAPSED
        tvExpanded.visibility = GONE
        tvCollapsed.visibility = VISIBLE
    }

    /**
     * The external listener is called on every click of either text view, even when the text fits
     * and nothing toggles. When expanded and collapsible is false, the text stays expanded.
     */
    override fun onClick(view: View?) {
        clickListener?.onClick(view)
        if (!isEllipsized) return
        if (state == STATE_EXPANDED) {
            if (collapsible) {
                state = STATE_COLLAPSED
                beginTransition()
                tvExpanded.visibility = GONE
                tvCollapsed.visibility = VISIBLE
            }
        } else {
            state = STATE_EXPANDED
            beginTransition()
            tvExpanded.visibility = VISIBLE
            tvCollapsed.visibility = GONE
        }
    }

    /**
     * 离开窗口时恢复为折叠状态
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetToCollapsed()
    }

    fun setText(text: CharSequence?) {
        // Null or blank input is ignored, and the previous text stays.
        if (text == null || text.isBlank()) return
        resetToCollapsed()
        tvExpanded.text = text
        tvCollapsed.text = text
        // Posted so the collapsed view has been measured and has a layout; both the ellipsis check
        // and createLayout need the final width.
        tvCollapsed.post {
            val layout: Layout? = tvCollapsed.layout
            // layout 可能为 null
            layout ?: return@post
            val count = layout.lineCount
            if (count > 0) {
                // With a maxLines limit, only the last visible line can carry an ellipsis, so a
                // positive count there means the text was cut.
                isEllipsized =
                    layout.getEllipsisCount(count - 1) > 0
                ellipsize(layout)
            }
        }
    }

    fun setClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    fun setExpandCollapseListener(listener: ExpandCollapseListener) {
        expandCollapseListener = listener
    }

    /**
     * A null argument leaves any earlier scene root in place.
     */
    fun setSceneRoot(view: ViewGroup?) {
        view?.let {
            mSceneRoot = WeakReference(it)
        }
    }
}
