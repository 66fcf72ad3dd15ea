/*
 * Kinds of viewing history: long video, short drama episode and feed, and short video and group.
 */
package com.heytap.longvideo.database.history.entity

enum class HistoryType {
    /**
     * 长视频
     */
    LONG_VIDEO,

    /**
     * 短剧单集历史
     */
    SHORT_DRAMA,

    /**
     * 短剧feed流历史
     */
    SHORT_DRAMA_FEED,

    /**
     * 短视频历史
     */
    SHORT_VIDEO,

    /**
     * 短视频分组历史
     */
    SHORT_VIDEO_GROUP,

}
