/*
 * Adds report behavior to the comment list action controller: after the parent handles a context
 * menu click, a network error toast appears when the item is a ContextMenuItem, the action view is
 * a YoliCommentListActionView, a context exists and the cached network state says disconnected.
 * Report pages open with the global base param, the user action factory, the target info and an
 * extra that subclasses keep through the abstract getter and setter.
 */
package comment.report

import android.content.Context
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.interact.CommentContextMenu
import com.heytap.unified.comment.base.common.ui.UnifiedBaseReportActivity
import com.heytap.unified.comment.base.common.ui.UnifiedComponent
import com.heytap.unified.comment.interaction.controller.CommentListActionController
import com.heytap.yoli.common.comment.view.YoliCommentListActionView
import app.event4.EventData
import menu.ContextMenuItem

abstract class CommentMenuController(private val component: UnifiedComponent) :
    CommentListActionController() {
    override fun onClickContextMenu(data: EventData, menu: CommentContextMenu) {
        super.onClickContextMenu(data, menu)
        if (menu is ContextMenuItem && actionView is YoliCommentListActionView &&
            component.context != null && !NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastUtils.showToast(component.context, R.string.comment_toast_network_error_txt, false)
        }
    }

    override fun startReportActivity(context: Context, targetInfo: Map<String, String>) {
        // A missing global param passes null; a value that is not a BaseParam makes the cast
        // throw.
        UnifiedBaseReportActivity.start(
            context,
            globalBaseParam?.value as BaseParam?, globalUserActionFactory, targetInfo, getReportExtra()
        )
    }

    abstract fun getReportExtra(): Any?
    abstract fun setReportExtra(data: Any?)
}
