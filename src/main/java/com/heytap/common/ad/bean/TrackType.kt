/*
 * Names tracking codes; 101–105 equal TrackInfo's video constants, while 107, 501 and 502 appear
 * only here.
 */
package com.heytap.common.ad.bean

enum class TrackType(val type: Int) {
    TRACK_VIDEO_START_PLAY(101),
    TRACK_VIDEO_PLAY_25(102),
    TRACK_VIDEO_PLAY_50(103),
    TRACK_VIDEO_PLAY_75(104),
    TRACK_VIDEO_END_PLAY(105),
    TRACK_VIDEO_CLICK_FULL_SCREEN(107),
    TRACK_FEEDBACK_EXPOSED(501),
    TRACK_FEEDBACK_CLICK(502)
}
