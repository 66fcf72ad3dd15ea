/*
 * Builds JSON behaviour logs for short-video events and hands each one to VideoLogNet.logVideo:
 * play start, play completion, open, stay, dislike, thumb-up, collect, accuse, and several search
 * actions. Each public method follows the same path. It fills a LogArg with routing fields
 * (fromId, source, subType, issuedReason, abt, outReqId), serializes a JSON payload into setLog,
 * and sends the LogArg with an error callback that logs the throwable. Page IDs are turned into
 * action sources and positions by the private helpers getReportPageID and getLogPositionByPageId.
 * Search context lives in SearchRealTimeDataHelper, which is shared mutable state.
 * logClickSearchBox and logSwitchSearchTab write to it, and later play and search reports read it,
 * so the order of calls decides which search fields a report carries.
 */
package com.heytap.mid_kit.common.video_log

import android.text.format.DateFormat

import androidx.lifecycle.MutableLiveData

import app.feed.entity.asVideoArticle
import app.feed.entity.reportIssuedReason
import app.feed.entity.reportSource
import app.common3.BuildFlags
import app.log4.YoliLog
import app.service.ServiceRouter
import feeds.stat.FeedsStatisticsHelper

import com.heytap.common.utils.StringUtils
import com.heytap.mid_kit.common.utils.PushInsertHelper
import com.heytap.mid_kit.common.video_log.ActionSrc.DETAIL_PAGE
import com.heytap.mid_kit.common.video_log.ActionSrc.SEARCH
import com.heytap.mid_kit.common.video_log.LogReportKey.*
import com.heytap.mid_kit.common.video_log.net.VideoLogNet
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.cookie.provide.connector.ICookieService
import com.heytap.yoli.commoninterface.shortvideo.constants.RecTypeValue
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Item
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LogArg
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.stat.reportStat
import com.heytap.yoli.component.utils.ServerClock

import io.reactivex.functions.Consumer

import kotlin.jvm.JvmStatic

import org.json.JSONObject
import org.json.JSONStringer

object UnifiedShortVideoLogReport {

    private const val TAG = "ShortVideoLogReport"

    var ROOT_VIDEO_ID = ""

    /**
     * 根据上报的 pageID 获取对应的
     * @param pageId
     * @return 行为源
     */
    @JvmStatic
    fun getActionSrcByPageId(info: DrareVanContentEntity, pageId: String?): String {
        // The page ID is first normalized by getReportPageID, so "video" becomes "1002" or "1001"
        // before matching. A null or unlisted ID falls to CHANNEL_LIST. For example, "7002" gives
        // AUTHOR_PAGE, the same as "7001", and "9999" gives CHANNEL_LIST.
        return when (getReportPageID(info, pageId)) {
            "1001" -> ActionSrc.MAIN_LIST.actionSrc
            "1002" -> ActionSrc.FIRST_SCREEN.actionSrc
            "lightsOff" -> ActionSrc.LIGHTS_OFF.actionSrc
            "2001" -> ActionSrc.SMALL_FRAGMENT.actionSrc
            "2002" -> ActionSrc.SMALL_DETAIL.actionSrc
            "2004" -> ActionSrc.MIX_DETAIL.actionSrc
            "6001" -> ActionSrc.DETAIL_PAGE.actionSrc
            "6002" -> {
                ActionSrc.TOPIC.actionSrc
            }
            "6003" -> {
                ActionSrc.ALBUM.actionSrc
            }
            "6007" -> {
                ActionSrc.HOT_POTS.actionSrc
            }
            "5003" -> {
                ActionSrc.SEARCH.actionSrc
            }
            "4002" -> {
                ActionSrc.VIDEO_HISTORY.actionSrc
            }
            "4004" -> {
                ActionSrc.VIDEO_COLLECT.actionSrc
            }
            "4003" -> {
                ActionSrc.VIDEO_NOTICE.actionSrc
            }
            "7001", "7002" -> {
                ActionSrc.AUTHOR_PAGE.actionSrc
            }
            "7004" -> {
                ActionSrc.AUTHOR_WORKS.actionSrc
            }
            "7005" -> {
                ActionSrc.AUTHOR_LIST.actionSrc
            }
            "8001" -> {
                ActionSrc.H5.actionSrc
            }
            "8003" -> {
                ActionSrc.PUSH.actionSrc
            }
            else -> ActionSrc.CHANNEL_LIST.actionSrc
        }
    }

