/*
 * Sends play statistics for video ads as a one-element JSON array handed to LogBusiness under the
 * videoPlay name. It covers a start event, 25, 50 and 75 percent marks and an end event. The start
 * event also passes the ad's viewability tracking URLs for that event type to AdMonitorManager.
 * The percent marks are guarded by flags stored on the AdVideoStatistic passed in, so each mark is
 * sent once per statistic object. Reusing one object for a playback is what prevents duplicate
 * reports.
 */
package com.heytap.common.ad.utils

import android.view.View
import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.common.ad.bean.AdVideoStatistic
import com.heytap.common.ad.constants.AdClickType
import com.heytap.common.ad.log.LogBusiness
import com.heytap.common.ad.stat.AdStatUtil
import com.ixtavio.monitor.api.AdMonitorManager
import org.json.JSONException
import org.json.JSONStringer

/**
 *
 * @desc 视频播放上报控制
 *
 **/
object VideoAdReportHelper {
    private const val TAG = "VideoStateHelper"
    /**
     * These codes are written as enterId in the log and also pick the matching tracking entry by
     * its type.
     */
    private const val AD_EXPOSE_TYPE_START = 101      //视频广告开始播放
    private const val AD_EXPOSE_TYPE_PLAY_25 = 102   //视频广告播放进度达到25%
    private const val AD_EXPOSE_TYPE_PLAY_50 = 103   //视频广告播放进度达到50%
    private const val AD_EXPOSE_TYPE_PLAY_75 = 104   //视频广告播放进度达到75%
    private const val AD_EXPOSE_TYPE_PLAY_END = 105  //视频广告播放结束


    /**
     * Sends the highest quartile mark not yet reported. Negative positions, positions before
     * videoPosition, non-positive durations and a null statistic send nothing.
     */
    fun exposePlayProgress(
        adVideoStatistic: AdVideoStatistic?,
        videoPosition: Long,
        videoCurrentPosition: Long,
        videoDuration: Long,
        fromId: Int = 0,
        channel: Int,
    ) {
        if (videoCurrentPosition < 0L || videoDuration <= 0L ||
            videoCurrentPosition < videoPosition) return //播放万进度才进行上报算法计算
        adVideoStatistic ?: return //广告视频为空
        // Example: 30000 of 120000 ms gives 25. A zero duration, meaning the length is not yet
        // known, returns above before this division.
        val processPercent =
            (videoCurrentPosition.toFloat() / videoDuration.toFloat() * 100)
                .toInt()
        // Only one mark is sent per call. A jump from 10% to 80% sends 75 now, then 50 and 25 on
        // the next two calls that pass the guards, because the lower flags are still false.
        if (processPercent >= 75
            && !adVideoStatistic.hasExpose75
        ) { //播放进度已达75%
            YoliLog.debug(TAG, "exposePlayProgress 75")
            adVideoStatistic.hasExpose75 = true
            statAdLog(
                adVideoStatistic,
                AD_EXPOSE_TYPE_PLAY_75,
                videoCurrentPosition,
                adPosId = fromId,
                channel = channel
            )

        } else if (processPercent >= 50
            && !adVideoStatistic.hasExpose50
        ) { //播放进度已达50%
            YoliLog.debug(TAG, "exposePlayProgress 50")
            adVideoStatistic.hasExpose50 = true
            statAdLog(
                adVideoStatistic,
                AD_EXPOSE_TYPE_PLAY_50,
                videoCurrentPosition,
                adPosId = fromId,
                channel = channel
            )

        } else if (processPercent >= 25
            && !adVideoStatistic.hasExpose25
        ) { //播放进度已达25%
            YoliLog.debug(TAG, "exposePlayProgress 25")
            adVideoStatistic.hasExpose25 = true
            statAdLog(
                adVideoStatistic,
                AD_EXPOSE_TYPE_PLAY_25,
                videoCurrentPosition,
                adPosId = fromId,
                channel = channel
            )
        }

    }

