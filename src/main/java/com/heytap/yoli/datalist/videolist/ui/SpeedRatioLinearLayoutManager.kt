/*
 * Extends LinearLayoutManager so that each vertical scroll delta is multiplied by a configurable
 * speed ratio. smoothScrollToPosition starts a scroller that snaps the target to the top and
 * registers a scroll listener. Once that scroller starts and the list settles, the listener
 * switches the ratio to 1.0. When settling ends, it restores the saved ratio and unregisters
 * itself. Child focus requests never move the list.
 */
package com.heytap.yoli.datalist.videolist.ui

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.common3.BuildFlags
import app.log4.YoliLog

class SpeedRatioLinearLayoutManager : LinearLayoutManager {

    companion object {
        const val TAG = "SpeedRatioLinearLayoutManager"
        const val DEFAULT_SPEED_RATIO = 1.0
    }

    private var speedRatio: Double = DEFAULT_SPEED_RATIO
    private var isSmoothScrolling = false
    private var savedSpeedRatio: Double = DEFAULT_SPEED_RATIO

    constructor (context: Context) : this(context, VERTICAL, false)
    constructor (context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Updates the saved copy too, so a restore after a smooth scroll brings back this value rather
     * than an older one.
     */
    fun setSpeedRatio(speedRatio: Double) {
        this.speedRatio = speedRatio
        savedSpeedRatio = speedRatio
    }

    /**
     * Example: dy 100 at ratio 1.5 scrolls 150. A full 150 px is reported as 100, so the caller
     * sees its whole request consumed; a partial 80 at an edge is reported as 80.
     */
    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        val real = (dy * speedRatio).toInt()
        val consumed = super.scrollVerticallyBy(real, recycler, state)
        // Report the original delta when the scaled delta was fully consumed
        return if (consumed == (dy * speedRatio).toInt()) {
            dy
        } else {
            consumed
        }
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val scroller: LinearSmoothScroller = StartSnapSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
        // Removing first keeps the listener registered only once across repeated smooth scrolls.
        recyclerView.removeOnScrollListener(onScrollListener)
        recyclerView.addOnScrollListener(onScrollListener)
    }
    override fun onRequestChildFocus(
        parent: RecyclerView,
        state: RecyclerView.State,
        child: View,
        focused: View?
    ): Boolean {
        // Returning true marks the focus request as handled, so RecyclerView does not scroll to
        // show the newly focused child.
        return true
    }
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Ignores state changes until StartSnapSmoothScroller has started, so ordinary drags
            // keep the custom ratio.
            if (!isSmoothScrolling) {
                return
            }
            val newSpeedRatio: Double
            // While settling, the ratio is saved and then forced to 1.0. Any other state ends the
            // smooth scroll and restores the saved ratio.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                savedSpeedRatio = speedRatio
                newSpeedRatio = DEFAULT_SPEED_RATIO
            } else {
                recyclerView.removeOnScrollListener(this)
                isSmoothScrolling = false
                newSpeedRatio = savedSpeedRatio
            }
            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    TAG, "onScrollStateChanged newState=$newState, speedRatio=${newSpeedRatio}" +
                    ", isSmoothScroll=${isSmoothScrolling}"
                )
            }
            speedRatio = newSpeedRatio
        }
    }

    /**
     * Ends the smooth scroll with the target item's top aligned to the list start, and sets the
     * flag the scroll listener depends on.
     */
    inner class StartSnapSmoothScroller(
        context: Context?
    ) : LinearSmoothScroller(context) {
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@SpeedRatioLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
        }

        override fun onStart() {
            super.onStart()
            isSmoothScrolling = true
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
}
