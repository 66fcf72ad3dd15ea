package com.heytap.mid_kit.common.video_log.common

/**
 * Event names for play, play-over, in-article, in-list and client-show video logs; each constant
 * holds its wire string, read through getEvent.
 */
enum class SmallLogEventType(private val event: String) {
    /**
     * 视频播放
     */
    VIDEO_PLAY("video_play"),

    /**
     * 视频播放结束
     */
    VIDEO_OVER("video_over"),

    /**
     * 图文中插入视频播放
     */
    VIDEO_PLAY_DRAW("video_play_draw"),

    /**
     * 图文中插入视频播放结束
     */
    VIDEO_OVER_DRAW("video_over_draw"),

    /**
     * 列表中视频播放
     */
    VIDEO_PLAY_SLIDE("video_play_slide"),

    /**
     * 列表中视频播放结束
     */
    VIDEO_OVER_SLIDE("video_over_slide"),

    /**
     * 相关推荐广告展现上屏回调
     */
    CLIENT_SHOW("client_show");

    /**
     * Returns the raw string, e.g. VIDEO_OVER_SLIDE gives "video_over_slide".
     */
    fun getEvent(): String {
        return event
    }
}
