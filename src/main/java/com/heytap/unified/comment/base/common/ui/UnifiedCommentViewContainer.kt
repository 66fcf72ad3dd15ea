/*
 * Adds child views to a held parent `ViewGroup`, using an optional insert position and optional
 * layout params. An index of -1 means append. `addChildViewSafely` first detaches a child from any
 * current parent, so the add does not fail on a view that already has one.
 */
package com.heytap.unified.comment.base.common.ui

import android.view.View
import android.view.ViewGroup

class UnifiedCommentViewContainer(
    rootView: ViewGroup,
    private var index: Int,
    private var layoutParam: ViewGroup.LayoutParams?
) {
    private var rootView: ViewGroup? = rootView

    constructor(rootView: ViewGroup) : this(rootView, -1, null)

    constructor(rootView: ViewGroup, index: Int) : this(rootView, index, null)

    constructor(rootView: ViewGroup, layoutParam: ViewGroup.LayoutParams) : this(rootView, -1, layoutParam)

    private fun addChildView(childView: View) {
        // Picks the `addView` overload that matches which of the index and the params are set;
        // nothing happens if `rootView` is null.
        when {
            layoutParam != null && index != -1 -> rootView?.addView(childView, index, layoutParam)
            layoutParam == null && index != -1 -> rootView?.addView(childView, index)
            layoutParam != null && index == -1 -> rootView?.addView(childView, layoutParam)
            else -> {
                rootView?.addView(childView)
            }
        }
    }

    fun addChildViewSafely(childView: View) {
        val viewParent = childView.parent
        if (viewParent == null) {
            addChildView(childView)
            return
        }
        (viewParent as? ViewGroup)?.apply {
            removeView(childView)
            addChildView(childView)
        }
    }

}
