/*
 * Builds string-keyed parameter maps for playback-screen events (seek, lock toggle, brightness,
 * volume and publisher click) and hands each map to NewMainModelStatUtils with the application
 * context and the caller's SourcePageInfo. Ad exposure goes to AdStatUtil.statAdvertShow instead.
 * Each function is stateless and self-contained, so callers may invoke them in any order. Every
 * map report sets categoryCode to the same constant and stores all values as strings, and nullable
 * entity fields pass through as null.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.utils

import app.common3.isAdOrTransparent
import app.AppContextHolder
import com.heytap.common.ad.bean.PagePositionInfo
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.mid_kit.common.stat_impl.NewMainModelStatUtils
import com.heytap.player.feature.tracker.PlayerTrackerHelper
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.hasRelation
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.video.unified.biz.utils.asVideoArticle
import com.heytap.video.unified.biz.utils.getCategoryName
import com.heytap.video.unified.biz.utils.getDeeplink2
import com.heytap.video.unified.biz.utils.getInstantAppLink2
import com.heytap.video.unified.biz.utils.getIssuedReason2
import com.heytap.video.unified.biz.utils.getPackageName
import com.heytap.video.unified.biz.utils.getSource3
import com.heytap.video.unified.biz.utils.getSourceName2
import com.heytap.video.unified.biz.utils.getTargetUrl2
import app.log4.YoliLog

/**
 * Progress becomes startTime and totalTime becomes endTime, both as decimal text; for example
 * 30000 and 120000 are stored as "30000" and "120000", and mode is passed through unchanged.
 */
internal fun reportVideoSeek(videoInfo: DrareVanContentEntity, sourcePageInfo: SourcePageInfo,
                       mode: String, progress: Long, totalTime: Long) {

    val paramMap = HashMap<String, String?>()
    paramMap["categoryCode"] = "10001"   //一级分类
    paramMap["docID"] = videoInfo.articleId  //目标文档id
    paramMap["title"] = videoInfo.title    //页面标题
    paramMap["startTime"] = progress.toString()
    paramMap["endTime"] = totalTime.toString()
    paramMap["setProgressMode"] = mode
    NewMainModelStatUtils.reportSeek(AppContextHolder.getInstance().getAppContext(), sourcePageInfo, paramMap)
}

/**
 * 上报屏锁状态
 */
internal fun reportScreenLockStatus(videoInfo: DrareVanContentEntity, sourcePageInfo: SourcePageInfo, isLock: Boolean) {

    val paramMap = HashMap<String, String?>()
    paramMap["category"] = videoInfo.getCategoryName()   //一级分类
    paramMap["docID"] = videoInfo.articleId  //目标文档id
    paramMap["mediaID"] = videoInfo.itemID  //网红id
    paramMap["categoryCode"] = "10001"   //一级分类
    // The Boolean is sent as the text "on" or "off", not as true or false.
    paramMap.put("lockStatus", if (isLock) "on" else "off")

    NewMainModelStatUtils.reportLockStatusClick(AppContextHolder.getInstance().getAppContext(), sourcePageInfo, paramMap)

}

/**
 * Both Float values are converted with toString, so 0.5f is stored as "0.5", under the
 * startBrightness and endBrightness keys.
 */
internal fun reportBrightness(videoInfo: DrareVanContentEntity, sourcePageInfo: SourcePageInfo, oldState:Float, newState:Float) {

    val paramMap = HashMap<String, String?>()
    paramMap["categoryCode"] = "10001"   //一级分类
    paramMap["docID"] = videoInfo.articleId  //目标文档id
    paramMap["title"] = videoInfo.title    //页面标题

    paramMap["startBrightness"] = oldState.toString()
    paramMap["endBrightness"] = newState.toString()

    NewMainModelStatUtils.reportVolume(AppContextHolder.getInstance().getAppContext(), sourcePageInfo, paramMap)
}

/**
 * Has the same map layout as the brightness report, but uses the startVolume and endVolume keys.
 */
internal fun reportVolume(videoInfo: DrareVanContentEntity, sourcePageInfo: SourcePageInfo, oldState: Float, newState: Float) {

    val paramMap = HashMap<String, String?>()
    paramMap["categoryCode"] = "10001"   //一级分类
    paramMap["docID"] = videoInfo.articleId  //目标文档id
    paramMap["title"] = videoInfo.title    //页面标题

    paramMap["startVolume"] = oldState.toString()
    paramMap["endVolume"] = newState.toString()

    NewMainModelStatUtils.reportVolume(AppContextHolder.getInstance().getAppContext(), sourcePageInfo, paramMap)

}

internal fun reportAdItemExpose(info: DrareVanContentEntity, positionInStream: Int) {
    YoliLog.info("reportAdItemExpose", "reportAdItemExpose, info id: ${info.itemID}")

    // Only ad or transparent style types are reported; for any other entity the function only
    // writes the log line above.
    if (info.styleType.isAdOrTransparent()) {
        // Position info is built only when the entity converts to a video article that has
        // realTimeData, using its refresh count, its position and the issued reason; otherwise
        // null is passed.
        val pagePositionInfo: PagePositionInfo? = info.asVideoArticle()?.realTimeData?.let {
            PagePositionInfo(it.refreshTimes, it.position, info.getIssuedReason2())
        }
        // The page label is fixed to "horizontalLandscapeFeed". The target URL fills two argument
        // slots, and the last five arguments are null.
        AdStatUtil.statAdvertShow(0, info.fromId, positionInStream,
            info.articleId, info.getTargetUrl2(),
            info.title, info.getSourceName2(), false, pagePositionInfo,
            AdStatUtil.toAdType(info.styleType),
            info.getSource3(), "horizontalLandscapeFeed", info.getTargetUrl2(),
            info.getDeeplink2(), info.getPackageName(), info.getInstantAppLink2(),
            null, null, null, null, null)
    }
}

internal fun reportPublisherClick(videoInfo: UnifiedVideoArticleEntity, publisherInfo: PublisherInfo,  sourcePageInfo: SourcePageInfo) {

    val paramMap = HashMap<String, String?>()
    paramMap["category"] = videoInfo.getCategoryName()
    paramMap["docID"] = videoInfo.articleId  //目标文档id
    paramMap["mediaID"] = videoInfo.itemID
    paramMap["mediaName"] = publisherInfo.name

    // Following is "1" when the entity has a relation, otherwise "0".
    paramMap["following"] = if (videoInfo.hasRelation()) "1" else "0"
    // If there is no tracker or no prepare time, the safe-call chain yields null, and toString()
    // stores the text "null".
    paramMap["playTime"] = (PlayerTrackerHelper.getPlayerTracker(videoInfo)?.playState?.prepareTime).toString()

    paramMap["contentProvider"] = publisherInfo.mediaSource
    paramMap["categoryCode"] = "10001"
    NewMainModelStatUtils.reportPublisherClick(AppContextHolder.getInstance().getAppContext(), sourcePageInfo, paramMap)
}
