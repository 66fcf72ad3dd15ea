package com.heytap.unified.comment.base.common.ui.webview

/**
 * Makes the controller and the view of a web comment activity.
 */
interface IUnifiedWebCommentActivityFactory {

    fun createWebCommentActivityController(): IUnifiedWebCommentActivityController

    fun createWebCommentActivityView(): IUnifiedWebCommentActivityView
}
