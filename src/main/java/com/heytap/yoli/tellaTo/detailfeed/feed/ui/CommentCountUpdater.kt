/*
 * Callback that stores an event's time value, converted to Int, as the comment count of a list
 * item's long video.
 */
package com.heytap.yoli.tellaTo.detailfeed.feed.ui

import app.feed.entity.castTo
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import constants3.EventKeys.TimedEvent

internal class CommentCountUpdater(private val event: TimedEvent) : (Int, DrareVanContentEntity) -> Unit {
    override fun invoke(index: Int, info: DrareVanContentEntity) {
        // Nothing changes when the cast fails or the long video is null.
        info.castTo(UnifiedLongVideoEntity::class.java)?.longVideo?.cmtCnt = event.time.toInt()
    }
}
