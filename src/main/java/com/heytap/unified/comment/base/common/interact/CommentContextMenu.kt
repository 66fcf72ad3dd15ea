package com.heytap.unified.comment.base.common.interact

import android.content.Context

/**
 * One entry of a comment's long-press menu; [text] is what the menu shows. The action types say
 * which reply the input is for when it is opened from the menu.
 */
abstract class CommentContextMenu(val context: Context?) {

    abstract val text: String

    companion object {
        const val ACTION_REPLY_COMMENT = 1
        const val ACTION_REPLY_REPLY = 2
    }
}
