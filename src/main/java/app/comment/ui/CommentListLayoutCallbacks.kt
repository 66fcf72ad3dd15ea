/*
 * Collects what a comment list layout asks its host for: the controller and holder factory,
 * optional state and decoration views, an item animator and footer holder, and hooks for a
 * floating bottom bar.
 */
package app.comment.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.heytap.unified.comment.android.mvc.controller.UnifiedCommentController
import com.heytap.unified.comment.base.common.ui.android.EmptyAdapter

interface CommentListLayoutCallbacks {
    /**
     * Among the getters that return objects, only the controller and the holder factory are
     * non-null; every view getter may return null, which lets a host decline that view.
     */
    fun getController(): UnifiedCommentController
    fun getItemHolderFactory(): CommentItemHolderFactory<*>
    fun getRetryView(): View?
    fun getNoDataView(): View?
    fun getLoadingView(): View?
    fun getBackgroundView(): View?
    fun getOverlayView(): View?
    fun getHeaderView(): View?
    fun getFooterView(): View?
    fun getItemAnimator(): RecyclerView.ItemAnimator?
    fun getFooterViewHolder(): EmptyAdapter.AbstractUnifiedViewHolderWrapper?
    fun createEmptyViewHolder(viewGroup: ViewGroup?): EmptyAdapter.AbstractUnifiedViewHolderWrapper?
    fun wrapRootView(view: View?): View?
    fun getTopBarView(): View?
    fun getBottomBarView(): View?
    fun getFloatBottomBarHeight(): Int
    /**
     * These four members form the floating bottom bar contract; onAddFloatBottomBarView receives a
     * context along with a view that may be null.
     */
    fun isFloatBottomBarView(): Boolean
    fun isFloatBottomBarViewDefaultShowed(): Boolean
    fun onRemoveFloatBottomBarView()
    fun onAddFloatBottomBarView(context: Context, view: View?)
}