    /**
     * 根据上报的 pageID 获取对应的
     * @param pageId
     * @return logPosition
     */
    private fun getLogPositionByPageId(pageId: String?): String = pageId?.let {
        // Only these four IDs count as detail positions, so "2002" gives LogPosition.DETAIL.value
        // while "1001" gives LIST. A null pageId skips the let and returns LIST through the elvis.
        when (pageId) {
            "6001", "2002", "2004", "6006" -> {
                LogPosition.DETAIL
            }
            else -> LogPosition.LIST
        }.value
    } ?: LogPosition.LIST.value

    /**
     * Only an exact "6001" gives RELATED_DOC. Any other value, including null, gives LIST_DOC.
     */
    @JvmStatic
    fun getPlayActionSrcByPageId(pageId: String?): String =
        if ("6001" == pageId) NewActionSrc.RELATED_DOC.actionSrc else NewActionSrc.LIST_DOC.actionSrc

    /**
     * Rewrites only the literal "video", choosing "1002" when the content's
     * reportInfo.isFirstLoadData is true and "1001" otherwise. Every other value, null included,
     * passes through unchanged.
     */
    private fun getReportPageID(
        feedsContent: DrareVanContentEntity,
        pageID: String?
    ): String? {
        return if (pageID != null && pageID == "video") {
            if (feedsContent.reportInfo.isFirstLoadData) {
                "1002"
            } else {
                "1001"
            }
        } else pageID
    }

