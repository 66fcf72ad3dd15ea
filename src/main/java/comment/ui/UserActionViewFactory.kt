/*
 * Builds the views for the comment interaction UI: a styled bottom bar, a list action view and a
 * report view. Each create call returns a new instance, so nothing is shared between callers.
 */
package comment.ui

import androidx.lifecycle.LifecycleOwner
import com.heytap.unified.comment.base.common.interact.IUnifiedUserActionViewFactory
import com.heytap.unified.comment.base.common.interact.bottom_bar.IUnifiedCommentBottomBarView
import com.heytap.unified.comment.base.common.interact.list_action.IUnifiedCommentListActionView
import com.heytap.unified.comment.base.common.interact.report.IUnifiedCommentReportView
import com.heytap.unified.comment.base.common.ui.IUnifiedCommentUi
import com.heytap.unified.comment.base.common.ui.UnifiedComponent
import com.heytap.yoli.common.comment.view.CommentBottomBarStyle
import com.heytap.yoli.common.comment.view.YoliCommentListActionView
import com.heytap.yoli.common.comment.view.YoliCommentReportView

class UserActionViewFactory: IUnifiedUserActionViewFactory {
    override fun createCommentBottomBarView(
        context: UnifiedComponent,
        lifecycleOwner: LifecycleOwner
    ): IUnifiedCommentBottomBarView {
        // setGradientBackground is applied with null and 4 inside apply, so the bar is returned
        // already configured.
        return CommentBottomBarStyle(context, lifecycleOwner).apply {
            setGradientBackground(null, 4f)
        }
    }

    override fun createCommentListActionView(
        context: UnifiedComponent,
        iUnifiedCommentUi: IUnifiedCommentUi
    ): IUnifiedCommentListActionView {
        // addFlags runs before toggleFlags, so the toggle acts on the state left after adding.
        return YoliCommentListActionView(context).also {
            it.addFlags(4369)
            it.toggleFlags(1)
        }
    }

    override fun createCommentReportView(): IUnifiedCommentReportView {
        return YoliCommentReportView()
    }
}
