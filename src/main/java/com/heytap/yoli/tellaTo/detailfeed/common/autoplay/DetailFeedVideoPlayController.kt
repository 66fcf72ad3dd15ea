/*
 * Drives playback for a vertically paged short-drama list. A pager snap helper on the RecyclerView
 * decides which item is snapped, and that item's player is started, paused, resumed, replayed or
 * stopped through the shared control panel. initialPlaylist must run first, because it sets the
 * list, snap helper, coordinator and listeners that everything else reads. After that, control
 * arrives from handleOnFocusContent, the settling-state scroll listener, the page lifecycle
 * observer, the picture-in-picture buttons and auto-advance through startPlayNextVideo. All of
 * these paths share the focus fields and the flags scrollReleased, startPending and
 * pendingScrollPosition, so a release that already started play is not repeated by a later focus
 * call.
 */
package com.heytap.yoli.tellaTo.detailfeed.common.autoplay

import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.EnhancePagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.heytap.browser.player.common.IPlayTracer
import com.heytap.player.feature.dramatracer.DramaPlayTracer
import com.heytap.player.playerview.PlaylistFocusController
import com.heytap.player.playerview.VideoItemPlayer
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.preplay.PrePlayCoordinator
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.commoninterface.shortvideo.utils.getIsShowDialog
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.utils.RecyclerViewCompat
import com.heytap.yoli.tellaTo.detailfeed.common.adapter.DetailFeedPlayerAdapter
import com.heytap.yoli.tellaTo.detailfeed.common.adapteritem.AbsDetailFeedItem
import com.heytap.yoli.tellaTo.utils.NetworkUtils2
import com.heytap.yoli.tellaTo.widget.TellaToDetailViewHolder
import com.heytap.yoli.tellaTo.widget.TellaToFeedViewHolder
import app.AppContextHolder
import app.common3.BuildFlags
import app.detail.action.PipControlListener
import app.detailfeed.util.DetailFeedUtils
import app.log4.YoliLog
import app.player.config.PlayerInitConfigManager
import app.preload3.AbsPreloadController
import app.preload3.PreloadProvider
import app.service.ServiceRouter
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 短剧列表播放控制器
 */
