/*
 * Callback that applies a comment-count event to one list item and then refreshes the matching
 * view holder. The count comes from the event's time value, and the holder at the same index is
 * told only if it implements CommentStatusListener.
 */
package com.heytap.yoli.tellaTo.detailfeed.feed.ui

import com.heytap.video.unified.biz.utils.asVideoArticle
import app.listener.CommentStatusListener
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import constants3.EventKeys.TimedEvent

internal class CommentStatusUpdater(
    private val event: TimedEvent,
    private val fragment: TellaToDetailFeedFragment
) : (Int, DrareVanContentEntity) -> Unit {
    override fun invoke(index: Int, item: DrareVanContentEntity) {
        val articleEntity = item.asVideoArticle()
        // Items without a video article are skipped, so neither data nor view changes.
        if (articleEntity != null) {
            // 更新评论数量
            articleEntity.commentCount = event.time.toInt()
            // When the play page view or the holder is null, only the data is updated.
            fragment.playPageView?.getViewHolderAt(index)?.let {
                if (it is CommentStatusListener) {
                    (it as CommentStatusListener).updateCommentStatus(event, index)
                }
            }
        }
    }
}
