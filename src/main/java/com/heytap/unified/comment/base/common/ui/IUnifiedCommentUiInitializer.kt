package com.heytap.unified.comment.base.common.ui

/**
 * Sets up one comment UI ([IUnifiedCommentUi]): its views and controllers, its base parameters
 * and its cloud config listener. The comment fragment and page call the three steps in turn.
 */
interface IUnifiedCommentUiInitializer {

    fun initViewAndController(unifiedCommentUi: IUnifiedCommentUi)

    fun initBaseParam(unifiedCommentUi: IUnifiedCommentUi)

    fun initCloudConfigChangeListener(unifiedCommentUi: IUnifiedCommentUi)
}
