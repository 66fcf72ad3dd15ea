package com.heytap.yoli.common.comment.view

import android.view.ViewGroup
import com.heytap.unified.comment.base.common.ui.AbstractUnifiedCommentViewContainerFactory
import com.heytap.unified.comment.base.common.ui.UnifiedCommentViewContainer

/**
 * The native comment list's view containers: the comment list goes into the root layout's list
 * area (detail_list_layout, which the root layout shows and hides with the list's state), in a
 * root without it where the default factory puts it (cl_comment); the rest as the default factory
 * gives them.
 */
class YoliCommentViewContainerFactory : AbstractUnifiedCommentViewContainerFactory() {

    override fun createCommentListViewContainer(): UnifiedCommentViewContainer? {
        val list = mDefaultRootLayout?.findViewById<ViewGroup>(R.id.detail_list_layout)
            ?: return super.createCommentListViewContainer()
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return UnifiedCommentViewContainer(list, layoutParams)
    }
}
