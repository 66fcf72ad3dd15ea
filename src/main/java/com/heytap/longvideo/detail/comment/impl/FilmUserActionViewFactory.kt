package com.heytap.longvideo.detail.comment.impl

import androidx.lifecycle.LifecycleOwner

import com.heytap.unified.comment.base.common.interact.IUnifiedUserActionViewFactory
import com.heytap.unified.comment.base.common.interact.bottom_bar.IUnifiedCommentBottomBarView
import com.heytap.unified.comment.base.common.interact.list_action.IUnifiedCommentListActionView
import com.heytap.unified.comment.base.common.interact.report.IUnifiedCommentReportView
import com.heytap.unified.comment.base.common.ui.IUnifiedCommentUi
import com.heytap.unified.comment.base.common.ui.UnifiedComponent
import com.heytap.yoli.common.comment.view.YoliCommentReportView

/**
 * Creates the views for the film comment user actions: the bottom bar, the list action view and
 * the report view. Each call returns a fresh view.
 */
class FilmUserActionViewFactory : IUnifiedUserActionViewFactory {

    override fun createCommentBottomBarView(
        context: UnifiedComponent,
        lifecycleOwner: LifecycleOwner
    ): IUnifiedCommentBottomBarView {
        val commentBottomBarView = FilmBottomBarView(context, lifecycleOwner)
        // The gradient is set with a null first argument and 4.0f before the view is handed out.
        commentBottomBarView.setGradientBackground(null, 4.0f)
        return commentBottomBarView
    }

    override fun createCommentListActionView(
        context: UnifiedComponent,
        iUnifiedCommentUi: IUnifiedCommentUi
    ): IUnifiedCommentListActionView {
        // addFlags runs before toggleFlags, so the toggle acts on the flags set just before it.
        return FilmCommentListActionView(context).apply {
            addFlags(4369)
            toggleFlags(1)
        }
    }

    override fun createCommentReportView(): IUnifiedCommentReportView {
        // Reporting uses the common Yoli report view, not a film-specific one.
        return YoliCommentReportView()
    }
}
