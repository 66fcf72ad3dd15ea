/*
 * Holds the values for reporting one danmu: its id, the accusation reason, and the episode and
 * video it appeared in.
 */
package com.heytap.yoli.danmu.bean

import androidx.annotation.Keep

@Keep
data class DanMuReportParam(
    val danmuId: String,
    val bizType: Int,
    val accuseReason: String,
    val source: String,
    val virtualSid: String,
    val episodeIndex: Int,
    val videoTitle: String,
    val videoUrl: String,
    val programType: String
)
