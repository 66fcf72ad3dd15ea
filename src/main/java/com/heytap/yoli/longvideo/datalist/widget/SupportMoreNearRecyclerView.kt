/*
 * Turns an arrow on the end card when the user over-scrolls past it, and reports the pull to a
 * listener once the user lets go. onOverScrolled only acts while the last visible item has view
 * type ITEM_TYPE_END. It rotates that item's iv_go_near_icon by 180 degrees when the offset
 * reaches the threshold, and turns it onward when the offset drops back. arrowState and the two
 * flags are shared with onScrollStateChanged. That method fires OnPullListener.onTriggered and
 * resets them when settling begins while the arrow is rotated. setInterceptEvent can force
 * horizontal scrolling to be reported as possible.
 */
package com.heytap.yoli.longvideo.datalist.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.PathInterpolator
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.common.utils.ConvertUtils
import com.heytap.yoli.component.view.ScrollingNearRecyclerView
import com.heytap.yoli.longvideo.R

/**
 * description : 增加滑动到新生卡片的时候箭头由上转下，表示让用户放手跳转到新生模块
 */
class SupportMoreNearRecyclerView : ScrollingNearRecyclerView {
    private var onPullListener: OnPullListener? = null
    /**
     * Together with isArrowDown, records which rotation ran last, so each direction animates once
     * per threshold crossing.
     */
    private var isArrowUp = false
    private var isArrowDown = false
    private var arrowState = STATE_NORMAL
    /**
     * One ease-in curve shared by every rotation animation.
     */
    private val interpolator = PathInterpolator(0.3f, 0F, 1f, 1f)

    private var interceptEvent = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun reset() {
        isArrowUp = false
        isArrowDown = false
        arrowState = STATE_NORMAL
    }

    private fun rotationAnimator(iconView: ImageView?, from: Int, to: Int) {
        // A missing icon skips only the animation; the state change has already been made.
        iconView ?: return
        val animator = ValueAnimator.ofFloat(from.toFloat(), to.toFloat())
        animator.interpolator = interpolator
        animator.duration = ANIMATION_DURATION
        animator.addUpdateListener {
            // The second turn runs 180 to 360, which looks like 0, so the icon ends upright
            // without its rotation being reset.
            iconView.rotation = animator.animatedValue as Float
        }
        animator.start()
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        // Reports true for either direction while interception is on and the layout is a
        // horizontal LinearLayoutManager; otherwise it defers to the superclass.
        return if (interceptEvent && layoutManager is LinearLayoutManager &&
            (layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.HORIZONTAL) {
            true
        } else super.canScrollHorizontally(direction)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // 如果快速滑动到底后正在 SCROLL_STATE_SETTLING 所以不处理，等松手后执行跳转
        if (scrollState == SCROLL_STATE_SETTLING) {
            // Ignores over-scroll during a fling's settling phase, so a fast fling to the end does
            // not flip the arrow.
            return
        }
        val layoutManager = layoutManager
        if (layoutManager is LinearLayoutManager) {
            val adapter = adapter
            // 比较当前position，是否为 chasing card
            if (adapter != null && adapter.getItemViewType(layoutManager.findLastVisibleItemPosition()) == ChasingItemViewType.ITEM_TYPE_END) {
                // Finds the same last visible item to reach the icon inside it; the icon is null
                // when the item is not laid out or has no such view.
                val view = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition())
                val iconView: ImageView? = view?.findViewById(R.id.iv_go_near_icon)
                // 如果状态为正常态，且向右滑动，状态变换为显示下的箭头
                if (scrollX >= TRIGGER_THRESHOLD && !isArrowUp && arrowState == STATE_NORMAL) {
                    // With a 3px threshold, an over-scroll offset of 3 or more in the normal state
                    // rotates 0 to 180 and marks the state rotated.
                    arrowState = STATE_ROTATED
                    isArrowDown = false
                    isArrowUp = true
                    rotationAnimator(iconView, 0, 180)
                } else if (scrollX < TRIGGER_THRESHOLD && !isArrowDown && arrowState == STATE_ROTATED) {
                    // 如果状态为显示下的箭头，且向左滑动，状态变换为显示上的箭头
                    arrowState = STATE_NORMAL
                    // Dropping below the threshold while rotated returns to normal and finishes
                    // the turn from 180 to 360.
                    isArrowUp = false
                    isArrowDown = true
                    rotationAnimator(iconView, 180, 360)
                }
            }
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Only a release into settling while the arrow is rotated counts as a pull; settling in
        // the normal state changes nothing.
        if (state == SCROLL_STATE_SETTLING && arrowState == STATE_ROTATED) {
            val layoutManager = layoutManager
            if (layoutManager is LinearLayoutManager) {
                // Reports the last visible position as it stands when settling starts.
                onPullListener?.onTriggered(layoutManager.findLastVisibleItemPosition())
            }
            // Resets the flags without animating the icon, so the icon keeps its current rotation.
            reset()
        }
    }

    fun setInterceptEvent(interceptEvent: Boolean) {
        this.interceptEvent = interceptEvent
    }

    fun setOnPullListener(onPullListener: OnPullListener) {
        this.onPullListener = onPullListener
    }

    interface OnPullListener {
        fun onTriggered(position: Int)
    }

    companion object {
        private const val ANIMATION_DURATION = 167L

        private const val STATE_NORMAL = 0

        private const val STATE_ROTATED = 1

        /**
         * Computed once in the companion object as 1dp in pixels; scrollX must reach this value to
         * count as a pull.
         */
        private val TRIGGER_THRESHOLD: Int = ConvertUtils.dp2px(1f)
    }
}