    /**
     * Fires the monitoring URLs before logging, which the progress and end events do not do; a
     * null statistic skips both steps.
     */
    fun exposeStartPlay(
        adVideoStatistic: AdVideoStatistic?,
        currentPosition: Long,
        fromId: Int = 0,
        view: View?,
        channel : Int
    ) {
        // 广告监测 开始播放
        trackExposeUrls(adVideoStatistic, AD_EXPOSE_TYPE_START, view)
        statAdLog(
            adVideoStatistic,
            AD_EXPOSE_TYPE_START,
            currentPosition,
            adPosId = fromId,
            posId = AdClickType.AD_VIDEO_PLAY.posId,
            channel = channel
        )
    }

    fun exposeStopPlay(
        entity: AdVideoStatistic,
        currentPosition: Long,
        fromId: Int = 0,
        channel : Int
    ) {
        // Negative positions are dropped; the end event has no flag, so every other call sends a
        // report.
        if (currentPosition < 0L) return
        YoliLog.verbose(TAG ,"exposeStopPlay pos:$currentPosition")
        statAdLog(
            entity,
            AD_EXPOSE_TYPE_PLAY_END,
            currentPosition,
            adPosId = fromId,
            posId = AdClickType.AD_VIDEO_PLAY.posId,
            channel = channel
        )
    }


    private fun statAdLog(
        adVideoStatistic: AdVideoStatistic?,
        type: Int,
        playProgress: Long,
        posId: String = "",
        adPosId: Int = 0,
        channel: Int
    ) {
        // A null statistic or a type of -1 sends nothing.
        if (null == adVideoStatistic || type == -1) return
        var logJson: String
        val stringer = JSONStringer()
        try {
            stringer.array()
            stringer.`object`()
            // The fromId key holds the statistic's formId, while adPosId holds the caller's fromId
            // argument.
            stringer.key("fromId").value(adVideoStatistic.formId)
            stringer.key("time").value(System.currentTimeMillis())
            stringer.key("adId").value(adVideoStatistic.adId)
            stringer.key("transparent").value(adVideoStatistic.transparent)
            stringer.key("enterId").value(type)
            stringer.key("posId").value(posId)
            stringer.key("adPosId").value(adPosId)
            // count is always 1, and eventValue is the play position in whatever unit the caller
            // passed.
            stringer.key("count").value(1L)
            stringer.key("eventValue").value(playProgress)
            stringer.endObject()
            stringer.endArray()
            logJson = stringer.toString()
            // A null or empty adCode on the statistic falls back to AdStatUtil.CURRENT_AD_CODE.
            val code = adVideoStatistic.adCode.takeIf { !it.isNullOrEmpty() } ?: AdStatUtil.CURRENT_AD_CODE
            YoliLog.debug(TAG, "statAdLog logJson:$logJson adCode:$code")
            LogBusiness(
                logJson,
                null,
                "videoPlay",
                null,
                adSource = adVideoStatistic.source,
                adCode = code,
                adSourceModule = channel
            ).send()
        } catch (e: JSONException) {
            // A JSON building error is only logged, and the event is then not sent.
            YoliLog.error(TAG, "statAdLog.exception:${e.message}")
        }

    }

    private fun trackExposeUrls(adVideoStatistic: AdVideoStatistic?, type: Int, view: View?) {
        // Without a view or an application context, no monitoring call is made.
        if (null == view) return
        // 获取 application 上下文
        val context = AppContextHolder.getInstance().getContext() ?: return
        // 获取视频 曝光监测链接
        val urls = findExposeUrls(adVideoStatistic, type)
        if (urls.isEmpty()) {
            YoliLog.error(TAG, "expose return for can not find the special code")
            return
        }
        // At most the first five URLs are used; for example, seven URLs yield five monitor calls.
        val urlSize = urls.size.coerceAtMost(5)
        for (i in 0 until urlSize) {
            val url = urls[i]
            // 进行检测
            AdMonitorManager.getInstance().onVideoViewabilityExpose(context, url, view, 0)
        }
    }

    private fun findExposeUrls(adVideoStatistic: AdVideoStatistic?, type: Int): List<String> {
        // Returns the URLs of the first tracking entry whose type matches; if that entry's urls
        // are null, the result is empty and later entries are not searched.
        if (null == adVideoStatistic || type == -1 || adVideoStatistic.tracking.isEmpty()) return emptyList()
        adVideoStatistic.tracking.forEach {
            // 根据 type 获取 视频监测链接
            if (type == it.type) {
                return it.urls ?: emptyList()
            }
        }
        return emptyList()
    }

}
