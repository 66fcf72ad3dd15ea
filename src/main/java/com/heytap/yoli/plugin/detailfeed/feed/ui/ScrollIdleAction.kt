/*
 * Feeds an idle scroll state for the given list to the fragment's scroll listener, just as if
 * scrolling had stopped.
 */
package com.heytap.yoli.plugin.detailfeed.feed.ui

import androidx.recyclerview.widget.RecyclerView

class ScrollIdleAction(
    private val fragment: DetailFeedFragment,
    private val recyclerView: RecyclerView
) : () -> Unit {
    override fun invoke() {
        fragment.onScrollListener.callScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE)
    }
}
