/*
 * Builds comment-page statistics events and hands them to the statistic service under category
 * "1001". Each instance fixes a set of common parameters once in its constructor, chosen by type
 * from the page's metadata bean. Its report methods merge those parameters into an event-specific
 * map and pass it to the companion reportEvent. That shared path then overwrites seven video
 * fields from the statistic service's bottom-tab key-value map whenever that map is non-null.
 */
package com.heytap.longvideo.detail.comment.stat

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.longvideo.protocols.comment.IFilmCommentService
import com.heytap.longvideo.protocols.comment.ILongCommentService
import com.heytap.longvideo.protocols.statistic.IStatisticService
import route.RouteServiceManager
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean

/**
 * A type of 1 selects the merged long-comment page and any other value the film-comment service;
 * activity is used only in init to fetch the metadata bean.
 */
class FilmCommentEventReporter(type: Int, activity: FragmentActivity) {

    companion object {
        private const val TAG = "FilmCommentEventReporter"

        /**
         * Mutates and sends the given map. When bottomTabEventKeyValue is non-null, videoID, name,
         * classID, videoType, source, payType and supply are replaced by its values, or by "" when
         * a key is absent, so those keys from commonParams do not survive. Instance methods such
         * as reportDetailEnter pass commonParams itself, so the overwrite stays in commonParams
         * for later events.
         */
        fun reportEvent(eventId: String, map: MutableMap<String, String>) {
            val context = AppContextHolder.getInstance().appContext
            val eventData = (ARouter.getInstance().build("/statistic/service/base_event").navigation() as IStatisticService)
            val eventMap = eventData.statisticConfig.bottomTabEventKeyValue
            eventMap?.apply {
                map["videoID"] = this["videoID"] ?: ""
                map["name"] = this["name"] ?: ""
                map["classID"] = this["classID"] ?: ""
                map["videoType"] = this["videoType"] ?: ""
                map["source"] = this["source"] ?: ""
                map["payType"] = this["payType"] ?: ""
                map["supply"] = this["supply"] ?: ""
            }
            YoliLog.debug(TAG, "report: eventId = $eventId, reportMap = ${map.map { "${it.key}:${it.value}" }}")
            eventData.reportEvent(context, "1001", eventId, map)
        }

        fun reportChangeType(params: Map<String, String>, isClick: Boolean) {
            val reportMap = mutableMapOf<String, String>()
            reportMap["changeType"] = if (isClick) "click" else "swipe"
            // putAll runs after changeType is set, so a changeType key in params replaces the
            // click or swipe value.
            reportMap.putAll(params)
            reportEvent("2701011", reportMap)
        }

        fun reportCommentDuration(params: Map<String, String>, commentDuration: String) {
            val reportMap = mutableMapOf<String, String>()
            reportMap["commentDuration"] = commentDuration
            // Same order as reportChangeType: a commentDuration key in params wins over the
            // argument.
            reportMap.putAll(params)
            reportEvent("2701013", reportMap)
        }

    }

    /**
     * Filled once in init and merged into every instance event; for type 1 with a null bean it
     * stays empty, because pageID is set inside the bean's apply block.
     */
    private val commonParams = mutableMapOf<String, String>()

    init {
        var commentBean : EpisodeBean.MetadataBean? = null
        when (type) {
            // merged long-comment page
            1 -> {
                val commentService = RouteServiceManager.getProvider("/film_detail/service/merge_long_comment") as ILongCommentService
                commentBean = commentService.getCommentInfo(activity) as? EpisodeBean.MetadataBean
                commentBean?.apply {
                    commonParams["pageID"] = "2004"
                    commonParams["videoID"] = sid ?: ""
                    commonParams["name"] = title ?: ""
                    commonParams["classID"] = contentType ?: ""
                    commonParams["videoType"] = sourceType.toString()
                    commonParams["source"] = source ?: ""
                    commonParams["payType"] = ""
                    commonParams["supply"] = supply ?: ""
                }
            }
            //默认走视频
            else -> {
                val commentService = RouteServiceManager.getProvider("/film_detail/service/film_comment") as IFilmCommentService
                commentBean = commentService.getEpisodeMetadata(activity) as? EpisodeBean.MetadataBean
                // Only pageID is set here; the other fields come from the bean block below or from
                // reportEvent's overwrite.
                commonParams["pageID"] = "100004"
            }
        }
        // Without a MetadataBean, commonParams holds only pageID. With one, sid and
        // virtualVideoSID are filled, as "" when null.
        commentBean?.apply {
            commonParams["virtualVideoSID"] = virtualSid ?: ""
            commonParams["sid"] = sid ?: ""
            // On type 1, name was already taken from title, so in practice this fills name only on
            // the default branch.
            if (commonParams["name"].isNullOrEmpty()) {
                commonParams["name"] = title ?: ""
            }
        }
    }

