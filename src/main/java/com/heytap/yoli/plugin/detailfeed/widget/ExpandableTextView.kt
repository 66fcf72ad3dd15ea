/*
 * Shows a text in two stacked TextViews: a collapsed one capped at mMinLine lines and an expanded
 * one capped at mMaxLine lines. A tap toggles between them with an animated transition. setText
 * fills both views, then after layout checks whether the collapsed view cut the text. If it did,
 * it enables expanding and may rebuild the collapsed text so a colored suffix fits after an
 * ellipsis within mMinLine lines. onClick flips mExpendState, starts a delayed transition on the
 * scene root and swaps visibility. When the transition ends, the ExpandCollapseListener is told
 * the new state and the visible view's screen position.
 */
package com.heytap.yoli.plugin.detailfeed.widget

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import com.heytap.common.utils.getPx
import com.heytap.yoli.R
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.ResourceUtils
import java.lang.ref.WeakReference

class ExpandableTextView : FrameLayout, View.OnClickListener {

    /**
     * Both views are inflated from R.layout.view_expandble_title in initViews, and mExpendState
     * decides which one is visible.
     */
    private lateinit var tvExpanded: AppCompatTextView
    private lateinit var tvCollapsed: AppCompatTextView

    /**
     * Built lazily on the first toggle and reused for every later transition, so its single
     * listener is attached only once.
     */
    private var translationSet: TransitionSet? = null

    //最大的行数
    private var mMaxLine = 8

    //最小的行数
    private var mMinLine = 2

    /**
     * When false, a tap on the expanded view does not collapse it again. mEnableExpanded is not
     * read from attributes; setText recomputes it from the collapsed layout.
     */
    private var mEnableCollapsed = true
    private var mEnableExpanded = false

    //字体颜色
    private var mTextColor = ResourceUtils.getColor(R.color.contents_text)

    //字体大小
    private var mTextSize = getPx(14f)

    //折叠时追加在省略号后的文字
    private var mEllipsizeText: String? = null

    //追加文字的颜色
    private var mEllipsizeTextColor: Int = Color.parseColor("#4D000000")

    /**
     * Held weakly so this view does not keep the root alive; when unset or cleared, transitions
     * run on the direct parent instead.
     */
    private var mSceneRoot: WeakReference<ViewGroup>? = null

    private var expandCollapseListener: ExpandCollapseListener? = null

    /**
     * Receives every tap on either text view, before and regardless of the expand or collapse
     * handling.
     */
    private var titleClickListener: OnClickListener? = null

    fun setClickListener(l: OnClickListener?) {
        titleClickListener = l
    }

    fun setSceneRoot(root: ViewGroup?) {
        // A null root is ignored, so an earlier root stays in effect.
        if (root != null) {
            mSceneRoot = WeakReference(root)
        }
    }

    //展开与折叠的状态
    private var mExpendState = STATE_COLLAPSED

    /**
     * Both callbacks receive a two-element array holding the screen x and y of whichever text view
     * is visible after the transition ends.
     */
    interface ExpandCollapseListener {
        /**
         * Called when text view expand.
         */
        fun expand(view: ExpandableTextView, wholeTextLocation: IntArray)

        /**
         * Called when text view collapse.
         */
        fun collapse(view: ExpandableTextView, wholeTextLocation: IntArray)
    }

