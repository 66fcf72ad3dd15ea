/*
 * Click action for the comment entrance, invoked with the entrance view. Only the TOUTIAO style
 * does anything: it calls onCommentClick(true, true) on the focused view holder if that holder
 * implements ICommentClickListener. Other styles, or a missing page view or holder, leave things
 * unchanged.
 */
package com.heytap.yoli.plugin.detailfeed.feed.ui

import com.heytap.yoli.common.comment.view.CommentEntranceView
import com.heytap.yoli.plugin.detailfeed.common.listener.ICommentClickListener

internal class DetailFeedFragmentRefreshCommentCallbackOnClick (
        private val style: CommentEntranceView.Style,
        private val detailFeedFragment: DetailFeedFragment
): Function1<CommentEntranceView,Unit> {
    override fun invoke(it: CommentEntranceView) {
        when (style) {
            CommentEntranceView.Style.TOUTIAO -> detailFeedFragment.mPlayPageView?.let {
                it.currentFocusPositionViewHolder?.let { holder ->
                    if (holder is ICommentClickListener) {
                        holder.onCommentClick(true, true)
                    }
                }
            }
            else -> {
            }
        }
    }

}
