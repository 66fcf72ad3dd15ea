package com.heytap.longvideo.detail.comment.impl

import app.event4.EventData
import com.heytap.unified.comment.base.common.ui.UnifiedComponent
import com.heytap.yoli.common.comment.view.YoliCommentListActionView

/**
 * The film comment list's action dialog. While suppressed (the player is full screen) an open
 * dialog is closed and no new one opens.
 */
class FilmCommentListActionView(component: UnifiedComponent) : YoliCommentListActionView(component) {
    private var suppressed = false

    fun setSuppressed(suppressed: Boolean) {
        this.suppressed = suppressed
        if (suppressed) {
            hideCommentActionDialog()
        }
    }

    override fun showCommentActionDialog(data: EventData) {
        if (suppressed) return
        super.showCommentActionDialog(data)
    }
}
