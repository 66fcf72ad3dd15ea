/*
 * A list that turns an arrow in its "more" item (view type 99) as the user overscrolls past it,
 * and fires a pull callback on release. onOverScrolled follows the drag: crossing SCROLL_DISTANCE
 * turns the arrow to point right, and falling back below it turns the arrow home.
 * onScrollStateChanged then acts when the list starts settling with the arrow pointing right. It
 * stops the fling, calls OnPullListener.onTriggered and resets the arrow. Both handlers share
 * mCurDirection and the two started flags.
 */
package com.heytap.yoli.plugin.mine.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.PathInterpolator
import android.widget.ImageView
import androidx.recyclerview.widget.COUIRecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.utils.ConvertUtils
import com.heytap.yoli.component.view.ScrollingNearRecyclerView
import com.heytap.yoli.plugin.mine.R
import java.lang.reflect.Method

class SupportMoreNearRecyclerView : ScrollingNearRecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        private const val ARROW_ROTATION_TIME = 167L
        private const val ARROW_LEFT = 0
        private const val ARROW_RIGHT = 1
        private val SCROLL_DISTANCE = ConvertUtils.dp2px(16.0f)
        private const val ITEM_TYPE_MORE = 99
    }

    /**
     * Eases every arrow turn built by rotationAnimator.
     */
    private val mPathInterpolator = PathInterpolator(0.3f, 0.0f, 1.0f, 1.0f)
    private var mRotationAnimator: ValueAnimator? = null
    private var mArrowView: ImageView? = null
    private var mCurDirection = ARROW_LEFT
    /**
     * Guard flags so each turn starts once per crossing of SCROLL_DISTANCE instead of on every
     * overscroll callback.
     */
    private var mStarAniIsStarted: Boolean = false
    private var mEndAniIsStarted: Boolean = false
    private var mOnPullListener: OnPullListener? = null
    private var isReseted: Boolean = false

    /**
     * Returns the arrow to left with rotation 0 and stops any running turn, so the next pull
     * starts from the first state.
     */
    private fun reset() {
        mStarAniIsStarted = false
        mEndAniIsStarted = false
        mCurDirection = ARROW_LEFT
        mArrowView?.rotation = 0F
        mRotationAnimator?.cancel()
    }

    // Stops the current fling through the parent's private cancelScroll()
    private fun cancelSroll() {
        // isAccessible is set because the method is private; any reflection failure reaches the
        // caller.
        try {
            val cancelScrollMethod: Method = COUIRecyclerView::class.java.getDeclaredMethod("cancelScroll")
            cancelScrollMethod.isAccessible = true
            cancelScrollMethod.invoke(this)
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * Builds and starts a turn from startState to endState degrees, or returns null without
     * animating when target is null; the caller keeps the result so reset can cancel it.
     */
    private fun rotationAnimator(target: ImageView?, startState: Int, endState: Int): ValueAnimator? {
        return target?.let {
            ValueAnimator.ofFloat(startState.toFloat(), endState.toFloat()).apply {
                interpolator = mPathInterpolator
                duration = ARROW_ROTATION_TIME
                addUpdateListener {
                    target.rotation = (it.animatedValue) as Float
                }
                start()
            }
        }
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Overscroll while settling, such as a fling reaching the end, never turns the arrow; only
        // other scroll states do.
        if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) return
        val manager = (layoutManager as? LinearLayoutManager)
        manager?.let {
            val adapter = adapter ?: return
            val lastItemViewType = adapter.getItemViewType(manager.findLastVisibleItemPosition())
            if (lastItemViewType == ITEM_TYPE_MORE) {
                val view = manager.findViewByPosition(manager.findLastVisibleItemPosition())
                // The arrow is looked up again in the last visible item on each callback, and it
                // is null if that item has no such view.
                mArrowView = view?.findViewById(R.id.mine_ad_extra_more_arrow)
                when {
                    // E.g. with SCROLL_DISTANCE at 48 px, scrollX 50 turns the arrow from 0 to 180
                    // once; dropping later to 30 turns it from 180 to 360, which looks the same as
                    // 0.
                    scrollX >= SCROLL_DISTANCE  && !mStarAniIsStarted && mCurDirection ==  ARROW_LEFT-> {
                        mCurDirection = ARROW_RIGHT
                        mEndAniIsStarted = false
                        mStarAniIsStarted = true
                        mRotationAnimator = rotationAnimator(mArrowView, 0, 180)
                    }

                    scrollX < SCROLL_DISTANCE  && !mEndAniIsStarted && mCurDirection ==  ARROW_RIGHT-> {
                        mCurDirection = ARROW_LEFT
                        mStarAniIsStarted = false
                        mEndAniIsStarted = true
                        mRotationAnimator = rotationAnimator(mArrowView, 180, 360)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        when {
            // Settling while the arrow points right means the list was released past the
            // threshold, so the fling is stopped, the pull is reported and the arrow state is
            // cleared.
            state == RecyclerView.SCROLL_STATE_SETTLING && mCurDirection == ARROW_RIGHT -> {
                cancelSroll()
                mOnPullListener?.onTriggered()
                reset()
            }
            state == RecyclerView.SCROLL_STATE_IDLE -> {
                isReseted = false
            }
            else -> {}
        }
    }

    fun setOnPullListener(onPullListener: OnPullListener) {
        mOnPullListener = onPullListener
    }

    interface OnPullListener {
        /**
         * The empty default body lets implementers leave onTriggered out.
         */
        fun onTriggered() {}
    }

}
