package com.heytap.unified.comment.base.common.interact.bottom_bar

/**
 * The moment a comment permission is asked for.
 */
enum class CommentPermissionScene {
    BEFORE_SHOW_INPUT_DIALOG,
    BEFORE_SEND_COMMENT,
    BEFORE_THUMB_UP
}
