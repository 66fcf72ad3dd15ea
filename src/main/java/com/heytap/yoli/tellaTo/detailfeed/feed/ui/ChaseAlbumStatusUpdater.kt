/*
 * Callback that copies an event's code into the chase-album status of a list item's long video.
 */
package com.heytap.yoli.tellaTo.detailfeed.feed.ui

import app.feed.entity.castTo
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import constants3.EventKeys.IntTextPair

internal class ChaseAlbumStatusUpdater(
    private val event: IntTextPair
) : (Int, DrareVanContentEntity) -> Unit {
    override fun invoke(index: Int, item: DrareVanContentEntity) {
        // 更新追剧状态
        item.castTo(UnifiedLongVideoEntity::class.java)?.longVideo?.chaseAlbumStatus = event.code
    }
}
