/*
 * Reports play events for video-article playables. When the playable is a
 * UnifiedVideoArticleEntity, the article's trackParam is converted to a string map and sent with
 * the event code as a string. The start and progress callbacks do nothing.
 */
package com.heytap.player.feature.tracker

import app.AppContextHolder
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import listener.CacheListener2
import player.api.Playable
import track.JsonUtils

object VideoArticleTracker : CacheListener2 {
    override fun onStart(playable: Playable?) {
    }

    override fun onEvent(playable: Playable?, eventCode: Int, message: String?, obj: Any?) {
        // Null and any other kind of playable are ignored.
        if (playable !is UnifiedVideoArticleEntity) return

        val originParams = HashMap<String, String>()
        val transferredParams = JsonUtils.toStringMap(playable.videoArticle.trackParam, originParams)

        TrackReporter.reportPlayEvent(AppContextHolder.instance.context, transferredParams, null, eventCode.toString())
    }

    override fun onProgress(
        playable: Playable?,
        offset: Long,
        duration: Long,
        currentPosition: Long,
        totalLength: Long
    ) {
    }
}
