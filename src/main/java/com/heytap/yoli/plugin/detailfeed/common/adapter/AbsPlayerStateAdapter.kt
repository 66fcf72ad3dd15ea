package com.heytap.yoli.plugin.detailfeed.common.adapter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.feed.entity.castTo
import com.heytap.video.unified.biz.utils.getPublisherInfo2
import adapteritem.ItemContext
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.plugin.detailfeed.common.adapteritem.AbsDetailFeedItem
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.autoPlayController
import pip.isCurrentActivityInPipMode

abstract class AbsPlayerStateAdapter<T : DrareVanContentEntity, H : AbsDetailFeedItem.AbsDetailFeedViewHolder<T>>(
    itemContext: ItemContext
) : AbsMultiItemTypeAdapter<T, H>(itemContext) {

    /**
     * Calls back for every item whose publisher id matches, in list order; an empty list means no
     * callbacks.
     */
    fun findAllByMediaNo(mediaNo: String, callback: (position: Int, item: T) -> Unit) {
        this.dataList.let {
            if (it.isNotEmpty()) {
                it.forEachIndexed { index, drareVanContentEntity ->
                    if (drareVanContentEntity.getPublisherInfo2()?.id == mediaNo) {
                        callback.invoke(index, drareVanContentEntity)
                    }
                }
            }
        }
    }

    fun findAllBySid(sid: String, callback: (position: Int, item: T) -> Unit) {
        this.dataList.let { list ->
            if (list.isNotEmpty()) {
                list.forEachIndexed { index, drareVanContentEntity ->
                    drareVanContentEntity.castTo(UnifiedLongVideoEntity::class.java)?.let {
                        if (it.longVideo.sid == sid) {
                            callback.invoke(index, drareVanContentEntity)
                        }
                    }
                }
            }
        }
    }

    fun findByArticleId(videoId: String, callback: (position: Int, contentEntity: T) -> Unit) {
        this.dataList.let { list ->
            if (list.isNotEmpty()) {
                // Stops at the first match: the return leaves the whole method because
                // forEachIndexed is inlined, so later duplicates are never reported.
                list.forEachIndexed { index, drareVanContentEntity ->
                    if (drareVanContentEntity.articleId == videoId) {
                        callback.invoke(index, drareVanContentEntity)
                        return
                    }
                }
            }
        }
    }

    fun findByArticleId(articleId: String?): Pair<Int, DrareVanContentEntity>? {
        // A null or empty id returns null at once, so items without an article id can never match.
        if (articleId.isNullOrEmpty()) {
            return null
        }

        dataList.forEachIndexed { index, drareVanContentEntity ->
            if (drareVanContentEntity.articleId == articleId) {
                // Returns the first match and its position; duplicates later in the list are
                // ignored.
                return index to drareVanContentEntity
            }
        }

        return null
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Only the centered, auto-playing holder gets the lifecycle event; off-center holders are
        // not notified.
        itemContext.autoPlayController.findCenterViewHolder()?.lifecycleObserver?.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // In picture-in-picture the activity pauses but playback should keep running, so the pause
        // is not forwarded.
        if (isCurrentActivityInPipMode(itemContext.activity)) {
            return
        }
        itemContext.autoPlayController.findCenterViewHolder()?.lifecycleObserver?.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        itemContext.autoPlayController.findCenterViewHolder()?.lifecycleObserver?.onDestroy(owner)
    }
}