    /**
     * 点击播放上报
     * @param isAutoPlay : 是否自动播放 0 非自动播放  1自动播放
     */
    @JvmStatic
    fun logPlayClick(
        info: DrareVanContentEntity,
        rootGid: String?,
        playType: Int,
        pageId: String?,
        isAutoPlay: Boolean,
        abt: String,
        logPosition: String,
        error: Consumer<Throwable> = Consumer<Throwable> { throwable ->
            YoliLog.error(TAG, throwable.toString())
        }
    ) {
        // The debug trace is built only in debug builds, so the varargs formatting costs nothing
        // in release.
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG, "logPlayClick" +
                        ", rootGid:%s" +
                        ", fromDocid:%s" +
                        ", title:%s" +
                        ", titlePre:%s" +
                        ", playType: %s" +
                        ", autoPlay: %s", rootGid, info.prevVideoInfo?.articleId, info.title,
                info.prevVideoInfo?.title, playType, isAutoPlay
            )
        }

        val logArg = LogArg()
        val feedsDocEntity = info.asVideoArticle()
        // A missing article view or missing realTimeData counts as not a search result. When it is
        // a search result, fromId is replaced by the SEARCH action source and the search fields
        // are added further down.
        val isSearchResult = feedsDocEntity?.realTimeData?.fromSearch ?: false
        logArg.setFromId(if (isSearchResult) SEARCH.actionSrc else info.fromId)
        logArg.setSource(info.reportSource())
        // The same LogSubType value goes into both the LogArg and the JSON SUBTYPE key, so the two
        // stay consistent.
        var logSubType = LogSubType.START_PLAY
        logArg.setSubType(logSubType.subType)
        logArg.setIssuedReason(info.reportIssuedReason())
        logArg.setOutReqId(info.asVideoArticle()?.videoArticle?.outReqId)
        // Any exception while building the JSON is swallowed here, and the log is sent with an
        // empty payload rather than dropped.
        val logJson = try {
            JSONObject().apply {
                // org.json's put with a null value removes the key, so the elvis to "" keeps
                // TRANSPARENT present even when reportInfo.transparent is null.
                put(TRANSPARENT.key, info.reportInfo.transparent ?: "")
                put(SUBTYPE.key, logSubType.subType)
                put(DOC_ID.key, info.articleId)
                put(DATE.key, getCurrentTimeFormat())
                // The action source comes from getPlayActionSrcByPageId, which has only two
                // outcomes. It does not use the fuller getActionSrcByPageId mapping.
                put(
                    ACTION_SRC.key, getPlayActionSrcByPageId(pageId)
                )
                put("position", logPosition)
                // A playType of -1 means "derive from isAutoPlay": isAutoPlay true gives 1 and
                // false gives 0. Any other value is sent as is, so playType 3 stays 3.
                put(
                    PLAY_TYPE.key,
                    if (playType == -1) if (isAutoPlay) 1 else 0 else playType
                )
                // parseLong with a 0 default means a missing or non-numeric previous article id or
                // rootGid is sent as 0.
                put(FROM_DOC_ID.key, StringUtils.parseLong(info.prevVideoInfo?.articleId, 0L))
                put("rootGid", StringUtils.parseLong(rootGid, 0L))
                put(REC_TYPE.key, info.recType)
                // When the item was queued by auto-follow play, a "recType" entry is written with
                // AUTO_FOLLOW_PLAY.type after REC_TYPE.
                if (info.reportInfo.isAutoFollowPlay) {
                    put("recType", RecTypeValue.AUTO_FOLLOW_PLAY.type)
                }
                put(REFRESH_TIMES.key, feedsDocEntity?.realTimeData?.refreshTimes)
                // The push source id is attached only for first-page data whose article is not
                // itself a push-inserted item. A null fromId is looked up as "unknown".
                if (info.reportInfo.isFirstPageData && !PushInsertHelper.isPushInsertData(
                        info.articleId
                    )
                ) {
                    put(
                        FROM_PUSH_DOC_ID.key, PushInsertHelper.getPushVideoId(
                            info.fromId ?: "unknown"
                        )
                    )
                }
                put("abt", abt)
                put("outReqId", info.asVideoArticle()?.videoArticle?.outReqId)
                // 搜索相关
                if (isSearchResult) {
                    put(LOCATION.key, feedsDocEntity?.realTimeData?.position)
                    // SearchRealTimeDataHelper uses -1 for unset integers and empty text for unset
                    // strings. Each field is written only once it has been set, so stale but set
                    // values from an earlier search are still included.
                    if (SearchRealTimeDataHelper.clickFrom != -1) {
                        put(CLICKFROM.key, SearchRealTimeDataHelper.clickFrom)
                    }
                    if (SearchRealTimeDataHelper.searchTab != -1) {
                        put(SEARCHTAB.key, SearchRealTimeDataHelper.searchTab)
                    }
                    if (SearchRealTimeDataHelper.wordFrom != -1) {
                        put(WORDFROM.key, SearchRealTimeDataHelper.wordFrom)
                    }
                    if (SearchRealTimeDataHelper.searchWord.hasText()) {
                        put(SEARCHWORD.key, SearchRealTimeDataHelper.searchWord)
                    }
                    if (SearchRealTimeDataHelper.searchId.hasText()) {
                        put(SEARCHID.key, SearchRealTimeDataHelper.searchId)
                    }
                }
            }.toString()
        } catch (e: Exception) {
            ""
        }
        logArg.setLog(logJson)
        logArg.setAbt(abt)
        // tryAddExtraData copies recType onto the LogArg itself, separately from the recType
        // inside the JSON.
        tryAddExtraData(logArg, info)
        // The error consumer defaults to logging the throwable's text under TAG; callers may pass
        // their own.
        VideoLogNet.logVideo(logArg, error)
    }

    /**
     * 点击完播上报
     */
    @JvmStatic
    fun logPlayCompleteClick(
        info: DrareVanContentEntity,
        rootGid: String?,
        playType: Int,
        bufferTimeLength: Long,
        autoPlay: Int,
        pageID: String?,
        position: String,
        isAutoPlay: Boolean,
        abt: String,
        error: Consumer<Throwable> = Consumer<Throwable> { throwable ->
            YoliLog.error(
                TAG,
                throwable.toString()
            )
        }
    ) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG, "logPlayCompleteClick" +
                        ", rootgid: %s" +
                        ", fromDocid: %s" +
                        ", title: %s" +
                        ", titlePre: %s" +
                        ", pageId: %s" +
                        ", position:%s" +
                        ", playType: %s" +
                        ", autoPlay: %s", rootGid, info.prevVideoInfo?.articleId, info.title,
                info.prevVideoInfo?.title, pageID, position, playType, isAutoPlay
            )
        }

        val logArg = LogArg()
        val feedsDocEntity = info.asVideoArticle()
        val isSearchResult = feedsDocEntity?.realTimeData?.fromSearch ?: false
        // outReqId falls back to reportInfo.requestId when the video article's outReqId is null or
        // empty, and to "" when both are missing. The same rule is repeated for the JSON
        // "outReqId" below.
        val reqId = info.asVideoArticle()?.videoArticle?.outReqId
        val requestId = (info.asVideoArticle())?.reportInfo?.requestId ?: ""
        logArg.setFromId(if (isSearchResult) SEARCH.actionSrc else info.fromId)
        logArg.setSource(info.reportSource())
        var logSubType = LogSubType.PLAY
        logArg.setSubType(logSubType.subType)
        logArg.setIssuedReason(info.reportIssuedReason())
        logArg.setOutReqId(if (reqId.isNullOrEmpty()) requestId else reqId)
        val logJson = try {
            JSONObject().apply {
                put(TRANSPARENT.key, info.reportInfo.transparent ?: "")
                put(SUBTYPE.key, logSubType.subType)
                // The buffer time parameter is written under TIME_ELAPSED.
                put(TIME_ELAPSED.key, bufferTimeLength)
                put(DOC_ID.key, info.articleId)
                put(DATE.key, getCurrentTimeFormat())
                // Unlike logPlayClick, the raw pageID is written as the action source with no
                // mapping, and a null pageID drops the key.
                put(ACTION_SRC.key, pageID)
                put("position", position)
                // The autoPlay integer is written under the PERCENT key.
                put(LogReportKey.PERCENT.key, autoPlay)
                put(
                    PLAY_TYPE.key,
                    if (playType == -1) if (isAutoPlay) 1 else 0 else playType
                )
                if (info.reportInfo.isFirstPageData && !PushInsertHelper.isPushInsertData(
                        info.articleId
                    )
                ) {
                    // Unlike logPlayClick, fromId is passed to getPushVideoId without the
                    // "unknown" fallback.
                    put(FROM_PUSH_DOC_ID.key, PushInsertHelper.getPushVideoId(info.fromId))
                }
                put("rootGid", StringUtils.parseLong(rootGid, 0L))
                put(FROM_DOC_ID.key, StringUtils.parseLong(info.prevVideoInfo?.articleId, 0L))
                put(REC_TYPE.key, info.recType)
                if (info.reportInfo.isAutoFollowPlay) {
                    put("recType", RecTypeValue.AUTO_FOLLOW_PLAY.type)
                }
                put(REFRESH_TIMES.key, feedsDocEntity?.realTimeData?.refreshTimes)
                put("abt", abt)
                put("outReqId", if (reqId.isNullOrEmpty()) requestId else reqId)
                // 搜索相关
                if (isSearchResult) {
                    put(LOCATION.key, feedsDocEntity?.realTimeData?.position)
                    if (SearchRealTimeDataHelper.clickFrom != -1) {
                        put(CLICKFROM.key, SearchRealTimeDataHelper.clickFrom)
                    }
                    if (SearchRealTimeDataHelper.searchTab != -1) {
                        put(SEARCHTAB.key, SearchRealTimeDataHelper.searchTab)
                    }
                    if (SearchRealTimeDataHelper.wordFrom != -1) {
                        put(WORDFROM.key, SearchRealTimeDataHelper.wordFrom)
                    }
                    if (SearchRealTimeDataHelper.searchWord.hasText()) {
                        put(SEARCHWORD.key, SearchRealTimeDataHelper.searchWord)
                    }
                    if (SearchRealTimeDataHelper.searchId.hasText()) {
                        put(SEARCHID.key, SearchRealTimeDataHelper.searchId)
                    }
                }
            }.toString()
        } catch (e: Exception) {
            // In debug builds a JSON failure is rethrown to the caller, so nothing is sent.
            // Release builds send an empty payload instead.
            if (BuildFlags.isDebug) {
                throw e
            } else ""
        }
        logArg.setLog(logJson)
        logArg.setAbt(abt)
        tryAddExtraData(logArg, info)
        VideoLogNet.logVideo(logArg, error)
    }

    /**
     * Sends one exposure record for a batch of search results. The batch carries the current
     * shared search state and one array entry per item, holding its docId, position and the
     * searchId.
     */
    @JvmStatic
    fun logExposeSearchResult(source1: String, list: List<Item>) {
        VideoLogNet.logVideo(LogArg().apply {
            setFromId(SEARCH.actionSrc)
            setSubType(LogSubType.EXPOSE_SEARCH_RESULT.subType)
            // issuedReason is taken from the first item, so the list is expected to be non-empty
            // and the whole batch shares that reason.
            setIssuedReason(list[0].issuedReason)
            setSource(source1)
            // The abt version is read from the cookie service at call time rather than passed in.
            setAbt(ServiceRouter.getService(ICookieService::class.java).getAbtVersion())
            val exposeVideos = try {
                // JSONStringer calls must stay balanced: every object() needs an endObject() and
                // array() an endArray(). Otherwise it throws, and the catch sends an empty log.
                JSONStringer().run {
                    `object`()
                    key(SEARCHTAB.key).value(SearchRealTimeDataHelper.searchTab)
                    key(SEARCHID.key).value(SearchRealTimeDataHelper.searchId)
                    key(SEARCHWORD.key).value(SearchRealTimeDataHelper.searchWord)
                    key(WORDFROM.key).value(SearchRealTimeDataHelper.wordFrom)
                    key(CLICKFROM.key).value(SearchRealTimeDataHelper.clickFrom)
                    key(TIMESTAMP.key).value(ServerClock.getServerTime())
                    key(EXPOSEVIDEOS.key).array()
                    list.forEach {
                        `object`()
                        key(LogReportKey.DOC_ID.key).value(it.docId)
                        key(LOCATION.key).value(it.position)
                        key(SEARCHID.key).value(SearchRealTimeDataHelper.searchId)
                        endObject()
                    }
                    endArray()
                    endObject()
                }.toString()
            } catch (e: Exception) {
                ""
            }

            setLog(exposeVideos)
        }, MutableLiveData()) {
            YoliLog.error(TAG, it.toString())
        }
    }

    /**
     * Builds a report (accusation) log. The accuse code goes into the LogArg through
     * setAccuseType, not into the JSON payload.
     */
    @JvmStatic
    fun reportAccuse(
        docId: String, transParent: String?, source: String?,
        reason: String?, fromId: String?, issuedReason: String?, accuse: Int
    ) {
        VideoLogNet.logVideo(LogArg().apply {
            setFromId(fromId)
            setSource(source)
            val subType = LogSubType.REPORT
            setSubType(subType.subType)
            setIssuedReason(issuedReason)
            setAccuseType(accuse)
            setLog(try {
                JSONObject().apply {
                    // transParent and reason are nullable, and org.json drops keys whose value is
                    // null, so those entries are simply absent when null.
                    put(TRANSPARENT.key, transParent)
                    put(DOC_ID.key, docId)
                    put(SUBTYPE.key, subType.subType)
                    put(DATE.key, getCurrentTimeFormat())
                    put(REASON.key, reason)
                }.toString()
            } catch (e: Exception) {
                ""
            })
        }, MutableLiveData()) {
            YoliLog.error(TAG, it.toString())
        }
    }

    /**
     * info is used only to derive the action source and the LogArg recType. docId, transparent,
     * source and the other routing fields come from the explicit parameters.
     */
    @JvmStatic
    fun reportDisLike(
        info: DrareVanContentEntity,
        docId: String,
        transParent: String?,
        source: String?,
        pageId: String?,
        reason: String?,
        fromId: String?,
        issuedReason: String?
    ) {
        VideoLogNet.logVideo(LogArg().apply {
            setFromId(fromId)
            setSource(source)
            val subType = LogSubType.DISLIKE
            setSubType(subType.subType)
            setIssuedReason(issuedReason)
            setLog(try {
                JSONObject().apply {
                    put(TRANSPARENT.key, transParent)
                    put(DOC_ID.key, docId)
                    put(SUBTYPE.key, subType.subType)
                    put(ACTION_SRC.key, getActionSrcByPageId(info, pageId))
                    put(DATE.key, getCurrentTimeFormat())
                    put(REASON.key, reason)
                }.toString()
            } catch (e: Exception) {
                ""
            })
            tryAddExtraData(this, info)
        }, MutableLiveData()) {
            YoliLog.error(TAG, it.toString())
        }
    }


    /**
     * Because info is passed to getActionSrcByPageId and tryAddExtraData, a
     * UnifiedVideoArticleEntity is also usable as a DrareVanContentEntity. Its source and
     * issuedReason are read directly rather than through reportSource and reportIssuedReason.
     */
    @JvmStatic
    fun reportFavorite(pageId: String?, info: UnifiedVideoArticleEntity) {
        VideoLogNet.logVideo(LogArg().apply {
            setFromId(info.fromId)
            setSource(info.source)
            val subType = LogSubType.THUMB_UP
            setSubType(subType.subType)
            setIssuedReason(info.issuedReason)
            setLog(try {
                JSONObject().apply {
                    put(TRANSPARENT.key, info.reportInfo.transparent ?: "")
                    put(DOC_ID.key, info.articleId)
                    put(SUBTYPE.key, subType.subType)
                    put(ACTION_SRC.key, getActionSrcByPageId(info, pageId))
                    put(DATE.key, getCurrentTimeFormat())
                }.toString()
            } catch (e: Exception) {
                ""
            })
            tryAddExtraData(this, info)
        }, MutableLiveData()) {
            YoliLog.error(TAG, it.toString())
        }
    }

    @JvmStatic
    fun reportCollect(pageId: String?, info: DrareVanContentEntity) {
        VideoLogNet.logVideo(LogArg().apply {
            setFromId(info.fromId)
            setSource(info.reportSource())
            // The LogArg subtype "like" and the JSON subtype "favorite" are separate literals, so
            // a change to one does not affect the other. tryAddExtraData is not called here, so no
            // recType is set on the LogArg.
            setSubType("like")
            setIssuedReason(info.reportIssuedReason())
            setLog(try {
                JSONObject().apply {
                    put(TRANSPARENT.key, info.reportInfo.transparent ?: "")
                    put(DOC_ID.key, info.articleId)
                    put(SUBTYPE.key, "favorite")
                    put(ACTION_SRC.key, getActionSrcByPageId(info, pageId))
                    put(DATE.key, getCurrentTimeFormat())
                }.toString()
            } catch (e: Exception) {
                ""
            })
        }, MutableLiveData()) {
            YoliLog.error(TAG, it.toString())
        }
    }

    /**
     * actionSrc defaults to DETAIL_PAGE but is not read in the body; the JSON action source always
     * comes from getActionSrcByPageId.
     */
    @JvmStatic
    fun reportOpenDoc(
        info: DrareVanContentEntity,
        rootGid: String?,
        pageID: String?,
        isAutoPlay: Boolean,
        position : String? = null,
        actionSrc: String? = DETAIL_PAGE.actionSrc
    ) {
        if (BuildFlags.isDebug) {
            YoliLog.info(
                TAG, "report_event_openDoc" +
                        ", rootgid: %s" +
                        ", fromDocid: %s" +
                        ", title: %s" +
                        ", titlePre: %s" +
                        ", pageId: %s",
                rootGid,
                info.prevVideoInfo?.articleId,
                info.title,
                info.prevVideoInfo?.title,
                pageID
            )
        }
        // abt is fetched once and reused for both the JSON "abt" key, which is written only when
        // it has text, and setAbt.
        val abt = ServiceRouter.getService(ICookieService::class.java).getAbtVersion()

        VideoLogNet.logVideo(LogArg().apply {
            setFromId(info.fromId)
            setSource(info.reportSource())
            val subType = LogSubType.OPEN_DOC
            setSubType(subType.subType)
            setIssuedReason(info.reportIssuedReason())
            val feedsDocEntity = info.asVideoArticle()
            val reqId = feedsDocEntity?.videoArticle?.outReqId
            // outReqId is set on the LogArg and in the JSON only when non-empty. This method has
            // no requestId fallback.
            if (!reqId.isNullOrEmpty()) {
                setOutReqId(reqId)
            }
            setLog(try {
                JSONObject().apply {
                    // There is no elvis here, so a null transparent omits the key, unlike the play
                    // logs.
                    put(TRANSPARENT.key, info.reportInfo.transparent)
                    put(DOC_ID.key, info.articleId)
                    put(SUBTYPE.key, subType.subType)

                    // "position" is first derived from the page ID. If an explicit position is
                    // given below, the second put overwrites it, because JSONObject keeps one
                    // value per key.
                    put("position", getLogPositionByPageId(pageID))
                    put(DATE.key, getCurrentTimeFormat())
                    put(ACTION_SRC.key, getActionSrcByPageId(info, pageID))
                    put(PLAY_TYPE.key, if (isAutoPlay) 1 else 0)

                    put(FROM_ID.key, info.fromId)
                    if (position != null) {
                        put("position", position)
                    }
                    val currentFromId = info.fromId
                    // For first-page data, the push video id for this fromId is attached unless
                    // the current article is that push video itself.
                    if (info.reportInfo.isFirstPageData) {
                        var currentArticleId = info.articleId
                        if (currentArticleId != PushInsertHelper.getPushVideoId(currentFromId)) {
                            put(
                                FROM_PUSH_DOC_ID.key,
                                PushInsertHelper.getPushVideoId(currentFromId)
                            )
                        }
                    }
                    // Both values must have text to be parsed. Otherwise both keys get the -1
                    // sentinel. With text that fails to parse, parseLong still yields 0, so 0 and
                    // -1 mean different things downstream.
                    if (rootGid.hasText()
                        && info.prevVideoInfo?.articleId.hasText()
                    ) {
                        put(FROM_DOC_ID.key, StringUtils.parseLong(info.prevVideoInfo?.articleId, 0L))
                        put("rootGid", StringUtils.parseLong(rootGid, 0L))
                    } else {
                        put("rootGid", -1)
                        put(FROM_DOC_ID.key, -1)
                    }

                    if (info.reportInfo.isAutoFollowPlay) {
                        put("recType", RecTypeValue.AUTO_FOLLOW_PLAY.type)
                    }
                    put(PUBLISH_TIME.key, feedsDocEntity?.videoArticle?.publishTime)
                    // Refresh times here come from reportInfo.refreshCount, whereas the play logs
                    // use realTimeData.refreshTimes.
                    put(REFRESH_TIMES.key, info.reportInfo.refreshCount)

                    if (abt.hasText()) {
                        put("abt", abt)
                    }

                    if (info.recType.hasText()) {
                        put(REC_TYPE.key, info.recType)
                    }
                    if (!reqId.isNullOrEmpty()) {
                        put("outReqId", reqId)
                    }
                }.toString()
            } catch (e: Exception) {
                ""
            })
            setAbt(abt)
            tryAddExtraData(this, info)
        }, MutableLiveData()) {
            YoliLog.error(TAG, it.toString())
        }
    }

    /**
     * Reports the outcome of a search. IFANYRESULT is 1 when canJump is true and 0 otherwise, sent
     * together with the current shared search state and the recently watched videos.
     */
    @JvmStatic
    fun logSearchSuccess(canJump: Boolean) {
        VideoLogNet.logVideo(LogArg().apply {
            val subType = LogSubType.SEARCH_SUCCESS
            setSubType(subType.subType)
            setAbt(ServiceRouter.getService(ICookieService::class.java).getAbtVersion())
            setLog(try {
                JSONStringer().run {
                    `object`()
                    key(TIMESTAMP.key).value(ServerClock.getServerTime())
                    key(SUBTYPE.key).value(subType.subType)
                    key(CLICKFROM.key).value(SearchRealTimeDataHelper.clickFrom)
                    key(SEARCHWORD.key).value(SearchRealTimeDataHelper.searchWord)
                    key(SEARCHID.key).value(SearchRealTimeDataHelper.searchId)
                    key(WORDFROM.key).value(SearchRealTimeDataHelper.wordFrom)
                    key(IFANYRESULT.key).value(if (canJump) 1L else 0L)
                    key(DATE.key).value(getCurrentTimeFormat())
                    key(LASTWATCHVIDEOS.key).array()
                    // Each videoMaps entry becomes one object, with the map key as SOURCE and the
                    // map value as DOC_ID. An empty map yields an empty array.
                    SearchRealTimeDataHelper.videoMaps.forEach {
                        `object`()
                        key(SOURCE.key).value(it.key)
                        key(DOC_ID.key).value(it.value)
                        endObject()
                    }
                    endArray()
                    endObject()
                }.toString()
            } catch (e: Exception) {
                ""
            })
        }, MutableLiveData()) {
            YoliLog.error(TAG, it.toString())
        }
    }

    @JvmStatic
    fun logSwitchSearchTab(searchTab: Int) {
        // The shared tab is updated before logging, so this log and every later search or play
        // report carry the new tab.
        SearchRealTimeDataHelper.searchTab = searchTab

        VideoLogNet.logVideo(LogArg().apply {
            setSubType(LogSubType.SWITCH_SEARCH_TAB.subType)
            setAbt(ServiceRouter.getService(ICookieService::class.java).getAbtVersion())
            setLog(try {
                JSONStringer().run {
                    `object`()
                    key(SEARCHTAB.key).value(searchTab)
                    key(SEARCHWORD.key).value(SearchRealTimeDataHelper.searchWord)
                    key(SEARCHID.key).value(SearchRealTimeDataHelper.searchId)
                    key(WORDFROM.key).value(SearchRealTimeDataHelper.wordFrom)
                    key(CLICKFROM.key).value(SearchRealTimeDataHelper.clickFrom)
                    key(TIMESTAMP.key).value(ServerClock.getServerTime())
                    key(DATE.key).value(getCurrentTimeFormat())
                    key(LASTWATCHVIDEOS.key).array()
                    SearchRealTimeDataHelper.videoMaps.forEach {
                        `object`()
                        key(SOURCE.key).value(it.key)
                        key(DOC_ID.key).value(it.value)
                        endObject()
                    }
                    endArray()
                    endObject()
                }.toString()
            } catch (e: Exception) {
                ""
            })
        }, MutableLiveData()) {
            YoliLog.error(TAG, it.toString())
        }
    }

    /**
     * Records clickFrom in the shared search state, fires a separate click statistic with pageId
     * defaulting to "search_portal", and then sends the video log.
     */
    fun logClickSearchBox(clickFrom: Int, pageId: String? = null) {
        SearchRealTimeDataHelper.clickFrom = clickFrom
        FeedsStatisticsHelper.buildClickEvent(
            pageId = pageId ?: "search_portal",
            clickArea = "button_option"
        ).reportStat()

        VideoLogNet.logVideo(LogArg().apply {
            setSubType(LogSubType.CLICK_SEARCH_BOX.subType)
            setAbt(ServiceRouter.getService(ICookieService::class.java).getAbtVersion())
            setLog(try {
                JSONStringer().run {
                    `object`()
                    key(TIMESTAMP.key).value(ServerClock.getServerTime())
                    key(CLICKFROM.key).value(clickFrom)
                    key(LASTWATCHVIDEOS.key).array()
                    SearchRealTimeDataHelper.videoMaps.forEach {
                        `object`()
                        key(SOURCE.key).value(it.key)
                        key(DOC_ID.key).value(it.value)
                        endObject()
                    }
                    endArray()
                    endObject()
                }.toString()
            } catch (e: Exception) {
                ""
            })
        }, MutableLiveData()) {
            YoliLog.error(TAG, it.toString())
        }
    }

    /**
     * Reports how long a detail item was shown. fromId carries rootGid, watchDuration goes into
     * PERCENT, and the log position is fixed to "detail".
     */
    fun logStayLeave(
        info: DrareVanContentEntity,
        rootGid: String?,
        stayTime: Long,
        watchDuration: Int,
    ) {
        VideoLogNet.logVideo(LogArg().apply {
            val subType = LogSubType.STAY
            setSubType(subType.subType)
            setFromId(rootGid)
            val reqId = info.asVideoArticle()?.videoArticle?.outReqId
            val requestId = info.asVideoArticle()?.reportInfo?.requestId ?: ""
            // Same fallback as logPlayCompleteClick: outReqId, else reportInfo.requestId, else "".
            setOutReqId(if (reqId.isNullOrEmpty()) requestId else reqId)
            setSource(info.reportSource())
            setRecType(info.recType)
            setIssuedReason(info.reportIssuedReason())
            setLog(try {
                JSONObject().apply {
                    put(SUBTYPE.key, subType.subType)
                    put(DOC_ID.key, info.articleId)
                    put(STAY_TIME.key, stayTime)
                    put(TRANSPARENT.key, info.reportInfo.transparent ?: "")
                    put(DATE.key, getCurrentTimeFormat())
                    put("rootGid", StringUtils.parseLong(rootGid, 0L))
                    put(PERCENT.key, watchDuration)
                    put(LogReportKey.LOG_POSITION.key, "detail")
                    put("outReqId", if (reqId.isNullOrEmpty()) requestId else reqId)
                }.toString()
            } catch (e: Exception) {
                ""
            })
        }, MutableLiveData()) {
            YoliLog.error(TAG, it.toString())
        }
    }

    /**
     * Formats the device's local clock as a date-time string. Search logs also send ServerClock
     * time separately, so the two may differ.
     */
    private fun getCurrentTimeFormat(): String {
        val format = "yyyy-MM-dd kk:mm:ss"
        val date = DateFormat.format(format, System.currentTimeMillis())
        return date.toString()
    }

    /**
     * The only extra data added is the content's recType, set on the LogArg outside the JSON
     * payload.
     */
    private fun tryAddExtraData(logArg: LogArg, feedsContentEntity: DrareVanContentEntity) {
        logArg.setRecType(feedsContentEntity.recType)
    }

}
