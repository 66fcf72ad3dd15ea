/*
 * Turns player lifecycle callbacks into statistics events: play start, pause, end of play, play
 * report and error records. The PlayerView listener callbacks move playStatus through ordered
 * status codes and add up loading time and play time. The report helpers read module, content,
 * business and minors data from injected providers and fill a StatisticsPlay session that
 * ensureStatistics creates on first use. The reported and reportPending flags limit start events
 * and play reports to once per playback, and onStartPlay clears both flags. An optional
 * ReportSwitch can suppress each kind of event; with no switch set, every event except the error
 * path in showError is sent.
 */
package com.heytap.player

import com.heytap.browser.player.ui.PlayerView
import com.heytap.mid_kit.common.utils.MgtvAuthorizeErrorHelper
import com.heytap.player.feature.tracker.WatchTimeTracker
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.component.stat.DefaultPlayStat
import com.heytap.yoli.component.stat.PlayEventStat
import com.heytap.yoli.component.stat.StatisticsPlay
import com.heytap.yoli.component.stat.VideoFormatStat
import com.heytap.yoli.component.stat.constants.StatisticsValue
import com.heytap.yoli.component.utils.NetworkUtil2
import app.common3.BuildFlags
import app.log4.YoliLog
import app.multiplayer.tracker.MultiPlayerTracker
import player.api.MediaPlayer2
import player.api.Playable
import app.stat.StatisticsPageTracker
import kotlin.jvm.JvmOverloads
import kotlin.math.min
import java.util.Locale

/**
 * Reports carry module, content and business fields only when the matching setters have been
 * called before the playback callbacks arrive; a provider left unset makes those fields null.
 */
open class PlayerStatisticsImpl : PlayerView.PlayerViewListener {
    companion object {
        const val TAG = "PlayerStatisticsImpl"

        /**
         * The status codes are compared with < and >=, so their numeric order is part of the
         * logic: reportPlayTime needs at least STATUS_PLAYING, and onCompleted, onStopped and
         * showError ignore calls once the status is STATUS_STOPPED or higher.
         */
        const val STATUS_IDLE = 0
        const val STATUS_START = 1
        const val STATUS_PREPARED = 2
        const val STATUS_PLAYING = 3
        const val STATUS_PAUSED = 4
        const val STATUS_STOPPED = 5
        const val STATUS_ERROR = 6
        const val STATUS_COMPLETED = 7
    }

    /**
     * When this is null, getPlayer falls back to the player held by the PlayControlPanel instance.
     */
    private var player: MediaPlayer2? = null
    private var playable: Playable? = null
    /**
     * setPlayable updates playable at once, but currentPlayable changes only in onPlaying or on
     * the retry path of setPlayable, so position and progress are read for the item that is
     * actually playing.
     */
    private var currentPlayable: Playable? = null
    private var playerView: PlayerView? = null
    /**
     * playStatistics carries start, pause and end-of-play events; secondaryStatistics is marked
     * standalone and carries only the play report. ensureStatistics creates both together.
     */
    private var playStatistics: StatisticsPlay? = null
    private var secondaryStatistics: StatisticsPlay? = null
    private var moduleInfo: ModuleInfo? = null
    private var contentInfo: ContentInfo? = null
    private var businessInfo: BusinessInfo? = null
    private var reportSwitch: ReportSwitch? = null

    private var minorsInfo: MinorsInfo? = null

    /**
     * False lets the next onPlaying send a start event. It starts true, so no start event is sent
     * until onStartPlay, a pause, a stop or a completion clears it.
     */
    private var reported = true
    /**
     * True blocks non-essential play reports; only onStartPlay clears it, and every report that is
     * sent sets it again.
     */
    private var reportPending = true
    /**
     * Set in onStartPlay and used once by updateStartTime to measure loading time; 0 means no
     * measurement is open.
     */
    private var startTimestamp = 0L
    /**
     * Stays true from onStartPlay until the first end-of-play report, which adds the loading time
     * in lastPlayTime to playTime.
     */
    private var pendingStart = false
    private var loadingTime = 0L
    /**
     * Position captured in onPlaying; it is sent as the start position in the end-of-play report.
     */
    private var playPosition = 0L
    /**
     * Milliseconds spent playing, added by updatePlayDuration and reset to 0 after each
     * end-of-play report.
     */
    private var playTime = 0L
    private var lastPlayTime = 0L
    /**
     * Wall-clock time in milliseconds when the current playing stretch began; 0 means no stretch
     * is open.
     */
    private var playStartTime = 0L
    private var playStatus = STATUS_IDLE
    /**
     * Refreshed from the page tracker on every setPlayable call, whereas getSpageId reads the
     * tracker's current value.
     */
    private var spageId: String? = getInitialSpageId()

