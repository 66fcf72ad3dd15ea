/*
 * Reports minors-mode player analytics for a long-video detail bean. setVideoDetail stores the
 * bean and returns this object, so it must be called before the content-based report methods,
 * which read parentSid, titles, vid, contentType, totalTime and sourceType from it. Each report
 * fills parameters through inherited helpers (createContentParams, createOtherParams, putParam)
 * and then calls reportEvent with a pair of event codes. The mode-switch, error and minors-result
 * reports do not read the bean, and reportWatchDuration uses its own StatReporter2 instead of this
 * object.
 */
package com.heytap.minors.player.statistic

import com.heytap.longvideo.framework.utils.MinorsModeChecker
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.component.stat.StatReporter2
import connection.ConnectionUtils
import java.util.Locale

class LongVideoStatistic : MinorsStatisticContent() {
    /**
     * Null until setVideoDetail is called; the bean-based reports check it on each call.
     */
    private var videoDetail: VideoDetailBean? = null

    fun setVideoDetail(videoDetail: VideoDetailBean?): LongVideoStatistic {
        this.videoDetail = videoDetail
        return this
    }

    /**
     * Returns this for chaining, like setVideoDetail.
     */
    fun reportPageExposure(): LongVideoStatistic {
        with(videoDetail) {
            val metadata = this?.metadata
            // When the bean or its metadata is null, no content params are built and the miss is
            // logged.
            if (null != metadata) {
                createContentParams(
                    null,
                    null,
                    metadata.parentSid,
                    metadata.parentTitle,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null
                )
            } else {
                logMissingBean("reportPageExposure")
            }
        }

        // Runs whether or not metadata was present, so the page exposure is sent even after
        // logMissingBean.
        reportEvent("10001", "20180004")
        return this
    }

    fun reportContentExposure() {
        // apply returns its non-null receiver, so the trailing logMissingBean runs only when
        // videoDetail is null.
        videoDetail?.apply {
            createOtherParams(
                "0",
                null,
                MinorsModeChecker.getModeCode(),
                metadata?.playListCode)
            createContentParams(
                "filter_entrance",
                "longVideo",
                metadata?.parentSid,
                metadata?.parentTitle,
                vid,
                metadata?.title,
                "11",
                metadata?.contentType,
                totalTime * 1000L,
                sourceType
            )
            reportEvent("10001", "20180007")
        } ?: logMissingBean("reportContentExposure")
    }

    /**
     * The defaults "-1" and "0" are used when callers pass no position type or module-open flag.
     */
    fun reportClickExposure(
        positionType: String = "-1",
        moduleOpen: String = "0",
    ) {
        // As in reportContentExposure, apply makes the elvis branch run only for a null
        // videoDetail.
        videoDetail?.apply {
            createModelParams(
                "positive-shortvideo",
                metadata?.title
            )
            createOtherParams(
                moduleOpen,
                null,
                MinorsModeChecker.getModeCode(),
                metadata?.playListCode
            )
            createContentParams(
                positionType,
                "longVideo",
                metadata?.parentSid,
                metadata?.parentTitle,
                vid,
                metadata?.title,
                "11",
                metadata?.contentType,
                totalTime * 1000L,
                sourceType
            )
            reportEvent("10001", "20180006")
        } ?: logMissingBean("reportClickExposure")
    }

    /**
     * Both levels default to -1f when not supplied.
     */
    fun reportVolume(
        volumeMode: String? = "-1",
        volumeLevel: Float = -1f,
        curVolumeLevel: Float = -1f,
    ) {
        // With let, the elvis fallback follows the lambda's result; a null videoDetail calls
        // logMissingBean.
        videoDetail?.let { detail ->
            createContentParams(
                null, "longVideo",
                detail.metadata?.parentSid,
                detail.metadata?.parentTitle,
                detail.vid,
                detail.metadata?.title,
                "11",
                detail.metadata?.contentType,
                detail.totalTime * 1000L,
                detail.sourceType
            )
            // A detail bean with an empty videos list sends a null pay type.
            createConventionalParams(
                detail.videos?.getOrNull(0)?.metadata?.payStatus?.toString(),
                null,
                volumeMode
            )
            // The level passes through clampUnit and is scaled by 100; if clampUnit gives 0.5 the
            // param is "50.00". Locale.US keeps a dot as the decimal separator whatever the device
            // locale is.
            putParam("startVolume", String.format(Locale.US, "%.2f", clampUnit(volumeLevel) * 100))
            putParam("endVolume", String.format(Locale.US, "%.2f", clampUnit(curVolumeLevel) * 100))
            reportEvent("10002", "20222003")
        } ?: logMissingBean("reportVolume")
    }