    fun reportDetailEnter() {
        reportEvent("2701014", commonParams)
    }

    fun reportCommentShare(map: MutableMap<String, String>) {
        // Map-taking methods write into the caller's map, so the caller sees the added keys
        // afterwards.
        map.putAll(commonParams)
        reportEvent("2701024", map)
    }

    fun reportInputOpen() {
        reportEvent("2701015", commonParams)
    }

    fun reportInputClose() {
        reportEvent("2701016", commonParams)
    }

    fun reportInputSubmit() {
        reportEvent("2701017", commonParams)
    }

    fun reportPublishCost(map: MutableMap<String, String>, costTime: String, commType: String, hasEmoji: String) {
        map["costTime"] = costTime
        map["commType"] = commType
        map["hasEmoji"] = hasEmoji
        // commonParams is put after the event fields, so it wins on any key they share, for
        // example a commType key in commonParams.
        map.putAll(commonParams)
        reportEvent("2701018", map)
    }

    fun reportPublishError(map: MutableMap<String, String>, errorMsg: String, errorCode: String, commType: String, hasEmoji: String) {
        map["errorMsg"] = errorMsg
        map["errorCode"] = errorCode
        map["commType"] = commType
        map["hasEmoji"] = hasEmoji
        map.putAll(commonParams)
        reportEvent("2701019", map)
    }

    fun reportThumbUp(map: MutableMap<String, String>, thumbUpCount: String) {
        map["thumbupCount"] = thumbUpCount
        map.putAll(commonParams)
        reportEvent("2701022", map)
    }

    fun reportReasonSubmit(map: MutableMap<String, String>, reportReasonList: String) {
        map["reportReasonList"] = reportReasonList
        map.putAll(commonParams)
        reportEvent("2701026", map)
    }

    fun reportLoadError(map: MutableMap<String, String>, errorMsg: String, errorCode: String) {
        map["errorMsg"] = errorMsg
        map["errorCode"] = errorCode
        map.putAll(commonParams)
        reportEvent("2701025", map)
    }

    fun reportCommentReply(map: MutableMap<String, String>) {
        map.putAll(commonParams)
        reportEvent("2701027", map)
    }

    fun reportCommentReport(commentId: String) {
        val reportMap = mutableMapOf<String, String>()
        reportMap["commentId"] = commentId
        reportMap.putAll(commonParams)
        reportEvent("2701030", reportMap)
    }

    fun reportCommentLikeClick(map: MutableMap<String, String>) {
        map.putAll(commonParams)
        reportEvent("2701028", map)
    }

    fun reportCommentPublish(map: MutableMap<String, String>) {
        map.putAll(commonParams)
        reportEvent("2701029", map)
    }

    fun reportCommentDelete(map: MutableMap<String, String>) {
        map.putAll(commonParams)
        reportEvent("2701031", map)
    }

    fun reportLabelClick(map: MutableMap<String, String>, labelName: String) {
        // Unlike the other methods, labelName is written after commonParams, so it takes
        // precedence.
        map.putAll(commonParams)
        map["labelName"] = labelName
        reportEvent("2701020", map)
    }

    fun reportCommentFilter(map: MutableMap<String, String>) {
        map.putAll(commonParams)
        reportEvent("2701021", map)
    }

    fun reportThumbUpResult(map: MutableMap<String, String>, thumbUpCount: String) {
        map["thumbupCount"] = thumbUpCount
        map.putAll(commonParams)
        reportEvent("2701023", map)
    }

    fun reportLoadResult(success: Boolean, loadType: String, loadTime: String) {
        val reportMap = mutableMapOf<String, String>()
        reportMap["loadType"] = loadType
        // For example, success=false, loadType "refresh" and loadTime "120" give loadType=refresh,
        // loadResult=fail and loadTime=120, plus commonParams.
        reportMap["loadResult"] = if (success) "success" else "fail"
        reportMap["loadTime"] = loadTime
        reportMap.putAll(commonParams)
        reportEvent("2701012", reportMap)
    }
}
