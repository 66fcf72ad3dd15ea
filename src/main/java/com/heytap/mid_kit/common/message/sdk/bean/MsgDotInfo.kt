package com.heytap.mid_kit.common.message.sdk.bean

/**
 * Unread counts for the red dot: counts by message kind (keys such as "NOTIFICATION" and
 * "COMMENT,UP", see MessageConstants) and their total.
 */
data class MsgDotInfo(
    val counts: Map<String, Int>?,
    val totalCount: Int
)
