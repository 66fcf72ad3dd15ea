package com.heytap.longvideo.detail.comment.impl

import com.heytap.unified.comment.base.common.interact.UnifiedCommentUserActionEntry
import com.heytap.yoli.common.comment.view.YoliCommentController
import com.heytap.yoli.component.stat.bean.SourcePageInfo

/**
 * Comment controller of the film detail comment pages: the long-video comment controller, which
 * also holds the user action parts (input bar, list actions) of the page it serves. The comment
 * services hand them in once the comment fragment has made them and take them back (null) when
 * the page goes away.
 */
class FilmCommentController(sourcePageInfo: SourcePageInfo?) : YoliCommentController(sourcePageInfo) {

    /** The user action parts of the current comment page; null when no page is attached. */
    var userActionEntry: UnifiedCommentUserActionEntry? = null
        private set

    fun setUserActionEntry(entry: UnifiedCommentUserActionEntry?) {
        userActionEntry = entry
    }
}
