package com.heytap.unified.unified_topic.view

/**
 * Told how far a topic page has scrolled from its top edge: moving away from it, or coming back
 * to it. percent is the distance as a share of the header's height (0..1).
 */
interface OnScrollAroundEdgeListener {
    fun onScrollAwayFromEdge(distanceFromEdge: Int, percent: Float)

    fun onScrollCloseToEdge(distanceToEdge: Int, percent: Float)
}
