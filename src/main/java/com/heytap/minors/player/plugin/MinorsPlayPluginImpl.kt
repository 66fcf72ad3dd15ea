/*
 * Drives long-video playback for the minors-mode detail page as a player plugin. playVideo and
 * onPrepareVideo take a VideoDetailBean, wrap it in a PlaySource and pass it to a
 * LongVideoPlayerStrategyWrapper chosen by source type, and that wrapper starts the player. Player
 * state codes arrive in onStateChange and are sent to the onPlay* handlers, which update the
 * PlayTimeTracker, the screen-on flag, the detail callbacks and the notification schedule.
 * Activity and network callbacks pause, resume, reattach or tear down the strategy. setContext
 * must run first, because it builds the lateinit dataController and the view models that most
 * other methods read.
 */
package com.heytap.minors.player.plugin

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import operation.BusChannelUtils
import com.heytap.longvideo.detail.notification.LongVideoNotificationManager
import com.heytap.longvideo.detail.player.plugin.PlayerAdPlugin
import com.heytap.longvideo.detail.player.plugin.PlayerMidAdPlugin
import com.heytap.longvideo.detail.player.plugin.VipBusinessPlugin
import com.heytap.longvideo.detail.player.plugin.playplugin.PlaySource
import com.heytap.longvideo.detail.player.strategynew.LongVideoPlayerStrategyWrapper
import com.heytap.longvideo.detail.player.strategynew.PlayerStrategyWrapperRegisters
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.protocols.cast.ICastService
import com.heytap.longvideo.protocols.detail.IDetailService
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.mid_kit.common.utils.VideoPlayTimeHelper
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.player.strategynew.PlayerStrategyUtils
import app.media3.PlayerEvent
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import app.longvideo.detail.LongVideoDataController
import playerlistener.CollapsingToolbarListener
import playerlistener.PlayerStateListener
import listener.PluginLifecycleListener
import vk.PlayerLifecycleCallback
import logging.AppLog
import pip.isCurrentActivityInPipMode
import player.api.PlayerListener2
import app.media3.PlayerError
import plugin.PluginContext
import film.LongVideoPlayerPolicy
import app.video.util.PlayProgressHelper
import app.service.ServiceRouter.of
import app.award.watch.PlayTimeTracker
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * 未成年人模式播放插件
 */
