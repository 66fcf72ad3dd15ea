/*
 * One comment entry: id, text, own-comment flag, play time and pass-through business data.
 */
package com.heytap.yoli.danmu.bean

import androidx.annotation.Keep

@Keep
data class DanMuResponse(
    // 弹幕ID
    val danmuId: Long,

    // 弹幕内容
    val content: String,

    // 是否是自己发的弹幕
    val self: Boolean,

    // 弹幕时间
    val playTime: Long,

    // 业务透传内容
    val bizExtension: String
)
