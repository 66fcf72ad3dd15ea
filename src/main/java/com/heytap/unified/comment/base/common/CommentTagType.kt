package com.heytap.unified.comment.base.common

/**
 * The tag a comment carries (its "tag" field): pinned, good, outstanding ("god") or by the author.
 */
enum class CommentTagType(val vaule: String) {
    TOP("top"),
    GOOD("good"),
    GOD("god"),
    AUTHOR("author")
}
