/*
 * Base container factory in which almost every create method returns null.
 * createCommentListViewContainer wraps the cl_comment view found in the root layout given to
 * setDefaultRootLayout, and createH5ErrorPageViewContainer defers to the interface default.
 * Subclasses override only the containers they provide.
 */
package com.heytap.unified.comment.base.common.ui

import android.view.ViewGroup
import android.widget.RelativeLayout

/**
 * 抽象UnifiedCommentViewContainer容器工厂，所有的具体容器工厂可以继承，根据需要复写相关方法
 */
abstract class AbstractUnifiedCommentViewContainerFactory : IUnifiedCommentViewContainerFactory {
    /** 默认根布局 */
    var mDefaultRootLayout : ViewGroup? = null

    override fun setDefaultRootLayout(view: ViewGroup) {
        mDefaultRootLayout = view
    }

    override fun createBottomBarViewContainer(): UnifiedCommentViewContainer? {
        return null
    }

    override fun createTopBarViewContainer(): UnifiedCommentViewContainer? {
        return null
    }

    override fun createCommentListViewContainer(): UnifiedCommentViewContainer? {
        // Yields null until setDefaultRootLayout has been called, so the root must be set before
        // this is asked for.
        val defaultRootLayout = mDefaultRootLayout ?: return null
        // The root must contain a view with id cl_comment; if none is found, this line fails
        // instead of returning null.
        val commentListViewRoot: ViewGroup = defaultRootLayout.findViewById(R.id.cl_comment)
        // The list container fills its parent in both directions, using RelativeLayout params.
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return UnifiedCommentViewContainer(commentListViewRoot, layoutParams)
    }

    override fun createCommentDisableViewContainer(): UnifiedCommentViewContainer? {
        return null
    }

    override fun createListEmptyViewContainer(): UnifiedCommentViewContainer? {
        return null
    }

    override fun createListLoadingViewContainer(): UnifiedCommentViewContainer? {
        return null
    }

    override fun createListErrorViewContainer(): UnifiedCommentViewContainer? {
        return null
    }

    override fun createListNoNetViewContainer(): UnifiedCommentViewContainer? {
        return null
    }

    override fun createSDKOfflineContainer(): UnifiedCommentViewContainer? {
        return null
    }

    override fun createH5ErrorPageViewContainer(): UnifiedCommentViewContainer? {
        // Unlike its sibling methods, this one uses the interface's default instead of returning
        // null.
        return super.createH5ErrorPageViewContainer()
    }

    override fun createH5PreViewContainer(): UnifiedCommentViewContainer? {
        return null
    }

    override fun createH5WindowHeaderViewContainer(): UnifiedCommentViewContainer? {
        return null
    }


}
