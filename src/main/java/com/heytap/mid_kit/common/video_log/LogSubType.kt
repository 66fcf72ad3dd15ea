/*
 * Subtype values for video log events, each holding the exact string used for the subtype. @Keep
 * keeps the constants through code shrinking.
 */
package com.heytap.mid_kit.common.video_log

import androidx.annotation.Keep

@Keep
enum class LogSubType(val subType: String) {
    /** 上报播放进度的事件subType值为play，播放进度以存档 */
    PLAY("play"),

    /** 视频关闭小视频整体上报的进度,非存档 */
    REPORT("report"),

    START_PLAY("startPlay"),

    /** 小视频刷完这页的曝光上报*/
    EXPOSE_END("exposeEnd"),

    OPEN_DOC("openDoc"),

    /** 点赞的subType是第一个是没有 s 的，后面就有 s */
    THUMB_UP("thumbup"),

    /** 屏蔽*/
    DISLIKE("dislike"),

    /** 离开我的主页时上报*/
    LEAVE_PROFILE("leaveProfile"),


    /** 点击搜索框图表 */
    CLICK_SEARCH_BOX("clickSearchBox"),

    /** 发起搜索后搜索id返回之前触发*/
    SEARCH_SUCCESS("searchSuccess"),

    /** 切换tab页时触发*/
    SWITCH_SEARCH_TAB("switchSearchTab"),

    /** 切回来当前页面或者搜索tab切换时结果需要上报*/
    EXPOSE_SEARCH_RESULT("exposeSearchResult"),

    STAY("stay")
}
