/*
 * Process-wide single slot for a feed list: setting stores the given reference, replacing any
 * earlier one, and null clears it.
 */
package com.heytap.yoli.tellaTo.detailfeed.feed.viewmodel

import com.heytap.video.unified.biz.entity.DrareVanContentEntity

/**
 * Temporarily holds the full feed list in memory.
 */
object FeedListCache {
    private var cachedFeeds: ArrayList<DrareVanContentEntity>? = null
    fun getCachedFeeds(): ArrayList<DrareVanContentEntity>? = cachedFeeds
    fun setCachedFeeds(feeds: ArrayList<DrareVanContentEntity>?) {
        cachedFeeds = feeds
    }
}
