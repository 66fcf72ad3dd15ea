package com.heytap.yoli.longvideo.datalist.utils

import app.statreport.FilmEventReportUtil
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity

/**
 * Content reports of the film channel cards. A content or ranking report carries what
 * [ContentClickUtils] puts in a content's report map, the card's link value as "pageUrl", and
 * goes out through [FilmEventReportUtil] as a content click on the page the card stands on, as
 * the cards report when they are tapped.
 */
object ExposureReporter {

    private fun contentParams(content: SignContentEntity?, linkValue: String?): MutableMap<String, String> {
        val params = HashMap<String, String>()
        ContentClickUtils.buildReportMap(content).forEach { (key, value) ->
            if (key != null && value != null) {
                params[key] = value
            }
        }
        if (!linkValue.isNullOrEmpty()) {
            params["pageUrl"] = linkValue
        }
        return params
    }

    /** A content card of a channel or the VIP area; nothing is sent without a page info. */
    @JvmStatic
    fun reportContentExposure(content: SignContentEntity?, sourcePageInfo: SourcePageInfoEntity?, linkValue: String?) {
        if (content == null || sourcePageInfo == null) {
            return
        }
        FilmEventReportUtil.reportContentClick(sourcePageInfo, contentParams(content, linkValue))
    }

    /** A card of a ranking list; like [reportContentExposure], marked as a ranking card. */
    @JvmStatic
    fun reportRankingExposure(content: SignContentEntity?, sourcePageInfo: SourcePageInfoEntity?, linkValue: String?) {
        if (content == null || sourcePageInfo == null) {
            return
        }
        val params = contentParams(content, linkValue)
        params["cardType"] = "ranking"
        FilmEventReportUtil.reportContentClick(sourcePageInfo, params)
    }

    /**
     * A short video of a channel's video list; the channel (module) it stands in is described
     * by the arguments, since such a video has no film page info of its own.
     */
    @JvmStatic
    fun reportContentListExposure(
        entity: UnifiedVideoArticleEntity,
        itemIndex: Int,
        channelId: String?,
        channelName: String?,
        channelPos: String?,
        channelPageName: String?,
        templateId: String?
    ) {
        val pageInfo = SourcePageInfoEntity()
        pageInfo.moduleID = channelId
        pageInfo.moduleType = channelName
        pageInfo.modulePos = channelPos
        pageInfo.moduleTitle = channelPageName
        pageInfo.position = itemIndex.toString()
        val params = HashMap<String, String>()
        params["docID"] = entity.itemID
        entity.title?.let { params["title"] = it }
        params["position"] = itemIndex.toString()
        templateId?.let { params["contentTemplateCode"] = it }
        FilmEventReportUtil.reportContentExposure(pageInfo, params)
    }
}
