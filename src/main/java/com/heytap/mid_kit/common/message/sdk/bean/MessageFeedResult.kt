package com.heytap.mid_kit.common.message.sdk.bean

/**
 * One page of the message feed. lastId is the id of the last message, sent back to get the next
 * page.
 */
data class MessageFeedResult(
    val list: List<Message>?,
    val lastId: String?
)
