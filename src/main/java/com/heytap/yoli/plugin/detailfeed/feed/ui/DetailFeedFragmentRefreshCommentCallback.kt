/*
 * Comment-entrance callback for the detail feed. A click runs
 * DetailFeedFragmentRefreshCommentCallbackOnClick with the clicked style through runWithTrigger on
 * the entrance view, and the input dialog show event does nothing.
 */
package com.heytap.yoli.plugin.detailfeed.feed.ui

import com.heytap.common.utils.runWithTrigger
import com.heytap.yoli.common.comment.view.CommentEntranceView

internal class DetailFeedFragmentRefreshCommentCallback(
    private val commentEntranceView: CommentEntranceView,
    private val detailFeedFragment: DetailFeedFragment
) : CommentEntranceView.Callback2 {
    override fun onClick(style: CommentEntranceView.Style) {
        commentEntranceView.runWithTrigger { DetailFeedFragmentRefreshCommentCallbackOnClick(style,detailFeedFragment).invoke(it) }
    }

    override fun onBaoZanInputDialogShow() {
    }

}
