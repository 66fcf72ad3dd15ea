package com.heytap.unified.comment.base.common

/**
 * Whether a stored entry is a comment or a reply; [value] is what is stored (the same numbers as
 * FlatCommentBean.TYPE_COMMENT and TYPE_REPLY).
 */
enum class CommentReplyType(val value: String) {
    COMMENT("1"),
    REPLY("2")
}
