/*
 * Tracks which item a vertical scroll in a RecyclerView with a LinearLayoutManager has reached,
 * and reports it in two steps. onScrolled stores the edge item in pendingPosition and calls
 * onItemScrolled whenever that item changes. Once scrolling stops, either onScrollStateChanged or
 * a zero-distance onScrolled call reports the same pendingPosition through onItemScrolledIDLE.
 * idleNotifiedPosition stops the same position from being reported as idle twice in a row.
 */
package com.heytap.yoli.widget.listener

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class MyLinerLayoutItemScrollListener : RecyclerView.OnScrollListener() {

    private var lastFirstVisiblePosition = -1
    private var lastLastVisiblePosition = -1
    /**
     * Starts at 0, the value of RecyclerView.SCROLL_STATE_IDLE, so the first change to dragging or
     * settling counts as a change.
     */
    private var scrollState = 0
    private var pendingPosition = -1

    /** 上一次触发 IDLE 回调的位置 */
    private var idleNotifiedPosition = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // State changes are ignored until a position has been recorded, so an IDLE event before
        // any scroll reports nothing and scrollState is not updated.
        if (scrollState != newState && pendingPosition >= 0) {
            scrollState = newState
            // Example: scrolling to position 5 and stopping reports 5 once; a later fling that
            // settles at 5 again reports nothing.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && idleNotifiedPosition != pendingPosition) {
                idleNotifiedPosition = pendingPosition
                onItemScrolledIDLE(pendingPosition)
            }
        }
    }

    @CallSuper
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
        // Other layout managers are skipped entirely, including the last-position bookkeeping
        // below.
        if (linearLayoutManager == null) return

        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()

        // Downward scrolls follow the first visible item; all other scrolls, including dy == 0,
        // follow the last one. Example: showing 3..7, scroll down to 4..8 gives 4; scroll back up
        // to 2..6 gives 6.
        if (dy > 0) {
            if (lastFirstVisiblePosition != firstVisibleItemPosition) {
                pendingPosition = firstVisibleItemPosition
                onItemScrolled(firstVisibleItemPosition)
            }
        } else {
            if (lastLastVisiblePosition != lastVisibleItemPosition) {
                pendingPosition = lastVisibleItemPosition
                onItemScrolled(lastVisibleItemPosition)
            }
        }

        //没有位移且已处于 SCROLL_STATE_IDLE 时，直接回调停住的位置
        if (dx == 0 && dy == 0 && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            // A NO_POSITION result (-1) stored above fails this check, so it is never reported.
            if (pendingPosition >= 0 && idleNotifiedPosition != pendingPosition) {
                idleNotifiedPosition = pendingPosition
                onItemScrolledIDLE(pendingPosition)
            }
        }

        // Saved after the checks so the next call compares against this call's positions.
        lastFirstVisiblePosition = firstVisibleItemPosition
        lastLastVisiblePosition = lastVisibleItemPosition
    }

    /**
     * 滚动页面触发，pendingPosition 为页面变化的最新位置
     */
    open fun onItemScrolled(newFirstVisiblePosition: Int) {
        // do nothing, subClass could override
    }

    /**
     * 滚动展示停住的时候触发,停住的位置由 pendingPosition 记录
     */
    open fun onItemScrolledIDLE(pendingPosition: Int) {
        // do nothing, subClass could override
    }

}
