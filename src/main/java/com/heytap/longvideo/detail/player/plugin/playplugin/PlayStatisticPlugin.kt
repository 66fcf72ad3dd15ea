/*
 * Collects play statistics for a long-video detail player and feeds them into the player view's
 * statistics object. When the plugin gets its context, it takes two view models, watches the
 * loaded video detail and registers for picture-in-picture callbacks. Each detail it receives
 * installs content, business, minors and report-switch callbacks, which the statistics object
 * reads later at report time. Full-screen toggles, PiP changes, state changes and shown errors are
 * turned into scene-change, player-change and error reports. Most reports are held back while the
 * ad plugin reports an active ad, and full-screen reports also wait until a detail has loaded.
 */
package com.heytap.longvideo.detail.player.plugin.playplugin

import pluginapi.PlayerPluginFeatures
import longvideo.util.ContentTypeResolver
import androidx.lifecycle.ViewModelProvider
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.longvideo.detail.player.core.view.FilmPlayerView
import com.heytap.longvideo.detail.player.plugin.PlayerAdPlugin
import com.heytap.longvideo.detail.player.plugin.SmallWindowPlayPlugin
import com.heytap.longvideo.detail.utils.DetailErrorFilter
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.framework.utils.MinorsModeChecker
import com.heytap.longvideo.framework.utils.PreferenceHelper
import com.heytap.longvideo.protocols.minors.IMinorsService
import com.heytap.minors.player.ui.view.MinorsPlayerView
import com.heytap.player.PlayerStatisticsImpl
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.component.stat.StatisticsPlay
import com.heytap.yoli.component.utils.ChannelCodeMapper
import app.log4.YoliLog
import player.api.Playable
import app.service.ServiceRouter
import app.media3.PlayerError
import app.common3.containsKnownErrorCode
import app.stat.StatisticsPageTracker
import app.pip2.PipModeListener
import plugin.PluginContext
import playerlistener.CollapsingToolbarListener
import playerlistener.PlayerStateListener
import playerlistener.PluginErrorListener
import letv.ErrorCodes
import operation.BusSourceMapper
import app.multiplayer.tracker.MultiPlayerTracker

/**
 * Acts as a player plugin and as the listener for toolbar, player-state, PiP and error events;
 * every Boolean-returning callback here returns false.
 */
