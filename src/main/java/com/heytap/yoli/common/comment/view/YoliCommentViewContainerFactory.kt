package com.heytap.yoli.common.comment.view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.heytap.unified.comment.base.common.ui.AbstractUnifiedCommentViewContainerFactory
import com.heytap.unified.comment.base.common.ui.UnifiedCommentViewContainer

/**
 * The native comment list's view containers: in a root that holds the list's container (cl_comment)
 * the list goes there, as the default factory puts it; else into the root layout's list area
 * (detail_list_layout, which the root layout shows and hides with the list's state); the input bar
 * into the root's reply bar slot (bt_me_reply, the film comment page's) where it holds one, else at
 * the foot of the root itself; the rest as the default factory gives them.
 */
class YoliCommentViewContainerFactory : AbstractUnifiedCommentViewContainerFactory() {

    override fun createCommentListViewContainer(): UnifiedCommentViewContainer? {
        val root = mDefaultRootLayout ?: return null
        if (root.findViewById<View>(R.id.cl_comment) != null) {
            return super.createCommentListViewContainer()
        }
        val list = root.findViewById<ViewGroup>(R.id.detail_list_layout) ?: return null
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return UnifiedCommentViewContainer(list, layoutParams)
    }

    override fun createBottomBarViewContainer(): UnifiedCommentViewContainer? {
        val root = mDefaultRootLayout ?: return null
        root.findViewById<ViewGroup>(R.id.bt_me_reply)?.let { return UnifiedCommentViewContainer(it) }
        // the native panel's root (detail_root_layout) is a frame over its list: the bar docks at its
        // foot, over the list's end, which the list's footer keeps clear at the bar's height
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        return UnifiedCommentViewContainer(root, layoutParams)
    }
}
