package com.heytap.unified.comment.base.common.interact

import androidx.lifecycle.LifecycleOwner
import com.heytap.unified.comment.base.common.cloudconfig.OnGetCloudConfigChangedListener
import com.heytap.unified.comment.base.common.interact.blacklist.IUnifiedCommentUserBlackListController
import com.heytap.unified.comment.base.common.interact.bottom_bar.IUnifiedCommentBottomBarController
import com.heytap.unified.comment.base.common.interact.list_action.IUnifiedCommentListActionController
import com.heytap.unified.comment.base.common.interact.report.IUnifiedCommentReportController
import com.heytap.unified.comment.base.common.ui.UnifiedComponent

/**
 * Makes the controllers of a comment page's user actions: the bottom input bar, the long-press
 * menu of the list, the black list and the report page.
 */
interface IUnifiedUserActionControllerFactory {

    fun createCommentBottomBarController(
        context: UnifiedComponent,
        lifecycleOwner: LifecycleOwner,
        listener: OnGetCloudConfigChangedListener?
    ): IUnifiedCommentBottomBarController

    fun createCommentListActionController(
        context: UnifiedComponent,
        lifecycleOwner: LifecycleOwner,
        listener: OnGetCloudConfigChangedListener?
    ): IUnifiedCommentListActionController

    fun createCommentUserBlackListController(
        context: UnifiedComponent,
        lifecycleOwner: LifecycleOwner,
        listener: OnGetCloudConfigChangedListener?
    ): IUnifiedCommentUserBlackListController

    fun createCommentReportController(listener: OnGetCloudConfigChangedListener?): IUnifiedCommentReportController
}
