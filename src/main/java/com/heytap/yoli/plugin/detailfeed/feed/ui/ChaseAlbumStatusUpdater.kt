/*
 * Copies the event's integer code onto the chase-album status of a long-video list item. Items
 * that do not cast to a long-video entity, or that have no long video, are left unchanged.
 */
package com.heytap.yoli.plugin.detailfeed.feed.ui

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity

import constants3.EventKeys
import app.feed.entity.castTo

class ChaseAlbumStatusUpdater(private val event: EventKeys.IntTextPair) : (Int, DrareVanContentEntity) -> Unit {
    override fun invoke(position: Int, adapterData: DrareVanContentEntity) {
        (adapterData.castTo(UnifiedLongVideoEntity::class.java))?.longVideo?.chaseAlbumStatus = event.code
    }
}