    /**
     * Takes the same parameter names as reportVolume, but here they carry brightness levels.
     */
    fun reportBrightness(
        volumeMode: String? = "-1",
        volumeLevel: Float = -1f, curVolumeLevel: Float = -1f,
    ) {
        videoDetail?.let { detail ->
            val chargeSid = detail.metadata?.parentSid
            val movieTitle = detail.metadata?.parentTitle
            val contentId = detail.vid
            val contentTitle = detail.metadata?.title
            val cType = detail.metadata?.contentType
            val duration = detail.totalTime * 1000L
            createContentParams(
                null, "longVideo",
                chargeSid, movieTitle, contentId, contentTitle, "11", cType, duration,
                detail.sourceType
            )
            // As in reportVolume, an empty videos list sends a null pay type.
            createConventionalParams(
                detail.videos?.getOrNull(0)?.metadata?.payStatus?.toString(),
                null,
                volumeMode
            )
            // Formatted like the volume params: clamped, times 100, two decimals with a dot.
            putParam("startBrightness", String.format(Locale.US, "%.2f", clampUnit(volumeLevel) * 100))
            putParam("endBrightness", String.format(Locale.US, "%.2f", clampUnit(curVolumeLevel) * 100))
            reportEvent("10002", "20222004")
        } ?: logMissingBean("reportBrightness")
    }

    fun reportModeSwitch(mode: String) {
        // isOpen is "1" when ConnectionUtils reports a connection and "0" otherwise.
        putParam("isOpen", if (ConnectionUtils.isConnected()) "1" else "0")
        putParam("mode", mode)
        putParam("ageLevel", MinorsModeChecker.getModeCode())
        reportEvent("10005", "24090501")
    }

    /**
     * A timeLength of -1 is sent when the caller gives none.
     */
    fun reportWatchDuration(timeLength: Long = -1L) {
        // Builds the event on a new StatReporter2 with only timeLength and ageLevel, outside this
        // object's putParam and reportEvent path.
        StatReporter2().prepare().putParams(
            mapOf(
                "timeLength" to timeLength.toString(),
                "ageLevel" to MinorsModeChecker.getModeCode()
            )
        ).reportEvent("10005", "24090502")
    }

    /**
     * Either code defaults to "-1" when omitted; explicit nulls are passed on to putParam as
     * given.
     */
    fun reportError(errorCode: String? = "-1", errorReason: String? = "-1") {
        putParam("errorCode", errorCode)
        putParam("errorReason", errorReason)
        reportEvent("10002", "23040202")
    }

    fun reportPlaylistInfo() {
        // Has no elvis fallback, so a null videoDetail sends nothing and logs nothing.
        videoDetail?.let {
            val chargeSid = it.metadata?.parentSid
            val movieTitle = it.metadata?.parentTitle
            val contentId = it.vid
            val contentTitle = it.metadata?.title
            val cType = it.metadata?.contentType
            val duration = it.totalTime * 1000L
            createContentParams(
                null, "longVideo",
                chargeSid, movieTitle, contentId, contentTitle, "11", cType, duration,
                it.sourceType
            )
            // A missing playlist code is sent as "-1".
            putParam("playlistCode", it.metadata?.playListCode ?: "-1")
            putParam("minorsAgeLevel", MinorsModeChecker.getModeCode())
            // ageLevel is fixed at "-1" here, while the mode code goes in minorsAgeLevel.
            putParam("ageLevel", "-1")
            reportEvent("10005", "24120501")
        }
    }

    fun reportComplaint(
        reportReasonID: String = "-1",
        reportReasonList: String = "-1",
        content: String?,
    ) {
        // As in reportPlaylistInfo, a null videoDetail skips the report without logging.
        videoDetail?.let {
            val chargeSid = it.metadata?.parentSid
            val movieTitle = it.metadata?.parentTitle
            val contentId = it.vid
            val contentTitle = it.metadata?.title
            val cType = it.metadata?.contentType
            val duration = it.totalTime * 1000L
            createContentParams(
                null, "longVideo",
                chargeSid, movieTitle, contentId, contentTitle, "11", cType, duration,
                it.sourceType
            )
            putParam("playlistCode", it.metadata?.playListCode ?: "-1")
            putParam("minorsAgeLevel", MinorsModeChecker.getModeCode())
            putParam("result", "success")
            putParam("reportReasonID", reportReasonID)
            putParam("reportReasonList", reportReasonList)
            // Null or empty content removes any content entry instead of putting an empty one.
            if (!content.isNullOrEmpty()) {
                putParam("content", content)
            } else {
                removeParam("content")
            }
            putParam("ageLevel", "-1")
            reportEvent("10005", "24120502")
        }
    }

    /**
     * Sends the caller's result and scene with type fixed to "minorsMode"; no bean data is used.
     */
    fun reportMinorsResult(result: String, scene: String) {
        putParam("result", result)
        putParam("scene", scene)
        putParam("type", "minorsMode")
        reportEvent("10005", "20180105")
    }

}
