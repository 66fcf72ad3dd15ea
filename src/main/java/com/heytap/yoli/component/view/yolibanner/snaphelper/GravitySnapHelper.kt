package com.heytap.yoli.component.view.yolibanner.snaphelper

import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal list so that an item lines up with its start edge ([gravity] 1, or
 * Gravity.START) or with its end edge (any other value); the fling settles at
 * [y] milliseconds per inch.
 */
class GravitySnapHelper(private val gravity: Int) : LinearSnapHelper() {

    private var msPerInch = 100f
    private var recyclerView: RecyclerView? = null

    /** The scroll speed of a snap, in milliseconds per inch. */
    fun y(msPerInch: Float) {
        this.msPerInch = msPerInch
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    private fun snapsToStart(): Boolean = gravity == 1 || gravity == Gravity.START

    private fun helper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        OrientationHelper.createHorizontalHelper(layoutManager)

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val h = helper(layoutManager)
        val distance = if (snapsToStart()) {
            h.getDecoratedStart(targetView) - h.startAfterPadding
        } else {
            h.getDecoratedEnd(targetView) - h.endAfterPadding
        }
        return intArrayOf(if (layoutManager.canScrollHorizontally()) distance else 0, 0)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val lm = layoutManager as? LinearLayoutManager ?: return super.findSnapView(layoutManager)
        val h = helper(lm)
        if (snapsToStart()) {
            // At the end of the list the last item stays where it is instead of snapping back.
            if (lm.findLastCompletelyVisibleItemPosition() == lm.itemCount - 1) return null
            val first = lm.findFirstVisibleItemPosition()
            if (first == RecyclerView.NO_POSITION) return null
            val view = lm.findViewByPosition(first) ?: return null
            // The first item snaps back when at least half of it shows, else the next one snaps in.
            return if (h.getDecoratedEnd(view) >= h.getDecoratedMeasurement(view) / 2 && h.getDecoratedEnd(view) > 0) {
                view
            } else {
                lm.findViewByPosition(first + 1)
            }
        }
        if (lm.findFirstCompletelyVisibleItemPosition() == 0) return null
        val last = lm.findLastVisibleItemPosition()
        if (last == RecyclerView.NO_POSITION) return null
        val view = lm.findViewByPosition(last) ?: return null
        return if (h.totalSpace - h.getDecoratedStart(view) >= h.getDecoratedMeasurement(view) / 2) {
            view
        } else {
            lm.findViewByPosition(last - 1)
        }
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        val rv = recyclerView ?: return super.createScroller(layoutManager)
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) return null
        return object : LinearSmoothScroller(rv.context) {
            override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
                val distances = calculateDistanceToFinalSnap(layoutManager, targetView)
                val dx = distances[0]
                val time = calculateTimeForDeceleration(Math.abs(dx))
                if (time > 0) action.update(dx, 0, time, mDecelerateInterpolator)
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                msPerInch / displayMetrics.densityDpi
        }
    }
}