    /**
     * construction
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        //初始化布局
        initAttributs(context, attrs)
        // Runs after initAttributs so the views are styled with the values just read.
        initViews(context)
    }

    private fun initAttributs(context: Context, attrs: AttributeSet?) {
        // Without attributes there is nothing to read and the field defaults stay.
        val typedArray =
            attrs?.let { context.obtainStyledAttributes(it, R.styleable.ExpandableTextView) }
                ?: return
        // Entries are read by position within R.styleable.ExpandableTextView, each with the
        // field's current value as fallback; mEllipsizeText has no fallback and stays null when
        // absent.
        mTextSize = typedArray.getDimensionPixelSize(4, mTextSize)
        mTextColor = typedArray.getColor(3, mTextColor)
        mEnableCollapsed =
            typedArray.getBoolean(2, mEnableCollapsed)
        mMaxLine = typedArray.getInt(5, mMaxLine)
        mMinLine = typedArray.getInt(6, mMinLine)
        mEllipsizeText = typedArray.getString(0)
        mEllipsizeTextColor =
            typedArray.getColor(1, mEllipsizeTextColor)
        typedArray.recycle()
    }

    private fun initViews(context: Context) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // Inflates with this as parent, so the two text views become children of this FrameLayout.
        inflater.inflate(R.layout.view_expandble_title, this)
        tvCollapsed = findViewById(R.id.tv_collapsed)
        tvExpanded = findViewById(R.id.tv_expanded)
        //折叠的视图
        tvCollapsed.apply {
            // Size is applied in raw pixels because mTextSize already holds a pixel value from
            // getPx or the dimension attribute.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize.toFloat())
            setTextColor(mTextColor)
            maxLines = mMinLine
        }
        //展开的视图
        tvExpanded.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize.toFloat())
            setTextColor(mTextColor)
            maxLines = mMaxLine
        }
        //点击事件
        tvCollapsed.setOnClickListener(this)
        tvExpanded.setOnClickListener(this)
    }

    private fun beginDelayedExpandTransition() {
        if (null == translationSet) {
            translationSet = createTranslationSet()
        }
        // Uses the remembered root while it is still alive; otherwise the parent, which must be a
        // ViewGroup for the cast to succeed.
        val group = if (mSceneRoot?.get() != null) {
            mSceneRoot?.get()!!
        } else {
            this.parent as ViewGroup
        }
        //集合动画封装
        TransitionManager.beginDelayedTransition(group, translationSet)
    }

    /**
     * 折叠与展开的动画效果
     */
    private fun createTranslationSet(): TransitionSet {
        //集合动画封装
        return TransitionSet().apply {
            //动画同时执行
            ordering = TransitionSet.ORDERING_TOGETHER
            //动画周期
            duration = 300
            //动画执行效果
            interpolator = PathInterpolator(0.3f, 0f, 0.1f, 1f)
            //改变布局的大小，从高度折叠状态 - 》高度的展开的状态
            addTransition(ChangeBounds())
            /// 移除元素
            addTransition(Fade(Fade.OUT))
            //此过渡的目标视图被添加到视图层次结构，或者新的状态下更改某些定义的属性时会产生动作。/
            addTransition(Fade(Fade.IN))
            //监听
            addListener(object : Transition.TransitionListener {

                override fun onTransitionEnd(transition: Transition?) {
                    val location = IntArray(2)
                    // mExpendState was switched before the transition began, so here it names the
                    // state just reached.
                    if (mExpendState == STATE_EXPANDED) {
                        expandCollapseListener?.expand(this@ExpandableTextView,
                            location.apply {
                                tvExpanded.getLocationOnScreen(this)
                            })
                    } else {
                        expandCollapseListener?.collapse(this@ExpandableTextView,
                            location.apply {
                                tvCollapsed.getLocationOnScreen(this)
                            })
                    }
                }

                override fun onTransitionCancel(transition: Transition?) {}

                override fun onTransitionPause(transition: Transition?) {}

                override fun onTransitionResume(transition: Transition?) {}

                override fun onTransitionStart(transition: Transition?) {}
            })
        }
    }

    /**
     * 长度过长的显示...＋＋＋点击展开
     */
    fun setText(text: CharSequence?) {
        // Null or blank input is ignored and leaves the previous text and state in place.
        if (text.isNullOrBlank()) return

        // Returns to collapsed so a new text always starts in the short form.
        reset()
        tvExpanded.text = text
        tvCollapsed.text = text

        // Posted so the collapsed view has been measured and has a layout; if it still has none,
        // nothing is checked and mEnableExpanded keeps its earlier value.
        tvCollapsed.post {
            val tvLayout = tvCollapsed.layout
            if (null == tvCollapsed.layout) return@post
            val lineCount = tvLayout.lineCount

            //这里大于0 就行了，只要显示的行数大于了0就行了
            if (lineCount > 0) {
                // The text counts as expandable only when the last shown line reports ellipsized
                // characters, meaning it did not fit in mMinLine lines.
                mEnableExpanded = tvLayout.getEllipsisCount(lineCount - 1) > 0
                addEllipsizeTextIfNeeded(tvLayout)
            }
        }
    }

