/*
 * Runs the inline player for one item on the long-video channel page. It keeps the item's
 * WindowVideoBean. When startPlayWithStrategy hands it a PlayerStrategy, it attaches playerView's
 * listeners, works out a resume position and calls player.play. Player events come back through
 * PlayerCallback, which saves positions, stops at the bean's end marker, drives PlayTimeTracker
 * and may start again or move to the next entity when autoPlayEnabled is set. Visibility, pip mode
 * and pay status decide shouldAutoStart and shouldAutoStop. Call setVideoBean first, because most
 * steps return early or do nothing while videoBean is null.
 */
package com.heytap.yoli.longvideo.datalist.ui.play.holder

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import app.award.watch.PlayTimeTracker
import app.log4.YoliLog
import app.service.ServiceRouter
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.longvideo.framework.player.listplay.dispatch.ListPlayDispatcher
import com.heytap.longvideo.framework.player.listplay.holders.IChannelPlayHolder
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.longvideo.protocols.statistic.IStatisticService
import com.heytap.mid_kit.common.utils.VideoPlayTimeHelper
import com.heytap.player.PlayerStatisticsImpl
import com.heytap.player.strategynew.PlayerStrategy
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.bean.WindowVideoBean
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.component.utils.VisibilityUtils
import com.heytap.yoli.longvideo.datalist.ui.play.view.ChannelPlayerView
import film.LongVideoPlayerPolicy
import java.lang.ref.WeakReference
import kotlin.math.abs
import operation.BusSourceMapper
import player.api.Playable
import player.api.PlayerListener2
import player.stats.LongVideoStatistics

/**
 * 长视频-频道页，窗口播放器的 实现
 */