class DetailFeedVideoPlayController : PlaylistFocusController, PipControlListener,
    PreloadProvider<DrareVanContentEntity> {

    companion object {
        private const val TAG = "DetailFeedVideoPlayController"
    }

    /**
     * Callbacks for playback events. onCallStop gets the stop mode, onCallStart gets
     * lastFocusPosition as it stands when a new video is started, and onStartNext gets the
     * position that auto-advance scrolls to.
     */
    interface PlaybackListener {
        fun onCallStop(stopMode: StopMode)

        fun onCallStart(nextPosition: Int)

        fun onStartNext(position: Int)
    }

    /**
     * 当前焦点位置
     */
    override var lastFocusPosition: Int = -1

    /**
     * 当前焦点item实体类
     */
    private var focusEntity: DrareVanContentEntity? = null

    /**
     * 上次焦点位置
     */
    override var prevLastFocusPosition: Int = -1

    /**
     * 上次焦点item实体类
     */
    private var prevFocusEntity: DrareVanContentEntity? = null

    /**
     * 列表的RecyclerView
     */
    private var recyclerView: RecyclerView? = null

    /**
     * 滑动辅助类,用于判断是否完全滑入下一个可见的item
     */
    private var snapHelper: EnhancePagerSnapHelper? = null

    /** The page's resume, pause and destroy, handed on by the adapter, reach the focus handlers. */
    private val pageLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) = handleOnResume()
        override fun onPause(owner: LifecycleOwner) = handleOnPause()
        override fun onDestroy(owner: LifecycleOwner) = handleOnDestroy()
    }

    /**
     * Returns the same observer object on every call, so adding it to a lifecycle and removing it
     * later refer to one instance.
     */
    fun lifecycleObserver(): DefaultLifecycleObserver? = pageLifecycleObserver

    /**
     * scrollReleased：松手滑动后是否已处理过播放
     * startPending：松手时未找到目标位置，需要在进入页面时补充播放
     */
    private var scrollReleased: Boolean = false
    /**
     * Set in startPlayWhenReleaseScroll when no snap position could be found, and cleared by
     * resetScrollState.
     */
    private var startPending: Boolean = false

    /**
     * Created on the first getPreloadController call and reused afterwards, so the context from
     * that first call is the one it keeps.
     */
    private var preloadController: VerticalImmersedPreloadController? = null

    /**
     * The delayed prePlay2 launched by handleOnFocusContent; each focus call cancels the previous
     * job, so only the most recent focus reaches the coordinator.
     */
    private var preloadJob: Job? = null

    /**
     * 播放时机协调器
     */
    private var prePlayCoordinator: PrePlayCoordinator? = null

    /**
     * 父容器是否正在滚动
     */
    private var parentScrolling: Boolean = false

    /**
     * 记录播放状态监听
     */
    private var playbackListener: PlaybackListener? = null

    /**
     * 是否已上报过页面首个视频
     */
    private var firstVideoReported = false

    /**
     * 自动切换到下一个时的目标滚动位置
     */
    private var pendingScrollPosition: Int = -1

    /**
     * 为 true 时，下一次不自动切到下一个，而是重播当前视频（仅生效一次）
     */
    var isSkipReplay: Boolean = false

    /**
     * Picks the stop direction by comparing the current focus with the previous one; for example,
     * focus 5 after 4 gives ROLL_UP, while focus 3 after 4 gives ROLL_DOWN, as do equal values
     * such as both being -1. Nothing happens while the control panel is idle.
     */
    private val stopVideoAction = {
        if (!PlayerStrategyUtils.isIdle(PlayControlPanel.getControlPanel())) {
            val stopMode = if (lastFocusPosition > prevLastFocusPosition) {
                StopMode.ROLL_UP
            } else {
                StopMode.ROLL_DOWN
            }
            stopVideoWithMode(stopMode)
        }
    }

    /**
     * Replays only when the focused position has a video holder and the panel is not playing, so a
     * video that is already running is left alone.
     */
    private fun replayCurrentVideo() {
        findVideoViewHolder(lastFocusPosition)?.let {
            if (!PlayerStrategyUtils.isPlaying(PlayControlPanel.getControlPanel())) {
                it.replay()
            }
        }
    }

    /**
     * Clears the auto-advance target and any pending start; it runs on every touch of the list and
     * after an enter-page start has been attempted.
     */
    private fun resetScrollState() {
        pendingScrollPosition = RecyclerView.NO_POSITION
        startPending = false
    }

    /**
     * Does nothing while there is no focus; otherwise the smooth scroll brings the list to the
     * settling state, which the scroll listener handles.
     */
    private fun scrollToPosition(nextFocusPosition: Int) {
        YoliLog.debug(TAG, "scrollToPlayPosition lastFocusPosition:$lastFocusPosition")
        if (lastFocusPosition == RecyclerView.NO_POSITION) {
            YoliLog.debug(TAG, "scrollToPlayPosition skip no_position")
            return
        }
        recyclerView?.run {
            smoothScrollToPosition(nextFocusPosition)
        } ?: YoliLog.debug(TAG, "scrollToPlayPosition skip recyclerPlayerView")
    }

    /**
     * Gates every start and replay. A scrolling parent blocks play first, then picture-in-picture
     * mode or the fragment state decides.
     */
    private fun canStartPlay(): Boolean {
        if (parentScrolling) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "Should not start play, parent is scrolling!")
            }
            return false
        }
        // In picture-in-picture mode the foreground and resumed checks are skipped; only a visible
        // list allows play, and a missing list gives false.
        if (ServiceRouter.getService(IPipManagerService::class.java).isInPipMode()) {
            return recyclerView?.run {
                visibility == View.VISIBLE
            } ?: run {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "in pipMode,start play")
                }
                false
            }
        } else {
            (playerAdapter.itemContext.fragment as? BaseFragment)?.run {
                if (!isForeground()) {
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "Should not start play, fragment is not visible!")
                    }
                    return false
                }
            }
            if (!playerAdapter.itemContext.fragment.isResumed) {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "Should not start play, fragment is not visible!")
                }
                return false
            }
            return recyclerView?.visibility == View.VISIBLE
        }
    }

    /**
     * True only when the list is idle and one of these holds: nothing has been focused yet, a
     * release left a start pending, or no release start was handled. For example, once a release
     * has played position 4, scrollReleased is true and startPending is false, so the enter-page
     * path does not start it a second time.
     */
    private fun canStartPlayAfterScroll(): Boolean {
        return recyclerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE &&
                (lastFocusPosition == RecyclerView.NO_POSITION || startPending || !scrollReleased)
    }

    /**
     * Runs before focus is updated in handleOnFocusContent. Scroll state is reset only when a
     * start was attempted, but scrollReleased is cleared on every call, so the next focus is
     * judged fresh.
     */
    private fun startPlayWhenEnterPage() {
        if (canStartPlayAfterScroll()) {
            getFocusedHolder()?.let {
                if (!startPlayVideo(it)) {
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "startPlayWhenEnterPage  start video failure")
                    }
                }
            }
            resetScrollState()
        }
        scrollReleased = false
    }

    /**
     * Reached on SETTLING. scrollReleased is set first so that the following focus call can see a
     * release was handled.
     */
    private fun startPlayWhenReleaseScroll(recyclerPlayerView: RecyclerView, newState: Int) {
        scrollReleased = true
        val nextPos = findSnapPosition()
        // No target yet: startPending makes the next startPlayWhenEnterPage start the snapped item
        // instead.
        if (nextPos == RecyclerView.NO_POSITION) {
            startPending = true
            YoliLog.info(TAG, "startPlayWhenReleaseScroll skip for nextPos is no_position")
            return
        }
        val nextViewHolder = recyclerPlayerView.findViewHolderForLayoutPosition(nextPos)
        YoliLog.info(
            TAG,
            "startPlayWhenReleaseScroll: newState $newState nextPos:$nextPos id=${playerAdapter.getItem(nextPos)?.id}"
        )
        // The target view may not be laid out yet; this branch leaves startPending false, unlike
        // the branch above.
        if (nextViewHolder == null) {
            YoliLog.info(TAG, "startPlayWhenReleaseScroll skip play for nextViewHolder")
            return
        }
        if (!startPlayVideo(nextViewHolder)) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "startPlayWhenEnterPage  start video failure")
            }
        }
    }

    /**
     * Acts only when the player is attached within this list's context. The listener is told
     * before the stop, so it sees the player state from before stopping.
     */
    private fun stopVideoWithMode(mode: StopMode) {
        val controlPanel = PlayControlPanel.getControlPanel()
        if (PlayerStrategyUtils.isAttached(controlPanel, recyclerView?.context)) {
            notifyStop(mode)
            PlayerStrategyUtils.stopPlayer(controlPanel)
        }
    }

    /**
     * Returns true when the holder's video was already current or was newly started, and false
     * when canStartPlay refuses, when the holder does not want to play, or when the holder is not
     * a VideoItemPlayer.
     */
    private fun startPlayVideo(
        holder: RecyclerView.ViewHolder,
    ): Boolean {
        if (!canStartPlay()) {
            return false
        }
        if (holder is VideoItemPlayer<*>) {
            val controlPanel = PlayControlPanel.getControlPanel()
            // The panel already holds this video: the view is rebound, a paused player is resumed,
            // a stopped one is played, and a playing one is left untouched.
            if (PlayerStrategyUtils.isCurrentVideo(
                    controlPanel,
                    holder.videoInfo,
                    holder.playerView
                )
            ) {
                holder.playerView.setPlayable(holder.videoInfo)
                PlayerStrategyUtils.bindPlayerView(controlPanel, holder.playerView)
                if (!PlayerStrategyUtils.isPlaying(controlPanel)) {
                    if (PlayerStrategyUtils.isPaused(controlPanel)) {
                        holder.resume()
                    } else {
                        holder.play()
                    }
                }
            } else {
                // A different video: other players are paused first so only one runs. The start
                // position reported is lastFocusPosition, which handleOnFocusContent has not yet
                // updated when it calls in here.
                val wantsToPlay = holder.wantsToPlay()
                if (DetailFeedUtils.isPlayerAttached(holder) && wantsToPlay) {
                    pausePlayVideo()
                    notifyStart(lastFocusPosition)
                    holder.play()
                } else {
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(
                            TAG,
                            "%s wantsToPlay=$wantsToPlay, id=${focusEntity?.id}",
                            holder
                        )
                    }
                    return false
                }
            }
            return true
        } else {
            // Holders without a player still pause every player before returning false.
            pausePlayVideo()
        }
        return false
    }

    /**
     * Sends scene and parameter traces to DramaPlayTracer, with FEED for feed holders and INNER
     * for detail holders. For the page's first video the same map is sent again with
     * isPageFirstVideo added, followed by traceSeek for feed holders or traceBuffer for detail
     * holders.
     */
    private fun reportVideoTrace(holder: VideoItemPlayer<out DrareVanContentEntity>) {
        val isTellaToFeed = holder is TellaToFeedViewHolder
        val isTellaToDetail = holder is TellaToDetailViewHolder
        if (!isTellaToFeed && !isTellaToDetail) return

        if (isTellaToFeed) {
            val videoInfo = (holder as TellaToFeedViewHolder).videoInfo
            val shortPlayTracerInfo = videoInfo.tellaToInfo

            DramaPlayTracer.getInstance().let { dramaPlayTracer ->
                dramaPlayTracer.traceScene(
                    videoInfo.playSession,
                    shortPlayTracerInfo.source,
                    shortPlayTracerInfo.id,
                    videoInfo.realEpisode.id,
                    shortPlayTracerInfo.playIndex,
                    videoInfo.realEpisode.playUrl,
                    IPlayTracer.TraceSceneType.FEED
                )
                val traceParams: MutableMap<String, String> = LinkedHashMap()
                traceParams["videoSize"] = videoInfo.realEpisode.videoSize.toString()
                // For example, a width of 1080 and a height of 1920 give "1080*1920".
                traceParams["videoResolution"] =
                    videoInfo.realEpisode.videoWidth.toString() + "*" + videoInfo.realEpisode.videoHeight.toString()
                dramaPlayTracer.traceWithParams(videoInfo.playSession, traceParams)
                if (!firstVideoReported) {
                    traceParams["isPageFirstVideo"] = "true"
                    dramaPlayTracer.traceWithParams(videoInfo.playSession, traceParams)
                    dramaPlayTracer.traceSeek(videoInfo.playSession)
                }
            }
        } else if (isTellaToDetail) {
            val tellaToDetailViewHolder = holder as TellaToDetailViewHolder
            val videoInfo = tellaToDetailViewHolder.videoInfo
            val shortPlayTracerInfo = videoInfo.tellaToInfo

            DramaPlayTracer.getInstance().let { dramaPlayTracer ->
                dramaPlayTracer.traceScene(
                    videoInfo.playSession,
                    shortPlayTracerInfo.source,
                    shortPlayTracerInfo.id,
                    videoInfo.realEpisode.id,
                    shortPlayTracerInfo.playIndex,
                    videoInfo.realEpisode.playUrl,
                    IPlayTracer.TraceSceneType.INNER
                )
                val traceParams: MutableMap<String, String> = LinkedHashMap()
                traceParams["openFrom"] = tellaToDetailViewHolder.getOpenFrom()
                tellaToDetailViewHolder.getDeepUrl()?.let { deepUrl ->
                    traceParams["deepUrl"] = deepUrl
                }
                traceParams["videoSize"] = videoInfo.realEpisode.videoSize.toString()
                traceParams["videoResolution"] =
                    videoInfo.realEpisode.videoWidth.toString() + "*" + videoInfo.realEpisode.videoHeight.toString()
                dramaPlayTracer.traceWithParams(videoInfo.playSession, traceParams)
                if (!firstVideoReported) {
                    traceParams["isPageFirstVideo"] = "true"
                    dramaPlayTracer.traceWithParams(videoInfo.playSession, traceParams)
                    dramaPlayTracer.traceBuffer(videoInfo.playSession)
                }
            }
        }
        // Set after any TellaToFeed or TellaToDetail holder is traced; other holder types
        // return early and do not consume the first-video report.
        firstVideoReported = true
    }

    /**
     * The helper is created once and reused; setup runs before every attach.
     */
    private fun attachSnapHelper(view: RecyclerView) {
        if (snapHelper == null) {
            snapHelper = object : EnhancePagerSnapHelper() {}
        }
        snapHelper?.run {
            RecyclerViewCompat.setup(this)
            attachToRecyclerView(view)
        }
    }

    /**
     * 查找滚动后正处于中间位置的index
     */
    private fun findSnapPosition(): Int {
        // Gives the item that will end up centred: the position the scroll is heading to during a
        // smooth scroll, otherwise the snapped view's position, or NO_POSITION when the list,
        // layout manager or helper is missing.
        var nextTarget = RecyclerView.NO_POSITION
        snapHelper?.let {
            recyclerView?.run {
                val layoutManager = this.layoutManager
                if (layoutManager == null) {
                    nextTarget = RecyclerView.NO_POSITION
                } else if (layoutManager.isSmoothScrolling) {
                    // With no auto-advance target and a finger-up speed at or above the fling
                    // minimum, the helper's fling target wins. Otherwise pendingScrollPosition is
                    // used, for example 6 after tryPlayNext scrolled toward 6, and it may itself
                    // be NO_POSITION.
                    nextTarget = if (pendingScrollPosition == RecyclerView.NO_POSITION &&
                        it.absVelocityYOnFingerUp >= this.minFlingVelocity
                    ) {
                        it.targetPosition
                    } else {
                        pendingScrollPosition
                    }
                } else {
                    // Not smooth scrolling: the position of the view the helper would snap to.
                    val snapView = it.findSnapView(layoutManager)
                    nextTarget =
                        snapView?.let { v -> layoutManager.getPosition(v) } ?: RecyclerView.NO_POSITION
                }
            }
        }
        return nextTarget
    }

    /**
     * Returns true only when it has started a smooth scroll to the next item. Every other branch
     * except settling falls back to replaying the current video, which is still gated by
     * canStartPlay.
     */
    private fun tryPlayNext(): Boolean {
        val holder = recyclerView ?: return false
        // While dragging, the current video replays; while settling, the call returns false
        // without a replay.
        if (holder.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            if (holder.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                replayFocusVideo()
            }
            return false
        }
        if (!NetworkUtils2.isNetworkConnected()) {
            replayFocusVideo()
            return false
        }
        // One-shot flag: consumed here, so the following auto-advance works normally again.
        if (isSkipReplay) {
            isSkipReplay = false
            replayFocusVideo()
            return false
        }

        // 需要展示弹窗时不切到下一个，只重播当前视频
        if (findVideoViewHolder(lastFocusPosition) != null && getIsShowDialog(playerAdapter.itemContext)
        ) {
            replayFocusVideo()
            return false
        }
        val adapter = holder.adapter
        if (adapter == null) {
            replayFocusVideo()
            return false
        }
        // For example, with focus 8 and 10 items the list scrolls to 9 and records 9 for
        // findSnapPosition; with focus 9 the next position, 10, is out of range and the current
        // video replays.
        val nextPos = lastFocusPosition + 1
        return if (nextPos < adapter.itemCount) {
            pendingScrollPosition = nextPos
            holder.smoothScrollToPosition(nextPos)
            notifyStartNext(nextPos)
            true
        } else {
            replayFocusVideo()
            false
        }
    }

    private fun setupListeners() {
        // Returning false lets the list still handle the touch. Any touch drops the auto-advance
        // target, so a user fling during an auto-scroll uses the fling target instead.
        recyclerView?.setOnTouchListener { _, _ ->
            resetScrollState()
            false
        }
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the settling state starts play here; an idle list is handled through
                // handleOnFocusContent.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    this@DetailFeedVideoPlayController.recyclerView?.run {
                        startPlayWhenReleaseScroll(this, newState)
                    }
                }
            }
        })
    }

    /**
     * 暂停视频播放
     */
    private fun pauseFocusVideo() {
        // First pauses the panel if it holds the focused entity. If something else is still
        // playing, the focused holder is paused or, when there is none, every player is.
        YoliLog.debug(TAG, "handleOnPause")
        val controlPanel = PlayControlPanel.getControlPanel()

        if (PlayerStrategyUtils.isCurrentEntity(controlPanel, focusEntity)) {
            PlayerStrategyUtils.pausePlayer(controlPanel)
        }
        if (PlayerStrategyUtils.isPlaying(controlPanel)) {
            findVideoViewHolder(lastFocusPosition)?.pause() ?: controlPanel.pauseAll()
        }
    }

    /**
     * 当 Activity 或 Fragment 的生命周期执行 onResume() 方法，需要调用此方法
     */
    private fun resumeFocusVideo() {
        // With no holder at the focus, handleOnFocusContent is posted so that focus is recomputed
        // after the next layout pass.
        val videoHolder = findVideoViewHolder(lastFocusPosition)
            ?: run {
                YoliLog.info(
                    TAG,
                    "onHandleOnResume findVideoViewHolderForPosition = null , post handleOnFocusContent"
                )
                recyclerView?.post { handleOnFocusContent() }
                return
            }

        val videoInfo = videoHolder.videoInfo

        if (videoInfo !is DrareVanContentEntity) {
            return
        }

        val controlPanel = PlayControlPanel.getControlPanel()
        // Already active players are left as they are. Otherwise the play mode is marked CONTINUE
        // and the source page is recorded before the player resumes or starts fresh.
        if (!PlayerStrategyUtils.isActive(controlPanel, videoInfo)) {
            videoInfo.multiPlayerTrackerParams.playMode = PlayMode.CONTINUE
            getSourcePageInfo(playerAdapter.itemContext)?.let { it ->
                videoInfo.multiPlayerTrackerParams.setPlaySource(it)
            }
            if (PlayerStrategyUtils.canResume(controlPanel, videoInfo)) {
                videoHolder.resume()
            } else {
                videoHolder.play()
            }
        }
    }

    /**
     * Clears all four focus fields so that the next handleOnFocusContent sees a changed focus and
     * records no previous one.
     */
    fun resetFocus() {
        lastFocusPosition = RecyclerView.NO_POSITION
        focusEntity = null
        prevLastFocusPosition = RecyclerView.NO_POSITION
        prevFocusEntity = null

        // 清除当前焦点item
        val videoHolder =
            getFocusedHolder() as? VideoItemPlayer<*> ?: return

        // Drops the snapped holder's drawn frame only when the panel holds that holder's video.
        if (PlayerStrategyUtils.isCurrentVideo(
                PlayControlPanel.getControlPanel(),
                videoHolder.videoInfo,
                videoHolder.playerView
            )
        ) {
            videoHolder.playerView.clearDrawingContent()
        }
    }

    override fun getPreloadController(context: Context): AbsPreloadController<DrareVanContentEntity>? {
        if (preloadController == null) {
            preloadController = VerticalImmersedPreloadController(context)
        }
        return preloadController
    }

    /**
     * Stops with LEAVE only when the panel holds the focused entity, and the listener is notified
     * through stopVideoWithMode.
     */
    override fun handleOnDestroy() {
        if (PlayerStrategyUtils.isCurrentEntity(
                PlayControlPanel.getControlPanel(),
                focusEntity
            )
        ) {
            stopVideoWithMode(StopMode.LEAVE)
        }
    }

    /**
     * Returns false when nothing is snapped; otherwise it returns whether the snapped item differs
     * from focusEntity. Start, preload and pre-play run even when focus did not change.
     */
    override fun handleOnFocusContent(): Boolean {
        // 播放视频
        val focusedHolder = getFocusedHolder() ?: return false

        startPlayWhenEnterPage()
        val isAcceptFocus = isFocusChanged()
        if (isAcceptFocus) {
            // The previous focus is recorded only when there was a focus and it differs; for
            // example, moving from 3 to 4 makes prev 3, while the first focus leaves prev at -1.
            if (lastFocusPosition != RecyclerView.NO_POSITION &&
                lastFocusPosition != prevLastFocusPosition
            ) {
                prevLastFocusPosition = lastFocusPosition
                prevFocusEntity = focusEntity
            }
            lastFocusPosition = focusedHolder.absoluteAdapterPosition
            focusEntity = playerAdapter.getItem(lastFocusPosition)
            playerAdapter.focusPosition = lastFocusPosition
        }

        // The whole data list is requested each time, anchored lazily on the current focus through
        // getPreloadAnchor.
        preloadData(playerAdapter.dataList)
        recyclerView?.let {
            // Runs in the view tree's lifecycle scope, so the delayed pre-play ends with that
            // lifecycle and is skipped when the view has no lifecycle owner.
            it.findViewTreeLifecycleOwner()?.lifecycleScope?.apply {
                preloadJob?.cancel(CancellationException("cancel for next pre play"))
                preloadJob = launch {
                    delay(PlayerInitConfigManager.prePlayDelay)
                    prePlayCoordinator?.prePlay2()
                }
            }
        }
        return isAcceptFocus
    }

    override fun handleOnPause() {
        YoliLog.debug(TAG, "handleOnPause")
        val pipManagerService = ServiceRouter.getService(IPipManagerService::class.java)
        // In picture-in-picture mode the video keeps playing while the page is paused.
        if (pipManagerService.isInPipMode()) {
            YoliLog.info(TAG, "handleOnPause：coz in pip mode")
            return
        }
        pauseFocusVideo()
    }

    override fun handleOnResume() {
        YoliLog.debug(TAG, "handleOnResume")
        val pipManagerService = ServiceRouter.getService(IPipManagerService::class.java)
        // In picture-in-picture mode, resuming the page leaves the player state untouched.
        if (pipManagerService.isInPipMode()) {
            YoliLog.info(TAG, "handleOnResume：coz in pip mode")
            return
        }
        resumeFocusVideo()
    }

    /**
     * Must be called before any other entry point, because the list is also the source of
     * playerAdapter. Parents are asked not to intercept the current touch stream.
     */
    override fun initialPlaylist(
        playerListView: RecyclerView,
        coordinator: PrePlayCoordinator?
    ) {
        attachSnapHelper(playerListView)
        playerListView.requestDisallowInterceptTouchEvent(true)
        recyclerView = playerListView
        prePlayCoordinator = coordinator
        setupListeners()
    }

    /**
     * Returns null at each missing step (list, layout manager, helper, snapped view) and also when
     * the holder is not an AbsDetailFeedViewHolder.
     */
    fun getFocusedHolder(): AbsDetailFeedItem.AbsDetailFeedViewHolder<out DrareVanContentEntity>? {
        val recyclerViewPlayerView = recyclerView ?: return null
        val lm = recyclerViewPlayerView.layoutManager ?: return null
        val pagerSnapHelper = snapHelper ?: return null
        val snapView = pagerSnapHelper.findSnapView(lm) ?: return null

        return recyclerView?.getChildViewHolder(snapView)
                as? AbsDetailFeedItem.AbsDetailFeedViewHolder<DrareVanContentEntity>
    }

    override fun onClickPipNextVideoBtn() {
        // 跳到下一个
        YoliLog.debug(TAG, "onClickPipNextVideoBtn lastFocusPosition:$lastFocusPosition")
        // Moves one position past the focus; the smooth scroll's settling state then reaches
        // startPlayWhenReleaseScroll.
        scrollToPosition(lastFocusPosition + 1)
    }

    override fun onClickPipPlayBtn() {
        YoliLog.debug(TAG, "onClickPipPlayBtn lastFocusPosition:$lastFocusPosition")
        // Toggles the video: pause when playing, otherwise resume or start through
        // resumeFocusVideo.
        if (PlayerStrategyUtils.isPlaying(PlayControlPanel.getControlPanel())) {
            YoliLog.debug(TAG, "onClickPipPlayBtn pause")
            pauseFocusVideo()
        } else {
            resumeFocusVideo()
        }
    }

    override fun onClickPipPreVideoBtn() {
        // 跳到上一个
        YoliLog.debug(TAG, "onClickPipPreVideoBtn lastFocusPosition:$lastFocusPosition")
        // Clamped at 0, so at focus 0 the list scrolls to 0.
        scrollToPosition((lastFocusPosition - 1).coerceAtLeast(0))
    }

    override fun replayFocusVideo() {
        // Replays are subject to the same gate as starts.
        if (!canStartPlay()) {
            return
        }
        replayCurrentVideo()
    }

    fun setFocusPosition2(position: Int) {
        // Sets only the position, so focusEntity, the previous-focus fields and isFocusChanged are
        // unaffected.
        lastFocusPosition = position
    }

    override fun setParentScrolling(isScrolling: Boolean) {
        parentScrolling = isScrolling
    }

    override fun startFocusVideo() {
        YoliLog.debug(TAG, "startFocusVideo")
        if (!canStartPlay()) {
            return
        }
        // 查找焦点位置的视频 ViewHolder
        val holder = findVideoViewHolder(lastFocusPosition) ?: return
        val controlPanel = PlayControlPanel.getControlPanel()
        // Resumes when the panel can resume the focused entity; otherwise it plays only if nothing
        // is already playing.
        if (PlayerStrategyUtils.canResume(controlPanel, focusEntity)) {
            holder.resume()
        } else {
            if (!PlayerStrategyUtils.isPlaying(controlPanel)) {
                holder.play()
            }
        }
    }

    override fun startPlayNextVideo(): Boolean {
        YoliLog.debug(TAG, "startPlayNextVideo lastFocusPosition:$lastFocusPosition")
        return tryPlayNext()
    }

    override fun stopFocusVideo() {
        // 停止焦点位置的视频播放
        val holder = findVideoViewHolder(lastFocusPosition) ?: return

        // Only an active video is stopped, with mode OTHERS, and the listener is told first.
        if (PlayerStrategyUtils.isActive(
                PlayControlPanel.getControlPanel(), holder.videoInfo
            )
        ) {
            notifyStop(StopMode.OTHERS)
            holder.stop()
        }
    }

    fun preloadData(data: List<DrareVanContentEntity>) {
        // Uses the application context, so the lazily created preload controller does not depend
        // on a page context.
        val context = AppContextHolder.getInstance().appContext
        val nextPreloadController = getPreloadController(context)
        nextPreloadController?.requestPreload(data, preloadAnchor = getPreloadAnchor(0))
    }

    override fun pausePlayVideo() {
        // Pauses every player the panel manages, not only the focused one.
        PlayControlPanel.getControlPanel().pauseAll()
    }

    override fun stopPlayVideo() {
        stopVideoAction.invoke()
    }

    private fun detachSnapHelper() {
        snapHelper?.attachToRecyclerView(null)
    }

    private fun findVideoViewHolder(position: Int): VideoItemPlayer<out DrareVanContentEntity>? {
        return playerAdapter.findVideoViewHolderForPosition(position)
    }

    /**
     * Depends on initialPlaylist having set the list, and on the list's adapter being a
     * DetailFeedPlayerAdapter.
     */
    private val playerAdapter: DetailFeedPlayerAdapter
        get() {
            val recycler = recyclerView ?: return recyclerView!!.adapter as DetailFeedPlayerAdapter
            return recycler.adapter as DetailFeedPlayerAdapter
        }

    private fun isFocusChanged(): Boolean {
        // Compares by equality; a null focusEntity against a snapped item counts as a change, and
        // having no snapped holder is compared as null.
        return focusEntity != getFocusedHolder()?.itemInfo
    }

    private fun notifyStop(stopMode: StopMode) {
        playbackListener?.onCallStop(stopMode)
    }

    private fun notifyStart(position: Int) {
        playbackListener?.onCallStart(position)
    }

    private fun notifyStartNext(position: Int) {
        playbackListener?.onStartNext(position)
    }

    fun setPlaybackListener(listener: PlaybackListener) {
        playbackListener = listener
    }

    override fun getPreloadAnchor(pos: Int): () -> DrareVanContentEntity? {
        // The lambda reads the focus when it is invoked, not when it is created, so a later focus
        // change moves the anchor.
        return {
            if (lastFocusPosition == RecyclerView.NO_POSITION) {
                null
            } else {
                playerAdapter.getItem(lastFocusPosition)
            }
        }
    }

    override fun onPictureInPictureModeChanged(isInPipMode: Boolean) {
        // 进入画中画模式时重播焦点视频
        if (isInPipMode) {
            replayFocusVideo()
        }
    }
}
