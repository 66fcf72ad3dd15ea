package com.heytap.unified.comment.base.common

/**
 * A quick comment offered in the input bar: its id (sent back with the comment when used as it
 * is), its text, and an optional icon.
 */
data class QuickCommentBean(
    var id: String = "",
    var content: String = "",
    var icon: String? = null
)
