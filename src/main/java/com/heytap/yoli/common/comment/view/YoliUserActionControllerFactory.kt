/*
 * Creates the comment controllers the unified comment framework asks for: list actions, bottom
 * bar, user blacklist and report. Each call returns a new instance. Only the bottom bar controller
 * receives the cloud config listener and the sourcePageInfo given at construction. The list action
 * controller gets only the component, the blacklist controller also gets the lifecycle owner, and
 * the report controller gets no arguments.
 */
package com.heytap.yoli.common.comment.view

import androidx.lifecycle.LifecycleOwner
import com.heytap.unified.comment.base.common.cloudconfig.OnGetCloudConfigChangedListener
import com.heytap.unified.comment.base.common.interact.IUnifiedUserActionControllerFactory
import com.heytap.unified.comment.base.common.interact.blacklist.IUnifiedCommentUserBlackListController
import com.heytap.unified.comment.base.common.interact.bottom_bar.IUnifiedCommentBottomBarController
import com.heytap.unified.comment.base.common.interact.list_action.IUnifiedCommentListActionController
import com.heytap.unified.comment.base.common.interact.report.IUnifiedCommentReportController
import com.heytap.unified.comment.base.common.ui.UnifiedComponent
import com.heytap.unified.comment.interaction.controller.DefaultUnifiedAddUser2BlackListController
import com.heytap.yoli.component.stat.bean.SourcePageInfo

/**
 * sourcePageInfo may be null and is passed to the bottom bar controller unchanged.
 */
class YoliUserActionControllerFactory(private val sourcePageInfo: SourcePageInfo?) :
    IUnifiedUserActionControllerFactory {

    override fun createCommentListActionController(
        context: UnifiedComponent,
        lifecycleOwner: LifecycleOwner,
        listener: OnGetCloudConfigChangedListener?,
    ): IUnifiedCommentListActionController {
        // The returned controller keeps report extras in its own field, and callers can set a
        // content entity on it through setEntity.
        return YoliCommentListActionController(context)
    }

    override fun createCommentBottomBarController(
        context: UnifiedComponent,
        lifecycleOwner: LifecycleOwner,
        listener: OnGetCloudConfigChangedListener?,
    ): IUnifiedCommentBottomBarController {
        return YoliCommentBottomBarController(context,
            lifecycleOwner,
            listener,
            sourcePageInfo)
    }

    override fun createCommentUserBlackListController(
        context: UnifiedComponent,
        lifecycleOwner: LifecycleOwner,
        listener: OnGetCloudConfigChangedListener?,
    ): IUnifiedCommentUserBlackListController {
        // Blacklisting uses the framework's default controller rather than a Yoli one.
        return DefaultUnifiedAddUser2BlackListController(context,
            lifecycleOwner)
    }

    override fun createCommentReportController(listener: OnGetCloudConfigChangedListener?): IUnifiedCommentReportController {
        // The listener is ignored, and a new YoliCommentReportController is built with no
        // arguments.
        return YoliCommentReportController()
    }
}
