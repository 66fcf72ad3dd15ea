/*
 * Drives long-video playback for a detail page. It picks a playback strategy for each source type,
 * starts or resumes play, and reacts to player states, page lifecycle and network changes.
 * onPrepareVideo stores the episode and picks a strategy. playVideo then adjusts the start
 * position, builds or reuses a PlaySource and passes it through startPlaySource to the strategy.
 * onStateChange sends numeric player states to private handlers, which add up watch time, drive
 * the PlayTimeTracker and toggle keepScreenOn. setContext must run first, because it creates
 * dataController and the view models and registers the network listener and the history-saver
 * callback; onDestroy unregisters the listener and detaches the strategy.
 */
package com.heytap.longvideo.detail.player.plugin.playplugin

import androidx.lifecycle.ViewModelProvider
import app.award.watch.PlayTimeTracker
import app.log4.YoliLog
import app.longvideo.detail.LongVideoDataController
import app.media3.PlayerError
import app.media3.PlayerEvent
import app.service.ServiceRouter
import app.video.util.PlayProgressHelper
import com.heytap.config.business.HistoryVideoTimeConfigManager
import com.heytap.longvideo.detail.notification.LongVideoNotificationManager
import com.heytap.longvideo.detail.player.plugin.DefaultPlayErrorPlugin
import com.heytap.longvideo.detail.player.plugin.PlayerAdPlugin
import com.heytap.longvideo.detail.player.plugin.PlayerMidAdPlugin
import com.heytap.longvideo.detail.player.plugin.ScreenCastPlugin
import com.heytap.longvideo.detail.player.plugin.VipBusinessPlugin
import com.heytap.longvideo.detail.player.strategynew.LongVideoPlayerStrategyWrapper
import com.heytap.longvideo.detail.player.strategynew.PlayerStrategyWrapperRegisters
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.NetworkUtils.NetworkStatusListener
import com.heytap.longvideo.framework.utils.NetworkUtils.NetworkType
import com.heytap.longvideo.protocols.cast.ICastService
import com.heytap.longvideo.protocols.detail.IDetailService
import com.heytap.longvideo.protocols.minors.IMinorsService
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.mid_kit.common.utils.VideoPlayTimeHelper
import com.heytap.minors.player.plugin.MinorsPlayErrorPlugin
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import film.LongVideoPlayerPolicy
import tormefen.TormeFenSaveHelper
import operation.BusChannelUtils
import pip.isCurrentActivityInPipMode
import player.api.PlayerListener2
import plugin.PluginContext
import playerlistener.CollapsingToolbarListener
import vk.PlayerLifecycleCallback
import playerlistener.PlayerStateListener
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class PlayPluginImpl : AbsPlayerViewPlugin(), PlayerStateListener, CollapsingToolbarListener,
    PlayerLifecycleCallback, PlayerListener2, NetworkStatusListener {
    private var isPreparing = false

    private var isCompleted = false

    /**
     * Created in setContext. playVideo, ensureStartPosition and onPlaying read it, so calling them
     * before setContext throws UninitializedPropertyAccessException.
     */
    private lateinit var dataController: LongVideoDataController

    /**
     * Fetched in setContext from the plugin context's ViewModelStoreOwner, so it is the same
     * instance other components get from that owner; null before setContext, and every use is
     * null-safe.
     */
    private var playModel: FilmDetailPlayModel? = null

    private var detailViewModel: FilmDetailViewModel? = null

    /**
     * The current episode. onPrepareVideo and playVideo replace it, and onVideoLoadError clears
     * it. Several methods rewrite its startPosition in place, so the play position handed to the
     * strategy is read from here.
     */
    private var videoDetail: VideoDetailBean? = null

    /**
     * The lookup runs on first access through the vipService delegate, which only
     * isVipEpisodeLocked uses.
     */
    private val vipServiceLazy = lazy { ServiceRouter.of(IFilmVipService::class.java) }

    /**
     * Collects watch-time data: startTracking on real playback, pauseTracking on pause, and
     * stopTracking or completeTracking at the end, each after the source page and real play time
     * are set.
     */
    private val playReporter = PlayTimeTracker(true)

    /**
     * Set by onStartPositionSet and cleared by updateStartPosition once the target offset has been
     * added, so the offset is applied at most once per set.
     */
    private var needUpdateStartPosition = false

    private var playSource: PlaySource? = null

    /**
     * Timestamp in ms of the last PLAYING state or the last updatePlayTime call; the next
     * updatePlayTime measures elapsed time from here.
     */
    private var playingStartTime = 0L

    private var lastTimestamp = 0L

    /**
     * Accumulated play time in ms. It is zeroed on the states handled as IDLE and START, and the
     * history save threshold in saveVideoHistoryInfo is checked against it.
     */
    private var totalPlayTime = 0L

    /**
     * The detail callback's onStart fires on every START until the first PLAYING. onPlaying then
     * fires onRetry and onSeek once and clears this flag for the rest of the plugin's life.
     */
    private var isFirstPlay = true

    /**
     * Created or replaced only by switchStrategy, and cleared in onDestroy; every call on it is
     * null-safe, so nothing plays until a strategy exists.
     */
    private var playStrategy: LongVideoPlayerStrategyWrapper? = null

    private val vipService by vipServiceLazy

    override fun onCreate() {
        YoliLog.info(TAG, "onCreate")
    }

    override fun onStart() {
        YoliLog.info(TAG, "onStart")
    }

    override fun onResume() {
        YoliLog.info(TAG, "onResume")
        // 播放器状态监听
        playerInfo?.addPlayerListener(this)
        isPaused = false
        // 画中画播放时不处理
        if (ServiceRouter.of(IPipManagerService::class.java).isInPipMode()) {
            return
        }
        // 投播状态不处理
        val screenCastPlugin = getPlugin("ScreenCastPlugin") as ScreenCastPlugin
        if (screenCastPlugin.skipPlaying()) {
            YoliLog.info(TAG, "onResume ScreenCastPlugin skipPlaying")
            return
        }

        val vipBusinessPlugin = getPlugin("VipBusinessPlugin") as VipBusinessPlugin
        // vip 处于显示状态下不处理
        if (vipBusinessPlugin.isVipHintShowing()) {
            YoliLog.info(TAG, "onResume vip view is showing")
            return
        }

        val replayVideoPlugin = getPlugin(
            "playNextVideoPlugin"
        ) as PlayNextVideoPlugin
        if (replayVideoPlugin.isReplayVisible()) {
            YoliLog.info(TAG, "onResume replayView is showing")
            return
        }

        val playerAdPlugin = mPlayerPluginManager.findPlugin("PlayAdPlugin") as? PlayerAdPlugin
        if (playerAdPlugin?.isAdShowing() == true) {
            // 广告显示不处理
            return
        }

        // 中插广告是否处于显示状态
        val playerMidAdPlugin = mPlayerPluginManager.findPlugin("PlayerMidAdPlugin") as? PlayerMidAdPlugin
        if (playerMidAdPlugin?.isAdShowing() == true) {
            YoliLog.info(TAG, "onResume bravivio ad is need to play")
            return// 中插显示状态下，直接返回。
        }
        // 非网络状态下不处理
        if (NetworkUtils.isNetworkConnected().not()) {
            YoliLog.info(TAG, "onResume net is not connected")
            return
        }

        // 判断当前缓存是否一致
        val multiPlayer = PlayControlPanel.getInstance().getPlayer()
        if (multiPlayer.isCached(videoDetail?.playerId.orEmpty())) {
            val state = multiPlayer.state
            // 4: 已停止, 5: 已播放完成
            if (state != 4 && state != 5) {
                playStrategy?.playIfNotPaused(videoDetail)
                return
            }
        }
        playVideo(videoDetail)
        playStrategy?.isPaused = false
    }

    override fun onConnected(
        lastNetworkType: NetworkType,
        currentNetworkType: NetworkType
    ) {
        // Reattaches the strategy, which onDestroy or switchStrategy may have detached, then
        // reschedules the notification.
        playStrategy?.onAttached()
        updateNetworkNotification(true)
    }

    override fun onDisconnected() {
        super<NetworkStatusListener>.onDisconnected()
        updateNetworkNotification(false)
    }

    override fun onDestroy() {
        YoliLog.info(TAG, "onDestroy")
        // The strategy is detached before the bus defaults are reapplied and the listeners are
        // removed; mContext is cleared last, so no method that uses mContext may run after this.
        playStrategy?.onDetached()
        playStrategy = null
        LongVideoPlayerPolicy.applyBusDefaults()
        playerInfo?.removePlayerListener(this)
        // 移除网络监听
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        mContext = null
    }

    override fun setContext(context: PluginContext) {
        super.setContext(context)
        // Both view models come from the same owner, so sourcePageInfo on the next line depends on
        // detailViewModel being fetched first.
        playModel = ViewModelProvider(getContext().viewModelStoreOwner).get(FilmDetailPlayModel::class.java)
        detailViewModel = ViewModelProvider(getContext().viewModelStoreOwner).get(FilmDetailViewModel::class.java)
        sourcePageInfo = detailViewModel?.sourcePageInfo?.sourcePageInfo
        dataController = LongVideoDataController()

        // These policy flags are set again on every setContext call, whatever their earlier values
        // were.
        LongVideoPlayerPolicy.setMobileDataAllowed(false)
        LongVideoPlayerPolicy.setLetvAllowed(true)
        // 网络监听
        NetworkUtils.registerNetworkStatusChangedListener(this)
        registerHistorySaver()
        observeViewModelData(context)
    }

    /**
     * Starts from position 0 and calls the strategy directly. This skips playVideo, so no
     * head-skip position, VIP offset, PlaySource or reporter update is applied.
     */
    fun replayVideo() {
        YoliLog.info(TAG, "replay")
        playModel?.detailInfoHolder?.setTrigger("replay")
        videoDetail?.startPosition = 0L
        videoDetail?.let { video ->
            playStrategy?.play(
                video,
                video.startPosition,
                mContext.getPlayerView(),
                null
            )
        }
    }

    fun resetStartPosition() {
        videoDetail?.startPosition = 0L
    }

    override fun getName(): String = TAG

    override fun onPlayerEvent(event: PlayerEvent?): Boolean = false

    override fun hashCode(): Int = super.hashCode()

    /**
     * In picture-in-picture mode playback is left running and the listener stays attached; only
     * the red dot status is marked.
     */
    override fun onActivityPause() {
        YoliLog.info(TAG, "onActivityPause")

        // 画中画显示时暂停不处理
        if (ServiceRouter.of(IPipManagerService::class.java).isInPipMode()) {
            markRedDotStatus()
            return
        }

        saveHistoryHelper.onPause()
        isPaused = true

        // Only one error plugin is consulted: the minors one when the minors service restricts
        // this activity, the default one otherwise.
        var isShowing = false
        if (ServiceRouter.of(IMinorsService::class.java).isMinorsRestricted(
                mContext.activity
            )
        ) {
            val plugin =
                getPlugin("MinorsPlayErrorPlugin") as MinorsPlayErrorPlugin
            isShowing = plugin.isErrorShowing()
        } else {
            val plugin =
                getPlugin("DefaultPlayErrorPlugin") as DefaultPlayErrorPlugin
            isShowing = plugin.isErrorShowing
        }

        val isAdPlaying = playModel?.playHolder?.isPluginReady == true
        // A pause is requested when the plugin-ready flag is set, a cast connection is in
        // progress, or an error view is shown. The listener removed below is added back in
        // onResume.
        val requestPause = isAdPlaying || ServiceRouter.of(ICastService::class.java).isConnecting || isShowing
        YoliLog.info(
            TAG,
            "onActivityPause isPlayingMgAd:${playModel?.playHolder?.isPluginReady == true}, isShowing:$isShowing, isConnecting ${
                ServiceRouter.of(ICastService::class.java).isConnecting
            }"
        )
        playStrategy?.requestPause(requestPause)
        playerInfo?.removePlayerListener(this)
    }

    override fun onActivityStop() {
        YoliLog.info(TAG, "onActivityStop")
        // The source page must be set before stopTracking so the stop report carries it.
        playReporter.setSourcePageInfo(sourcePageInfo)
        playReporter.stopTracking()
    }

    override fun onVideoResolutionChanging() {

    }

    /**
     * After a resolution switch, seeks back when the player has drifted more than
     * MAX_POSITION_DIFF_MS from the stored position. For example, stored 120000, current 95000:
     * the difference 25000 exceeds 10000, so it seeks to 120000. Sources of type "mgmobile" are
     * never corrected.
     */
    override fun onVideoResolutionChanged(isSwitching: Boolean) {
        YoliLog.debug(
            TAG,
            "onVideoResolutionChanged:$isSwitching video pos: ${videoDetail?.startPosition} player pos:${playerInfo.currentPosition}"
        )
        // seek到真实的位置
        val videoDetailBean = videoDetail
        if (videoDetailBean != null && (videoDetailBean.sourceType != "mgmobile")
            && abs(
                playerInfo.currentPosition - videoDetailBean.startPosition
            ) > MAX_POSITION_DIFF_MS
        ) {
            YoliLog.info(
                TAG, "position different, current:"
                        + playerInfo?.currentPosition + "  true pos:" + videoDetailBean.startPosition
            )
            playerInfo?.seekTo(videoDetailBean.startPosition)
        }

        // The buffer percent is passed as the retry count on every resolution change, whether or
        // not a seek happened.
        playModel?.detailInfoHolder?.setRetryCount(playerInfo.getBufferPercent())
    }

    /**
     * While the page is paused, a player on a bus channel that starts playing is paused again at
     * once, unless the activity or the PiP service is in picture-in-picture mode.
     */
    override fun onPlay() {
        YoliLog.info(TAG, "listener onPlay ")
        // 和页面状态暂停进行联动处理
        if (isPaused) {
            if (BusChannelUtils.isBus(playerInfo.getPlayerId2())
                && !context.activity.isCurrentActivityInPipMode()
                && !ServiceRouter.of(IPipManagerService::class.java).isInPipMode()
            ) {
                YoliLog.info(TAG, "listener onPlay pause()")
                playerInfo.pause()
            }
        }
    }

    override fun onPositionUpdate(position: Long) {
        val calculateTimeByPosition = VideoPlayTimeHelper.calculateTimeByPosition(position)
        // A result of -1 means no time could be derived from this position, so the reporter is not
        // updated.
        if (calculateTimeByPosition != -1L) {
            playReporter.updatePlayedTime(calculateTimeByPosition)
        }
    }

    /**
     * The strategy sees every state first. The state is then routed to a handler by number, and
     * saveHistoryHelper is notified last. The method always returns false.
     */
    override fun onStateChange(state: Int): Boolean {
        playStrategy?.onStateChange(state)
        when (state) {
            7 -> {
                YoliLog.info(TAG, "-----------IDLE-----------")
                resetPlayTime()
            }
            // State 304 clears the episode and stops the player through onVideoLoadError.
            304 -> {
                onVideoLoadError()
            }
            1 -> {
                onPrepared2()
            }
            0 -> {
                onStarted()
            }
            2 -> {
                onPlaying()
                // While no ad is active, the notification is scheduled with the episode's stored
                // start position; during an ad its data is cleared instead.
                detailViewModel?.let {
                    // 通知栏显示逻辑
                    val adPlugin = getPlugin("PlayAdPlugin") as PlayerAdPlugin
                    if (!adPlugin.isAdActive()) {
                        LongVideoNotificationManager.scheduleNotification(
                            it,
                            videoDetail?.startPosition ?: 0L
                        )
                    } else {
                        LongVideoNotificationManager.clearData()
                    }
                }
            }
            3 -> {
                // The progress percent is pushed to the notification before the pause handler
                // runs.
                LongVideoNotificationManager.updatePlayProgress(PlayProgressHelper.getProgressPercent())
                onPaused()
            }
            4 -> {
                onStopped()
            }
            5 -> {
                onCompleted()
            }
            6 -> {
                YoliLog.info(TAG, "-----------ERROR-----------")
                onError2()
            }
        }
        saveHistoryHelper.onPlayerStateChanged(state)
        return false
    }

    /**
     * Only positive positions are stored; zero or negative values leave videoDetail untouched. The
     * VIP lock check runs before the position is written.
     */
    override fun onStartPositionSet(startPosition: Long): Boolean {
        if (startPosition > 0) {
            needUpdateStartPosition = isVipEpisodeLocked(videoDetail)
            videoDetail?.startPosition = startPosition
        }
        return false
    }

    /**
     * The episode is stored and a fresh PlaySource is built even when the source type is missing;
     * only the strategy switch is skipped in that case.
     */
    override fun onPrepareVideo(videoDetail: VideoDetailBean?): Boolean {
        YoliLog.debug(TAG, "onPrepare load")
        isPreparing = true
        this.videoDetail = videoDetail
        playSource = PlaySource(videoDetail)
        val source = videoDetail?.sourceType

        when {
            source.isNullOrEmpty() || videoDetail == null -> {
                YoliLog.error(TAG, "sourceType or source is null, cannot play!")
            }
            else -> {
                switchStrategy(source)
            }
        }
        return false
    }

    /**
     * Compares the player's current playable with the stored episode by equality. A mismatch
     * triggers a full playVideo unless PlayerStrategyUtils reports the panel as locked; otherwise
     * the strategy just continues if it is not paused.
     */
    override fun onResumePlay(videoDetail: VideoDetailBean?): Boolean {
        val player = PlayControlPanel.getInstance().getPlayer()
        YoliLog.debug(TAG, "playable : ${player.playable} , videoDetailBean: ${this.videoDetail}")
        val playable = player.playable
        // 播放器中的内容与当前剧集不一致时重新播放
        if (playable != null && playable != this.videoDetail
            && !PlayerStrategyUtils.isLocked(PlayControlPanel.getInstance())
        ) {
            playVideo(this.videoDetail)
            playStrategy?.isPaused = false
        } else {
            playStrategy?.isPaused = false
            playStrategy?.playIfNotPaused(this.videoDetail)
        }
        return false
    }

    /**
     * A null episode returns false and nothing else happens. The start position is adjusted before
     * the log line, so the log shows the final position.
     */
    override fun playVideo(videoDetail: VideoDetailBean?): Boolean {
        videoDetail ?: return false
        updateStartPosition(videoDetail)
        YoliLog.info(
            TAG,
            "onPlay----title:" + videoDetail.metadata?.title
                    + " ---- source:" + videoDetail.sourceType
                    + " ---- sourceId:" + videoDetail.sourceVideoId
                    + " ----startPosition:" + videoDetail.startPosition
        )
        ServiceRouter.of(IFilmVipService::class.java).recordVipClick(getBusName(videoDetail.sourceType))
        // The content id is the parent sid when present, otherwise the sid, and it is null without
        // metadata. The reporter later gets the same value.
        val sid: String? = videoDetail.metadata?.let { it.parentSid ?: it.sid }
        ServiceRouter.of(IFilmVipService::class.java).updateUserType(sid)
        isPreparing = false
        this.videoDetail = videoDetail
        saveHistoryHelper.setVideoDetail(videoDetail)
        dataController.setVideoDetail(videoDetail)
        dataController.setOfflineViewType(detailViewModel?.isMovieDetailPage ?: false)
        // The existing PlaySource is reused when isSameVideo holds, so replaying the same episode
        // keeps that source object.
        var source = playSource
        if (source == null || !source.isSameVideo(videoDetail)) {
            source = PlaySource(videoDetail)
        }
        playSource = source
        startPlaySource(source)
        playReporter.setContentId(sid)
        playReporter.setVideoDetail(videoDetail)

        return false
    }

    /**
     * True only for a "bus_fs" source whose episode has an eid and a highlight id, where the eid
     * equals the detail page's target eid, the selected item has vipType 1 and the film is not in
     * preview. A null episode or eid gives false.
     */
    private fun isVipEpisodeLocked(videoDetail: VideoDetailBean?): Boolean {
        videoDetail ?: return false
        videoDetail.metadata?.eid ?: return false

        val selectItem = detailViewModel?.getPositiveData()?.first?.selectItem
        return getBusName(videoDetail.sourceType) == "bus_fs"
                && videoDetail.highLightVideoId.isNullOrEmpty().not()
                && videoDetail.metadata?.eid == detailViewModel?.dpBean?.targetEid
                && selectItem?.vipType == 1 && vipService.isFilmPreviewing().not()
    }

    private fun onStarted() {
        // The time map is keyed by videoDetail.hashCode(); with a null episode Kotlin's nullable
        // hashCode yields 0.
        VideoPlayTimeHelper.resetTimeMap(videoDetail.hashCode())
        YoliLog.info(TAG, "-----------START-----------")
        resetPlayTime()
        startTimeMs = System.currentTimeMillis()
        isAdPlaybackPending = false
        // The volume is set to 50.0f for the current player id on every START.
        PlayControlPanel.getInstance().getPlayer().setVolumeFor(playerInfo.getPlayerId2(), 50.0f)

        if (isFirstPlay) {
            ServiceRouter.of(IDetailService::class.java).getDetailCallback().onStart(
                videoDetail?.metadata?.let { it.parentSid ?: it.sid },
                videoDetail
            )
        }
    }

    private fun onPrepared2() {
        YoliLog.info(TAG, "-----------PREPARED-----------")
        isCompleted = false
    }

    /**
     * Play time is always added. While an ad is active, the screen stays on and tracking is not
     * paused.
     */
    private fun onPaused() {
        YoliLog.info(TAG, "-----------PAUSED-----------")
        updatePlayTime()
        val adPlugin = getPlugin("PlayAdPlugin") as PlayerAdPlugin
        if (!adPlugin.isAdActive()) {
            getPlayerView2().keepScreenOn = false
            playReporter.pauseTracking()
        }
    }

    private fun onStopped() {
        YoliLog.info(TAG, "-----------STOPPED-----------")
        updatePlayTime()
        getPlayerView2().keepScreenOn = false
        // The real play time and source page are set before stopTracking, so the final report
        // includes them; onCompleted does the same before completeTracking.
        playReporter.setRealPlayTime(VideoPlayTimeHelper.getRealPlayTime())
        playReporter.setSourcePageInfo(sourcePageInfo)
        playReporter.stopTracking()
    }

    private fun onCompleted() {
        YoliLog.info(TAG, "-----------COMPLETED-----------")
        updatePlayTime()
        isCompleted = true
        playReporter.setRealPlayTime(VideoPlayTimeHelper.getRealPlayTime())
        playReporter.setSourcePageInfo(sourcePageInfo)
        playReporter.completeTracking()
    }

    private fun onVideoLoadError() {
        YoliLog.info(TAG, "-----------VIDEO_LOAD_ERROR-----------")
        // Clearing the episode makes later calls such as onResume and getCurrentPlayPosition see
        // no video until onPrepareVideo or playVideo sets one.
        this.videoDetail = null
        playerInfo.stop()
    }

    private fun onPlaying() {
        YoliLog.info(TAG, "-----------PLAYING-----------")
        playingStartTime = System.currentTimeMillis()
        if (isFirstPlay) {
            ServiceRouter.of(IDetailService::class.java).getDetailCallback().onRetry(
                videoDetail?.metadata?.let { it.parentSid ?: it.sid },
                videoDetail
            )
            ServiceRouter.of(IDetailService::class.java).getDetailCallback().onSeek(
                videoDetail?.metadata?.let { it.parentSid ?: it.sid },
                videoDetail
            )
            isFirstPlay = false
        }
        // 更新时长
        dataController.duration = playerInfo.duration
        playReporter.setVideoDuration(playerInfo.duration)
        getPlayerView2().keepScreenOn = true
        val adPlugin = getPlugin("PlayAdPlugin") as PlayerAdPlugin
        // Tracking starts only for real content. While an ad is active, the reporter and the speed
        // setting are left alone.
        if (!adPlugin.isAdActive()) {
            isAdPlaybackPending = true
            playReporter.startTracking()
            startTimeMs = 0L
            playModel?.detailInfoHolder?.volume?.value?.let {
                if ("VideoAds" != playerInfo.getPlayerId2()) {
                    playerInfo?.setPlaySpeedFor(playerInfo?.getPlayerId2(), it)
                }
            }
        }
    }

    private fun onError2() {
        updatePlayTime()
    }

    /**
     * The player position is adjusted by the view model when it exists. While an ad is active, the
     * episode's stored start position is returned instead, or 0 when there is none.
     */
    private fun getCurrentPlayPosition(): Long {
        val currentPosition = detailViewModel?.let {
            it.adjustSeekPosition(playerInfo.currentPosition)
        } ?: playerInfo.currentPosition

        val adPlugin = getPlugin("PlayAdPlugin") as PlayerAdPlugin
        return if (adPlugin.isAdActive()) videoDetail?.startPosition ?: 0L else currentPosition
    }

    /**
     * Returns the larger of the player duration and the first media file's duration in seconds
     * converted to ms. For example, player 0 and file 2700 give 2700000. With no file the fallback
     * is -1000 ms, so the player duration wins.
     */
    private fun getVideoDuration(): Long {
        val duration = playerInfo.duration
        val videos = videoDetail?.videos
        val playableTime = videos?.get(0)?.mediaFile?.duration?.toLong() ?: -1L
        return duration.coerceAtLeast(TimeUnit.SECONDS.toMillis(playableTime))
    }

    override fun onPlayerReset() {
        playStrategy?.isPaused = false
    }

    /**
     * When nothing has been accumulated yet, the time since playingStartTime is added first, so a
     * save during the first play segment still counts it.
     */
    private fun getPlayTime(): Long {
        if (totalPlayTime == 0L) {
            updatePlayTime()
        }
        return totalPlayTime
    }

    /**
     * A new strategy is built only when none exists or the current one does not register this
     * source. The old one is detached first, and the source is mapped to a business id before
     * creation.
     */
    private fun switchStrategy(source: String?) {
        if (playStrategy == null || playStrategy?.isPlayerRegistered(source) == false) {
            // 先解绑旧策略
            playStrategy?.onDetached()
            source?.let {
                val businessId = PlayerStrategyWrapperRegisters.instance
                    .convertPlaySourceToBusinessId(it)
                playStrategy = PlayerStrategyWrapperRegisters.instance
                    .createStrategy(businessId, context, playModel)
            }
        }
    }

    /**
     * Only local-play episodes with a contentId are marked, with the value false.
     */
    private fun markRedDotStatus() {
        YoliLog.info(TAG, "markRedDotStatusByTaskId ")
        if (isLocalPlay()) {
            videoDetail?.contentId?.let { detailViewModel?.markRedDotStatus(it, false) }
        }
    }

    override fun onTouchStateChange(isDragging: Boolean): Boolean {
        if (isDragging) {
            // Records when a drag starts and zeroes the value when it ends.
            pauseTimeMs = System.currentTimeMillis()
        } else {
            pauseTimeMs = 0L
        }
        return false
    }

    private fun isLocalPlay() = videoDetail != null && videoDetail?.localPlay() == true

    /**
     * Guards run in order: screen cast skip, invalid source, then a missing source type or
     * playable. ensureStartPosition runs before the source fields are read, so the head-skip
     * position is in place when play is called.
     */
    private fun startPlaySource(source: PlaySource) {
        // 投屏，不允许播放器开始播放
        val screenCastPlugin = getPlugin("ScreenCastPlugin") as ScreenCastPlugin
        if (screenCastPlugin.skipPlaying()) {
            YoliLog.debug(
                TAG,
                "playSource: ScreenCastPlugin  onStateChange  return"
            )
            return
        }

        if (!source.isValid) {
            return
        }

        ensureStartPosition()

        val localSourceType = source.sourceType
        val localSource = source.playable
        if (localSourceType.isNullOrEmpty() || localSource == null) {
            YoliLog.error(TAG, "sourceType or source is null, cannot play!")
            return
        }

        switchStrategy(localSourceType)

        // The error listener is bound again on each start, and strategy errors are forwarded to
        // detailInfoHolder as play events.
        playStrategy?.bindErrorListener(object :
            LongVideoPlayerStrategyWrapper.ErrorListener {
            override fun onError(error: PlayerError?) {
                playModel?.detailInfoHolder?.setPlayEvent(error)
            }
        })
        playStrategy?.play(
            localSource,
            videoDetail?.startPosition ?: 0L,
            mContext.getPlayerView(),
            null
        )
    }

    /**
     * For a "bus_fs" highlight episode matching the target eid with a vipType 1 selection, adds
     * the target offset once. For example, a startPosition of 30000 with targetPosSec 90 becomes
     * 120000. It is skipped when isVipEpisodeLocked is true or no offset is pending.
     */
    private fun updateStartPosition(videoDetail: VideoDetailBean) {
        val locked = isVipEpisodeLocked(videoDetail)
        if (getBusName(videoDetail.sourceType) == "bus_fs"
            && videoDetail.highLightVideoId.isNullOrEmpty().not()
            && videoDetail.metadata?.eid.isNullOrEmpty().not()
            && videoDetail.metadata?.eid == detailViewModel?.dpBean?.targetEid
        ) {
            val selectItem = detailViewModel?.getPositiveData()?.first?.selectItem?.vipType == 1
            if (selectItem && needUpdateStartPosition && !locked) {
                val targetPosSec = detailViewModel?.dpBean?.targetPosSec
                val startPosition = videoDetail.startPosition
                if (targetPosSec != null && targetPosSec > 0) {
                    videoDetail.startPosition = startPosition + TimeUnit.SECONDS.toMillis(
                        targetPosSec.toLong()
                    )
                    YoliLog.info(
                        TAG, "updateStartPosition oldPosition： " + startPosition
                                + " , newPosition ： " + videoDetail.startPosition
                    )
                    needUpdateStartPosition = false
                }
            }
        }
    }

    /**
     * 确认续播位置
     */
    private fun ensureStartPosition() {
        // Only an episode with no saved position (0 or less) is raised to the head-skip time. For
        // example, 0 with a head skip of 90000 becomes 90000. A -1 result leaves 0, since
        // coerceAtLeast keeps the larger value.
        videoDetail?.let {
            if (it.startPosition <= 0) {
                val headSkipTime = dataController.getHeadSkipTime(-1L)
                it.startPosition = it.startPosition.coerceAtLeast(headSkipTime)
            }
        }
    }

    /**
     * Adds the absolute time since playingStartTime and moves the start up to now. For example,
     * PLAYING at 10000 and a pause at 25000 add 15000, and a stop at 31000 adds another 6000.
     */
    private fun updatePlayTime() {
        lastTimestamp = System.currentTimeMillis()
        totalPlayTime += abs(lastTimestamp - playingStartTime)
        playingStartTime = lastTimestamp
    }

    private fun resetPlayTime() {
        totalPlayTime = 0L
    }

    private fun saveVideoHistoryInfo() {
        YoliLog.info(TAG, "saveVideoHistoryInfo")
        // 播放时长达到配置值才保存
        if (getPlayTime() < HistoryVideoTimeConfigManager.getLongVideoTime()) return

        markRedDotStatus()

        detailViewModel?.let {
            // The entity is built from the adjusted play position and the larger of the two
            // durations. A null result from the view model saves nothing.
            val info = it.buildHistoryEntity(
                videoDetail,
                getCurrentPlayPosition(),
                getVideoDuration()
            )
            info?.let { historyEntity ->
                YoliLog.info(TAG, "onPositiveItemClick saveVideoHistoryInfo second:${historyEntity.second}")
                detailViewModel?.saveHistory(historyEntity)
            }
        }
    }

    private fun registerHistorySaver() {
        // saveHistoryHelper calls save to persist history. Its isPlaying check reports the ad
        // plugin's active state.
        saveHistoryHelper.setCallback(object : TormeFenSaveHelper.PlaybackCallback {
            override fun save() {
                YoliLog.info(TAG, "onSaveHistory")
                saveVideoHistoryInfo()
            }

            override fun isPlaying(): Boolean {
                val playerAdPlugin = getPlugin("PlayAdPlugin") as PlayerAdPlugin
                return playerAdPlugin.isAdActive()
            }
        })
    }

    private fun observeViewModelData(context: PluginContext) {
        detailViewModel?.let {
            // Every emission of adSwitch while the view lifecycle is active triggers a history
            // save, subject to the same play time threshold.
            it.adSwitch?.observe(context.viewLifecycleOwner) {
                saveVideoHistoryInfo()
            }
        }
    }

    /** ---------------------- 处理网络变换 ---------------------*/
    private fun updateNetworkNotification(isConnected: Boolean) {
        // On disconnect the notification data is cleared. On connect a notification is scheduled
        // with the current progress percent and 2000L.
        if (isConnected.not()) {
            LongVideoNotificationManager.clearData()
            return
        }
        detailViewModel?.let {
            LongVideoNotificationManager.scheduleNotification(
                it,
                PlayProgressHelper.getProgressPercent(),
                2000L
            )
        }
    }

    companion object {
        /**
         * Drift threshold in ms used by onVideoResolutionChanged.
         */
        const val MAX_POSITION_DIFF_MS = 10_000
        const val TAG = "PlayPluginImpl"
    }

    /**
     * True between onActivityPause (outside picture-in-picture mode) and the next onResume; onPlay
     * checks it to re-pause players.
     */
    private var isPaused = false

    private var isAdPlaybackPending = false

    private var startTimeMs = 0L

    private var pauseTimeMs = 0L

    private var sourcePageInfo: SourcePageInfoEntity? = null

    /**
     * Receives pause events, state changes and the current episode. Its save callback is
     * registered in setContext.
     */
    private val saveHistoryHelper = TormeFenSaveHelper()

}