    /**
     * Every method has a default, so implementers override only the values they have; unset fields
     * reach the reports as "-1".
     */
    interface BusinessInfo {
        fun getErrorCode(): String? = "-1"
        fun getPauseType(): String? = "-1"

        fun getSourceType(): String? = "-1"
        fun getScene(): String? = "-1"
        fun getEntrance(): String? = "-1"
        fun getDuration6(): Long? = -1
        fun getRecallSource(): String? = "-1"
        fun getSourceId(): String? = "-1"
        fun getAlgorithm(): String? = "-1"
        fun getRequestId(): String? = "-1"
        fun getPlayScene(): String? = "-1"
        fun getExtras(): Map<String, String> = mapOf()
        fun getRefreshTime(): Int? = -1
        fun getFrom(): String? = "-1"
        fun getPageType(): String? = "-1"
        fun getTabType(): String? = "-1"
        fun getChannel(): String? = "-1"
        fun getBackLink(): String? = "-1"
    }

    interface ModuleInfo {
        fun getModuleType(): String? = "-1"
        fun getModuleName(): String? = "-1"
        fun getModuleSubType(): String? = "-1"
        fun getPosition(): Int? = 0
        fun getModuleSource(): String? = "-1"
        fun getModuleTag(): String? = "-1"
    }

    interface ContentInfo {
        fun getCategory(): String? = "-1"
        fun getSid(): String? = "-1"
        fun getTitle(): String? = "-1"
        fun getCodecType(): String? = "-1"
        fun getEpisodeCount(): Int? = -1
        fun getSeriesId(): String? = "-1"
        fun getSeriesName(): String? = "-1"
        fun getAlbumId(): String? = "-1"
        fun getFileSize(): Long? = -1
        fun getPublisherId(): String? = "-1"
        fun getRecommendId(): String? = "-1"
        fun getDetailRefer(): String? = "-1"
        fun getFollowing(): String? = "-1"
        fun getIssuedReason(): String? = "-1"
        fun getAuthorId(): String? = "-1"
        fun getTagList(): String? = "-1"
        fun getVideoDuration(): Long? = -1
        fun getPlayTag(): String? = "-1"
        fun getResolution(): String? = "-1"
        fun getMediaType(): String? = "-1"
        fun getDefinition(): String? = "-1"
        fun getPlayLength(): Long? = -1
        fun getCoverUrl(): String? = "-1"
        fun getSource(): String? = "-1"
        fun getProgramId(): String? = "-1"
        fun getContentRankID(): String? = "000000"
        fun getContentRankPos(): String? = "-1"
        fun getFilePath(): String? = "-1"
        fun getAlias(): String? = "-1"
        fun getOwnerName(): String? = "-1"
        fun getContentType(): String? = "-1"
        fun getBannerSetTime(): String? = "-1"
        fun getExtraInfo(): String? = "-1"
    }

    interface MinorsInfo {
        fun getAgeLevel(): String = "00"
        fun isMinor(): Boolean = false
        fun getMinorToken(): String? = "-1"
    }

    /**
     * Each flag gates one kind of event: start events, the whole pause path, end-of-play reports,
     * error handling in showError, and the play report. isReportImmediately sends a start event on
     * every onPlaying, and isReportAll enables or disables both statistics objects.
     */
    interface ReportSwitch {
        fun isReportPlayStart(): Boolean = true
        fun isReportPauseStart(): Boolean = true
        fun isEndReport(): Boolean = true
        fun isErrorReport(i: Int, s: String?, obj: Any?): Boolean =  true
        fun isReportReport(): Boolean = true
        fun isReportImmediately(): Boolean = false
        fun isReportAll(): Boolean = true
    }

