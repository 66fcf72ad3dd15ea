package com.heytap.unified.comment.base.common

/**
 * Kind of content a raw comment carries; a comment starts as plain text.
 */
enum class CommentDataType {
    TEXT,
    IMAGE
}
