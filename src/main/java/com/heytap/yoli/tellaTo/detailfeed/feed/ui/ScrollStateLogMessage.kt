/*
 * Builds the scroll-state log text only when invoked.
 */
package com.heytap.yoli.tellaTo.detailfeed.feed.ui

private class ScrollStateLogMessage(private val newState: Int) : () -> String {
    override fun invoke(): String {
        return "onScrollStateChanged, newState: $newState"
    }
}
