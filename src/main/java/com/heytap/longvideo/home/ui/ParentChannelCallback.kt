package com.heytap.longvideo.home.ui

/**
 * The page that holds a film channel; the channel's filter bar tells it when the chosen filter
 * changes, so the page can load the channel again with that filter.
 */
interface ParentChannelCallback {

    fun onRefreshFilter(refreshFilterInfo: FilterInfo)

    /** The filter chosen: [filterLinkValue] is the link of the filtered channel list. */
    data class FilterInfo(
        val filterLinkValue: String?
    )
}
