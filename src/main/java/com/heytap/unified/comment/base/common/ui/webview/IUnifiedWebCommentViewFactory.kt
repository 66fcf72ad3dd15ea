package com.heytap.unified.comment.base.common.ui.webview

import android.view.View
import com.heytap.unified.comment.base.common.ui.UnifiedCommentFragment

/**
 * Makes the views a web comment fragment shows around its web page; null means none.
 */
interface IUnifiedWebCommentViewFactory {

    fun createLoadingView(fragment: UnifiedCommentFragment, rootView: View?): View?

    fun createNetErrorView(fragment: UnifiedCommentFragment, rootView: View?): View?

    fun createWindowHeaderView(fragment: UnifiedCommentFragment, rootView: View?): View?
}
