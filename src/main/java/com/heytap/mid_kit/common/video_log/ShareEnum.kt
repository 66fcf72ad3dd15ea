/*
 * Share targets, each holding its shortcut name string; for example, WEIBO maps to SHORTCUT_WEIBO.
 */
package com.heytap.mid_kit.common.video_log

import androidx.annotation.Keep

@Keep
enum class ShareEnum(val shareName: String) {

    WX_FRIENDS("SHORTCUT_WEIXIN_FRIENDS"),

    WX_MOMENTS("SHORTCUT_WEIXIN_MOMENTS"),

    QQ_FRIENDS("SHORTCUT_QQ"),

    QQ_ZONE("SHORTCUT_QQ_SPACE"),

    WEIBO("SHORTCUT_WEIBO"),

    COPY_LINK("SHORTCUT_COPY_URL")
}
