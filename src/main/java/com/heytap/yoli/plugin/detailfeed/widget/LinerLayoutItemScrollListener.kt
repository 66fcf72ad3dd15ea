/*
 * Tracks which list item a LinearLayoutManager scroll has reached and reports it to subclasses.
 * onScrolled picks the first visible item when moving down and the last visible one otherwise,
 * calling onItemScrolled when that edge item changes. onScrollStateChanged reports the tracked
 * item again once scrolling settles.
 */
package com.heytap.yoli.plugin.detailfeed.widget

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class LinerLayoutItemScrollListener : RecyclerView.OnScrollListener() {
    private var currentState = RecyclerView.SCROLL_STATE_IDLE
    private var lastFirst = -1
    private var lastLast = -1
    private var currentPosition = -1
    private var lastIdlePosition = -1

    open fun onItemScrolledIDLE(position: Int) {}

    open fun onItemScrolled(position: Int) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Ignored until onScrolled has chosen a position, and only acts on real state changes.
        if (currentState != newState && currentPosition >= 0) {
            currentState = newState
            // The idle report is skipped when the same item was already reported idle.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastIdlePosition != currentPosition) {
                lastIdlePosition = currentPosition
                onItemScrolledIDLE(currentPosition)
            }
        }
    }

    /**
     * Subclasses overriding this must call super so the tracked positions stay current.
     */
    @CallSuper
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
            val first = findFirstVisibleItemPosition()
            val last = findLastVisibleItemPosition()
            // Upward or zero movement compares the last visible item instead.
            if (dy > 0) {
                if (lastFirst != first) {
                    currentPosition = first
                    onItemScrolled(currentPosition)
                }
            } else {
                if (lastLast != last) {
                    currentPosition = last
                    onItemScrolled(currentPosition)
                }
            }
            // A zero delta comes from a layout pass rather than a drag; while idle it reports the
            // current item directly.
            if (dx == 0 && dy == 0) {
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE && currentPosition >= 0) {
                    onItemScrolledIDLE(currentPosition)
                }
            }
            lastFirst = first
            lastLast = last
        }
    }
}
