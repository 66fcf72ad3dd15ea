package com.heytap.longvideo.detail.comment.impl

import comment.report.CommentMenuController
import com.heytap.unified.comment.base.common.ui.UnifiedComponent

/**
 * The film comment list's action (long-press menu) controller: reports with whatever extra the
 * page set, and opens no menu while the player is full screen, where the list is covered.
 */
class FilmCommentListActionController(component: UnifiedComponent) : CommentMenuController(component) {
    private var reportExtra: Any? = null
    private var fullScreen = false

    override fun setReportExtra(data: Any?) {
        reportExtra = data
    }

    override fun getReportExtra(): Any? = reportExtra

    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    override fun canShowCommentListActionDialog(): Boolean {
        return !fullScreen && super.canShowCommentListActionDialog()
    }
}
