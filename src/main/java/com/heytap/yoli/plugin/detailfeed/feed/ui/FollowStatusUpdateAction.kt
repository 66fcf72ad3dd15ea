/*
 * Applies a follow result from the event to a feed item's video article. It then lets the view
 * holder at that position update its follow display, when that holder listens for follow changes.
 */
package com.heytap.yoli.plugin.detailfeed.feed.ui

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.switchRelationType

import constants3.EventKeys
import com.heytap.video.unified.biz.utils.asVideoArticle
import app.listener.FollowStatusListener

class FollowStatusUpdateAction(
    private val event: EventKeys.StatusMessage,
    private val fragment: DetailFeedFragment
) : (Int, DrareVanContentEntity) -> Unit {
    override fun invoke(position: Int, adapterData: DrareVanContentEntity) {
        adapterData.asVideoArticle()?.run {
            // Inside run, relationType is the article's own field, so the switch starts from this
            // item's current relation.
            switchRelationType(relationType, event.success)
            val viewHolder = fragment.mPlayPageView?.getViewHolderByPosition(position)
            if (viewHolder is FollowStatusListener) {
                viewHolder.updateFollowStatus(event, position)
            }
        }
    }
}