class PlayStatisticPlugin : AbsPlayerViewPlugin(), CollapsingToolbarListener,
    PlayerPluginFeatures, PlayerStateListener, PipModeListener, PluginErrorListener {

    /**
     * Set in initViewModels and stays null until setContext has run, so every use goes through a
     * safe call.
     */
    private var detailViewModel: FilmDetailViewModel? = null
    private var playModel: FilmDetailPlayModel? = null

    /**
     * 视频详情是否已加载
     */
    private var detailLoaded = false

    /**
     * Returns TAG and writes a debug log on every call.
     */
    override fun getPluginName() = TAG.also {
        YoliLog.debug(TAG, "pluginId ---> $TAG")
    }

    /**
     * View models must be fetched before observers are set up, because initObservers reads
     * playModel and would silently register nothing if it were still null.
     */
    override fun setContext(context: PluginContext) {
        super.setContext(context)
        initViewModels()
        initObservers()
    }

    /**
     * Removes the PiP callback added in initObservers, so the helper stops calling into a
     * destroyed plugin.
     */
    override fun onDestroy() {
        super.onDestroy()
        ServiceRouter.getService(IPipManagerService::class.java).getPipHelper(mContext.activity)?.removePipCallback(this)
    }

    companion object {
        private const val TAG = "PlayStatisticPlugin"
        /**
         * Compared with PlayerError.message in onShowError to send detail-load failures through
         * reportPlayError instead of the player statistics.
         */
        const val LOAD_DETAIL_ERROR_MESSAGE = "load video detail error"
    }
    /**
     * Picks which view type to cast based on the minors restriction; with no activity it skips the
     * check and assumes a FilmPlayerView. The casts are unchecked, so the view must be a
     * MinorsPlayerView when restricted and a FilmPlayerView otherwise.
     */
    private fun getPlayerStatistics(): PlayerStatisticsImpl? {
        return if (mContext.activity == null) {
            (playerView as FilmPlayerView).playerStatisticsImpl
        } else {
            val minorsService = ServiceRouter.getService(IMinorsService::class.java)
            if (minorsService.isMinorsRestricted(mContext.activity)) {
                (playerView as MinorsPlayerView).playerStatisticsImpl
            } else {
                (playerView as FilmPlayerView).playerStatisticsImpl
            }
        }
    }

    private fun initObservers() {
        // Runs on every detail emission for the view lifecycle, so the statistics callbacks are
        // reinstalled each time a new detail arrives.
        playModel?.videoDetailHolder?.videoDetail?.observe(mContext.viewLifecycleOwner) { bean ->
            YoliLog.info(TAG, "video loaded -${bean.metadata?.title}")
            // 记录视频详情已加载
            detailLoaded = true
            onVideoDetailLoaded(bean)
        }
        // Paired with the removePipCallback call in onDestroy.
        ServiceRouter.getService(IPipManagerService::class.java).getPipHelper(mContext.activity)?.addPipCallback(this)
    }

    private fun initViewModels() {
        // Both models come from the same store owner, so this plugin shares their state with
        // anything else using that owner.
        detailViewModel = ViewModelProvider(mContext.viewModelStoreOwner).get(FilmDetailViewModel::class.java)
        playModel = ViewModelProvider(mContext.viewModelStoreOwner).get(FilmDetailPlayModel::class.java)
    }

    /**
     * Builds a one-off failure report from positional arguments. The multi-player AI fields are
     * filled only when the playable is a UnifiedVideoArticleEntity; otherwise they are null, and a
     * null playable gives an empty player id.
     */
    private fun reportPlayError(playable: Playable?, errorCode: String?, errorMessage: String?) {
        StatisticsPlay().setPlayInfo(
            StatisticsPageTracker.getLastPageId(),
            null, null, null, null, null, null,
            StatisticsPageTracker.getParentPageId(),
            "longVideo",
            detailViewModel?.linkValue?.value,
            null, null, null, null, null, null,
            -1L,
            errorCode,
            errorMessage,
            multiPlayAiRid = (playable as? UnifiedVideoArticleEntity)?.aiRid,
            multiPlayAiRequestTime = (playable as? UnifiedVideoArticleEntity)?.clientRequestTime
        ).setMultiPlayerInfo(
            MultiPlayerTracker.getPlayType(playable),
            playable?.getPlayerId() ?: ""
        ).reportPlayFailure()
    }

    /**
     * Entering full screen reports scene "0" to "1"; leaving it reports "1" to "0".
     */
    override fun onFullScreenChange(isFullScreen: Boolean): Boolean {
        // getPlugin must return a PlayerAdPlugin under this name, or the cast throws.
        if ((getPlugin("PlayAdPlugin") as PlayerAdPlugin).isAdActive()) {
            // 广告播放期间，不处理全屏上报
            return false
        }

        if (!detailLoaded) {
            // 视频详情未加载时不上报
            return false
        }

        getPlayerStatistics()?.getStatisticsPlay()?.setSceneChange(
            if (isFullScreen) "0" else "1",
            if (isFullScreen) "1" else "0"
        )?.reportSceneChange()
        return false
    }

    private fun onVideoDetailLoaded(bean: VideoDetailBean?) {
        if (bean == null) return
        val metadata = bean.metadata
        val videos = bean.videos
        // An empty or null video list leaves both videoInfo and mediaFile null; only the first
        // video is used.
        val videoInfo = if (!ListUtils.isEmpty(videos)) videos[0]?.metadata else null
        val mediaFile =  if (!ListUtils.isEmpty(videos)) videos[0]?.mediaFile else null
        // Set playable for playerStatistics
        getPlayerStatistics()?.setPlayable(bean)
        // Without metadata, the content and business callbacks are skipped, but the report switch
        // and minors callbacks are still installed.
        if (metadata != null) {
            setStatisticsCallback(metadata, bean)
            setupVideoStatistics(videoInfo, mediaFile, metadata, bean)
        }
        setupReportFilter()
        setupPlaybackCallback()
    }

    override fun onPipModeChanged(isPipMode: Boolean) {
        // The playing flag comes from the holder's controlsShown value, and null counts as false.
        val wasPlaying = playModel?.videoDetailHolder?.controlsShown?.value == true

        val playerStatistics = getPlayerStatistics()
        val statisticsPlay = playerStatistics?.getStatisticsPlay()
        var endType = "1"
        var nextPeriod = "0"
        val currentPeriod: String

        // Trace: entering PiP with the flag true gives endType "0" and scene "1" to "3"; leaving
        // PiP gives endType "1" and scene "3" to "1", or "3" to "0" if the flag is false.
        if (isPipMode) {
            currentPeriod = if (wasPlaying) "1" else "0"
            val pipHelper = ServiceRouter.getService(IPipManagerService::class.java).getPipHelper(mContext.activity)
            // 开小窗埋点区分进入方式
            val pipType = if ((getPlugin("SmallWindowPlayPlugin") as SmallWindowPlayPlugin).isManualPip()) {
                "2"
            } else if (pipHelper != null && !pipHelper.isPipAvailable()) {
                "1"
            } else {
                "0"
            }
            statisticsPlay?.setPipType(pipType)
            endType = "0"
            nextPeriod = "3"
        } else {
            if (wasPlaying) {
                nextPeriod = "1"
            }
            currentPeriod = "3"
        }

        // The player change is reported in both directions, before the scene change.
        playerStatistics?.changePlayer("3", endType)

        statisticsPlay?.setSceneChange(currentPeriod, nextPeriod)?.reportSceneChange()
    }

    override fun onStateChange(state: Int): Boolean {
        YoliLog.info(TAG, "onStateChange: $state")
        // Only state 0 is handled: it resets the source to "else", which BusinessInfo.getPauseType
        // later returns. All other states are ignored.
        when (state) {
            0 -> {
                playModel?.detailInfoHolder?.setSource("else")
            }
            else -> {}
        }
        return false
    }

    override fun onShowError(error: PlayerError?): Boolean {
        // These codes and extras are dropped before any other check, so they are never reported
        // anywhere.
        if (error?.extra?.contains("110102") == true || error?.code == 10133 || error?.code == ErrorCodes.IGNORED_CODE
            || error?.code == 6800002 || containsKnownErrorCode(error?.extra)
        ) {
            return false
        }
        val isAdActive = (getPlugin("PlayAdPlugin") as PlayerAdPlugin).isAdActive()
        if (isAdActive) {
            // 广告播放期间不上报播放错误
            return false
        }
        val errorCode: String?
        val errorMessage: String?
        if (LOAD_DETAIL_ERROR_MESSAGE == error?.message) {
            val filmPlayerView = playerView as? FilmPlayerView
            val playable = filmPlayerView?.player?.playable
            reportPlayError(playable, error?.code.toString(), error?.extra)
            return false
        }

        // 详情错误与播放器错误的错误码和错误信息位置相反
        if (DetailErrorFilter.shouldReportDetailError(error, playModel?.videoDetailHolder?.videoDetail?.value)) {
            errorCode = error?.extra
            errorMessage = error?.code.toString()
        } else {
            errorCode = error?.code.toString()
            errorMessage = error?.extra
        }
        getPlayerStatistics()?.reportError(errorCode, errorMessage)

        return false
    }

    private fun setupVideoStatistics(
        videoInfo: VideoDetailBean.VideosBean.MetadataBeanX?,
        mediaFile: VideoDetailBean.VideosBean.MediaFileBean?,
        metadata: VideoDetailBean.MetadataBean,
        detail: VideoDetailBean?
    ) {
        // The getters run when the statistics object asks for them; videoInfo, mediaFile and
        // metadata are fixed to this emission, while detailViewModel is read live.
        getPlayerStatistics()?.setContentInfo(object : PlayerStatisticsImpl.ContentInfo {
            override fun getAuthorId(): String? {
                return detailViewModel?.positiveData?.first?.seriesDetail?.seriesId
                    ?: super.getAuthorId()
            }

            override fun getMediaType(): String? {
                // For this source group, featureType 1 returns the album id from the media file,
                // which may be null; any other featureType returns an empty string.
                if (BusSourceMapper.isHuashiGroup(videoInfo?.source)) {
                    val contentMediaType = if (metadata.featureType == 1) {
                        mediaFile?.sourceAlbumId
                    } else {
                        ""
                    }
                    return contentMediaType
                }
                return super.getMediaType()
            }

            override fun getVideoDuration(): Long? {
                // Scales totalTime by 1000: for example, 90 becomes 90000. A null detail gives 0.
                return if (detail != null) detail.totalTime * 1000 else 0L
            }

            override fun getPlayTag(): String? {
                return mediaFile?.sourceVideoId
                    ?: super.getPlayTag()
            }

            override fun getSeriesName(): String? {
                return if (videoInfo != null) videoInfo.vid else super.getSeriesName()
            }

            override fun getAlbumId(): String? {
                return metadata.parentTitle
            }

            override fun getCategory(): String? {
                return "longVideo"
            }

            override fun getSid(): String? {
                return metadata.parentSid
            }

            override fun getTitle(): String? {
                return if (videoInfo != null) videoInfo.title else super.getTitle()
            }

            override fun getResolution(): String? {
                return ChannelCodeMapper.mapCode(metadata.featureType)
            }

            override fun getDefinition(): String? {
                return if (videoInfo != null) videoInfo.contentType else super.getDefinition()
            }

            override fun getProgramId(): String? {
                // Status 1 maps to "1"; every other status maps to "0".
                return if (metadata.status == 1) "1" else "0"
            }

            override fun getOwnerName(): String? {
                return if (videoInfo != null) videoInfo.source else super.getOwnerName()
            }
        })
    }

    private fun setStatisticsCallback(
        metadata: VideoDetailBean.MetadataBean,
        bean: VideoDetailBean?
    ) {
        // Like the content callbacks, these read live state such as retry count, PiP mode, trigger
        // and source at the moment a report is built.
        getPlayerStatistics()?.setBusinessInfo(object : PlayerStatisticsImpl.BusinessInfo {
            override fun getScene(): String? {
                return playModel?.detailInfoHolder?.retryCount?.value?.toString()
            }

            override fun getSourceId(): String {
                return if (ServiceRouter.getService(IPipManagerService::class.java).isInPipMode()) "1" else "0"
            }

            override fun getDuration6(): Long {
                // Reads the duration from the global PlayControlPanel singleton's player, not from
                // this plugin's player view.
                return PlayControlPanel.getInstance().getPlayer().duration
            }

            override fun getRequestId(): String? {
                return playModel?.detailInfoHolder?.trigger
            }

            override fun getPlayScene(): String? {
                return StatisticsPageTracker.getPackStrategyId()
                    ?: super.getPlayScene()
            }

            override fun getErrorCode(): String? {
                return null
            }

            override fun getPauseType(): String? {
                return playModel?.detailInfoHolder?.source
            }

            override fun getTabType(): String? {
                return StatisticsPageTracker.getModuleTitle()
                    ?: super.getTabType()
            }

            override fun getChannel(): String? {
                return ContentTypeResolver.resolve(metadata.vipType == 1, bean?.sourceType)
            }

            override fun getEntrance(): String? {
                return if (bean?.localPlay() == true) "1" else "0"
            }

            override fun getBackLink(): String? {
                return null
            }

            // With the skip preference at its default of true, this returns "0".
            override fun getFrom(): String? {
                // 上报字段from
                return if (isSkipVideoHeadAndTail()) "0" else "1"
            }

            override fun getPageType(): String? {
                // A null comment-panel value counts as not visible.
                val isComment = (detailViewModel?.commentPanelVisible?.value == true)
                return if (isComment) {
                    "lv_detail_langscape"
                } else {
                    "detail_portrait"
                }
            }
        })
    }

    private fun setupPlaybackCallback() {
        // Minors state is looked up at report time, so switching restriction on or off after
        // installation is still picked up.
        getPlayerStatistics()?.setMinorsInfo(object : PlayerStatisticsImpl.MinorsInfo {
            override fun isMinor(): Boolean {
                if (mContext.activity == null) {
                    return false
                }
                return ServiceRouter.getService(IMinorsService::class.java).isMinorsRestricted(mContext.activity)
            }

            override fun getAgeLevel(): String {
                // Prefixes "0" to the mode's string form; for example, mode 2 gives "02".
                return "0" + MinorsModeChecker.getPlayerMinorsMode()
            }

            override fun getMinorToken(): String {
                // Reads the latest detail value at call time, not the bean that triggered
                // installation, and falls back to "-1".
                return playModel?.videoDetailHolder?.videoDetail?.value?.metadata?.playListCode ?: "-1"
            }
        })
    }

    private fun setupReportFilter() {
        // The four play-report switches ask the ad plugin on every check, so reports blocked
        // during an ad resume once it ends.
        getPlayerStatistics()?.setReportSwitch(object :
            PlayerStatisticsImpl.ReportSwitch {
            override fun isEndReport(): Boolean {
                // 广告播放期间，不处理end上报
                return (getPlugin("PlayAdPlugin") as PlayerAdPlugin).isAdActive().not()
            }

            override fun isReportReport(): Boolean {
                return (getPlugin("PlayAdPlugin") as PlayerAdPlugin).isAdActive().not()
            }

            override fun isReportPlayStart(): Boolean {
                return (getPlugin("PlayAdPlugin") as PlayerAdPlugin).isAdActive().not()
            }

            override fun isReportPauseStart(): Boolean {
                return (getPlugin("PlayAdPlugin") as PlayerAdPlugin).isAdActive().not()
            }

            // Returns false for every type, code and extra.
            override fun isErrorReport(type: Int, errorCode: String?, extra: Any?): Boolean {
                return false
            }
        })
    }

    private fun isSkipVideoHeadAndTail(): Boolean {
        // Defaults to true when the key has never been written.
        return PreferenceHelper.getInstance()
            .getBoolean("skip_video_head_and_tail", true)
    }

    /**
     * Only logs the title; it does not change any statistics state.
     */
    override fun onPlay(detail: VideoDetailBean?): Boolean {
        YoliLog.debug(TAG, "onPlay bean:  ${detail?.metadata?.title}")
        return false
    }

}
