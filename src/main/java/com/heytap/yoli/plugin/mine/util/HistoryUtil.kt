/*
 * Sizes watch-history card rows and turns history records into long-video feed entities.
 * HistoryUtil converts fixed dp sizes to pixels once and uses them to estimate how many cards fit
 * a given width. historyDataConvertFeeds builds one UnifiedLongVideoEntity from a
 * HistoryDataEntity. The two list overloads keep only long-video records whose featureType is not
 * 1, map each one through it and keep the input order.
 */
package com.heytap.yoli.plugin.mine.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.heytap.common.utils.ConvertUtils
import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import com.heytap.longvideo.database.history.entity.HistoryType
import com.heytap.longvideo.protocols.player.bean.VideosBean
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean
import com.heytap.yoli.component.constants.StyleServerType

object HistoryUtil {
    private val margin: Int
    private val gap: Int
    private val mineHistoryCardWidth: Int
    private val itemHistoryCardWidth: Int

    /**
     * The pixel sizes are computed once, when the object is first used.
     */
    init {
        margin = ConvertUtils.dp2px(16f)
        gap = ConvertUtils.dp2px(8f)
        mineHistoryCardWidth = ConvertUtils.dp2px(110f)
        itemHistoryCardWidth = ConvertUtils.dp2px(102f)
    }

    /**
     * Walks down the ContextWrapper chain through baseContext until it finds an Activity; it
     * returns null if the chain ends without one.
     */
    private fun findActivity(context: Context): Activity? {
        return when (context) {
            is Activity -> {
                context
            }
            is ContextWrapper -> {
                findActivity(context.baseContext)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Integer division counts the whole cards, and the +1 adds a partly visible one. At density 3,
     * a width of 1080 gives (1080 − 96) / (306 + 24) = 2, so the result is 3.
     */
    fun calItemHistoryCardShowMaxSize(width: Int): Int {
        return (width - margin * 2) / (itemHistoryCardWidth + gap) + 1
    }

    /**
     * Four margins are taken off here. At density 3, a width of 1080 gives (1080 − 192) / (330 +
     * 24) = 2, so the result is 3.
     */
    fun calMineHistoryCardShowMaxSize(width: Int): Int {
        return (width - margin * 4) / (mineHistoryCardWidth + gap) + 1
    }
}

/**
 * vid fills the video's vid, the bean's id and the entity's articleId; the style type is always
 * LONG_VIDEO.
 */
fun historyDataConvertFeeds(history: HistoryDataEntity): UnifiedLongVideoEntity {
    val playJumpBean = LongVideoBean()
    val videoBean = VideosBean()
    videoBean.vid = history.vid
    videoBean.sid = history.sid
    videoBean.sourceVideoId = history.sourceVideoId
    videoBean.setSourceVideoType(history.featureType)
    videoBean.source = history.cpSource
    videoBean.url = history.playUrl
    videoBean.sourceSite = history.sourceSite
    videoBean.sourceAlbumId = history.sourceAlbumId
    videoBean.setDuration(history.duration)
    videoBean.supply = history.supply

    playJumpBean.videos = videoBean
    playJumpBean.sid = history.sid
    playJumpBean.virtualSid = history.vsid
    playJumpBean.id = history.vid
    playJumpBean.coverImageUrl = history.horizontalIcon
    playJumpBean.verticalIcon = history.verticalIcon
    playJumpBean.allowChaseAlbum = 1
    playJumpBean.albumFeatureType = history.featureType
    playJumpBean.tags = history.tags
    // isUgcType is read only after the fields above are set. In that case the episode title
    // becomes the title and the record's title goes to recommendInfo.
    if (playJumpBean.isUgcType) {
        playJumpBean.title = history.episodeTitle
        playJumpBean.recommendInfo = history.title
    } else {
        playJumpBean.title = history.title
    }
    playJumpBean.videoTitle = history.episodeTitle
    val entity = UnifiedLongVideoEntity(playJumpBean)
    entity.articleId = history.vid
    entity.styleType = StyleServerType.LONG_VIDEO.type
    return entity
}

fun historyModeConvertFeeds(history: List<HistoryMode>): ArrayList<UnifiedLongVideoEntity> {
    val list = arrayListOf<UnifiedLongVideoEntity>()
    history.forEach {
        val h = it.tormeFenData
        // Rows without tormeFenData, with featureType 1, or not of LONG_VIDEO type are dropped;
        // an empty input gives an empty list.
        if (h != null && h.featureType != 1 && h.historyType == HistoryType.LONG_VIDEO) {
            list.add(historyDataConvertFeeds(h))
        }
    }
    return list
}

fun historyDataConvertFeeds(history: List<HistoryDataEntity>): ArrayList<UnifiedLongVideoEntity> {
    val list = arrayListOf<UnifiedLongVideoEntity>()
    history.forEach {
        // The same filter as historyModeConvertFeeds, applied to the entities directly with no
        // null check.
        if (it.featureType != 1 && it.historyType == HistoryType.LONG_VIDEO) {
            list.add(historyDataConvertFeeds(it))
        }
    }
    return list
}
