/*
 * Supplies the four user-action controllers of the film comment UI: bottom bar, list actions,
 * reporting and user blacklisting. The source page info and design theme given to the constructor
 * are passed only to the bottom bar controller. The list action controller gets just the
 * component, and the report and blacklist controllers ignore the cloud-config listener. Every
 * method builds a new controller on each call, so nothing is shared between controllers.
 */
package com.heytap.longvideo.detail.comment.impl

import androidx.lifecycle.LifecycleOwner

import com.heytap.unified.comment.base.common.cloudconfig.OnGetCloudConfigChangedListener
import com.heytap.unified.comment.base.common.interact.IUnifiedUserActionControllerFactory
import com.heytap.unified.comment.base.common.interact.blacklist.IUnifiedCommentUserBlackListController
import com.heytap.unified.comment.base.common.interact.bottom_bar.IUnifiedCommentBottomBarController
import com.heytap.unified.comment.base.common.interact.list_action.IUnifiedCommentListActionController
import com.heytap.unified.comment.base.common.interact.report.IUnifiedCommentReportController
import com.heytap.unified.comment.base.common.ui.UnifiedComponent
import com.heytap.unified.comment.interaction.controller.DefaultUnifiedAddUser2BlackListController
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.component.stat.bean.SourcePageInfo

class FilmUserActionControllerFactory(
    private val sourcePageInfo: SourcePageInfo?,
    private val designTheme: DesignThemeRes?
) : IUnifiedUserActionControllerFactory {

    override fun createCommentBottomBarController(
        context: UnifiedComponent,
        lifecycleOwner: LifecycleOwner,
        listener: OnGetCloudConfigChangedListener?
    ): IUnifiedCommentBottomBarController {
        // This is the only controller that receives the cloud-config listener, the source page
        // info and the theme.
        return FilmCommentBottomBarController(context, lifecycleOwner, listener, sourcePageInfo,designTheme)
    }

    override fun createCommentListActionController(
        context: UnifiedComponent,
        lifecycleOwner: LifecycleOwner,
        listener: OnGetCloudConfigChangedListener?
    ): IUnifiedCommentListActionController {
        // The lifecycleOwner and the listener are not passed on.
        return FilmCommentListActionController(context)
    }

    override fun createCommentReportController(listener: OnGetCloudConfigChangedListener?): IUnifiedCommentReportController {
        // The listener is ignored; reports are sent through FilmReportCommentExecutor.
        return FilmReportControllerFactory()
    }

    override fun createCommentUserBlackListController(
        context: UnifiedComponent,
        lifecycleOwner: LifecycleOwner,
        listener: OnGetCloudConfigChangedListener?
    ): IUnifiedCommentUserBlackListController {
        // Uses the library's default blacklist controller and does not pass the listener.
        return DefaultUnifiedAddUser2BlackListController(context, lifecycleOwner)
    }
}
