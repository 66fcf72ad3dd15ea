package com.heytap.unified.comment.base.common

/**
 * Where a comment of the list comes from: the server's normal list, its pinned (hot) comments,
 * or the user's own comments kept on the phone and not yet in the server's list.
 */
enum class CommentStatusType {
    NORMAL,
    TOP,
    LOCAL
}
