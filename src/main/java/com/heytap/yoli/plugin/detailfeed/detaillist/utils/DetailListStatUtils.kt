/*
 * Builds parameter maps for detail-list interactions (seek, collect, comment expand, header fold
 * and share) and reports them. The collect and comment-expand methods hand their map to
 * NewMainModelStatUtils helpers with the application context. report20180021 uses the
 * ItemContext's own context. The header and share methods build the event directly with the
 * ModelStat builder. When a SourcePageInfo is null, report20180021 and the ModelStat-based methods
 * substitute a fixed default, while collect and comment-expand pass the null on unchanged.
 */
package com.heytap.yoli.plugin.detailfeed.detaillist.utils

import adapteritem.ItemContext
import app.AppContextHolder
import com.heytap.video.unified.biz.utils.getCategoryName
import com.heytap.mid_kit.common.stat_impl.NewMainModelStatUtils
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.statistic_api.stat.ModelStat

object DetailListStatUtils {

    /**
     * 视频点播拖动数据上报
     */
    fun report20180021(articleEntity: UnifiedVideoArticleEntity?, context: ItemContext?, progressMode: String?, startPlayTime: Long, endPlayTime: Long) {
        // Reports nothing unless the ItemContext and its Android context both exist and an article
        // is given; this check is what keeps the later !! from throwing.
        if (context != null && context.context != null) {
            if (articleEntity == null) {
                return
            }
            val mutableMap = mutableMapOf<String, String?>()
            mutableMap["categoryCode"] = "10001"
            mutableMap["docID"] = articleEntity.articleId
            mutableMap["title"] = articleEntity.title
            // The times are written as decimal strings of the given longs; for example, 1500
            // becomes "1500".
            mutableMap["startTime"] = startPlayTime.toString()
            mutableMap["endTime"] = endPlayTime.toString()
            mutableMap["setProgressMode"] = progressMode
            // The page info comes from the item context. When that yields null, a fixed default
            // page info is passed instead.
            val statSource = context.getSourcePageInfo()
            NewMainModelStatUtils.reportSeek(
                context.context!!, statSource ?: SourcePageInfo(
                    "6001", "6001", "", ""
                ), mutableMap
            )
        }
    }

    /**
     * 视频点播收藏点击数据上报
     */
    fun reportCollectClick(videoInfo: UnifiedVideoArticleEntity, url: String?, sourcePageInfo: SourcePageInfo?, addAction: Boolean) {
        // The category defaults to shortVideo and switches to smallVideo only when styleType is
        // 49.
        var category = "shortVideo"
        if (videoInfo.styleType == 49) {
            category = "smallVideo"
        }
        val map = HashMap<String, String?>()
        map["category"] = category
        map["docID"] = videoInfo.articleId
        map["contentProvider"] = videoInfo.source
        map["title"] = videoInfo.title
        map["url"] = url
        // Only a pageID of exactly "2004" yields briefButton; a null sourcePageInfo gives Button.
        map["iconPosition"] = if (sourcePageInfo?.pageID == "2004") {
            "briefButton"
        } else {
            "Button"
        }
        map["categoryCode"] = "10001"
        map["addAction"] = if (addAction) {
            "add"
        } else {
            "remove"
        }
        map["stat_id"] = videoInfo.aiRid
        NewMainModelStatUtils.clickCollect(
            AppContextHolder.instance().application, sourcePageInfo, map
        )
    }

    /**
     * 视频点播展开评论点击数据上报
     */
    fun reportExpandCommend(videoInfo: UnifiedVideoArticleEntity, info: SourcePageInfo?, clickSource: String?) {
        val map = HashMap<String, String?>()
        map["docID"] = videoInfo.articleId
        map["clickSource"] = clickSource
        map["category"] = videoInfo.getCategoryName()
        map["contentProvider"] = videoInfo.source
        map["categoryCode"] = "10001"
        NewMainModelStatUtils.reportExpandComment(
            AppContextHolder.instance().application, info, map
        )
    }

    /**
     * 视频点播header的点击数据上报
     */
    fun reportHeaderSpanClick(fold: Boolean, videoInfo: UnifiedVideoArticleEntity, atSourcePageInfo: SourcePageInfo?) {
        val publisherInfo: PublisherInfo = videoInfo.publisherInfo
        val map = HashMap<String, String?>()
        map["category"] = "shortVideo"
        map["docID"] = videoInfo.articleId
        map["contentProvider"] = videoInfo.source
        map["title"] = videoInfo.title
        map["mediaID"] = publisherInfo.id
        map["mediaName"] = publisherInfo.name
        map["foldAction"] = if (fold) {
            "unfold"
        } else {
            "fold"
        }
        // A null source page info is replaced by a default, so the builder below always has page
        // fields to read.
        val info = atSourcePageInfo
            ?: SourcePageInfo("6001", "", "", "", 0, "-1", 0, 0)
        // The page fields come from info, the shared map is merged after the per-page fields, and
        // report() sends the event.
        ModelStat.createPage(
            AppContextHolder.instance().application,
            info.pageID,
            info.modulePos,
            "3001",
            info.position
        ).setEventId("20210028")
            .setEventGroup("10002")
            .put("pageDetail", info.pageDetail)
            .put("spageID", info.sPageID)
            .put("spageDetail", info.sPageDetail)
            .put("resType", info.resType)
            .put("resID", info.resID)
            .putAll(map)
            .report()
    }

    /**
     * 视频点播分享点击数据上报
     */
    fun reportShareClick(videoInfo: UnifiedVideoArticleEntity, atSourcePageInfo: SourcePageInfo?) {
        val map = HashMap<String, String?>()
        map["category"] = "shortVideo"
        map["docID"] = videoInfo.articleId
        map["contentProvider"] = videoInfo.source
        map["title"] = videoInfo.title
        map["moreField"] = "button"
        // Uses the same default as the header report, so both events carry identical page fields
        // when no source is given.
        val info = atSourcePageInfo
            ?: SourcePageInfo("6001", "", "", "", 0, "-1", 0, 0)
        // Differs from the header event only in its event ID, its event group and the contents of
        // the map.
        ModelStat.createPage(
            AppContextHolder.instance().application,
            info.pageID,
            info.modulePos,
            "3001",
            info.position
        ).setEventId("20210009")
            .setEventGroup("10001")
            .put("pageDetail", info.pageDetail)
            .put("spageID", info.sPageID)
            .put("spageDetail", info.sPageDetail)
            .put("resType", info.resType)
            .put("resID", info.resID)
            .putAll(map)
            .report()
    }
}
