/*
 * Sets the comment count of a long-video list item from the event's Long time value, using toInt.
 * Items that do not cast to a long-video entity, or that have no long video, are left unchanged.
 */
package com.heytap.yoli.plugin.detailfeed.feed.ui

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity

import constants3.EventKeys
import app.feed.entity.castTo

class LongVideoCommentCountUpdater(private val event: EventKeys.TimedEvent) : (Int, DrareVanContentEntity) -> Unit {
    override fun invoke(position: Int, adapterData: DrareVanContentEntity) {
        (adapterData.castTo(UnifiedLongVideoEntity::class.java))?.longVideo?.cmtCnt = event.time.toInt()
    }
}