class WindowPlayHolderImpl(private val playerView: ChannelPlayerView, private val viewHolder: RecyclerView.ViewHolder?, private var autoPlayEnabled: Boolean) :
    IChannelPlayHolder {
    /**
     * The current item. While it is null, isValid is false, auto start is refused and most
     * callbacks skip their work.
     */
    private var videoBean: WindowVideoBean? = null
    /**
     * Assigned only in startPlayWithStrategy, so callbacks that return on a null player do nothing
     * until the first start.
     */
    private var player: PlayerStrategy? = null
    /**
     * Set right after player.play returns; reportFirstFrame subtracts it to get the first-frame
     * latency.
     */
    private var playStartTime: Long = 0
    /**
     * Set to true by onComplete and cleared by stopPlay, resetCompletedState or setCompleted;
     * while true, a start without restart is skipped.
     */
    private var completed = false
    /**
     * Recorded after each accepted start so that startPlayWithStrategy can ignore calls that come
     * too close together.
     */
    private var lastStartTime: Long = 0
    /**
     * Set on the first rendered frame (and in onComplete); endRenderTracking pauses time tracking
     * only while it is set, so each render pauses tracking at most once.
     */
    private var renderStarted = false
    private var countDownListener: IChannelPlayHolder.CountDownListener? = null
    private var finishViewListener: IChannelPlayHolder.CompleteViewListener? = null
    /**
     * Held weakly; visibility checks receive null once it is cleared or was set to null.
     */
    private var recyclerView: WeakReference<RecyclerView>? = null

    companion object{
        const val TAG = "ListPlay_WindowPlayHolderImpl"
        /**
         * Example: a start at 1000 ms and another at 1060 ms give a diff of 60, which is below
         * 100, so the second call returns early.
         */
        const val MIN_WATCH_INTERVAL_MS = 100 // 两次播放的时间间隔
        const val MUTE_VOLUME = 0f  // 静音
        const val NORMAL_VOLUME = 50f // 不静音
    }

    /**
     * Created once and attached again to playerView on every playItem.
     */
    private val playerCallback = PlayerCallback()
    private val playerViewListener = PlayerViewListener()
    private val errorButtonListener = ErrorButtonListener()
    private val playerStatistics = PlayerStatisticsImpl()
    private val channelStatistics = LongVideoStatistics()
    private var externalListener: PlayerListener2? = null

    private val playTimeTracker = PlayTimeTracker(false)
    /**
     * Looked up once when the holder is built and reused for all analytics events.
     */
    private val analyticsMonitor = ServiceRouter.getService(IHomeService::class.java).homeListener

    /**
     * Reads the saved position for filmVid. If it is at or past the play end, or within 1000 of
     * it, it stores 0 and returns 0 so the item plays from the start. Example: durationMill 60000
     * and saved 59500 give |diff| 500, so the result is 0; a saved 30000 is returned as is.
     */
    private fun getResumePosition(): Long {
        var position: Long
        val player = player ?: return 0

        val bean = videoBean ?: return 0
        val mediaId = bean.filmVid
        position = player.getPosition(mediaId)
        // && binds tighter than ||, so each end value is tested only when it is above 0.
        if (bean.filmPlayEnd > 0 && (position >= bean.filmPlayEnd || abs(position - bean.filmPlayEnd) <= 1000) ||
            bean.durationMill > 0 && (position >= bean.durationMill || abs(position - bean.durationMill) <= 1000)
        ) {
            val mediaId = bean.filmVid
            player.savePosition(mediaId, 0)
            position = 0
        }
        return position
    }

    /**
     * channelStatistics supplies the business, content, module and report-switch info that
     * playerStatistics reports.
     */
    init {
        playerStatistics.setBusinessInfo(channelStatistics)
        playerStatistics.setContentInfo(channelStatistics)
        playerStatistics.setModuleInfo(channelStatistics)
        playerStatistics.setReportSwitch(channelStatistics)
    }

    /**
     * True when there is no bean or playerView is detached. In pip mode it returns false so
     * playback is kept. Otherwise it stops when the view is mostly hidden in the RecyclerView.
     */
    private fun needStopPlay2(): Boolean {
        if (videoBean == null || playerView.getParent() == null) {
            return true
        }

        if (ServiceRouter.getService(IPipManagerService::class.java).isInPipMode()) {
            YoliLog.info(TAG, "needStopPlay()： coz in pip mode")
            return false
        }

        return VisibilityUtils.isMostlyHidden(playerView, recyclerView?.get())
    }

    /**
     * Chosen by stopPlay when stopOnDetach is false, instead of stopPlayer.
     */
    private fun pausePlayer() {
        val player = player
        if (player != null) {
            YoliLog.info(TAG, "pausePlayer playerState: " + player.playerPool.state)
            PlayerStrategyUtils.pause(player, videoBean)
        }
    }

    /**
     * Attaches the three listeners and statistics again and clears the last error before checking
     * the bean. A null bean only hides the loading view.
     */
    private fun playItem(player: PlayerStrategy) {
        YoliLog.info(TAG, "playItem")
        resetPlayFlags()
        playerView.setListener(playerCallback)
        playerView.setCompleteListener(playerViewListener)
        playerView.setErrorBtnListener(errorButtonListener)
        playerView.registerPlayerStateNotify(playerStatistics)
        channelStatistics.clearErrorInfo()
        updateMgSource()
        val video = videoBean
        if (video == null) {
            playerView.showLoading(false)
            YoliLog.debug(TAG, "WindowPlayHolderImpl.playItem(), mVideosBean is null!")
            return
        }
        val position = getResumePosition()
        YoliLog.debug(
            TAG,
            "WindowPlayHolderImpl.playItem(), isCompleted: $completed, position: $position, playerView$playerView" +
                    "playerListener: $playerCallback, video: $video"
        )
        // Callback result: a null or false isPlayable hides loading, shows the error text and
        // returns false. True with an empty playUrl hides loading and returns false without error
        // text. True with a URL returns true. The authorize-start event fires only for a non-null
        // result, and authorize-end only for true.
        player.play(video, position, playerView) { isPlayable: Boolean? ->
            isPlayable?.let {
                analyticsMonitor.onMediaAuthorizeStart(video.filmVid, video.filmSource)
                if (it) {
                    analyticsMonitor.onMediaAuthorizeEnd(video.filmVid, video.filmSource)
                    if (TextUtils.isEmpty(video.playUrl)) {
                        playerView.showLoading(false)
                        YoliLog.debug(TAG, "WindowPlayHolderImpl.playItem(), mVideosBean url is null!")
                        return@play false
                    } else {
                        return@play true
                    }
                }
            }
            playerView.showLoading(false)
            playerView.showErrorText(null)
            false
        }
        playStartTime = System.currentTimeMillis()
    }

    /**
     * Skipped unless the player is bound to this bean, so a strategy that is busy with another
     * item is not released.
     */
    private fun releasePlayer() {
        if (!PlayerStrategyUtils.isPlayingWith(player, videoBean)) {
            return
        }
        player?.release()
    }

    /**
     * Gets the statistic service through an ARouter path, logs the latency since playStartTime,
     * pushes this bean's params and starts watch-time tracking.
     */
    private fun reportFirstFrame() {
        val player = player ?: return
        val statisticService = ARouter.getInstance()
            .build("/statistic/service/base_event")
            .navigation() as IStatisticService
        val firstFrameTime = System.currentTimeMillis() - playStartTime
        YoliLog.info(TAG, player.businessId + "onPlay firstFrameTime = $firstFrameTime")
        statisticService.statisticConfig.updatePlayParams(buildStatisticParams(videoBean), true)
        startTimeTracking()
    }

    /**
     * The renderStarted guard makes repeated calls, from onStop, onPause, onError and stopPlay,
     * pause tracking only once.
     */
    private fun endRenderTracking() {
        if (!renderStarted) {
            return
        }
        renderStarted = false

        pauseTimeTracking()
    }

    /**
     * Called on completion; it ends tracking with the play time taken from VideoPlayTimeHelper.
     */
    private fun reportWatchTime() {
        playTimeTracker.setPlayTime(VideoPlayTimeHelper.getRealPlayTime())
        playTimeTracker.endTracking()
    }

    /**
     * A -1 from calculateTimeByPosition means the position is not used for progress.
     */
    private fun updateWatchProgress(position: Long) {
        if (VideoPlayTimeHelper.calculateTimeByPosition(position) != -1L) {
            playTimeTracker.updateProgress(position)
        }
    }

    /**
     * Needs the player for its duration; without one, tracking does not start.
     */
    private fun startTimeTracking() {
        val player = player ?: return

        playTimeTracker.startTracking()
        playTimeTracker.setDuration(player.playerPool.duration)
    }

    private fun pauseTimeTracking() {
        playTimeTracker.setPlayTime(VideoPlayTimeHelper.getRealPlayTime())
        playTimeTracker.pauseTracking()
    }

    /**
     * Both LongVideoPlayerPolicy flags go back to false on each start; they are reset in
     * startPlayWithStrategy and again in playItem.
     */
    private fun resetPlayFlags() {
        LongVideoPlayerPolicy.setLetvAllowed(false)
        LongVideoPlayerPolicy.setMobileDataAllowed(false)
    }

    fun isCompleted(): Boolean {
        return completed
    }

    fun setCompleted(completed: Boolean) {
        this.completed = completed
    }

    /**
     * Uses the dispatcher's strategy for type() rather than the player field. It stores the flag
     * with setPlayable and sets volume 0 when true, 50 otherwise. It does nothing without a bean.
     * onPrepared reads isPlayable back to apply the volume again.
     */
    fun setMute(muteFlag: Boolean) {
        YoliLog.info(TAG, "WindowPlayHolderImpl.setMuteFlag muteFlag ： $muteFlag")
        val player = ListPlayDispatcher.getInstance().getStrategy(type())

        val bean = videoBean
        if (bean != null) {
            val mediaId = bean.filmVid
            player.setPlayable(mediaId, muteFlag)
            player.playerPool.setVolumeFor(type(), if (muteFlag) MUTE_VOLUME else NORMAL_VOLUME)
        }
    }

    fun setSourcePageInfo(sourceInfo: SourcePageInfoEntity?) {
        playTimeTracker.setSourcePageInfo(sourceInfo)
        channelStatistics.setSourcePageInfo(sourceInfo)
    }

    /**
     * Lets a finished item be started again without restart and clears the loading indicator.
     */
    fun resetCompletedState() {
        completed = false
        playerView.showLoading(false)
    }

    /**
     * 设置播放的视频实体信息
     */
    fun setVideoBean(videoBean: WindowVideoBean?) {
        // Sid and vid are updated only for a non-null bean, so clearing the bean leaves the
        // tracker's earlier ids in place.
        this.videoBean = videoBean
        playerStatistics.setPlayable(videoBean)
        channelStatistics.setListType(videoBean?.positionType)
        channelStatistics.setVideoBean(videoBean)
        videoBean?.let {
            playTimeTracker.setSid(it.sid)
            playTimeTracker.setFilmVid(it.filmVid)
        }
    }

    /**
     * Clears the pool's view only when it is this holder's view, so a view that another holder set
     * stays. Then it drops the lifecycle owner and the RecyclerView reference and releases the
     * player if it is bound to this bean.
     */
    override fun onActivityDestroy() {
        player?.run {
            if (videoBean != null) {
                onDestroy()
            }
            if (playerPool.getPlayerView() === playerView) {
                playerPool.setPlayerView(null)
            }
        }
        playerView.setLifecycleOwner(null)

        recyclerView = null
        releasePlayer()
    }

    /**
     * Hides loading in every case; the player is paused only when a bean is set.
     */
    override fun onActivityPause() {
        playerView.showLoading(false)
        player?.run {
            if (null != videoBean) {
                onPause()
            }
        }
    }

    override fun onActivityResume() {
        if (videoBean != null) {
            player?.run {
                onResume()
            }
        }
    }

    /**
     * With no bean, an empty filmSource is passed to BusSourceMapper.
     */
    override fun type(): String {
        val filmSource = videoBean?.filmSource ?: ""
        return BusSourceMapper.toBusChannel(filmSource)
    }

    /**
     * Order: skip when finished and not restarting, then debounce against lastStartTime, then,
     * only with a bean, reset timing, send analytics, reset the view, store the player, show
     * loading and playItem. With a null bean nothing happens and lastStartTime keeps its old
     * value.
     */
    override fun startPlayWithStrategy(player: PlayerStrategy, restart: Boolean) {
        if (!restart    // 不需要重新开始
            && completed    // 播放完毕
        ) {
            YoliLog.debug(TAG, "已经播放完毕，不会重新启播")
            return
        }

        val diff = System.currentTimeMillis() - lastStartTime
        YoliLog.info(TAG, "WindowPlayHolderImpl.startPlay(), diff: $diff video: $videoBean")
        if (diff < MIN_WATCH_INTERVAL_MS) {
            return
        }
        videoBean?.run {
            // Inside run the bean is the receiver, so the time map is keyed by the bean's
            // hashCode.
            VideoPlayTimeHelper.resetTimeMap(hashCode())
            analyticsMonitor.onFindPlayItemEnd(filmVid)
            analyticsMonitor.onPlayerPreparedStart(filmVid, filmSource)
            resetPlayerView()
            resetPlayFlags()
            // The qualified this is needed because the bean is the implicit receiver here; this
            // assigns the holder's field.
            this@WindowPlayHolderImpl.player = player
            playerView.showLoading(true)
            playerView.setErrorBtnListener(errorButtonListener)
            playItem(player)
            lastStartTime = System.currentTimeMillis()
        }
    }

    /**
     * Clears completed so a later start is not blocked. It ends render tracking, resets the view
     * and filmRelateStart, and saves the position. Then it stops or pauses depending on
     * stopOnDetach.
     */
    override fun stopPlay(player: PlayerStrategy) {
        completed = false
        YoliLog.debug(TAG, "WindowPlayHolderImpl.stopPlay(),, video: $videoBean")
        endRenderTracking()
        resetPlayerView()
        // The duration of the passed strategy is used as the position to compare; savePlayPosition
        // uses the player field.
        resetFilmRelateStart(player.playerPool.duration)
        savePlayPosition()

        if (stopOnDetach) {
            stopPlayer()
        } else {
            pausePlayer()
        }
    }

    private fun resetPlayerView() {
        playerView.resetPlayback()
    }

    private fun updateMgSource() {
        playerView.setMgSource("bus_channel_mg" == type())
    }

    /**
     * filmRelateStart is multiplied by 1000 before the comparison. Example: 90 gives 90000, which
     * is above a position of 60000, so it becomes 0. A position of 0 never resets it.
     */
    private fun resetFilmRelateStart(position: Long) {
        videoBean?.run {
            YoliLog.info(TAG, "WindowPlayHolderImpl.resetWatchTime: $position, $filmRelateStart")
            if (position != 0L && filmRelateStart * 1000 > position) {
                filmRelateStart = 0
            }
        }
    }

    /**
     * Saves only when the player is bound to this bean, so another item's position is not written
     * under this filmVid.
     */
    private fun savePlayPosition() {
        val player = player ?: return

        if (!PlayerStrategyUtils.isPlayingWith(player, videoBean)) {
            return
        }

        videoBean?.let {
            player.savePosition(it.filmVid, player.playerPool.currentPosition)
        }
    }

    private fun stopPlayer() {
        val player = player
        if (player != null) {
            YoliLog.info(TAG, "stopPlayer playerState: " + player.playerPool.state)
            PlayerStrategyUtils.stop(player, videoBean)
        }
    }

    /**
     * The list index goes to channelStatistics through setRefreshTime.
     */
    fun setPlayIndex (index: Int) {
        channelStatistics.setRefreshTime(index)
    }

    fun setAutoPlayEnabled (autoStart: Boolean) {
        autoPlayEnabled = autoStart
    }

    fun setExternalListener (listener: PlayerListener2?) {
        externalListener = listener
    }

    /**
     * The view's mute state follows isPlayable for this filmVid.
     */
    private fun updateMute(player: PlayerStrategy) {
        videoBean?.run {
            playerView.setMute(player.isPlayable(filmVid))
        }
    }

    /**
     * Uses the adapter position; this can be RecyclerView.NO_POSITION (-1) while unbound, and is 0
     * when there is no view holder.
     */
    override fun getPriority(): Int {
        return viewHolder?.absoluteAdapterPosition ?: 0
    }

    override fun getIPlayable(): Playable? {
        return videoBean
    }

    override fun getVisibleAreaPercent(): Int {
        return VisibilityUtils.getVisiblePercent(playerView, recyclerView?.get())
    }

    override fun isValid(): Boolean {
        return videoBean != null
    }

    override fun isPlayingWith(playerStrategy: PlayerStrategy): Boolean {
        return PlayerStrategyUtils.isPlayingWith(playerStrategy, videoBean)
    }

    override fun setCompleteViewListener(finishViewBtnListener: IChannelPlayHolder.CompleteViewListener) {
        finishViewListener = finishViewBtnListener
    }

    override fun onPlayStopped() {}

    override fun setCountDownListener(countDownListener: IChannelPlayHolder.CountDownListener?) {
        this.countDownListener = countDownListener
    }

    /**
     * Releases the stored strategy without the isPlayingWith check that releasePlayer makes.
     */
    override fun release() {
        player?.run {
            release()
        }
    }

    override fun setPlayMode(playMode: String) {
        channelStatistics.setPlayMode(playMode)
    }

    /**
     * Even null is wrapped, so later get() calls return null.
     */
    override fun setRecyclerView(v: RecyclerView?) {
        recyclerView = WeakReference(v)
    }

    override fun shouldAutoStart(): Boolean {
        return canAutoStart()
    }

    override fun shouldAutoStop(): Boolean {
        return needStopPlay2()
    }

    /**
     * True whenever the complete, error or loading overlay is visible.
     */
    override fun isFullscreen(): Boolean {
        return (playerView.isCompleteVisible
				|| playerView.isErrorVisible
				|| playerView.isLoadingVisible)
    }

    /**
     * Returns an empty map for a null bean. payType is turned into a string. videoType is "0" when
     * filmSourceVideoType is 1 and "1" for any other value; for example, 2 gives "1".
     */
    private fun buildStatisticParams(video: WindowVideoBean?): MutableMap<String?, String?> {
        val statisticsParams: MutableMap<String?, String?> = HashMap()
        if (video != null) {
            statisticsParams["vid"] = video.filmVid
            statisticsParams["moduleTitle"] = video.filmModuleTitle
            statisticsParams["supply"] = video.filmSupply
            statisticsParams["source"] = video.filmSource
            statisticsParams["playType"] = video.filmPlayType
            statisticsParams["payType"] = "" + video.filmPayStatus
            statisticsParams["strategyID"] = video.filmHitStrategyId
            statisticsParams["videoType"] =
                if (video.filmSourceVideoType == 1) "0" else "1"
        }
        return statisticsParams
    }

    /**
     * Requires a bean, an attached view, no pip mode, a mostly visible area and filmPayStatus 0.
     * In pip mode this returns false and needStopPlay2 also returns false, so the player is
     * neither started nor stopped.
     */
    private fun canAutoStart(): Boolean {
        val video = videoBean
        if (null == video || playerView.getParent() == null) {
            YoliLog.info(TAG, "WindowPlayHolderImpl.enablePlay(), video is null ,unSupport play!")
            return false
        }

        if (ServiceRouter.getService(IPipManagerService::class.java).isInPipMode()) {
            YoliLog.info(TAG, "enablePlay()： coz in pip mode")
            return false
        }

        var enablePlay = true

        // 画面展示区域为空时禁用播放
        val isAreaVisible = VisibilityUtils.isMostlyVisible(playerView, recyclerView?.get())
        enablePlay = isAreaVisible

        // 仅支持 免费 视频播放
        val isVideoDefaultType = video.filmPayStatus == 0
        // A payStatus other than 0 is only logged here; the result is still false through the
        // combine below.
        if (!isVideoDefaultType) {
            YoliLog.warn(TAG,
                "WindowPlayHolderImpl.enablePlay()," + "not default video," + "unSupport play!" +
                        "payStatus: " + video.filmPayStatus + ", title: " + video.title
            )
        }
        enablePlay = enablePlay && isVideoDefaultType

        return enablePlay
    }

    /**
     * Defaults to false, so stopPlay pauses. enableStopOnDetach switches it to a full stop, and no
     * method sets it back.
     */
    private var stopOnDetach = false

    fun enableStopOnDetach() {
        stopOnDetach = true
    }

    /**
     * Marks the play mode and starts again with whatever player is stored.
     */
    inner class ErrorButtonListener : ChannelPlayerView.ErrorRetryListener {
        override fun onRetryClick() {
            channelStatistics.setPlayMode("vanguardAll")
            startPlay(player)
        }
    }

    /**
     * Sends view events on to finishViewListener or countDownListener only when they are set.
     */
    inner class PlayerViewListener : ChannelPlayerView.CompleteListener2 {
        override fun showCompleteView() {
            if (finishViewListener != null) {
                finishViewListener!!.showCompleteView()
            }
        }

        override fun onNextClick() {
            if (finishViewListener != null) {
                finishViewListener!!.onPlayComplete()
            }
        }

        /**
         * Picks the path from the business type of the current PlayControlPanel: "bus_channel_fs"
         * restarts with startPlay, anything else calls playEntity with this bean.
         * finishViewListener is told afterwards.
         */
        override fun onReplay() {
            val player = player ?: return
            channelStatistics.setPlayMode("replay")

            val businessId = PlayerStrategyUtils.businessTypeOf(PlayControlPanel.current())
            val isSameMedia = TextUtils.equals(businessId, "bus_channel_fs")
            if (isSameMedia) {
                startPlay(player)
            } else {
                PlayerStrategyUtils.playEntity(player, videoBean)
            }

            if (finishViewListener != null) {
                finishViewListener!!.onReplay()
            }
        }

        override fun onCountDownFinish() {
            if (countDownListener != null) {
                countDownListener!!.onCountDownFinish()
            }
        }
    }

    inner class PlayerCallback : PlayerListener2 {
        /**
         * Applies the volume again once the item is ready: 0 when isPlayable is true for filmVid,
         * 50 otherwise.
         */
        override fun onPrepared() {
            YoliLog.info(
                TAG,
                "onPrepared(), video: $videoBean"
            )
            externalListener?.onPrepared()
            player?.apply {
                videoBean?.run {
                    analyticsMonitor.onPlayerPreparedEnd(filmVid, filmSource)
                    playerPool.setVolumeFor(
                            type(),
                        if (isPlayable(filmVid)) MUTE_VOLUME else NORMAL_VOLUME
                    )
                }
            }
        }

        /**
         * Runs when isPartInEnd reports the end marker. It stops, ends tracking and stores
         * position 0 so the next start begins at the start. It starts again only when
         * autoPlayEnabled is set.
         */
        private fun handlePositionEnd(position: Long) {
            val player = player ?: return

            YoliLog.debug(TAG, "WindowPlayHolderImpl.Player.onPositionUpdate() assignPositionStop position:$position")
            resetPlayerView()
            stopPlayer()
            endRenderTracking()

            videoBean?.run {
                player.savePosition(filmVid, 0)
            }

            if (!autoPlayEnabled) {
                return
            }
            analyticsMonitor.onFindPlayItemStart()

            startPlay(player)
        }

        /**
         * The end check runs first, but the external listener and the progress update still get
         * this position after a stop.
         */
        override fun onPositionUpdate(position: Long) {
            if (videoBean?.isPartInEnd(position) == true) {
                handlePositionEnd(position)
            }

            externalListener?.onPositionUpdate(position)
            updateWatchProgress(position)
        }

        /**
         * The external listener is told even without a bean; the position is saved only when there
         * is a bean.
         */
        override fun onPause() {
            val player = player ?: return

            YoliLog.info(TAG, "WindowPlayHolderImpl.Player.onPause(), getPlayer().getBusinessId(): " +
                "${player.businessId}, video: $videoBean")
            externalListener?.onPause()
            videoBean ?: return

            endRenderTracking()
            videoBean?.run {
                player.savePosition(filmVid, player.playerPool.currentPosition)
            }
        }

        /**
         * The external listener is told before the player check. A play event with no bean stops
         * the player.
         */
        override fun onPlay() {
            externalListener?.onPlay()
            val player = player ?: return

            updateMute(player)
            YoliLog.debug(TAG, "WindowPlayHolderImpl.Player.onPlay() mute:" + player.isPlayable(videoBean?.filmVid ?: ""))

            videoBean ?: run {
                PlayerStrategyUtils.stop(player)
            }
        }

        /**
         * completed is set before the bean check, so even without a bean a start without restart
         * is then blocked. renderStarted is set so a later endRenderTracking pauses tracking. Here
         * the next step uses player.businessId, whereas onReplay uses the control panel.
         */
        override fun onComplete() {
            val player = player ?: return

            YoliLog.info(TAG,
					"WindowPlayHolderImpl.onComplete(), getPlayer().getBusinessId(): ${player.businessId}, video: $videoBean"
            )
            externalListener?.onComplete()

            completed = true
            videoBean ?: return

            reportWatchTime()
            resetFilmRelateStart(player.playerPool.duration)

            videoBean?.run {
                player.savePosition(filmVid, 0)
            }

            renderStarted = true
            analyticsMonitor.onFindPlayItemStart()
            if (!autoPlayEnabled) {
                return
            }
            val businessId = player.businessId
            val isSameMedia = TextUtils.equals(businessId, "bus_channel_fs")
            if (isSameMedia) {
                startPlay(player)
            } else {
                PlayerStrategyUtils.playEntity(player, videoBean)
            }
        }

        /**
         * Records the error for statistics, ends render tracking and releases the player only if
         * it is bound to this bean.
         */
        override fun onError(code: Int, msg: String?, src: Any?) {

            val player = player ?: return
            YoliLog.info(
                TAG,
                "WindowPlayHolderImpl.onError(), what: $code, msg: $msg, extra: $src" +
                        "getPlayer().getBusinessId(): ${player.businessId}, video: $videoBean"
            )
            externalListener?.onError(code, msg, src)

            channelStatistics.setErrorInfo(code, msg)

            endRenderTracking()
            releasePlayer()
        }

        override fun onStop() {
            val player = player ?: return
            YoliLog.info(
                TAG,  "WindowPlayHolderImpl.Player.onStop(), getPlayer().getBusinessId(): ${player.businessId}, video: $videoBean"
            )
            externalListener?.onStop()
            endRenderTracking()
        }

        /**
         * First-frame reporting needs a bean. The container resize runs whenever a player exists,
         * and returns from onRenderStart when its playerPool is null.
         */
        override fun onRenderStart() {
            val player = player

            YoliLog.info(
                TAG,
                "WindowPlayHolderImpl.onRenderStart(), listener:$this" + ", getPlayer().getBusinessId(): ${player?.businessId}, video: $videoBean"
            )
            externalListener?.onRenderStart()
            videoBean?.run {
                analyticsMonitor.onPlayerRenderFirstFrame(filmVid, filmSource)
                reportFirstFrame()
                renderStarted = true
            }

            player?.apply {
                val playerPool = playerPool ?: return
                playerPool.onContainerSizeChange()
            }
        }
    }
}