    /**
     * Decides both the StatisticsPlay subtype and whether module fields are used. With no
     * businessInfo the page type is null, which matches no entry, so the result is false.
     */
    private fun isListPage(): Boolean {
        return businessInfo?.getPageType() in arrayOf(
            "list_portrait",
            "detail_list",
            "sv_search",
            "out_tellato_feed",
            "inner_tellato_feed"
        )
    }

    /**
     * Sends an error record through a new PlayEventStat instead of the play report. When the
     * business provider returns a non-null error code or back link, it replaces the passed code or
     * message.
     */
    private fun reportRetry(errorCode: String?, errorMessage: String?) {
        PlayEventStat().reportPlayError(
            getPageId(), spageId, moduleInfo?.getModuleTag(), moduleInfo?.getModuleType(),
            moduleInfo?.getModuleName(),
            moduleInfo?.getModuleSubType(), moduleInfo?.getModuleSource(), getSpageId(),
            contentInfo?.getCategory(),
            contentInfo?.getSid(), contentInfo?.getAlbumId(), contentInfo?.getSeriesName(),
            contentInfo?.getTitle(), contentInfo?.getOwnerName(), contentInfo?.getResolution(),
            getLoadingTime(), getPlayPosition(),
            businessInfo?.getErrorCode() ?: errorCode, businessInfo?.getBackLink() ?: errorMessage,
            contentInfo?.getAuthorId(),
            contentInfo?.getVideoDuration(), contentInfo?.getFileSize(),
            contentInfo?.getFilePath(), contentInfo?.getPlayLength(), contentInfo?.getCoverUrl(),
            contentInfo?.getPlayTag(), contentInfo?.getMediaType(),
            MultiPlayerTracker.getPlayType(playable).value, playable?.getPlayerId() ?: ""
        )
    }

