/*
 * Callback that makes the fragment's scroll listener handle the idle scroll state for the given
 * RecyclerView, as if scrolling had just stopped.
 */
package com.heytap.yoli.tellaTo.detailfeed.feed.ui

import androidx.recyclerview.widget.RecyclerView

internal class ScrollIdleAction(
    private val fragment: TellaToDetailFeedFragment,
    private val recyclerView: RecyclerView
) : () -> Unit {
    override fun invoke() {
        fragment.onScrollListener.callScrollStateChanged(
            recyclerView,
            RecyclerView.SCROLL_STATE_IDLE
        )
    }
}