    /**
     * Rebuilds the collapsed text as its first mMinLine lines plus an ellipsis and mEllipsizeText,
     * then trims until it fits. Example: with mMinLine 2, getLineEnd(1) gives the end offset of
     * the second line, so the prefix is what the two visible lines hold. Appending the suffix
     * usually spills onto a third line, so the loop drops two characters at a time and re-measures
     * until a StaticLayout of the result has at most two lines.
     */
    private fun addEllipsizeTextIfNeeded(layout: Layout) {
        if (mEnableExpanded && null != mEllipsizeText) {
            var position: CharSequence =
                removeLastNewLine(tvCollapsed.text.subSequence(0, layout.getLineEnd(mMinLine - 1)))
            var finalText = appendEllipsizeText(position)
            // 不能保证长度就真的短于limit 的字符,如果有变化就削掉结尾的两个字符并回置循环体
            var tmpLayout: Layout = createLayout(finalText)
            while (tmpLayout.lineCount > mMinLine) {
                position = position.subSequence(0, position.length - 2)
                finalText = appendEllipsizeText(position)
                tmpLayout = createLayout(finalText)
            }
            // The trimmed result replaces the plain text, so the view's own ellipsizing no longer
            // has anything to cut.
            tvCollapsed.text = finalText
        }
    }

    private fun removeLastNewLine(text: CharSequence): CharSequence {
        var ret = text
        while (ret.endsWith(NEW_LINE_STRING)) {
            ret = ret.subSequence(0, ret.length - NEW_LINE_STRING.length)
        }
        return ret
    }

    /**
     * Measures with the collapsed view's paint, line spacing and font padding at this view's inner
     * width, so the line count matches what tvCollapsed would show; this view must already be laid
     * out for the width to be meaningful.
     */
    private fun createLayout(charSequence: CharSequence): Layout {
        val width = this.width - paddingLeft - paddingRight

        // Both branches build an equivalent StaticLayout, one through the builder API and the
        // other through the older constructor.
        if (ComponentUtils.isDebugEnabled()) {
            val length: Int = charSequence.length
            return StaticLayout.Builder.obtain(
                charSequence, 0, length, tvCollapsed.paint, width
            )
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(tvCollapsed.includeFontPadding)
                .setLineSpacing(tvCollapsed.lineSpacingExtra, tvCollapsed.lineSpacingMultiplier)
                .build()
        } else {
            @Suppress("DEPRECATION")
            return StaticLayout(
                charSequence, tvCollapsed.paint, width, Layout.Alignment.ALIGN_NORMAL,
                tvCollapsed.lineSpacingMultiplier,
                tvCollapsed.lineSpacingExtra, tvCollapsed.includeFontPadding
            )
        }
    }

    private fun appendEllipsizeText(text: CharSequence): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        // Only reached when mEllipsizeText is non-null, which addEllipsizeTextIfNeeded checks
        // first.
        val string = SpannableString(mEllipsizeText)

        val colorSpan = ForegroundColorSpan(mEllipsizeTextColor)
        // Exclusive on both ends, so text inserted beside the suffix would not take its color.
        string.setSpan(colorSpan, 0, mEllipsizeText!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The result is the text, then the ellipsis character, then the colored suffix.
        builder.append(ELLIPSIS_STRING).append(string)
        return builder
    }

    /*
     *成员属性重置
     */
    private fun reset() {
        // Switches views directly, without a transition.
        mExpendState = STATE_COLLAPSED
        tvExpanded.visibility = View.GONE
        tvCollapsed.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        // Forwarded first, so the outer listener hears taps even when the text cannot expand.
        titleClickListener?.onClick(v)
        // Nothing toggles when setText found no cut text.
        if (!mEnableExpanded) return
        if (mExpendState == STATE_EXPANDED) {
            //折叠
            if (mEnableCollapsed) {
                // The state changes before the transition starts so the end listener reports the
                // new state.
                mExpendState = STATE_COLLAPSED
                // The transition must begin before the visibility changes so TransitionManager
                // records the old layout as the start scene.
                beginDelayedExpandTransition()
                //需要消失的控件
                tvExpanded.visibility = View.GONE
                //需要显示的控件
                tvCollapsed.visibility = View.VISIBLE
            }
        } else {
            //展开
            mExpendState = STATE_EXPANDED
            beginDelayedExpandTransition()
            //需要显示的控件
            tvExpanded.visibility = View.VISIBLE
            //需要消失的控件
            tvCollapsed.visibility = View.GONE
        }
    }

    fun setExpandCollapseListener(listener: ExpandCollapseListener) {
        this.expandCollapseListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Puts the view back in collapsed form so it shows the short text when attached again.
        reset()
    }

    companion object {
        /**
         * A single horizontal ellipsis character, placed ahead of mEllipsizeText.
         */
        val ELLIPSIS_STRING = String(charArrayOf('\u2026'))
        val NEW_LINE_STRING = String(charArrayOf('\n'))
        //展开
        const val STATE_EXPANDED = 1
        //折叠
        const val STATE_COLLAPSED = 0
    }
}
