/*
 * Supplies the views a web comment fragment shows while loading and after a network error. Each is
 * built from the fragment's context and is null when that context is null; no window header view
 * is provided.
 */
package com.heytap.unified.comment.inner.web_impl.def

import android.view.View
import com.heytap.unified.comment.base.common.ui.UnifiedCommentFragment
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedWebCommentViewFactory
import com.heytap.unified.comment.base.common.widget.UnifiedCommentLoadingView
import com.heytap.unified.comment.base.common.widget.UnifiedCommentNetErrorView

internal open class WebCommentViewFactory : IUnifiedWebCommentViewFactory {
  override fun createLoadingView(fragment: UnifiedCommentFragment, rootView: View?): View? {
    return fragment.context?.let { UnifiedCommentLoadingView(it) }
  }

  override fun createNetErrorView(fragment: UnifiedCommentFragment, rootView: View?): View? {
    return fragment.context?.let { UnifiedCommentNetErrorView(it) }
  }

  /**
   * Always null, so no header view is created.
   */
  override fun createWindowHeaderView(fragment: UnifiedCommentFragment, rootView: View?): View? {
    return null
  }

}
