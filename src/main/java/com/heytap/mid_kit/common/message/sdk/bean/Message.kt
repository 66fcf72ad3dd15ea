package com.heytap.mid_kit.common.message.sdk.bean

/**
 * One message of the message feed: who acted (users, newest first on the server; aggregateSize
 * tells how many took the same action), what they did (actionType, see [ActionType]) on what
 * (objectType, see [ObjectType]; resourceInfo is the video or page concerned), and whether it was
 * read (read: 1 read, 0 unread). aggregate is 1 for an entry that groups several messages.
 */
data class Message(
    val messageId: String,
    val actionType: String,
    val objectType: String,
    val actionContent: Any?,
    val objectContent: Any?,
    val users: List<User>,
    val aggregateSize: Int,
    val resourceInfo: ResourceInfo,
    val messageExt: MessageExt,
    var read: Int,
    val createTime: Long,
    val aggregate: Int = 0
)
