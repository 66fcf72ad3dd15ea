/*
 * Mutable holder for the values passed into an end-of-play report: the playable item, positions,
 * durations, page ids, speed, playback state and whether play or pause came from the user.
 */
package com.heytap.mid_kit.common.player.playreport.multiplayer

import com.heytap.annotation.Keep
import player.api.Playable

@Keep
data class MultiPlayRecorderReportEndPlayParam(
    var info: Playable? = null,
    var rootGid: String = "",
    var stopMode: String = "",
    var continuePosition: Long = 0,
    var curPosition: Long = 0,
    var totalTime: Long = -1,
    var duration: Long = 0,
    var pageId: String? = null,
    var speed: String? = null,
    var userAction: Int = 0,
    var rPageId: String? = null,
    var playbackState: Int = -1,
    var playPauseIsUser: Boolean = false
)
