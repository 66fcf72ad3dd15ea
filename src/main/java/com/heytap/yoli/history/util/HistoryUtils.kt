/*
 * Routes a tapped watch-history record to the matching playback screen, and separately reports
 * such taps for statistics. jumpToDetail picks a path by history type. Short videos open the feeds
 * content page, or the detail feed shared with short drama feeds when their content is type 5.
 * Drama records pass their info to TellaToModuleService. Long video and all other types go through
 * jumpToDetailFeed, which either calls the detail feed service or builds a deep link.
 * VipHistoryData, when given, supplies the neighbouring history entries shown with the tapped
 * item. jumpToHistoryItem only reports and never navigates.
 */
package com.heytap.yoli.history.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import app.route.PageNavigationUtils
import app.service.ServiceRouter
import app.stat.StatisticsPageTracker
import com.alibaba.android.arouter.facade.Postcard
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import com.heytap.longvideo.database.history.entity.HistoryType
import com.heytap.longvideo.database.history.entity.VipHistoryData
import com.heytap.mid_kit.common.network.operator.HistoryModeOperator
import com.heytap.mid_kit.common.network.operator.SmallVideoConstantsOperator
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.isContentType5
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.IVideoDetailFeedService
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.commoninterface.ellatia.controller.TellaToModuleService
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.endSession
import com.heytap.yoli.component.utils.isCurrentSection
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.datalist.videolist.utils.FeedClickHelper
import com.heytap.yoli.plugin.mine.ui.history.HistoryActivity
import com.heytap.yoli.plugin.mine.util.historyDataConvertFeeds
import feeds.stat.FeedsStatisticsHelper
import longvideo.config.LongVideoConfig
import com.heytap.yoli.R

object HistoryUtils {

    private const val TAG = "HistoryUtils"
    /**
     * Base URI for every deep link that resolveDetailUri builds when featureType is not 10004.
     */
    private const val LONG_VIDEO_DETAIL_URI = "yoli://yoli.com/yoli/longvideo/videodetail"
    /**
     * Base URI used only when featureType is 10004.
     */
    private const val MIX_VIDEO_DETAIL_URI = "yoli://yoli.com/detail_feed_video_yoli/mix_video"

