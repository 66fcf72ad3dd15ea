package com.heytap.unified.comment.base.common

/**
 * How a comment was written, sent as its commentType: typed by the user, or a quick comment
 * taken as offered.
 */
enum class CommentGenerateType(val value: Int) {
    BY_USER(0),
    BY_FAST_COMMENT(1)
}
