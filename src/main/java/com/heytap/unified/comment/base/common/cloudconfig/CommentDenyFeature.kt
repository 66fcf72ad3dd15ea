package com.heytap.unified.comment.base.common.cloudconfig

/**
 * The comment switch of a document, as the cloud config sends it: 0 comments open, 1 the list
 * shows but sending is closed, 2 comments closed altogether.
 */
enum class CommentDenyFeature(val value: Int) {
    TYPE_DEFAULT(0),
    TYPE_SHOWING(1),
    TYPE_DISABLE(2)
}
