package com.heytap.longvideo.detail.player.plugin.playplugin

import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import player.api.Playable

/**
 * What the play plugins start a video from: the video detail being played, its source type
 * (which picks the player strategy) and the playable handed to that strategy. A plugin keeps one
 * per video detail and builds a new one when another detail (another episode) comes.
 */
class PlaySource(private val videoDetail: VideoDetailBean?) {

    /** The video's source ("sohu", "letv", "mgmobile", ...); null without a detail. */
    val sourceType: String?
        get() = videoDetail?.sourceType

    /** The detail itself, which the player strategies play. */
    val playable: Playable?
        get() = videoDetail

    /** Only a source with a video detail can start playing. */
    val isValid: Boolean
        get() = videoDetail != null

    /**
     * True when [other] is the very detail this source was built from; a new detail, even of the
     * same episode, gets a new source so that its play address is the one played.
     */
    fun isSameVideo(other: VideoDetailBean?): Boolean = other != null && other === videoDetail
}
