/*
 * Lists the key names used in video log reports, each constant holding the exact key string.
 * Spellings mix camel case and underscores, so they are matched as written.
 */
package com.heytap.mid_kit.common.video_log

import androidx.annotation.Keep

@Keep
enum class LogReportKey(val key: String) {
    DOC_ID("docid"),

    DOC_IDS("docids"),

    SUBTYPE("subType"),

    DATE("date"),

    ACTION_SRC("actionSrc"),

    PLAY_TYPE("playType"),

    FROM_ID("fromId"),

    FROM_DOC_ID("fromDocid"),

    OPERATE_TYPE("operate_type"),

    TRANSPARENT("transparent"),

    /** 相邻两条captureScreenshot事件上报时消耗的时间 */
    TIME_ELAPSED("timeElapsed"),

    /** 倍速 */
    SPEED("speed"),
    REFER_SOCIAL("refer_social"),
    AUTHOR_ID("authorId"),
    FOLLOW_TYPE("followType"),
    PERCENT("percent"),
    USER_ACTION("userAction"),
    REASON("reason"),
    REFRESH_TIMES("refreshTimes"),
    SUB_REFRESH_TIMES("subRefreshTimes"),
    LOAD_TIMES("load_times"),

    SCENE("scene"),
    WORD("word"),
    PUBLISH_TIME("publishTime"),
    /**
     * ROOT_GID (root_gid) and ROOTGID (rootGid) are distinct keys with different spellings.
     */
    ROOT_GID("root_gid"),
    REC_TYPE("recType"),

    FROM_PUSH_DOC_ID("fromPushDocid"),
    ROOTGID("rootGid"),
    LOCATION("location"),
    WORDFROM("wordFrom"),
    SEARCHWORD("searchWord"),
    SEARCHID("searchId"),
    SEARCHTAB("searchTab"),
    TIMESTAMP("timestamp"),
    EXPOSEVIDEOS("exposeVideos"),
    CLICKFROM("clickFrom"),
    IFANYRESULT("ifAnyResult"),
    LASTWATCHVIDEOS("lastWatchVideos"),
    SOURCE("source"),

    /**
     * LOG_POSITION's key string is simply position.
     */
    LOG_POSITION("position"),

    ACCUSE_TYPE("accuseType"),

    STAY_TIME("stayTime")
}
