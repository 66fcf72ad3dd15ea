/*
 * Enumerates where a video action came from, each value carrying a fixed string. @Keep stops code
 * shrinking from renaming or removing the constants.
 */
package com.heytap.mid_kit.common.video_log

import androidx.annotation.Keep

@Keep
enum class ActionSrc (val actionSrc : String) {
    MAIN_LIST("mainList"),

    FIRST_SCREEN("firstScreen"),

    CHANNEL_LIST("channelList"),

    /**
     * DETAIL_PAGE's string is relatedDoc rather than a form of its name, the same string as
     * NewActionSrc.RELATED_DOC.
     */
    DETAIL_PAGE("relatedDoc"),

    SMALL_DETAIL("smallDetail"),

    TOPIC("topic"),

    ALBUM("album"),

    H5("H5"),
    SMALL_FRAGMENT("smallFragment"),

    SEARCH("search"),

    AUTHOR_PAGE("authorPage"),

    VIDEO_HISTORY("videoHistory"),

    VIDEO_NOTICE("videoNotice"),

    VIDEO_COLLECT("videoCollect"),

    PUSH("push"),

    LIGHTS_OFF("lightsOff"),

    AUTHOR_WORKS("authorWorks"),

    /** 沉浸式点进去是个小视频详情页，用于和正常同类页面区分 */
    MAIN_LIST_SMALL_DETAIL("mainListSmallDetail"),

    MIX_DETAIL("mixDetail"),

    /** 热点列表 / 热点详情 */
    HOT_POTS("hotpots"),

    /** 作者页事件列表 */
    AUTHOR_LIST("authorList"),
}