class MinorsPlayPluginImpl(
) : AbsPlayerViewPlugin(),
    PlayerStateListener,
    CollapsingToolbarListener,
    PluginLifecycleListener,
    PlayerLifecycleCallback,
    PlayerListener2,
    NetworkUtils.NetworkStateListener {

    /**
     * Assigned only in setContext; onPlayPlaying, adjustStartPosition and playVideo read it, so
     * they must not run before that call.
     */
    private lateinit var dataController: LongVideoDataController
    /**
     * Strategy for the active source type. switchPlayerStrategy replaces it when the source type
     * is not registered on it, and onDestroy nulls it after onDetached.
     */
    private var playerStrategy: LongVideoPlayerStrategyWrapper? = null
    /**
     * playVideo reuses it while isSameVideo holds for the incoming bean and rebuilds it otherwise;
     * onPrepareVideo always replaces it.
     */
    private var playSource: PlaySource? = null
    /**
     * Both view models come from the plugin context's ViewModelStoreOwner in setContext, so they
     * are the same instances that other users of that owner get.
     */
    private var filmDetailPlayModel: FilmDetailPlayModel? = null
    private var filmDetailViewModel: FilmDetailViewModel? = null

    /**
     * Bean being played. adjustStartPosition, adjustHighlightStartPosition, onStartPositionSet,
     * restartPlayback and resetStartPosition change its startPosition in place before it reaches
     * the strategy; onLoadError clears it.
     */
    private var videoDetailBean: VideoDetailBean? = null

    /**
     * 加载中标记：onPrepare 置 true，onPlay 置 false
     */
    private var loading = false

    /**
     * 播放视频的开始时间
     */
    private var playStartTime: Long = 0
    /**
     * Holds the wall-clock time when onTouchStateChange reports a pause and is reset to 0 when it
     * reports a resume.
     */
    private var pauseTime: Long = 0

    /**
     * 来源页面信息
     */
    private var sourcePageInfo: SourcePageInfoEntity? = null

    /**
     * 应用在后台标记
     */
    private var paused = false
    /**
     * Set by onPlayCompleted and cleared again by onPlayPrepared on the next run.
     */
    private var completed = false

    /**
     * 正式播放标记
     */
    private var playStarted = false

    /**
     * 待应用正片起播位置
     */
    private var startPositionPending = false

    /**
     * Resolved through the service router only on the first access of vipService.
     */
    private val vipServiceLazy = lazy {
        of(IFilmVipService::class.java)
    }
    /**
     * Collects play time and lifecycle events from the onPlay* handlers, onPositionUpdate and
     * onActivityStop.
     */
    private var playReporter = PlayTimeTracker(true)

    /**
     * 第一次播放标记
     *
     * true: 第一次播放
     * false: 第N次播放
     */
    private var firstPlay = true

    /**
     * 播放完成
     */
    private fun onPlayCompleted() {
        AppLog.info(TAG, "-----------COMPLETED-----------")
        completed = true
        // Real play time and the source page are recorded before onCompleted, so the tracker
        // reports with the final values.
        playReporter.recordPlayTime(VideoPlayTimeHelper.getRealPlayTime())
        playReporter.setSourcePageInfo(sourcePageInfo)
        playReporter.onCompleted()
    }

    /**
     * 加载视频播地址失败
     */
    private fun onLoadError() {
        AppLog.info(TAG, "-----------VIDEO_LOAD_ERROR-----------")
        // With the bean dropped, later playVideo(this.videoDetailBean) calls from onResume or
        // onResumePlay return false and start nothing.
        videoDetailBean = null
        playerInfo.stop()
    }

    /**
     * 播放暂停
     */
    private fun onPlayPaused() {
        AppLog.info(TAG, "-----------PAUSED-----------")
        // Requires a PlayerAdPlugin registered under PlayAdPlugin; if it is missing or of another
        // type, this cast throws.
        val adPlugin = getPlugin("PlayAdPlugin") as PlayerAdPlugin
        // A pause during an active ad leaves the screen on and is not reported to the tracker.
        if (!adPlugin.isAdActive()) {
            getPlayerView2().keepScreenOn = false
            playReporter.onPaused()
        }
    }

    /**
     * 播放中
     */
    private fun onPlayPlaying() {
        AppLog.info(TAG, "-----------PLAYING-----------")
        // Only the first PLAYING event notifies the detail callback. The id sent is parentSid when
        // present, else sid; for example, parentSid null and sid "s1" sends "s1".
        if (firstPlay) {
            of(IDetailService::class.java).detailCallback
                .onRetry(
                    videoDetailBean?.metadata?.let {
                        it.parentSid ?: it.sid
                    }, videoDetailBean
                )

            of(IDetailService::class.java).detailCallback
                .onSeek(
                    videoDetailBean?.metadata?.let {
                        it.parentSid ?: it.sid
                    }, videoDetailBean
                )
            firstPlay = false
        }
        // On each PLAYING event, the player's duration is copied into the data controller and the
        // tracker.
        dataController.duration = playerInfo.duration
        playReporter.setDuration(playerInfo.duration)
        getPlayerView2().keepScreenOn = true

        val adPlugin = getPlugin("PlayAdPlugin") as PlayerAdPlugin

        //广告不在播放状态
        if (!adPlugin.isAdActive()) {
            //播放状态标志设置true
            playStarted = true
            // The tracker only starts counting for non-ad playback; playStartTime, set in
            // onPlayStart, is cleared at the same point.
            playReporter.onStarted()
            playStartTime = 0L
            //应用已设置的倍速
            filmDetailPlayModel?.videoDetailHolder?.playbackSpeed?.value?.let {
                // This return leaves onPlayPlaying entirely when the player id is VideoAds, so the
                // stored playback speed is not applied to that player. It is the last step, so
                // nothing else is skipped.
                if ("VideoAds" == playerInfo.playerId)
                    return
                playerInfo?.setPlaySpeedFor(
                    playerInfo?.playerId,
                    it
                )
            }
        }
    }

    /**
     * 播放准备就绪
     */
    private fun onPlayPrepared() {
        AppLog.info(TAG, "-----------PREPARED-----------")
        // Each PREPARED event clears the completed flag left by a previous run.
        completed = false
    }

    /**
     * 开始播放
     */
    private fun onPlayStart() {
        // Resets the helper's timing map, keyed by the bean's hashCode (0 when there is no bean),
        // before any play time is measured.
        VideoPlayTimeHelper.resetTimeMap(videoDetailBean?.hashCode() ?: 0)
        AppLog.info(TAG, "-----------START-----------")
        playStartTime = System.currentTimeMillis()
        // playStarted stays false until onPlayPlaying sees non-ad playback.
        playStarted = false
        // Sets volume 50.0f on the global player for this player id at every START event.
        PlayControlPanel.getInstance().getPlayer().setVolumeFor(
            playerInfo.playerId,
            50.0f
        )
        //首次加载需要开始播放事件
        if (firstPlay) {
            // 通知 - 开始播放
            of(IDetailService::class.java).detailCallback
                .onStart(
                    videoDetailBean?.metadata?.let {
                        it.parentSid ?: it.sid
                    }, videoDetailBean
                )
        }
    }

    /**
     * 播放停止
     */
    private fun onPlayStopped() {
        AppLog.info(TAG, "-----------STOPPED-----------")
        getPlayerView2().keepScreenOn = false
        // Records real play time before onStopped, as onPlayCompleted does.
        playReporter.recordPlayTime(VideoPlayTimeHelper.getRealPlayTime())
        playReporter.setSourcePageInfo(sourcePageInfo)
        playReporter.onStopped()
    }

    /**
     * 调整播放位置
     */
    private fun adjustStartPosition() {
        //startPosition 兜底 ： 若 startPosition 不大于 0 重新获取 视频源配置得的片头时长
        videoDetailBean?.let { videoDetailBean ->
            if (videoDetailBean.startPosition <= 0) {
                // Takes the larger of the current value and the configured head-skip time. A start
                // position of 0 with a head skip of 90000 becomes 90000; 0 with a returned -1
                // stays 0.
                videoDetailBean.startPosition = videoDetailBean.startPosition.coerceAtLeast(
                    dataController.getHeadSkipTime(-1L)
                )
            }
        }
    }

    /**
     * 获取当前播放位置
     */
    private val currentPlayPosition: Long
        get() {
            // Lets the view model map the raw player position and falls back to the raw position
            // when there is no view model.
            var position = filmDetailViewModel?.adjustSeekPosition(playerInfo.currentPosition)
                ?: playerInfo.currentPosition
            val adPlugin = getPlugin("PlayAdPlugin") as PlayerAdPlugin
            //广告播放中时使用起播位置
            if (adPlugin.isAdActive()) {
                // While an ad is active, the bean's start position (or 0) replaces the player
                // position.
                position = videoDetailBean?.startPosition ?: 0L
            }
            return position
        }

    /**
     * 获取视频时间
     */
    private fun getVideoDuration(): Long {
        // Takes the larger of the player's duration and the first video's media duration converted
        // from seconds. A player value of 0 with media 120 gives 120000 ms. A missing list or
        // duration counts as -1 s, which is -1000 ms, so the player value wins.
        return playerInfo.duration.coerceAtLeast(
            TimeUnit.SECONDS.toMillis(
                videoDetailBean?.videos?.let {
                    it[0]?.mediaFile?.duration?.toLong() ?: -1
                } ?: -1
            ))
    }

    /**
     * 切换播放策略
     */
    private fun switchPlayerStrategy(sourceType: String?) {
        // 当且仅当满足以下条件时使用新策略：
        // 1. playerStrategy 为 null
        // 2. 或新源类型与当前策略不匹配
        if (playerStrategy == null || !playerStrategy!!.isPlayerRegistered(sourceType)) {
            // The old strategy is detached before it is replaced. With a null sourceType it is
            // detached but stays assigned, because no new strategy is created.
            playerStrategy?.onDetached()
            sourceType?.let {
                // The source type is mapped to a business id, and the registry builds the strategy
                // for it with this context and the play model.
                val businessId =
                    PlayerStrategyWrapperRegisters.instance.convertPlaySourceToBusinessId(it)
                playerStrategy = PlayerStrategyWrapperRegisters.instance.createStrategy(
                    businessId, context, filmDetailPlayModel
                )
            }
        }
    }

    // 是否为 bus_fs 高光片段中的目标会员集（且当前不在会员试看中）
    private fun isVipEpisodeHighlight(videoDetailBean: VideoDetailBean?): Boolean {
        // Any null on the way (no bean, metadata, eid, view model or selected item) yields false.
        // Otherwise every listed condition must hold, including the VIP service not previewing.
        return videoDetailBean?.metadata?.eid?.let {
            filmDetailViewModel?.positiveData?.first?.selectItem?.let { item ->
                getBusName(videoDetailBean.sourceType) == "bus_fs" &&
                        !TextUtils.isEmpty(videoDetailBean.highLightVideoId) &&
                        videoDetailBean.metadata?.eid == filmDetailViewModel?.dpBean?.targetEid &&
                        item.vipType == 1 &&
                        !vipService.isFilmPreviewing()
            }
        } ?: false
    }

    /**
     * 标记入库状态-已查看(当前播放项目小红点状态入库)
     */
    private fun markRedDotStatus() {
        AppLog.info(TAG, "markRedDotStatusByTaskId ")
        // Only locally cached items get their red-dot status stored as viewed, keyed by contentId.
        if (isLocalPlay()) {
            videoDetailBean?.contentId?.let {
                filmDetailViewModel?.markRedDotStatus(it, false)
            }
        }
    }

    /**
     * 按播放源启动播放
     */
    private fun startPlaySource(playSource: PlaySource) {
        // An invalid source is ignored without logging.
        if (!playSource.isValid) {
            return
        }
        // The start position is patched with the head-skip time before it is read below.
        adjustStartPosition()
        val sourceType = playSource.sourceType
        val playable = playSource.playable
        if (!TextUtils.isEmpty(sourceType) && playable != null) {
            // The strategy is checked again here because playVideo can run without onPrepareVideo,
            // as onResume does, or for another source type.
            switchPlayerStrategy(sourceType)
            // A new error listener is bound on every start, and strategy errors are forwarded to
            // the detail info holder as play events.
            playerStrategy?.bindErrorListener(object :
                LongVideoPlayerStrategyWrapper.ErrorListener {
                override fun onError(playInfo: PlayerError?) {
                    filmDetailPlayModel?.detailInfoHolder?.setPlayEvent(playInfo)
                }
            })
            playerStrategy?.let { strategy ->
                val startPosition = videoDetailBean?.startPosition ?: 0L
                // The bean's adjusted start position becomes the strategy's start offset; a null
                // bean gives 0.
                strategy.play(playable, startPosition, mContext.getPlayerView(), null)
            }
            return
        }
        AppLog.error(TAG, "sourceType or source is null, cannot play!")
    }

    /**
     * 非会员点击会员集，调整播放位置
     */
    private fun adjustHighlightStartPosition(videoDetailBean: VideoDetailBean) {
        // Within the branch below, every other condition of isVipEpisodeHighlight already holds.
        // isPreviewing is therefore false exactly when the VIP service reports film previewing.
        val isPreviewing = isVipEpisodeHighlight(videoDetailBean)
        if (getBusName(videoDetailBean.sourceType) == "bus_fs"
            && !TextUtils.isEmpty(videoDetailBean.highLightVideoId)
            && !videoDetailBean.metadata?.eid.isNullOrEmpty()
            && videoDetailBean.metadata?.eid == filmDetailViewModel?.dpBean?.targetEid
        ) {
            // 通过vipType来判断
            val isVipEpisode = filmDetailViewModel?.positiveData?.first?.selectItem?.vipType == 1
            // 应用待使用的起播位置
            if (isVipEpisode) {
                // The cached position is applied only when onStartPositionSet marked it pending
                // and isPreviewing is false.
                if (startPositionPending && !isPreviewing) {
                    val targetPosSec = filmDetailViewModel?.dpBean?.targetPosSec

                    // 更新起播位置（秒转毫秒）
                    val oldPosition = videoDetailBean.startPosition
                    // A null or non-positive target leaves both the position and the pending flag
                    // unchanged, so the next playVideo tries again.
                    if (targetPosSec != null && targetPosSec > 0) {
                        // The target is added on top of the cached position; for example, 30000 ms
                        // plus targetPosSec 15 gives 45000 ms.
                        videoDetailBean.startPosition =
                            oldPosition + TimeUnit.SECONDS.toMillis(targetPosSec.toLong())
                        AppLog.info(
                            TAG,
                            "updateStartPosition oldPosition： $oldPosition , newPosition ： ${videoDetailBean.startPosition}"
                        )
                        // The flag is cleared only after a successful update, so the offset is
                        // added once.
                        startPositionPending = false
                    }
                }
            }
        }
    }

    /**
     * onPlay
     */
    override fun playVideo(videoDetailBean: VideoDetailBean?): Boolean {
        // A null bean starts nothing. Like every path of this method, it returns false, so the
        // event is not consumed.
        videoDetailBean ?: return false
        // The highlight adjustment runs before logging and before adjustStartPosition in
        // startPlaySource, so both see the updated start position.
        adjustHighlightStartPosition(videoDetailBean)
        AppLog.info(
            TAG,
            "onPlay----title:${videoDetailBean.metadata?.title}" +
                    "---- source:${videoDetailBean.sourceType}" +
                    " ---- sourceId:${videoDetailBean.sourceVideoId} " +
                    "----startPosition:${videoDetailBean.startPosition}"
        )
        // 数据上报 - VIP点击-用户类型
        of(IFilmVipService::class.java).recordVipClick(
            getBusName(
                videoDetailBean.sourceType
            )
        )
        //更新当前点击的VipType
        of(IFilmVipService::class.java).updateUserType(videoDetailBean.metadata?.run {
            parentSid ?: sid
        })
        // Clears the loading flag that onPrepareVideo set, once playback is requested.
        loading = false
        this.videoDetailBean = videoDetailBean
        dataController.setVideoDetail(videoDetailBean)
        // 设置离线缓存类型
        dataController.setOfflineViewType(filmDetailViewModel?.isMovieDetailPage ?: false)
        // 创建或重用PlaySource
        playSource = playSource?.takeIf { it.isSameVideo(videoDetailBean) } ?: PlaySource(
            videoDetailBean
        )
        // playSource was assigned non-null just above, so the !! cannot throw here.
        startPlaySource(playSource!!)
        // 设置埋点器
        playReporter.setParentSid(videoDetailBean.metadata?.run {
            parentSid ?: sid
        })
        playReporter.setVideoDetail(videoDetailBean)
        return false
    }

    /**
     * onPrepare
     */
    override fun onPrepareVideo(videoDetailBean: VideoDetailBean?): Boolean {
        AppLog.debug(TAG, "onPrepare load")
        // Only records the bean and picks a strategy; playback itself starts in playVideo.
        loading = true
        this.videoDetailBean = videoDetailBean
        // Always builds a fresh PlaySource, even for a null bean, and playVideo may reuse it
        // through isSameVideo.
        this.playSource = PlaySource(videoDetailBean)
        val sourceType = videoDetailBean?.sourceType
        if (!TextUtils.isEmpty(sourceType) && videoDetailBean != null) {
            switchPlayerStrategy(sourceType)
        } else {
            AppLog.error(TAG, "sourceType or source is null, cannot play!")
        }
        return false
    }

    /**
     * Stores a positive manual start position on the current bean. It is marked pending only when
     * the bean qualifies as a VIP highlight episode, and playVideo then adds targetPosSec to it.
     * Zero or negative values change nothing.
     */
    override fun onStartPositionSet(currentProgress: Long): Boolean {
        // 缓存人为设置的起播位置，待下次 onPlay 时再按需调整
        if (currentProgress > 0) {
            startPositionPending = isVipEpisodeHighlight(videoDetailBean)
            videoDetailBean?.startPosition = currentProgress
        }
        return false
    }

    /**
     * 重播
     */
    fun restartPlayback() {
        AppLog.info(TAG, "replay")
        // Tags the next play event as replay, rewinds the bean to 0 and plays it directly through
        // the current strategy. This skips PlaySource, head-skip and highlight adjustment, and
        // does nothing without a strategy.
        filmDetailPlayModel?.detailInfoHolder?.trigger = "replay"
        videoDetailBean?.startPosition = 0L
        videoDetailBean?.let { detail ->
            playerStrategy?.play(detail, detail.startPosition, mContext.getPlayerView(), null)
        }
    }

    /**
     * onPlayRequest
     */
    override fun onResumePlay(videoDetailBean: VideoDetailBean?): Boolean {
        // If the global player holds a playable other than the stored bean and is not locked,
        // playback restarts through playVideo. Otherwise the strategy's paused flag is cleared and
        // it resumes the stored bean.
        val player = PlayControlPanel.getInstance().getPlayer()
        AppLog.debug(TAG, "playable : ${player.playable} , videoDetailBean: ${this.videoDetailBean}")
        val playable = player.playable
        if (playable != null && playable != this.videoDetailBean
            && !PlayerStrategyUtils.isLocked(PlayControlPanel.getInstance())
        ) {
            // 启动播放流程
            playVideo(this.videoDetailBean)
            playerStrategy?.isPaused = false
        } else {
            playerStrategy?.isPaused = false
            playerStrategy?.playIfNotPaused(this.videoDetailBean)
        }
        return false
    }

    /**
     * Must run before any playback callback. It resolves both view models, caches the source page
     * info, creates the data controller, sets two global player policy flags and registers the
     * network listener that onDestroy unregisters.
     */
    override fun setContext(context: PluginContext) {
        super.setContext(context)
        filmDetailPlayModel =
            ViewModelProvider(getContext().viewModelStoreOwner).get(FilmDetailPlayModel::class.java)
        filmDetailViewModel =
            ViewModelProvider(getContext().viewModelStoreOwner).get(FilmDetailViewModel::class.java)
        sourcePageInfo = filmDetailViewModel?.sourcePageInfo?.sourcePageInfo
        dataController = LongVideoDataController()
        LongVideoPlayerPolicy.setMobileDataAllowed(false)
        LongVideoPlayerPolicy.setLetvAllowed(true)
        // 注册网络状态监听器
        NetworkUtils.registerNetworkStatusChangedListener(this@MinorsPlayPluginImpl)
    }

    /**
     * onActivityPause
     */
    override fun onActivityPause() {
        AppLog.info(TAG, "onActivityPause")
        // In PiP mode, only the red-dot status is stored; nothing is paused and paused stays
        // false.
        if (of(IPipManagerService::class.java).isInPipMode()) {
            markRedDotStatus()
            return
        }
        // in background
        paused = true
        // 判断广告显示条件
        val isPlayingMgAd = filmDetailPlayModel?.playHolder?.isPluginReady == true ||
                ((getPlugin("MinorsPlayErrorPlugin") as MinorsPlayErrorPlugin).isErrorShowing()) ||
                of(ICastService::class.java).isConnecting
        // The pause request carries a flag that is true when the play holder's plugin is ready,
        // the error plugin is showing or a cast is connecting; the strategy pauses according to
        // it.
        AppLog.info(
            TAG,
            "onActivityPause isPlayingMgAd:${filmDetailPlayModel?.playHolder?.isPluginReady == true}, isShowing:${(getPlugin(
                "MinorsPlayErrorPlugin"
            ) as MinorsPlayErrorPlugin).isErrorShowing()}" +
                    " , isConnecting ${of(ICastService::class.java).isConnecting}"
        )
        // 请求暂停
        playerStrategy?.requestPause(isPlayingMgAd)
        // onResume adds this listener back.
        playerInfo?.removePlayerListener(this)
    }

    /**
     * onActivityStop
     */
    override fun onActivityStop() {
        AppLog.info(TAG, "onActivityStop")
        // Reports a stop to the tracker with the source page, but unlike onPlayStopped it records
        // no play time.
        playReporter.setSourcePageInfo(sourcePageInfo)
        playReporter.onStopped()
    }

    /**
     * onConnected
     */
    override fun onConnected(
        lastNetworkType: NetworkUtils.NetworkType,
        networkType: NetworkUtils.NetworkType
    ) {
        AppLog.debug(TAG, "onConnected")
        // Every new connection reattaches the current strategy, while onDisconnected only logs.
        playerStrategy?.onAttached()
    }

    /**
     * onDestroy
     */
    override fun onDestroy() {
        AppLog.info(TAG, "onDestroy")
        // Releases the global player for the current bean, detaches and drops the strategy,
        // restores the bus defaults in the player policy and unregisters both listeners. mContext
        // is cleared last, after every step that reads it.
        videoDetailBean?.let {
            PlayerStrategyUtils.releasePlay(PlayControlPanel.getInstance(), it)
        }
        if(playerStrategy != null) {
            playerStrategy?.onDetached()
            playerStrategy = null
        }
        LongVideoPlayerPolicy.applyBusDefaults()
        playerInfo?.removePlayerListener(this)
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        mContext = null
    }

    override fun onDisconnected() {
        super.onDisconnected()
        AppLog.debug(TAG, "onDisconnected")
    }

    /**
     * Acts only after onActivityPause has set paused. If the player id is a bus channel and
     * neither the activity nor the PiP service is in PiP mode, the player is paused again so it
     * stays stopped in the background.
     */
    override fun onPlay() {
        AppLog.info(TAG, "listener onPlay ")
        if (!paused) return
        //后台回前台判断
        val pause = BusChannelUtils.isBus(playerInfo.getPlayerId2())
                && !isCurrentActivityInPipMode(context.activity)
                && !of(IPipManagerService::class.java).isInPipMode()
        if (pause) {
            AppLog.info(TAG, "listener onPlay pause()")
            playerInfo.pause()
        }
    }

    override fun onPositionUpdate(currentPosition: Long) {
        // Positions the helper cannot map come back as -1 and are not recorded.
        val calculateTimeByPosition = VideoPlayTimeHelper.calculateTimeByPosition(currentPosition)
        if (calculateTimeByPosition != -1L) {
            playReporter.recordPosition(calculateTimeByPosition)
        }
    }

    /**
     * 恢复底层播放器
     */
    override fun onResume() {
        AppLog.info(TAG, "onResume")
        // add listener
        playerInfo?.addPlayerListener(this)
        paused = false
        // is vip view showing ?
        val vipView = (getPlugin("VipBusinessPlugin") as VipBusinessPlugin).isVipHintShowing()
        if (vipView) {
            AppLog.info(TAG, "onResume vip view is showing")
            return
        }
        val replayView =
            (getPlugin("MinorsPlayNextVideoPlugin") as MinorsPlayNextVideoPlugin).isReplayVisible()
        if (replayView) {
            AppLog.info(TAG, "onResume replayView is showing")
            return
        }
        // is pre ad playing
        val adPlugin = mPlayerPluginManager.findPlugin("PlayAdPlugin") as? PlayerAdPlugin
        if (adPlugin?.isAdShowing() == true) {
            return
        }
        // is bravivio ad is need to play , return
        val braviVioAdPlugin =
            mPlayerPluginManager.findPlugin("PlayerMidAdPlugin") as? PlayerMidAdPlugin
        if (braviVioAdPlugin?.isAdShowing() == true) {
            AppLog.info(TAG, "onResume bravivio ad is need to play")
            return
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            AppLog.info(TAG, "onResume net is not connected")
            return
        }

        // 获取播放控制器实例
        val player = PlayControlPanel.getInstance().getPlayer()
        val playerId = videoDetailBean?.playerId ?: ""
        // A missing bean gives an empty player id for the lookup. A cached player in a state other
        // than 4 or 5 (the codes onStateChange routes to stopped and completed) is resumed in
        // place. Otherwise a full playVideo runs and the strategy's paused flag is cleared
        // afterwards.
        val isCached = player.isCached(playerId)

        // 已缓存且状态不为 4、5：尝试恢复播放
        if (isCached && player.state != 4 && player.state != 5) {
            playerStrategy?.playIfNotPaused(videoDetailBean)
        } else {
            // 启动新播放流程
            playVideo(videoDetailBean)
            playerStrategy?.isPaused = false
        }
    }

    /**
     * onStateChange
     */
    override fun onStateChange(state: Int): Boolean {
        // The strategy sees every state first. Known codes are then routed: 0 to start, 1 to
        // prepared, 2 to playing, 3 to paused, 4 to stopped, 5 to completed and 304 to load error;
        // 6 and 7 are only logged and any other code is ignored.
        playerStrategy?.onStateChange(state)
        when (state) {
            0 -> onPlayStart()
            1 -> onPlayPrepared()
            2 -> {
                onPlayPlaying()

                // Without the view model nothing happens. Otherwise a notification is scheduled
                // from the bean's start position unless an ad is active, in which case the
                // notification data is cleared.
                filmDetailViewModel?.let {
                        val adPlugin = getPlugin("PlayAdPlugin") as PlayerAdPlugin
                        //广告不在播放状态
                        if (!adPlugin.isAdActive()) {
                            LongVideoNotificationManager.scheduleNotification(
                                it,
                                videoDetailBean?.startPosition ?: 0L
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
                onPlayPaused()
            }

            4 -> onPlayStopped()
            5 -> onPlayCompleted()
            6 -> AppLog.info(TAG, "-----------ERROR-----------")
            7 -> AppLog.info(TAG, "-----------IDLE-----------")
            304 -> onLoadError()
            else -> {}
        }
        return false
    }

    /**
     * 播放器暂停状态变更
     * @param isPaused 是否暂停，true: 暂停, false: 恢复
     * @return 返回true表示消费事件，false表示继续传递
     */
    override fun onTouchStateChange(isPaused: Boolean): Boolean {
        // Only stores the pause timestamp; the event is never consumed.
        this.pauseTime = if (isPaused) System.currentTimeMillis() else 0L

        return false
    }

    /**
     * 清晰度切换
     */
    override fun onVideoResolutionChanging() {}

    /**
     * 清晰度切换成功回调
     */
    override fun onVideoResolutionChanged(isSuccess: Boolean) {
        AppLog.debug(
            TAG,
            "onVideoResolutionChanged:" + isSuccess + " video pos: " + videoDetailBean?.startPosition + " player pos:" + playerInfo.currentPosition
        )
        // Except for mgmobile sources, a resolution change that leaves the player more than 10000
        // ms from the start position seeks back to it. Start 60000 with current 75000 gives a diff
        // of 15000 and a seek; current 65000 gives 5000 and no seek.
        videoDetailBean?.let { videoDetail ->
            if (videoDetail.sourceType != "mgmobile") {
                // 播放位置与起播位置偏差超过 10s 时重新定位
                val diff = abs(playerInfo.currentPosition - videoDetail.startPosition)
                if (diff > 10000) {
                    AppLog.info(
                        TAG,
                        "position different, current:" + playerInfo?.currentPosition + "  true pos:" + videoDetail.startPosition
                    )
                    playerInfo?.seekTo(videoDetail.startPosition)
                }
            }
        }
        // The buffer percentage is passed to the detail info holder as the retry count.
        filmDetailPlayModel?.detailInfoHolder?.setRetryCount(
            playerInfo.getBufferPercent())
    }

    /**
     * VIP 服务（懒加载）
     */
    private val vipService: IFilmVipService
        get() = vipServiceLazy.value

    /**
     * 是否本地有缓存
     */
    private fun isLocalPlay(): Boolean {
        // A null bean counts as not local.
        return videoDetailBean?.localPlay() ?: false
    }

    override fun onPlayerReset() {
        // A player reset clears the strategy's paused flag, so a later playIfNotPaused can play.
        playerStrategy?.isPaused = false
    }

    override fun hashCode(): Int {
        return super.hashCode();
    }

    fun resetStartPosition() {
        // Rewinds the stored bean to 0 without restarting playback, unlike restartPlayback.
        videoDetailBean?.startPosition = 0L
    }


    companion object {
        /**
         * Also serves as the plugin name that getName returns.
         */
        const val TAG = "MinorsPlayPluginImpl"
        const val POSITION_TOLERANCE_MS = 10000
    }

    override fun onCreate() {
        AppLog.info(TAG, "onCreate")
    }

    override fun onStart() {
        AppLog.info(TAG, "onStart")
    }

    override fun getName(): String = TAG

    /**
     * Player events are never consumed.
     */
    override fun onPlayerEvent(event: PlayerEvent?): Boolean = false


}
