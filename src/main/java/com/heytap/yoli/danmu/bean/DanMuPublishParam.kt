/*
 * Holds the values for publishing one danmu: its text, play time, parent id, and the video and
 * episode it belongs to.
 */
package com.heytap.yoli.danmu.bean

import androidx.annotation.Keep

@Keep
data class DanMuPublishParam(
    val bizType: Int,
    val content: String,
    val parentDanmuId: String,
    val playTime: Long,
    val danmuType: Int = 1,
    val source: String,
    val videoTitle: String,
    val videoUrl: String,
    val sid: String,
    val virtualSid: String,
    val eid: String,
    val vid: String,
    val episodeIndex: Int,
    val bizExtension: String,
    val programType: String,
    val videoCreateTime: Long,
    val userName: String = ""
)
