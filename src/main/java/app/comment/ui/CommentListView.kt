/*
 * Extends the scroll contract with the list's lifecycle: building its root view, receiving layout
 * callbacks, config and a view tree helper, then refreshing, showing content, toggling loading or
 * empty state and notifying item changes.
 */
package app.comment.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.heytap.unified.comment.base.common.UnifiedCommentConfig
import com.heytap.unified.comment.base.common.ui.UnifiedViewTreeHelper

interface CommentListView : CommentListScrollable {
    fun refreshData()
    fun showContent()
    /**
     * Read-only here; each implementation decides how it changes.
     */
    val selectedPosition: Int
    fun onRefresh()
    fun setCommentConfig(unifiedCommentConfig: UnifiedCommentConfig?)
    fun createRootView(context: Context, viewGroup: ViewGroup?): View
    fun setOnInitRootViewListener(callbacks: CommentListLayoutCallbacks)
    fun getItemCount(): Int
    fun notifyItemChanged(position: Int)
    fun setEmptyState(isEmpty: Boolean)
    fun setLoading(isLoading: Boolean)
    fun setViewTreeHelper(unifiedViewTreeHelper: UnifiedViewTreeHelper)
    fun scrollToTop()
    fun clearList()
}
