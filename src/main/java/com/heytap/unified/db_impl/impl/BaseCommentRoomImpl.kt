package com.heytap.unified.db_impl.impl

import android.content.Context
import com.heytap.unified.db_impl.CommentDatabase

/**
 * Base of the comment database's stores. The first store made hands the application context to
 * [CommentDatabase], which needs it before its first [CommentDatabase.getDatabase] call.
 */
abstract class BaseCommentRoomImpl(context: Context) {

    init {
        if (CommentDatabase.appContext == null) {
            CommentDatabase.appContext = context.applicationContext ?: context
        }
    }
}
