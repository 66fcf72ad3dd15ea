/*
 * A recycler view that rotates an arrow ImageView inside its last visible item when the list is
 * over-scrolled horizontally by at least 1 dp. When the scroll then starts settling with the arrow
 * turned, it reports a pull. onOverScrolled flips mCurDirection each time scrollX crosses the
 * threshold, rotating the arrow 0→180 or 180→360. onScrollStateChanged calls
 * OnPullListener.onTriggered and resets the state. Nothing animates until initLoadingMoreItem has
 * been given both a view type and a view id.
 */
package com.heytap.mid_kit.common.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.PathInterpolator
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.common.utils.ConvertUtils
import com.heytap.yoli.component.view.ScrollingNearRecyclerView

class SupportMoreNearRecyclerView : ScrollingNearRecyclerView {
    /**
     * Holds ARROW_LEFT or ARROW_RIGHT. ARROW_RIGHT means the arrow is turned, and the next
     * SETTLING state will notify the listener.
     */
    private var mCurDirection = 0
    /**
     * Together with mCurDirection, these flags make each threshold crossing start exactly one
     * rotation.
     */
    private var mStarAniIsStarted = false
    private var mEndAniIsStarted = false
    private val mPathInterpolator = PathInterpolator(0.3f, 0.0f, 1.0f, 1.0f)
    private var mOnPullListener: OnPullListener? = null

    /**
     * Return the item view type if you need to pull animation for it.
     */
    private var loadingMoreItemViewType: Int? = null
    /**
     * Return the item view id if you need to pull animation for it.
     * default -1.
     */
    private var loadingMoreItemAnimatorViewId = -1

    /**
     * Only the flags are cleared here. The arrow view's rotation is not touched.
     */
    private fun reset() {
        mStarAniIsStarted = false
        mEndAniIsStarted = false
        mCurDirection = ARROW_LEFT
    }

    private fun rotationAnimator(view: ImageView?, start: Int, end: Int) {
        // A missing arrow view skips the animation, but the caller has already changed the
        // direction state.
        if (null == view) {
            return
        }
        val valueAnimator = ValueAnimator.ofFloat(start.toFloat(), end.toFloat())
        valueAnimator.interpolator = mPathInterpolator
        valueAnimator.duration = ARROW_ROTATION_TIME
        // The rotation is set as an absolute angle. 180→360 ends a full turn, so the arrow looks
        // the same as it did at 0.
        valueAnimator.addUpdateListener { view.rotation = valueAnimator.animatedValue as Float }
        valueAnimator.start()
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        // check if is a horizontal layout manager
        return if (layoutManager is LinearLayoutManager && (layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.HORIZONTAL) {
            true
        } else super.canScrollHorizontally(direction)
    }

    /**
     * The default of -1 leaves the overscroll handling disabled, because of the check before the
     * layout-manager lookup.
     */
    fun initLoadingMoreItem(viewType: Int, loadingMoreItemAnimatorViewId: Int = -1) {
        loadingMoreItemViewType = viewType
        this.loadingMoreItemAnimatorViewId = loadingMoreItemAnimatorViewId
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Overscroll while settling, as during a fling, is ignored, so only dragging turns the
        // arrow.
        if (scrollState == SCROLL_STATE_SETTLING) {
            return
        }
        // nothing to do until a loading-more item has been configured
        if (loadingMoreItemAnimatorViewId == -1 || loadingMoreItemViewType == null) {
            return
        }
        val manager = layoutManager as? LinearLayoutManager
        val itemView =
            manager?.findViewByPosition(manager.findLastVisibleItemPosition())?.findViewById<ImageView>(loadingMoreItemAnimatorViewId)
        // Only proceeds when the adapter's view type at the last visible position is the
        // configured loading-more type.
        if (manager == null || adapter?.getItemViewType(manager.findLastVisibleItemPosition()) != loadingMoreItemViewType) {
            return
        }
        // Example: at density 2 the threshold is 2 px. scrollX of 3 sets ARROW_RIGHT and rotates
        // 0→180. Dropping back to 1 sets ARROW_LEFT and rotates 180→360.
        if (scrollX >= SCROLL_DISTANCE && !mStarAniIsStarted && mCurDirection == ARROW_LEFT) {
            mCurDirection = ARROW_RIGHT
            mEndAniIsStarted = false
            mStarAniIsStarted = true
            rotationAnimator(itemView, 0, 180)
        } else if (scrollX < SCROLL_DISTANCE && !mEndAniIsStarted && mCurDirection == ARROW_RIGHT) {
            mCurDirection = ARROW_LEFT
            mStarAniIsStarted = false
            mEndAniIsStarted = true
            rotationAnimator(itemView, 180, 360)
        }
    }

    /** Runs the overscroll handling for the given offsets; (0, 0) turns a pulled arrow back. */
    fun simulateOverScroll(scrollX: Int, scrollY: Int) = onOverScrolled(scrollX, scrollY, false, false)

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // If the arrow was never turned, settling does nothing here.
        if (state == SCROLL_STATE_SETTLING && mCurDirection == ARROW_RIGHT) {
            val manager = layoutManager as? LinearLayoutManager
            if (manager != null) {
                // The position is the last visible item at release, which is not checked again
                // against the loading-more type.
                mOnPullListener?.onTriggered(manager.findLastVisibleItemPosition())
            }
            reset()
        }
    }

    fun setOnPullListener(onPullListener: OnPullListener) {
        mOnPullListener = onPullListener
    }

    interface OnPullListener {
        fun onTriggered(position: Int)
    }

    companion object {
        private const val ARROW_LEFT = 0
        private const val ARROW_RIGHT = 1
        /**
         * The value is in pixels and is computed once when the companion object is initialized.
         */
        private val SCROLL_DISTANCE = ConvertUtils.dp2px(1f)
        /**
         * The arrow rotation lasts this many milliseconds.
         */
        private const val ARROW_ROTATION_TIME = 167L
    }
}
