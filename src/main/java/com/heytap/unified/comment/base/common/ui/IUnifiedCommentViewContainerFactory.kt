/*
 * Supplies a view container for each part and state of the comment screen, such as the list, the
 * disabled, empty, loading, no-network and error panels, the bars and the H5 views. Every method
 * may return null. Only createH5ErrorPageViewContainer has a default body, so implementers must
 * provide all the other methods. setDefaultRootLayout receives a root ViewGroup and returns
 * nothing.
 */
package com.heytap.unified.comment.base.common.ui

import android.view.ViewGroup

/**
 * 视图容器生成工厂
 */
interface IUnifiedCommentViewContainerFactory {

    /**
     * 设置默认根布局
     */
    fun setDefaultRootLayout(view: ViewGroup)

    /**
     * 评论列表容器
     */
    fun createCommentListViewContainer(): UnifiedCommentViewContainer?

    /**
     * 评论关闭状态面板容器
     */
    fun createCommentDisableViewContainer(): UnifiedCommentViewContainer?

    /**
     * 评论列表空数据面板容器
     */
    fun createListEmptyViewContainer(): UnifiedCommentViewContainer?

    /**
     * 评论列表加载中面板容器
     */
    fun createListLoadingViewContainer(): UnifiedCommentViewContainer?

    /**
     * 评论列表网络异常面板容器
     */
    fun createListNoNetViewContainer(): UnifiedCommentViewContainer?

    /**
     * 评论列表出错面板容器
     */
    fun createListErrorViewContainer(): UnifiedCommentViewContainer?

    /**
     * 评论底部输入栏容器
     */
    fun createBottomBarViewContainer(): UnifiedCommentViewContainer?

    /**
     * 顶部栏容器
     */
    fun createTopBarViewContainer(): UnifiedCommentViewContainer?

    /**
     * H5错误页容器，默认不提供
     */
    fun createH5ErrorPageViewContainer(): UnifiedCommentViewContainer? {
        // Unless overridden, no H5 error page container is supplied.
        return null
    }

    /**
     * Has no default body, so every implementer must return a container or null.
     */
    fun createSDKOfflineContainer(): UnifiedCommentViewContainer?

    /**
     * 创建H5预览视图容器
     */
    fun createH5PreViewContainer(): UnifiedCommentViewContainer?

    /**
     * 创建H5弹窗的统一头视图容器
     */
    fun createH5WindowHeaderViewContainer(): UnifiedCommentViewContainer?
}
