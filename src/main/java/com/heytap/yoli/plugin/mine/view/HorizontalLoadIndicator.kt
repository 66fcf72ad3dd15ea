/*
 * Draws a fixed 16dp by 2dp track holding one thumb view, whose start margin (end margin in RTL)
 * moves with a scale from 0 to 1. The distance the thumb can travel is the track width minus the
 * thumb width. attachBanner sizes the thumb by page count and turns page scrolling into a scale,
 * while attachRecyclerView turns horizontal scroll offset into a scale. setScale does nothing
 * until a thumb exists; the thumb is created in onFinishInflate or in attachBanner.
 */
package com.heytap.yoli.plugin.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.FloatRange
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.utils.getDp
import com.heytap.yoli.component.view.yolibanner.YoliBanner
import com.heytap.yoli.component.view.yolibanner.banner.RecyclerBanner

class HorizontalLoadIndicator : FrameLayout {
    companion object {
        private const val TAG = "HorizontalLoadIndicator"
    }
    //最大尺寸
    val parentWidth: Int = getDp(16)
    val parentHeight: Int = getDp(2)
    //子View的尺寸
    private var childWidth: Int = getDp(4)
    private val childHeight: Int = getDp(2)
    private var mChildView: View? = null
    private var mContext: Context? = null
    private var lastScale: Int = 0
    /**
     * Travel distance for the thumb; with the default sizes it is 16dp - 4dp = 12dp.
     */
    private var indicatorWidth: Float = (parentWidth - childWidth).toFloat()
    private var isRTL: Boolean = false
    private var onPageChangeCallback: RecyclerBanner.PageChangeCallback? = null
    private var onScrollListener: RecyclerView.OnScrollListener? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun createChild(context: Context?) {
        if (context == null) {
            return
        }
        // Replaces the existing thumb so that the new view picks up the current childWidth.
        if (mChildView != null) {
            removeView(mChildView)
        }
        with(View(context)) {
            layoutParams = LayoutParams(childWidth, childHeight).apply {
                // With END gravity, marginEnd in setScale pushes the thumb in from the right edge.
                if (isRTL) {
                    gravity = Gravity.END
                }
            }
            setBackgroundResource(R.drawable.shape_uniform_navigation_circle_corner)
            mChildView = this
            addView(mChildView)
        }
    }

    private fun initView(context: Context) {
        mContext = context
        isRTL = false
    }

    internal fun setScale(@FloatRange(from = 0.0, to = 1.0) scale: Float) {
        if (mChildView != null) {
            var childViewLp = mChildView!!.layoutParams as LayoutParams
            // Clamped to [0, indicatorWidth]; with a 12dp travel, a scale of 0.5 gives a 6dp
            // margin and 1.3 gives 12dp.
            var leftMargin = indicatorWidth * scale
            if (leftMargin < 0) {
                leftMargin = 0f
            } else if (leftMargin > indicatorWidth) {
                leftMargin = indicatorWidth
            }

            if (isRTL) {
                childViewLp.marginEnd = leftMargin.toInt()
            } else {
                childViewLp.marginStart = leftMargin.toInt()
            }
            mChildView?.layoutParams = childViewLp;
        }
    }

    fun attachBanner(banner: YoliBanner<*, *>) {
        if (onPageChangeCallback == null) {
            onPageChangeCallback = object : RecyclerBanner.PageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // An offset of -1 is treated as no offset; with 4 items, position 2 and offset
                    // 0.5 give 2.5 / 3 ≈ 0.83.
                    val scale = if (positionOffset == -1f) {
                        position.toFloat() / (banner.realItemCount - 1)
                    } else {
                        (position.toFloat() + positionOffset) / (banner.realItemCount - 1)
                    }
                    setScale(scale)
                }
            }
        }
        // With no items, visibility and callback registration stay as they were.
        if (banner.realItemCount == 0) {
            return
        }
        if (banner.realItemCount > 1) {
            //设置动态比例尺寸
            childWidth = parentWidth / (banner.realItemCount)
            visibility = View.VISIBLE
            // The thumb has to be rebuilt so that its layout params use the new width.
            createChild(context)
            this.indicatorWidth = (parentWidth - childWidth).toFloat()
            //添加滑动监听
            banner.addOnPageChangeCallback(onPageChangeCallback!!)
            // Puts the thumb at the current page right away, without waiting for the first scroll.
            setScale(banner.realCurrentItem.toFloat() / (banner.realItemCount - 1))
        } else {
            // INVISIBLE keeps the indicator's space in the layout while hiding a single-page
            // track.
            visibility = View.INVISIBLE
            //移除滑动监听
            banner.removeOnPageChangeCallback(onPageChangeCallback!!)
        }
    }

    fun attachRecyclerView(recyclerView: RecyclerView, minItemCount: Int) {
        if (onScrollListener == null) {
            onScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Offset divided by the scrollable span gives 0 at the start and 1 at the end;
                    // for example offset 150, range 1000 and extent 400 give 150 / 600 = 0.25.
                    val scale =
                        1.0f * recyclerView.computeHorizontalScrollOffset() / (recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent())
                    setScale(scale)
                }
            }
        }

        if ((recyclerView.adapter?.itemCount ?: 0) > minItemCount) {
            // Removing the listener first keeps repeated calls from registering it twice.
            recyclerView.removeOnScrollListener(onScrollListener!!)
            recyclerView.addOnScrollListener(onScrollListener!!)
        } else {
            onScrollListener?.let {
                recyclerView.removeOnScrollListener(it)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setBackgroundResource(2131234484)
        // mContext is set in every constructor, so a thumb exists after inflation from XML.
        createChild(mContext)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Always reports the fixed track size, whatever the parent's measure specs are.
        setMeasuredDimension(parentWidth, parentHeight)
    }
}
