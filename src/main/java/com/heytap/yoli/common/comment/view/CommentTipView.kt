/*
 * Sets iconUrl of a RecordInfo to the localized comment_not_login_tip string at construction.
 */
package com.heytap.yoli.common.comment.view

import android.content.Context
import app.comment.model.RecordInfo

class CommentTipView(context: Context) : RecordInfo() {
    init {
        iconUrl = context.getString(R.string.comment_not_login_tip)
    }
}