    /**
     * Sends the end-of-play event and empties the time counters. The lock keeps the read, add and
     * zero steps together when callbacks arrive on different threads.
     */
    private fun reportPlayTime(type: String, desc: String? = null) {
        synchronized(this) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "$this reportPlayTime start. playStatus = $playStatus, playTime = $playTime")
            }

            // Statuses below STATUS_PLAYING never reached playback, so there is nothing to report;
            // paused, stopped, error and completed statuses all pass this check.
            if (playStatus < STATUS_PLAYING) return

            if (0 < playTime || 0 < lastPlayTime) {
                // Example: onStartPlay at t=1000 and onPlaying at 1800 give lastPlayTime=800, and
                // onPaused at 6800 adds 5000 to playTime. This step then makes playTime 5800, and
                // the event carries 5800 and 800.
                if (pendingStart) {
                    playTime += lastPlayTime
                    pendingStart = false
                }
                // Refills all fields before the event is built; getStatisticsPlay refills them
                // again.
                reportPlayState()
                getStatisticsPlay()?.putPlayTime(
                    playTime, lastPlayTime, playPosition, getPlayPosition(), type,
                    if (isSupportedPlayable(currentPlayable)) "1" else "0", getPlayProgress()
                )?.putEndDesc(desc)?.reportPlayEnd()
                // Zeroing both counters makes the check above fail for a later callback, so the
                // same time is not reported twice.
                playTime = 0L
                lastPlayTime = 0L
            }
        }
    }

    /**
     * Records page watch time using the pageID and spageID already placed in the statistics
     * params; it returns without recording when no pageID is found.
     */
    private fun reportPageId() {
        val pageId = getStatisticsPlay()?.getParams()?.get("pageID") ?: return
        WatchTimeTracker.recordPageWatchTime(
            pageId, getStatisticsPlay()?.getParams()?.get("spageID"), getPlayer().currentPosition,
            WatchTimeTracker.eventPlayPosition, getPlayer().playSpeed
        )
    }

    /**
     * Converts the time since onStartPlay into loading time. Only the first call after onStartPlay
     * has an effect because startTimestamp is then zeroed; for example, a start at 1000 and a call
     * at 1800 set both fields to 800.
     */
    private fun updateStartTime() {
        if (pendingStart && startTimestamp > 0) {
            lastPlayTime = System.currentTimeMillis() - startTimestamp
            loadingTime = lastPlayTime
            startTimestamp = 0L
        }
    }

    /**
     * Closes the open playing stretch; a second call does nothing until a new stretch is opened.
     */
    private fun updatePlayDuration() {
        if (0 < playStartTime) {
            playTime += System.currentTimeMillis() - playStartTime
            playStartTime = 0L
        }
    }

    /**
     * Reduced field set used for minors. List pages get module fields and playlistCode "-1"; other
     * pages send the minor token as playlistCode.
     */
    private fun reportStartEvent() {
        ensureStatistics()
        var minorToken = "-1"
        if (isListPage()) {
            playStatistics?.putModuleInfo(
                moduleInfo?.getModuleType(),
                moduleInfo?.getModuleName(),
                moduleInfo?.getModuleTag(),
                moduleInfo?.getModuleSubType(),
                moduleSource = moduleInfo?.getModuleSource()
            )
        } else {
            // Only a non-null token replaces the "-1" default.
            minorsInfo?.getMinorToken()?.let { minorToken = it }
        }

        val statistics = playStatistics?.putContentInfo(
            category = contentInfo?.getCategory(),
            sid = contentInfo?.getSid(),
            albumId = contentInfo?.getAlbumId(),
            seriesName = contentInfo?.getSeriesName(),
            title = contentInfo?.getTitle(),
            resolution = contentInfo?.getResolution(),
            codecType = contentInfo?.getCodecType(),
            definition = contentInfo?.getDefinition(),
            videoDuration = contentInfo?.getVideoDuration(),
            ownerName = contentInfo?.getOwnerName(),
            playlistCode = minorToken
        )
        statistics
            ?.putBusinessInfo(
                businessInfo?.getRequestId(),
                businessInfo?.getPageType(),
                businessInfo?.getDuration6(),
                businessInfo?.getScene(),
                businessInfo?.getFrom(),
                businessInfo?.getChannel(),
                entrance = businessInfo?.getEntrance(),
                tabType = businessInfo?.getTabType()
            )
        playStatistics?.putParam("network", NetworkUtil2.getNetworkType())
        playStatistics?.putParam("ageLevel", minorsInfo?.getAgeLevel())

        // Only this entity type carries stat_id and client_request_time, so other playables send
        // neither param.
        if (playable is UnifiedVideoArticleEntity) {
            playStatistics?.putParam("stat_id", (playable as UnifiedVideoArticleEntity).aiRid)
            playStatistics?.putParam("client_request_time", (playable as UnifiedVideoArticleEntity).clientRequestTime.toString())
        }
    }

    /**
     * Full field set used for everyone who is not flagged as a minor. Position, detailRefer,
     * issuedReason and playlistCode come from the providers on list pages and from the parent page
     * tracker elsewhere.
     */
    private fun reportPlayDetail() {
        ensureStatistics()
        val position: Int?
        val detailRefer: String?
        val issuedReason: String?
        val playlistCode: String?

        if (isListPage()) {
            position = moduleInfo?.getPosition()
            detailRefer = contentInfo?.getDetailRefer()
            issuedReason = contentInfo?.getIssuedReason()
            playlistCode = "-1"
            playStatistics?.putModuleInfo(
                moduleInfo?.getModuleType(), moduleInfo?.getModuleName(),
                moduleInfo?.getModuleTag(), moduleInfo?.getModuleSubType(),
                moduleSource = moduleInfo?.getModuleSource()
            )
        } else {
            // Null when the tracker has no parent position.
            position = StatisticsPageTracker.getParentPagePosition()?.toInt()
            detailRefer = StatisticsPageTracker.getParentAlgTransparent()
            issuedReason = StatisticsPageTracker.getParentIssuedReason()
            // Falls back to "-1" when the tracker has no playlist code.
            playlistCode = StatisticsPageTracker.getParentPlaylistCode() ?: "-1"
        }

        val statistics = playStatistics?.putContentInfo(
            contentInfo?.getSeriesId(), position,
            contentInfo?.getCategory(),
            contentInfo?.getPublisherId(), detailRefer,
            contentInfo?.getSid(), contentInfo?.getAlbumId(),
            contentInfo?.getSeriesName(), contentInfo?.getTitle(),
            contentInfo?.getResolution(), contentInfo?.getCodecType(),
            contentInfo?.getDefinition(), contentInfo?.getVideoDuration(),
            contentInfo?.getOwnerName(), issuedReason, playlistCode,
            businessInfo?.getRefreshTime(), contentInfo?.getRecommendId(),
            contentInfo?.getFollowing(), contentInfo?.getAuthorId(),
            contentInfo?.getTagList(),
            sourceId = businessInfo?.getSourceId(),
            algorithm = businessInfo?.getAlgorithm(),
            fileSize = contentInfo?.getFileSize(), filePath = contentInfo?.getFilePath(),
            playLength = contentInfo?.getPlayLength(), source = contentInfo?.getSource(),
            programId = contentInfo?.getProgramId(), contentRankID = contentInfo?.getContentRankID(),
            contentRankPos = contentInfo?.getContentRankPos(), episodeCount = contentInfo?.getEpisodeCount(),
            alias = contentInfo?.getAlias()
        )
        statistics
            ?.putBusinessInfo(
                businessInfo?.getRequestId(),
                businessInfo?.getPageType(),
                businessInfo?.getDuration6(),
                businessInfo?.getScene(),
                businessInfo?.getFrom(),
                businessInfo?.getChannel(),
                entrance = businessInfo?.getEntrance(),
                tabType = businessInfo?.getTabType(),
                playScene = businessInfo?.getPlayScene(),
                recallSource = businessInfo?.getRecallSource(),
                sourceType = businessInfo?.getSourceType(),
                extras = businessInfo?.getExtras()
            )
        // The speed is read from playerView and not from getPlayer; if either is null, toString on
        // the null value stores the text "null".
        val speed = playerView?.getPlayer()?.playSpeed
        playStatistics?.putParam("playSpeed", speed.toString())
        playStatistics?.putMultiPlayerType(
            MultiPlayerTracker.getPlayType(playable),
            playable?.getPlayerId() ?: ""
        )
        if (playable is UnifiedVideoArticleEntity) {
            playStatistics?.putParam("stat_id", (playable as UnifiedVideoArticleEntity).aiRid)
            playStatistics?.putParam("client_request_time", (playable as UnifiedVideoArticleEntity).clientRequestTime.toString())
        }
    }

    /**
     * Uses the reduced minors field set only when minorsInfo exists and reports a minor; in every
     * other case it uses the full detail set.
     */
    private fun reportPlayState() {
        minorsInfo?.let {
            if (it.isMinor()) {
                reportStartEvent()
            } else {
                reportPlayDetail()
            }
        } ?: reportPlayDetail()
    }

    /**
     * Returns 0 when the control panel strategy does not support the current item.
     */
    private fun getPlayPosition(): Long {
        return if (isSupportedPlayable(currentPlayable)) {
            getPlayer().currentPosition
        } else {
            0
        }
    }

    // Pre-played items carry their own loading time
    private fun getLoadingTime(): Long {
        // For this play type the value stored in the tracker params is preferred; if the params or
        // the value are null, the measured loadingTime is used.
        return if (MultiPlayerTracker.getPlayType(playable) == StatisticsValue.MultiPlayerPlayType.PLAY_BEFORE_PRE) {
            playable?.getMultiPlayerTrackerParams()?.loadingTimeForPrePlay ?: loadingTime
        } else loadingTime
    }

    /**
     * The order of checks here matches the convert calls in getStatisticsPlay, so the created
     * object and the converted type agree.
     */
    private fun createStatisticsPlay(): StatisticsPlay {
        return if (isListPage()) {
            StatisticsPlay()
        } else if (getPlayer().getPlayerId2() == "bus_local_video_detail") {
            VideoFormatStat()
        } else {
            DefaultPlayStat()
        }
    }

    /**
     * Percentage of the duration played, capped at 100 and given with two decimals; for example, a
     * position of 30000 in a 120000 duration gives "25.00", and a position past the end gives
     * "100.00".
     */
    private fun getPlayProgress(): String {
        val currentPlayer = getPlayer()
        // An unsupported item reports "0.00".
        var position = "0.00"
        if (isSupportedPlayable(currentPlayable)) {
            val playTime: Double = min(
                (currentPlayer
                    .currentPosition.toDouble() / currentPlayer.duration * 100), 100.0
            )
            // Formatted with Locale.US so the decimal mark is always a dot.
            position = String.format(Locale.US, "%.2f", playTime)
        }
        return position
    }

    /**
     * Creates both statistics objects only once, but sets pageID and spageID again on every call.
     * secondaryStatistics ignores the list-page case and is a plain StatisticsPlay unless this is
     * the local detail player.
     */
    private fun ensureStatistics() {
        if (playStatistics == null) {
            playStatistics = createStatisticsPlay()
            secondaryStatistics =
                if (getPlayer().getPlayerId2() == "bus_local_video_detail") VideoFormatStat() else StatisticsPlay()
            // The session is reset only when the object is created; resetStatistics can reset it
            // later.
            playStatistics?.resetSession()
            secondaryStatistics?.setStandalone(true)
        }
        playStatistics?.putParam("pageID", getPageId())
        playStatistics?.putParam("spageID", getSpageId())
    }

    /**
     * Error entry point separate from showError. It closes the time counters and sends the end
     * event before it chooses between the retry record and the play report, and it does not check
     * the ReportSwitch.
     */
    fun reportError(errorCode: String?, errorMessage: String?) {
        updateStartTime()
        updatePlayDuration()
        reportPlayTime("error")
        if (MgtvAuthorizeErrorHelper.canRetryPlayAndNotReport(errorCode)) {
            YoliLog.warn(TAG, "reportError: retry play directly and not report! what= $errorCode, message= $errorMessage")
            reportRetry(errorCode, errorMessage)
        } else {
            // Essential, so the report is sent even if one was already sent for this playback.
            reportPlayReport(true, errorCode, errorMessage, true)
        }
    }

    /**
     * Sends the play report through secondaryStatistics. After onStartPlay, the first of
     * onCompleted, onStopped or showError sends it, and later non-essential calls are skipped
     * until the next onStartPlay.
     */
    @JvmOverloads
    fun reportPlayReport(reportPosition: Boolean, errorCode: String? = null, errorMessage: String? = null, essential: Boolean = false) {
        if (!reportPending || essential) {
            ensureStatistics()
            secondaryStatistics?.putPlayReport(
                getPageId(),
                spageId,
                moduleInfo?.getModuleTag(),
                moduleInfo?.getModuleType(),
                moduleInfo?.getModuleName(),
                moduleInfo?.getModuleSubType(),
                moduleInfo?.getModuleSource(),
                getSpageId(),
                contentInfo?.getCategory(),
                contentInfo?.getSid(),
                contentInfo?.getAlbumId(),
                contentInfo?.getSeriesName(),
                contentInfo?.getTitle(),
                contentInfo?.getOwnerName(),
                contentInfo?.getResolution(),
                getLoadingTime(),
                if (reportPosition) getPlayPosition() else -1L,
                businessInfo?.getErrorCode() ?: errorCode,
                businessInfo?.getBackLink() ?: errorMessage,
                contentInfo?.getAuthorId(),
                contentInfo?.getVideoDuration(),
                contentInfo?.getFileSize(),
                contentInfo?.getFilePath(),
                contentInfo?.getPlayLength(),
                contentInfo?.getCoverUrl(),
                contentInfo?.getPlayTag(),
                contentInfo?.getMediaType(),
                (playable as? UnifiedVideoArticleEntity)?.aiRid,
                (playable as? UnifiedVideoArticleEntity)?.clientRequestTime
            )?.putMultiPlayerType(
                MultiPlayerTracker.getPlayType(playable),
                playable?.getPlayerId() ?: ""
            )?.reportPlay()
            // Set even for essential reports, so a report forced by reportError also blocks the
            // next non-essential one.
            reportPending = true
        }
    }

    /**
     * On the retry path a supported item is treated as already playing: a new playing stretch
     * opens and no stop is reported. Otherwise a playback that has started but not yet stopped is
     * stopped, which sends its times and report.
     */
    fun setPlayable(playable: Playable?) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "$this setPlayble id = ${playable?.getId()}")
        }
        this.playable = playable
        spageId = getInitialSpageId()
        if (isRetryEnabled() && isSupportedPlayable(playable)) {
            currentPlayable = playable
            playStartTime = System.currentTimeMillis()
            playStatus = STATUS_PLAYING
            return
        }
        if (STATUS_START <= playStatus && playStatus < STATUS_STOPPED) {
            onStopped()
        }
    }

    /**
     * isReportAll is applied at once to the statistics objects that already exist.
     */
    fun setReportSwitch(reportSwitch: ReportSwitch) {
        this.reportSwitch = reportSwitch

        playStatistics?.setReportEnabled(reportSwitch.isReportAll())
        secondaryStatistics?.setReportEnabled(reportSwitch.isReportAll())
    }

    /**
     * Ends the current stretch with the given end type and opens a new stretch at once, leaving
     * playStatus unchanged.
     */
    fun changePlayer(endType: String = "1", desc: String? = null) {
        updatePlayDuration()
        reportPlayTime(endType, desc)
        playStartTime = System.currentTimeMillis()
    }

    /**
     * Sends end type "0" and the play report when the switch allows; clearing reported lets a
     * replay send a new start event.
     */
    override fun onCompleted() {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "$this complete id = ${currentPlayable?.getId()}")
        }

        if (playStatus >= STATUS_STOPPED) {
            return
        }
        reportPageId()
        updateStartTime()
        updatePlayDuration()
        // With no switch both are sent; isReportReport is consulted only when end reports are
        // enabled.
        if (reportSwitch == null || reportSwitch?.isEndReport() == true) {
            reportPlayTime("0")
            if (reportSwitch == null || reportSwitch?.isReportReport() == true) {
                reportPlayReport(false)
            }
        }
        reported = false
        playStatus = STATUS_COMPLETED
    }

    /**
     * Repeated pauses, and pauses after a stop, error or completion, return here.
     */
    override fun onPaused() {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "$this pause id = ${currentPlayable?.getId()}")
        }

        if (playStatus >= STATUS_PAUSED) {
            return
        }

        reportPageId()
        updateStartTime()
        updatePlayDuration()
        // Returning here leaves the status and reported unchanged, so a later onPaused runs the
        // same path again.
        if (reportSwitch != null && !reportSwitch!!.isReportPauseStart()) {
            return
        }
        reportPlayState()
        getStatisticsPlay()
            ?.putPauseInfo(getPlayProgress(), businessInfo?.getPauseType())
            ?.reportPause()
        // After this end event the counters are zero, so a resume starts a fresh stretch.
        if (reportSwitch == null || reportSwitch?.isEndReport() == true) {
            reportPlayTime("pause")
        }
        reported = false
        playStatus = STATUS_PAUSED
    }

    override fun onPlaying() {
        // Set first so that the position and progress below refer to the new item.
        currentPlayable = playable

        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "$this play id = ${currentPlayable?.getId()}")
        }

        // The first onPlaying after onStartPlay turns the wait into loading time.
        updateStartTime()
        WatchTimeTracker.setPlayPosition(getPlayer().currentPosition, false)
        playStartTime = System.currentTimeMillis()
        if (isSupportedPlayable(currentPlayable)) {
            playPosition = getPlayPosition()
        }
        val playStartReport = {
            reportPlayState()
            playStatistics?.reportPlayStart()
        }
        // Immediate mode sends a start event on every onPlaying, including resumes, and does not
        // touch reported.
        if (reportSwitch != null && reportSwitch!!.isReportImmediately()) {
            playStartReport()
        } else if (!reported) {
            // When start reports are switched off, reported stays false, so each later onPlaying
            // checks the switch again.
            if (reportSwitch == null || reportSwitch?.isReportPlayStart() == true) {
                playStartReport()
                reported = true
            }
        }
        playStatus = STATUS_PLAYING
    }

    override fun onPrepared() {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "$this prepared id = ${currentPlayable?.getId()}")
        }
        // Only the status changes; no counters or events are touched.
        playStatus = STATUS_PREPARED
    }

    /**
     * Opens a new playback: it starts the loading clock and allows one start event and one play
     * report.
     */
    override fun onStartPlay() {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "$this start id = ${currentPlayable?.getId()}")
        }
        startTimestamp = System.currentTimeMillis()
        pendingStart = true
        reported = false
        reportPending = false
        playStatus = STATUS_START
    }

    /**
     * Has no status guard and sends end type "2" but no play report. The counters are zeroed
     * afterwards because reportPlayTime may have returned early or been skipped by the switch.
     */
    override fun onStateObserverRemove() {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "$this StateObserverRemove id = ${currentPlayable?.getId()}")
        }
        updateStartTime()
        updatePlayDuration()
        if (reportSwitch == null || reportSwitch?.isEndReport() == true) {
            reportPlayTime("2")
        }
        reportPageId()
        lastPlayTime = 0L
        playTime = 0L
        playStatus = STATUS_IDLE
    }

    /**
     * Sends end type "2" and the play report when the switch allows, then records page watch time.
     */
    override fun onStopped() {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "$this stop id = ${currentPlayable?.getId()}")
        }
        if (playStatus >= STATUS_STOPPED) {
            return
        }
        updateStartTime()
        updatePlayDuration()
        if (reportSwitch == null || reportSwitch?.isEndReport() == true) {
            reportPlayTime("2")
            if (reportSwitch == null || reportSwitch?.isReportReport() == true) {
                reportPlayReport(false)
            }
        }
        reportPageId()
        reported = false
        playStatus = STATUS_STOPPED
    }

    /**
     * The base handler runs first. Error reporting needs a switch whose isErrorReport returns
     * true; with no switch only the page watch time and the status are updated.
     */
    override fun showError(i: Int, s: String?, obj: Any?) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "$this error id = ${currentPlayable?.getId()} ,what : $i ,message : $s")
        }
        super.showError(i, s, obj)
        if (playStatus >= STATUS_STOPPED) {
            return
        }
        reportPageId()
        if (reportSwitch?.isErrorReport(i, s, obj) == true) {
            updateStartTime()
            updatePlayDuration()
            reportPlayTime("error")
            if (reportSwitch?.isReportReport() == true) {
                reportPlayReport(true, i.toString(), s)
            }
        }
        playStatus = STATUS_ERROR
    }

    /**
     * Refills all fields, which also creates playStatistics if needed, then converts it to the
     * type that matches the page. reportPlayTime, reportPageId and onPaused each call this, so
     * every call fills the fields again.
     */
    fun getStatisticsPlay(): StatisticsPlay? {
        reportPlayState()
        val isListPage = isListPage()
        return if (isListPage) {
            playStatistics?.convert(StatisticsPlay::class.java)
        } else if (getPlayer().getPlayerId2() == "bus_local_video_detail") {
            playStatistics?.convert(VideoFormatStat::class.java)
        } else {
            playStatistics?.convert(DefaultPlayStat::class.java)
        }
    }

    /**
     * Retry support and playable support are both decided by the PlayControlPanel singleton's
     * strategy.
     */
    private fun isRetryEnabled(): Boolean = PlayerStrategyUtils.isRetryEnabled(PlayControlPanel.getInstance())

    /**
     * Reads the same tracker value as getSpageId; the copy kept in spageId freezes it at
     * setPlayable time.
     */
    private fun getInitialSpageId(): String? = StatisticsPageTracker.parentPageId

    private fun getPageId(): String? = StatisticsPageTracker.lastPageId

    private fun getSpageId(): String? = StatisticsPageTracker.parentPageId

    private fun isSupportedPlayable(target: Playable?): Boolean {
        return PlayerStrategyUtils.isSupportedPlayable(PlayControlPanel.getInstance(), target)
    }

    fun setBusinessInfo(businessInfo: BusinessInfo) {
        this.businessInfo = businessInfo
    }

    fun setContentInfo(contentInfo: ContentInfo) {
        this.contentInfo = contentInfo
    }

    fun setMinorsInfo(minorsInfo: MinorsInfo) {
        this.minorsInfo = minorsInfo
    }

    fun setModuleInfo(moduleInfo: ModuleInfo) {
        this.moduleInfo = moduleInfo
    }

    fun setPlayer(player: MediaPlayer2) {
        this.player = player
    }

    fun setPlayerView(playerView: PlayerView?) {
        this.playerView = playerView
    }

    /**
     * Resets only the primary session and does nothing before ensureStatistics has run.
     */
    fun resetStatistics() {
        playStatistics?.resetSession()
    }

    fun switchToDefaultPlayer() {
        // Uses end type "1", the same as the default of changePlayer.
        changePlayer("1")
    }

    fun getPlayer(): MediaPlayer2 = player ?: PlayControlPanel.getInstance().getPlayer()

    fun getPlayerView(): PlayerView? = playerView
}
