/*
 * Callback that applies a follow-result event to one list item's article and then to its view
 * holder. The relation type is switched from its current value using the event's success flag.
 */
package com.heytap.yoli.tellaTo.detailfeed.feed.ui

import com.heytap.video.unified.biz.utils.asVideoArticle
import app.listener.FollowStatusListener
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.switchRelationType
import constants3.EventKeys.StatusMessage

internal class FollowStatusUpdater(
    private val event: StatusMessage,
    private val fragment: TellaToDetailFeedFragment
) : (Int, DrareVanContentEntity) -> Unit {
    override fun invoke(index: Int, item: DrareVanContentEntity) {
        val original = item.asVideoArticle()
        // Items without a video article leave both data and view untouched.
        if (original != null) {
            // 更新关注状态
            original.switchRelationType(original.relationType, event.success)
            // The holder at the same index is updated only if it exists and implements
            // FollowStatusListener.
            fragment.playPageView?.getViewHolderAt(index)?.let {
                if (it is FollowStatusListener) {
                    (it as FollowStatusListener).updateFollowStatus(event, index)
                }
            }
        }
    }
}
