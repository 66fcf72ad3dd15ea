/*
 * Scroll view that collapses a StickyLinearLayout found in its content down to that layout's
 * minimum height before the content scrolls. The scroll range is capped at the sticky layout's
 * measured height minus its minimum height, and children are measured that much taller than the
 * viewport. Nested upward scrolls from inner views are taken here first until the collapse is
 * complete. Every scroll change and sticky layout change is passed to updateSticky.
 */
package com.heytap.longvideo.detail.widget.collapse

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView

/**
 * CollapseScrollView
 *
 * @Description:支持吸顶的NestedScrollView
 */
class CollapseScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var stickyLayout: StickyLinearLayout? = null
    /**
     * Set when a sticky layout is found, but read by none of the code here.
     */
    private var stickyFound = false
    /**
     * Set by nested scrolling and read by awakenScrollBars.
     */
    private var userScrolling = false

    init {
        //不显示越界滚动效果
        setOverScrollMode(OVER_SCROLL_NEVER)
        // Stops multi-touch events from being split across children.
        setMotionEventSplittingEnabled(false)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Precondition: the first child must be a ViewGroup, or the cast throws. With no
        // StickyLinearLayout inside it, the scroll range is 0.
        val contentLayout = getChildAt(0) as ViewGroup
        // This loops over the content layout's children and takes the first StickyLinearLayout.
        for (index in 0 until contentLayout.childCount) {
            if (contentLayout.getChildAt(index) is StickyLinearLayout) {
                stickyLayout = contentLayout.getChildAt(index) as StickyLinearLayout
                stickyFound = true
                // After the sticky layout is laid out again, its sticky state is reapplied using
                // the current, unchanged scroll position.
                stickyLayout?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    stickyLayout?.updateSticky(this, scrollX, scrollY, scrollX, scrollY)
                }
                break
            }
        }
    }


    /**
     * The sticky layout is measured first with an unlimited height, because getNormalViewHeight
     * reads its measuredHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //设置自身的大小为父布局给定的大小
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        //宽度沿用，高度不限制，测量吸顶布局
        stickyLayout?.measure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        measureChildren()
    }


    /**
     * Example: viewport 2000, sticky height 600 and minimum 150 give children 2450 tall, so after
     * the 450px collapse the content fills the viewport.
     */
    private fun measureChildren() {
        for (index in 0 until childCount) {
            getChildAt(index).measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getNormalViewHeight(), MeasureSpec.EXACTLY)
            )
        }
    }

    override fun awakenScrollBars(): Boolean {
        //如果滚动的是自己，就启用滚动条
        return if (userScrolling) {
            invalidate()
            true
        } else {
            super.awakenScrollBars()
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        userScrolling = true
        super.onNestedScroll(
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )
    }

    /**
     * The parent gets the first chance to consume the scroll. Only a downward content scroll (dy >
     * 0) that is not yet fully collapsed is taken here. Example: scrollY 400, max 450 and dy 100
     * give consumed[1]=50.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val hiddenTop =
            dy > 0 && scrollY < getScrollYMax()
        if (!dispatchNestedPreScroll(dx, dy, consumed, null, type)) {
            // Update the scroll offset
            if (hiddenTop) {
                userScrolling = true
                val oldScrollY = scrollY
                scrollBy(0, dy)
                // Only the distance actually moved, after scrollTo clamps it, is marked as consumed.
                consumed[1] = scrollY - oldScrollY
            }
        }
    }


    /**
     * Every scroll, including scrollBy, is clamped to the collapse range.
     */
    override fun scrollTo(x: Int, y: Int) {
        // we rely on the fact the View.scrollBy calls scrollTo.
        var tmpY = y
        if (tmpY > getScrollYMax()) {
            tmpY = getScrollYMax()
        }

        super.scrollTo(x, tmpY)
    }

    protected override fun onOverScrolled(
        scrollX: Int,
        scrollY: Int,
        clampedX: Boolean,
        clampedY: Boolean
    ) {
        var tmpScrollY = scrollY
        // Over-scroll is capped to the same collapse range as scrollTo.
        tmpScrollY = Math.min(getScrollYMax(), tmpScrollY)
        super.onOverScrolled(scrollX, tmpScrollY, clampedX, clampedY)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        stickyLayout?.updateSticky(this, l, t, oldl, oldt)
    }

    /**
     * A null, invisible or gone view counts as height 0, which turns the collapse off.
     */
    private fun View?.getViewHeight(): Int {
        return if (this?.visibility == View.VISIBLE) {
            this.measuredHeight
        } else {
            0
        }
    }

    private fun View?.getViewMinHeight(): Int {
        return if (this?.visibility == View.VISIBLE) {
            this.minimumHeight
        } else {
            0
        }
    }

    private fun getCollapseViewHeight() = stickyLayout.getViewHeight()

    private fun getCollapseViewMinHeight() = stickyLayout.getViewMinHeight()

    private fun getNormalViewHeight(): Int = measuredHeight + getCollapseViewHeight() - getCollapseViewMinHeight()

    /**
     * The furthest the view can scroll, which is the height that collapses away.
     */
    private fun getScrollYMax(): Int = getCollapseViewHeight() - getCollapseViewMinHeight()
}
