/*
 * Describes how a comment list obtains its view holders: a general factory method that takes an
 * optional layout resource, plain and rich variants, an optional ad holder, and the shared config
 * and item selector that an implementation supplies.
 */
package app.comment.ui

import android.content.Context
import android.view.ViewGroup
import com.heytap.unified.comment.android.mvc.controller.UnifiedCommentController
import com.heytap.unified.comment.android.ui.AbstractUnifiedCommentItemHolder
import com.heytap.unified.comment.android.ui.AbstractUnifiedItemHolder
import com.heytap.unified.comment.base.common.UnifiedCommentConfig
import holder.ItemSelector

interface CommentItemHolderFactory<T> {

    /**
     * Mutable and nullable, so the config can be assigned after the factory is built and
     * implementations must handle its absence.
     */
    var commentConfig: UnifiedCommentConfig?
    fun createCommentItemHolder(unifiedCommentController: UnifiedCommentController?, context: Context, parent: ViewGroup, layoutResId: Int = -1): AbstractUnifiedCommentItemHolder<T>

    fun createCommentPlainItemHolder(unifiedCommentController: UnifiedCommentController?, context: Context, parent: ViewGroup): AbstractUnifiedCommentItemHolder<T>

    fun createCommentRichItemHolder(unifiedCommentController: UnifiedCommentController?, context: Context, parent: ViewGroup): AbstractUnifiedCommentItemHolder<T>

    /**
     * Returns null by default, so factories without ad items need not override it; callers may
     * omit style, which then arrives as -1.
     */
    fun createCommentAdItemHolder(unifiedCommentController: UnifiedCommentController?, context: Context, parent: ViewGroup, style: Int = -1): AbstractUnifiedItemHolder<T>? {
        return null
    }

    val itemSelector: ItemSelector
}
