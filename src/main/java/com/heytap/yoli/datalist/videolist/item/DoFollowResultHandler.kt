/*
 * Handles the result of a follow request for one video card. It shows the response message as a
 * short toast when there is one and flips the relation type only on success. It then refreshes the
 * completion overlay and the follow button from the entity in both cases.
 */
package com.heytap.yoli.datalist.videolist.item

import android.widget.Toast
import app.AppContextHolder
import com.heytap.common.utils.toast.ToastEx
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.hasRelation
import com.heytap.video.unified.biz.entity.toggleRelationType
import com.heytap.yoli.commoninterface.follow.model.FollowResponseParam

internal class DoFollowResultHandler(
    val videoInfo : UnifiedVideoArticleEntity,
    val holder: AbsVideoViewItem.ViewHolder,
    val item: AbsVideoViewItem<*>
) : (FollowResponseParam) -> Unit{
    override fun invoke(p: FollowResponseParam) {
        val message = p.message
        if (message != null) ToastEx.makeText(
            AppContextHolder.getInstance().getAppContext(),
            message,
            Toast.LENGTH_SHORT
        ).show()
        if (p.success) {
            // toggleRelationType is given the current relationType, and the holder gets the same
            // entity back so it sees the toggled state.
            videoInfo.toggleRelationType(videoInfo.relationType)
            holder.videoInfo = videoInfo
        }
        // This also runs on failure, so the views are re-synced to the unchanged relation.
        item.updatePlayerCompleteFollowStatus(holder, videoInfo)
        item.updateFollowViewStatus(holder, videoInfo.hasRelation())
    }
}
