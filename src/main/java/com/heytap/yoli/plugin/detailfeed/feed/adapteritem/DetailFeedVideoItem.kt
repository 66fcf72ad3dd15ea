/*
 * Feed item type for short-video articles. It inflates view_detail_video_short_video and uses
 * DetailFeedVideoViewHolder. It also handles results returned from another screen. When the base
 * item accepts a result whose extras set coverVideoInfoWhenBack and carry video_info, the item
 * updates the entry at the auto-play controller's lastFocusPosition and restores playback on that
 * position's holder. The restored playback uses the returned retry count, position and source. Ad
 * or transparent entries are not written back to the adapter, but their playback is still
 * restored.
 */
package com.heytap.yoli.plugin.detailfeed.feed.adapteritem

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import adapteritem.InflatedView
import app.common3.isAdOrTransparent
import app.feed4.FeedItem
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.plugin.detailfeed.common.adapteritem.AbsDetailFeedVideoItem
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.viewholder.DetailFeedVideoViewHolder
import media.playback.PlaybackState2

class DetailFeedVideoItem : AbsDetailFeedVideoItem<UnifiedVideoArticleEntity, DetailFeedVideoViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view_detail_video_short_video,
            parent,
            false
        )
        return InflatedView(view)
    }

    override fun getItemViewHolderClass(): Class<DetailFeedVideoViewHolder> {
        return DetailFeedVideoViewHolder::class.java
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // The base implementation decides whether the result is for this item. When it does not
        // handle the result, this method returns false without reading data.
        val handled = super.onActivityResult(requestCode, resultCode, data)
        if (handled && data != null) {
            data.let {
                if (it.getBooleanExtra(
                        "coverVideoInfoWhenBack",
                        false
                    ) && it.hasExtra("video_info")
                ) {
                    // This reads the controller through a hard cast, so it throws if
                    // autoPlayController was never stored in itemContext.
                    val videoPosition = itemContext.autoPlayController.lastFocusPosition
                    // When no holder exists for that position, the method returns false and
                    // neither the adapter entry nor playback is updated.
                    val viewHolder = findViewHolderByPosition(videoPosition) ?: return false
                    val returnVideoInfo =
                        it.getSerializableExtra("video_info") as UnifiedVideoArticleEntity
                    // Ad or transparent style types skip the adapter update, but playback restore
                    // below still runs.
                    if (!isAdOrTransparent(returnVideoInfo.styleType)) {
                        (adapter as AbsMultiItemTypeAdapter).updateItem(returnVideoInfo, videoPosition)
                    }
                    val playStatus = PlaybackState2()
                    // PlayStage is stored as the retry count, and it defaults to 0 when the extra
                    // is missing.
                    playStatus.retryCount = it.getIntExtra("PlayStage", 0)
                    // PlayPosition defaults to 0 when missing, so playback restores from the
                    // start.
                    playStatus.position = it.getLongExtra("PlayPosition", 0)
                    playStatus.source = returnVideoInfo
                    viewHolder.restorePlayStatus(playStatus)
                }
            }
            // Returns true whenever the base handled the result and data was non-null, even when
            // the flag or video_info extra is missing.
            return true
        }
        return false
    }

}
