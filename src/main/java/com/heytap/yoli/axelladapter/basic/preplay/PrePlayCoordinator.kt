/*
 * When enabled, finds the attached child just after the lowest-positioned focus item and asks the
 * adapter to pre-play it. It acts only if the adapter implements PrePlayCapability and the layout
 * manager is a LinearLayoutManager. The private helpers cast to both types without checking, so
 * they are reached only through prePlay2's guards. collectChildren pairs each attached child with
 * its adapter position and the adapter's isFocusItem flag, sorted by position. findPrePlayPosition
 * reads that list to choose the target.
 */
package com.heytap.yoli.axelladapter.basic.preplay

import android.view.View

import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.log4.YoliLog

class PrePlayCoordinator(
    private val enabled: Boolean = false,
    private val recyclerView: RecyclerView,
    private val lifecycleOwner: LifecycleOwner
) {
    companion object {
        const val TAG = "PrePlayCoordinator"

        const val DELAY_MS = 100L
    }

    /**
     * Returns quietly when disabled or when either type check fails, and calls prePlay only when a
     * target position was found.
     */
    fun prePlay2() {
        if (!enabled) return

        if (recyclerView.adapter !is PrePlayCapability) return
        if (recyclerView.layoutManager !is LinearLayoutManager) return
        val prePlayPosition = findPrePlayPosition()
        if (prePlayPosition != RecyclerView.NO_POSITION) {
            val adapter1 = recyclerView.adapter
            (adapter1 as PrePlayCapability).prePlay(prePlayPosition)
        }
    }

    private fun findPrePlayPosition(): Int {
        // The completely visible range is only used in the log line below.
        val visibleRange = getVisibleRange()
        val visibleChildren = collectChildren()

        YoliLog.debug(
            TAG,
            "visibleChildren: $visibleRange children: ${visibleChildren.map { it.second to it.third }}"
        )
        // 判断是否有正在播放的
        if (visibleChildren.any { it.third }) {
            YoliLog.debug(
                TAG,
                "some item is playing"
            )
            // The list is sorted, so this is the focused child with the lowest adapter position.
            val (_, firstPlayingPosition, _) = visibleChildren.first { (_, _, isPlaying) -> isPlaying }
            YoliLog.debug(
                TAG,
                "first playing: $firstPlayingPosition"
            )
            val nextPosition = firstPlayingPosition + 1
            val itemsPositions = visibleChildren.map { it.second }
            // The next position must belong to an attached child. Example: focus at 4 with
            // children [3, 4, 5] gives 5, while children [3, 4] give NO_POSITION.
            if (nextPosition in itemsPositions) {
                YoliLog.debug(
                    TAG,
                    "prePlay item is position: $nextPosition"
                )
            } else {
                YoliLog.debug(
                    TAG,
                    "playing item is last"
                )
                return RecyclerView.NO_POSITION
            }
            return nextPosition
        } else {
            YoliLog.debug(
                TAG,
                "all not focused"
            )
            // If no attached child is a focus item, nothing is pre-played.
            return RecyclerView.NO_POSITION
        }
    }

    private fun collectChildren(): List<Triple<View, Int, Boolean>> {
        // Safe only after prePlay2 has checked the layout manager type.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        return recyclerView.children
            .filter { layoutManager.getPosition(it) != RecyclerView.NO_POSITION }
            .map { view ->
                val position = layoutManager.getPosition(view)
                view to position
            }
            .map {
                Triple(
                    it.first,
                    it.second,
                    (recyclerView.adapter as PrePlayCapability).isFocusItem(it.second)
                )
            }
            .sortedWith(PositionComparator())
            .toList()
    }

    private fun getVisibleRange(): Pair<Int, Int> {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstCompletely = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastCompletely = layoutManager.findLastCompletelyVisibleItemPosition()
        return firstCompletely to lastCompletely
    }

    private class PositionComparator : Comparator<Triple<View, Int, Boolean>> {
        override fun compare(o1: Triple<View, Int, Boolean>, o2: Triple<View, Int, Boolean>): Int =
            compareValues(o1.second, o2.second)

    }
}
