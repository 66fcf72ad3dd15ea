/*
 * Holds one process-wide, nullable, mutable list of content entities that any caller can read or
 * replace.
 */
package com.heytap.yoli.plugin.detailfeed.feed.viewmodel

import com.heytap.video.unified.biz.entity.DrareVanContentEntity

object DetailFeedVideoListManager {
    var videoList : ArrayList<DrareVanContentEntity>? = null
}
