package com.heytap.unified.comment.base.common.interact

import androidx.lifecycle.LifecycleOwner
import com.heytap.unified.comment.base.common.interact.bottom_bar.IUnifiedCommentBottomBarView
import com.heytap.unified.comment.base.common.interact.list_action.IUnifiedCommentListActionView
import com.heytap.unified.comment.base.common.interact.report.IUnifiedCommentReportView
import com.heytap.unified.comment.base.common.ui.IUnifiedCommentUi
import com.heytap.unified.comment.base.common.ui.UnifiedComponent

/**
 * Makes the views of a comment page's user actions: the bottom input bar, the long-press menu
 * of the list and the report page.
 */
interface IUnifiedUserActionViewFactory {

    fun createCommentBottomBarView(context: UnifiedComponent, lifecycleOwner: LifecycleOwner): IUnifiedCommentBottomBarView

    fun createCommentListActionView(context: UnifiedComponent, iUnifiedCommentUi: IUnifiedCommentUi): IUnifiedCommentListActionView

    fun createCommentReportView(): IUnifiedCommentReportView
}