    /**
     * Entry point for opening a history item. A null activity is logged and nothing opens. Only
     * SHORT_VIDEO_GROUP stays on the current screen.
     */
    fun jumpToDetail(
        activity: Activity?,
        data: HistoryDataEntity,
        position: Int,
        vipData: VipHistoryData?,
    ) {
        if (activity == null) {
            YoliLog.error(TAG, "jumpToDetail error: activity is null!")
            return
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "type:" + data.historyType)
        }
        when (data.historyType) {

            HistoryType.SHORT_VIDEO -> {
                jumpToShortVideoFeedActivity(activity, data, vipData, position)
            }

            HistoryType.SHORT_VIDEO_GROUP -> {
                scrollToHistoryTab(activity)
            }

            HistoryType.SHORT_DRAMA_FEED -> {
                jumpToSmallVideoOrDrama(activity, data, vipData, position)
            }

            HistoryType.SHORT_DRAMA -> {
                jumpToTellaTo(data, position)
            }

            // LONG_VIDEO and the else branch call the same method, so any unlisted type is treated
            // like a long video.
            HistoryType.LONG_VIDEO -> {
                jumpToDetailFeed(activity, data, vipData)
            }

            else -> {
                jumpToDetailFeed(activity, data, vipData)
            }
        }
    }

    /**
     * Does nothing if the activity is not a HistoryActivity or has no container fragment, because
     * of the as? cast and the null-checked chain.
     */
    private fun scrollToHistoryTab(activity: Activity) {
        ((activity as? HistoryActivity)?.getContainerFragmentInstance())?.scrollToTab(3)
    }

    /**
     * contentEntity is passed only by jumpToShortVideoFeedActivity, which has already converted
     * the record. Other callers leave it null so it is converted here.
     */
    private fun jumpToSmallVideoOrDrama(
        activity: Activity,
        data: HistoryDataEntity,
        vipData: VipHistoryData?,
        position: Int,
        contentEntity: DrareVanContentEntity? = null,
    ) {
        val historyMode = data.shortSmallHistoryMode
        // With no history mode there is nothing to convert, so the tap is logged and dropped.
        if (historyMode == null) {
            YoliLog.error(
                TAG,
                "jumpToDetailFeedActivityForSmallVideoOrDrama error: shortSmallHistoryMode is null!"
            )
            return
        }
        // Statistics record for this open; position is the tapped row index.
        val historyStatInfo = SourcePageInfo(
            "4002", -1,
            "-1",
            position, 0
        )

        // A passed entity wins. Otherwise SHORT_DRAMA_FEED records become drama feed entities and
        // any other type becomes a video article entity.
        val videoFeedsContentEntity =
            contentEntity ?: if (data.historyType == HistoryType.SHORT_DRAMA_FEED) {
                HistoryModeOperator.historyModeToTellaToFeedEntity(historyMode)
            } else {
                HistoryModeOperator.historyModeToVideoArticleEntity(historyMode)
            }
        // Neighbouring items for the detail feed, kept in the order of
        // vipData.shortSmallHistoryList. The list stays empty when vipData is null or its list is
        // null or empty. Example: entries [drama feed, small video, non-small contentType, null
        // mode] give two items, because the last two are skipped.
        val historyList = ArrayList<DrareVanContentEntity>()
        vipData?.let {
            if (it.shortSmallHistoryList
                    .isNullOrEmpty()
            ) return@let
            for (history in it.shortSmallHistoryList) {
                val historyListMode = history.shortSmallHistoryMode ?: continue
                val tempHistoryListEntity = when {
                    history.historyType == HistoryType.SHORT_DRAMA_FEED ->
                        HistoryModeOperator.historyModeToTellaToFeedEntity(historyListMode)

                    SmallVideoConstantsOperator.isSmallVideo(historyListMode.contentType) ->
                        HistoryModeOperator.historyModeToVideoArticleEntity(historyListMode)

                    else -> null
                }
                if (tempHistoryListEntity != null) {
                    historyList.add(tempHistoryListEntity)
                }
            }
        }

        // Opens the detail feed on the tapped entity, with the collected list as its companions,
        // in HISTORY business mode.
        FeedClickHelper.openDetailFeed(
            activity,
            null,
            videoFeedsContentEntity,
            historyList,
            null,
            0,
            0,
            0,
            OperatingMode.DEFAULT,
            ListBusinessMode.HISTORY,
            false,
            false,
            ComeFromType.COME_FROM_TYPE_HISTORY,
            historyStatInfo,
            "0",
        )
    }

    /**
     * Uses the deep-link path when featureType is 1 or 2, the relative short playstyle is
     * configured, or the device is special-shaped. Otherwise it opens the detail feed service with
     * a fixed video channel.
     */
    private fun jumpToDetailFeed(
        activity: Activity,
        data: HistoryDataEntity,
        vipData: VipHistoryData?,
    ) {
        if (data.featureType == 1 || data.featureType == 2 ||
            LongVideoConfig.isRelativeShortPlaystyle() || isSpecialShapedDevice()
        ) {
            openHistoryActivity2(activity, data)
        } else {
            ServiceRouter.getService(IVideoDetailFeedService::class.java)
                .jumpToDetailFeedActivity(
                    activity, Channel().apply {
                        channelId = "video"
                        source = "youli"
                        type = "video"
                    },
                    historyDataConvertFeeds(data),
                    vipData?.run {
                        // Companions come from vipData.historyList, not the short/small list used
                        // by jumpToSmallVideoOrDrama. A null vipData passes null.
                        historyDataConvertFeeds(vipData.historyList)
                    },
                    null, 0, 0, 0,
                    OperatingMode.DEFAULT,
                    ListBusinessMode.HISTORY,
                    false,
                    false,
                    ComeFromType.COME_FROM_TYPE_HISTORY,
                    SourcePageInfo(StatisticsPageTracker.getLastPageId()),
                    "1",
                    null
                )
        }
    }

    fun jumpToTellaTo(
        data: HistoryDataEntity,
        position: Int,
    ) {
        // Returns silently when there is no drama info. The position argument is not used, and
        // this path only updates drama info through TellaToModuleService.
        val tellaToInfo = data.tellaToHistoryInfo?.tellaToInfo ?: return
        ServiceRouter.getService(TellaToModuleService::class.java)
            .updateDramaInfo(tellaToInfo)
    }

    /**
     * Unlike jumpToSmallVideoOrDrama, a missing history mode returns here without logging.
     */
    private fun jumpToShortVideoFeedActivity(
        activity: Activity,
        data: HistoryDataEntity,
        vipData: VipHistoryData?,
        position: Int,
    ) {
        val historyMode = data.shortSmallHistoryMode ?: return
        val historyStatInfo = SourcePageInfo(
            "4002", -1,
            "-1",
            position, 0
        )
        val videoFeedsContentEntity = HistoryModeOperator.historyModeToVideoArticleEntity(
            historyMode
        )
        // Type-5 content is sent to the detail feed path with the already converted entity, so it
        // is not converted a second time.
        if (videoFeedsContentEntity.isContentType5()) {
            jumpToSmallVideoOrDrama(activity, data, vipData, position, videoFeedsContentEntity)
        } else {
            // Sets the page ids on the statistics record only for this normal path, right before
            // showFeedsContent reads them.
            val jumpToNormal = {
                historyStatInfo.pageID = "6001"
                historyStatInfo.sPageID = "4002"
                ServiceRouter.getService(IAppService::class.java).showFeedsContent(
                    activity, videoFeedsContentEntity,
                    ComeFromType.COME_FROM_TYPE_HISTORY, false, false, historyStatInfo
                )
            }
            // If the entity is in the current section, its session is ended before the content
            // page is opened.
            if (videoFeedsContentEntity.isCurrentSection()) {
                videoFeedsContentEntity.endSession()
            }
            jumpToNormal.invoke()
        }
    }

    /**
     * Only reports the click and never navigates. pageId is used only for SHORT_DRAMA, the
     * activity only for LONG_VIDEO, and any other type reports nothing.
     */
    fun jumpToHistoryItem(
        activity: Context?,
        data: HistoryDataEntity,
        position: Int,
        pageId: String,
    ) {
        when (data.historyType) {
            HistoryType.LONG_VIDEO -> {
                HistoryReportUtils.reportHistoryItem(activity, data, position)
            }

            // Each short type is converted with the same operator that the navigation path uses
            // for that type, so the reported entity matches what is opened.
            HistoryType.SHORT_VIDEO -> {
                val historyMode = data.shortSmallHistoryMode
                reportShortVideoContent(
                    HistoryModeOperator.historyModeToVideoArticleEntity(
                        historyMode
                    ), position
                )
            }

            HistoryType.SHORT_DRAMA_FEED -> {
                val historyMode = data.shortSmallHistoryMode
                reportShortVideoContent(
                    HistoryModeOperator.historyModeToTellaToFeedEntity(
                        historyMode
                    ), position
                )
            }

            HistoryType.SHORT_DRAMA -> {
                reportShortVideoContent(
                    HistoryModeOperator.historyModeToTellaToDetailEntity(
                        data.tellaToHistoryInfo.tellaToInfo,
                        pageId
                    ),
                    position
                )
            }

            else -> {}
        }
    }


    /**
     * All short-video, drama-feed and drama clicks are reported under the same list and page
     * labels, with no extra fields.
     */
    private fun reportShortVideoContent(data: DrareVanContentEntity, position: Int) {
        FeedsStatisticsHelper.reportPoolClick(
            data, position,
            "content_list",
            "short_video_history", null, null, null
        )
    }


    /**
     * Checks run in order and the first match wins. An "edu^" cpSource shows an unsupported toast
     * and stops. "youkumobile" opens the record's own deepLink. Any other featureType than 1 gets
     * a built URI, and featureType 1 gets a router path.
     */
    private fun openHistoryActivity2(context: Context?, data: HistoryDataEntity?) {
        data ?: return
        val isDebug = BuildFlags.isDebug
        if (isDebug) {
            YoliLog.debug(
                TAG,
                "openHistoryActivity: cpSource= " + data.cpSource + ", featureType= " + data.featureType
            )
        }

        if (data.cpSource != null && data.cpSource.startsWith("edu^")) {
            // The toast uses the application context and its resources, not the context passed in.
            ToastUtils.showToast(
                AppContextHolder.get().context(),
                AppContextHolder.get().context().resources.getString(R.string.unsupported_play),
                false
            )
            return
        } else if (data.cpSource == "youkumobile") {
            if (isDebug) {
                YoliLog.debug(TAG, "openHistoryActivity(youku):  jumpPath= " + data.deepLink)
            }
            JumpHelper.openPath(data.deepLink, context)
        } else {
            if (data.featureType != 1) {
                val finalPath: String = resolveDetailUri(data)
                if (isDebug) {
                    YoliLog.debug(
                        TAG,
                        "openHistoryActivity(Not FEATURE): featureType= " + data.featureType + ", path= " + finalPath
                    )
                }
                JumpHelper.openPath(finalPath, context)
            } else {
                // Example: sid "abc" with eid "e1" gives "videodetail?linkValue=abc&videoEid=e1".
                // An empty or null eid leaves "videodetail?linkValue=abc".
                var path = "videodetail?" + "linkValue=" + data.sid
                if (!TextUtils.isEmpty(data.eid)) {
                    path = "$path&videoEid=${data.eid}"
                }
                // If the path does not parse into a postcard, nothing opens and no message is
                // shown.
                val postcard: Postcard? = PageNavigationUtils.parseDeepLink(context, path)
                postcard?.apply {
                    JumpHelper.openPostcard(this, context)
                }
            }
        }
    }

    /**
     * Only reached for featureType other than 1. 10004 selects the mix video page, and every other
     * value, including 2, selects the long video page.
     */
    private fun resolveDetailUri(data: HistoryDataEntity): String {
        return if (data.featureType == 10004)
            buildMixVideoUri(data)
        else
            buildLongVideoUri(data)
    }

    /**
     * Each map entry becomes an encoded query parameter. Because the map is a HashMap, the
     * parameter order in the string is not fixed.
     */
    private fun buildMixVideoUri(data: HistoryDataEntity): String {
        val builder = Uri.parse(MIX_VIDEO_DETAIL_URI).buildUpon()
        val videoDetailQueryMap = buildMixVideoQuery(data)
        for (key in videoDetailQueryMap.keys) {
            builder.appendQueryParameter(key, videoDetailQueryMap[key])
        }
        return builder.toString()
    }

    /**
     * Fixed fields plus fields from the record. Example: featureType 10004 and second 120 give
     * poolContentType=10004 and videoPlayTime=120.
     */
    private fun buildMixVideoQuery(data: HistoryDataEntity): Map<String, String> {
        return hashMapOf(
            "fromId" to "ugc",
            "channelSource" to "youli",
            "sid" to data.sid,
            "vid" to data.vid,
            "scene" to "1",
            "poolContentType" to "${data.featureType}",
            "videoPlayTime" to "${data.second}",
            "playSource" to data.cpSource,
        )
    }

    /**
     * Same append loop as buildMixVideoUri, applied to the long video base URI and query.
     */
    private fun buildLongVideoUri(data: HistoryDataEntity): String {
        val builder = Uri.parse(LONG_VIDEO_DETAIL_URI).buildUpon()
        val videoDetailQueryMap = buildLongVideoQuery(data)
        for (key in videoDetailQueryMap.keys) {
            builder.appendQueryParameter(key, videoDetailQueryMap[key])
        }
        return builder.toString()
    }

    /**
     * Resumes at data.second on the long video page. watchType is always "2", and videoEid carries
     * the record's eid.
     */
    private fun buildLongVideoQuery(data: HistoryDataEntity): Map<String, String> {
        return hashMapOf(
            "linkValue" to data.sid,
            "watchType" to "2",
            "playSource" to data.cpSource,
            "videoEid" to data.eid,
            "videoPlayTime" to "${data.second}",
        )
    }
}
