/*
 * Writes a new comment count into a feed item's video article. It then tells the view holder at
 * that position to refresh its comment display, when that holder listens for comment changes.
 */
package com.heytap.yoli.plugin.detailfeed.feed.ui

import com.heytap.video.unified.biz.entity.DrareVanContentEntity

import constants3.EventKeys
import com.heytap.video.unified.biz.utils.asVideoArticle
import app.listener.CommentStatusListener

class CommentCountUpdateAction(
    private val event: EventKeys.TimedEvent,
    private val fragment: DetailFeedFragment
) : (Int, DrareVanContentEntity) -> Unit {
    override fun invoke(position: Int, adapterData: DrareVanContentEntity) {
        adapterData.asVideoArticle()?.run {
            // The count arrives in the event's Long time field, and toInt keeps only its low 32
            // bits.
            commentCount = event.time.toInt()
            val viewHolder = fragment.mPlayPageView?.getViewHolderByPosition(position)
            // A holder that is absent or lacks the listener gets no callback, but the count
            // written above still stands.
            if (viewHolder is CommentStatusListener) {
                viewHolder.updateCommentStatus(event, position)
            }
        }
    }
}
