package com.heytap.mid_kit.common.message.sdk.bean

/**
 * One page of the message feed. lastId is the id of the last message, sent back to get the next
 * page. lastOffset is the id of the newest message seen before (newer ones are unread);
 * currentCount is how many messages this page holds.
 */
data class MessageFeedResult(
    val list: List<Message>,
    val lastId: String?,
    val lastOffset: String? = null,
    val currentCount: Int = 0
)
