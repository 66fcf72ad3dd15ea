/*
 * Holds the allowed play-scene strings. PlayScene is a source-retained StringDef annotation, so
 * lint flags String arguments outside these four values.
 */
package com.heytap.mid_kit.common.player.playreport

import androidx.annotation.StringDef

object VideoPlayAnalyticsConstants {
    @StringDef(
        value = [
            SHORT_VIDEO_CLICK,
            SHORT_VIDEO_PLAYBACK_DETAIL,
            SHORT_VIDEO_DETAIL_LIST,
            SHORT_VIDEO_DETAIL_FEED,
        ]
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class PlayScene

    const val SHORT_VIDEO_CLICK = "click"
    const val SHORT_VIDEO_PLAYBACK_DETAIL = "playback_detail"
    const val SHORT_VIDEO_DETAIL_LIST = "detail_list"
    const val SHORT_VIDEO_DETAIL_FEED = "detail_feed"
}
