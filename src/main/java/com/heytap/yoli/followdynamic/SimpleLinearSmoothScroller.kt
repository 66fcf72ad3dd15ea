/*
 * Smooth-scrolls a RecyclerView so that the target child moves toward the centre of the list by a
 * set fraction of its distance from that centre. When the target view has been laid out,
 * onTargetFound measures how far the child's centre is from the container's centre along the
 * scroll axis. It multiplies that distance by the factor given through setScrollParams and passes
 * the result to the action with the decelerate interpolator. The factor starts at 0, so
 * setScrollParams must be called before scrolling or the scroll distance is zero.
 */
package com.heytap.yoli.followdynamic

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 简单的 LinearSmoothScroller 实现类，实现带比例系数的 SmoothScroller.
 */
class SimpleLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    private var scaleFactor: Float = 0f
    private var scrollDurationMs: Int = 0

    /**
     * Positive when the child's centre lies past the container centre. Example: the child starts
     * at 300 and is 200 tall, clipToPadding is on, startAfterPadding is 0 and totalSpace is 1000,
     * so containerStart is 500 and the result is 300 + 100 - 500 = -100.
     */
    private fun getCenterOffset(layoutManager: RecyclerView.LayoutManager, targetView: View, helper: OrientationHelper): Int {
        val childStart = helper.getDecoratedStart(targetView)
        val childMeasurement = helper.getDecoratedMeasurement(targetView)
        val containerSpace: Int
        // With clipToPadding the centre is taken inside the padding; without it, the centre is
        // half of helper.end measured from 0.
        val containerStart = if (layoutManager.clipToPadding) {
            containerSpace = helper.totalSpace
            helper.startAfterPadding + containerSpace / 2
        } else {
            containerSpace = helper.end
            containerSpace / 2
        }

        return childStart + childMeasurement / 2 - containerStart
    }

    /**
     * Vertical scrolling is checked first; when the layout manager scrolls in neither direction
     * this returns null, and the !! in onTargetFound then throws.
     */
    private fun createOrientationHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        return when {
            layoutManager.canScrollVertically() -> OrientationHelper.createVerticalHelper(layoutManager)
            layoutManager.canScrollHorizontally() -> OrientationHelper.createHorizontalHelper(layoutManager)
            else -> null
        }
    }

    /**
     * 设置滚动参数：居中偏移的比例系数，以及时长参数。
     */
    fun setScrollParams(factor: Float, durationMs: Int) {
        scaleFactor = factor
        scrollDurationMs = durationMs
    }

    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
        val layoutManager = this.layoutManager!!
        val orientationHelper = createOrientationHelper(this.layoutManager!!)!!

        val centerOffset = getCenterOffset(layoutManager, targetView, orientationHelper)
        // Example: an offset of -100 with factor 0.5 gives -50; toInt truncates toward zero.
        val outDistance = (centerOffset * scaleFactor).toInt()
        val time = calculateTimeForDeceleration(outDistance)
        // A zero distance yields zero time, and the action is then left unchanged.
        if (time > 0) {
            if (layoutManager.canScrollVertically()) {
                action.update(0, outDistance, time, mDecelerateInterpolator)
            } else {
                action.update(outDistance, 0, time, mDecelerateInterpolator)
            }
        }
    }
}
