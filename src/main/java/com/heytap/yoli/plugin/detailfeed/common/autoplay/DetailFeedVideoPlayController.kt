/*
 * Drives video playback for a vertically paged RecyclerView: a pager snap helper picks the centred
 * item, and scroll-state changes start that item either while a fling is settling toward its
 * target or once scrolling goes idle. handleOnFocusContent records the focused position and
 * entity, keeping the previous pair so stops can tell scroll direction, and then requests
 * preloading and a delayed pre-play. Playback itself goes through the shared PlayControlPanel
 * singleton via PlayerStrategyUtils, and shouldStartPlay gates every start. initialPlaylist must
 * run first, because getDetailFeedAdapter casts the stored list's adapter and throws while none is
 * set. Lifecycle events, picture-in-picture buttons and auto-advance arrive through the
 * implemented interfaces, and PlaybackListener hears about start, stop and next events.
 */
package com.heytap.yoli.plugin.detailfeed.common.autoplay

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.EnhancePagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import app.common3.BuildFlags
import app.player.config.PlayerInitConfigManager
import app.log4.YoliLog
import app.preload3.AbsPreloadController
import app.preload3.PreloadProvider
import app.service.ServiceRouter
import com.heytap.mid_kit.common.bean.AutoPlaySetting
import com.heytap.player.playerview.ContentItemView
import com.heytap.player.playerview.PlaylistFocusController
import com.heytap.player.playerview.VideoItemPlayer
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.preplay.PrePlayCoordinator
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.commoninterface.ellatia.controller.TellaToViewController
import com.heytap.yoli.commoninterface.shortvideo.utils.getIsShowDialog
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.utils.RecyclerViewCompat
import com.heytap.yoli.plugin.detailfeed.common.adapter.DetailFeedPlayerAdapter
import com.heytap.yoli.plugin.detailfeed.common.listener.IDetailFeedPipListener
import com.heytap.yoli.plugin.detailfeed.common.utils.allowsToPlay
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the focus controller for one playlist at a time; every playback decision reads the
 * RecyclerView and snap helper set up in initialPlaylist.
 */
class DetailFeedVideoPlayController : IDetailFeedPipListener, PlaylistFocusController,
    PreloadProvider<DrareVanContentEntity> {

    companion object {
        private const val TAG = "DetailFeedVideoPlayController"
    }

    /**
     * Created lazily by getPreloadController with the first context it is given, then reused.
     */
    private var preloadController: VerticalImmersedPreloadController? = null

    /**
     * Pending delayed pre-play coroutine; each handleOnFocusContent cancels it and launches a new
     * one, so only the most recent focus reaches prePlay2.
     */
    private var prePlayJob: Job? = null

    private var recyclerPlayerView: RecyclerView? = null
    private var snapHelper: EnhancePagerSnapHelper? = null
    private var prePlayCoordinator: PrePlayCoordinator? = null

    /**
     * Focus record written by handleOnFocusContent; the prev pair is overwritten only when focus
     * leaves a real position for a different one.
     */
    private var lastFocusFeedInfo: DrareVanContentEntity? = null
    override var lastFocusPosition: Int = RecyclerView.NO_POSITION
    private var prevLastFocusFeedInfo: DrareVanContentEntity? = null
    override var prevLastFocusPosition: Int = RecyclerView.NO_POSITION

    private var playbackListener: PlaybackListener? = null

    /**
     * One-shot flag read by handleAutoPlayNext: when set, the next auto-advance request replays
     * the current video instead and clears the flag.
     */
    var replayOnceTime = false

    /**
     * Set when a SETTLING pass tried to play; the idle pass clears it, so it only tells that idle
     * pass whether settling already made an attempt.
     */
    private var hasTryPlayOnSettingState = false

    /**
     * Target of an auto-advance scroll; while that smooth scroll runs it wins over the fling
     * target. A touch or an idle start resets it.
     */
    private var autoPlayPosition = RecyclerView.NO_POSITION

    /**
     * Set when the settling pass could not resolve a target position, so the next idle pass
     * retries on the centred item.
     */
    private var needTryStartPlayWhenIdle: Boolean = false

    /**
     * Written only by setParentScrolling; while true, shouldStartPlay refuses every start.
     */
    private var parentScrolling = false

    private val stopVideo: () -> Unit = {
        with(PlayControlPanel.getInstance()) {
            if (!PlayerStrategyUtils.shouldKeepPlaying(this)) {
                // Direction comes from comparing current and previous focus: moving from 3 to 4
                // gives ROLL_UP, from 4 to 3 gives ROLL_DOWN, and equal positions (both
                // NO_POSITION at start) give ROLL_DOWN.
                val stopMode = if (lastFocusPosition > prevLastFocusPosition) StopMode.ROLL_UP else StopMode.ROLL_DOWN
                stopPlay(stopMode)
            }
        }
    }

    /**
     * Creates the helper once and calls RecyclerViewCompat.removeSnapHelper on it before attaching
     * it to the new list, so the same instance is moved from list to list.
     */
    private fun attachSnapHelper(newSnapHelperView: RecyclerView) {
        if (snapHelper == null) {
            snapHelper = object : EnhancePagerSnapHelper() {}
        }
        snapHelper?.run {
            RecyclerViewCompat.removeSnapHelper(this)
            attachToRecyclerView(newSnapHelperView)
        }
    }

    private fun detachSnapHelper() {
        snapHelper?.attachToRecyclerView(null)
    }

    /**
     * Returns null when the list, its layout manager or the snap helper is missing, or when the
     * helper finds no snap view.
     */
    private fun getCenterView(): View? {
        var centerView: View? = null
        recyclerPlayerView?.let { snapHelperView ->
            snapHelperView.layoutManager?.let { layoutManager ->
                snapHelper?.let { snapHelper ->
                    centerView = snapHelper.findSnapView(layoutManager)
                }
            }
        }
        return centerView
    }

    /**
     * Chooses the item a settling scroll will land on. During a smooth scroll, a pending
     * autoPlayPosition wins; otherwise a finger-up speed at or above minFlingVelocity trusts the
     * helper's fling targetPosition. Otherwise it falls to autoPlayPosition, which in this branch
     * is NO_POSITION. With no smooth scroll, it uses the position of the current snap view.
     */
    private fun getTargetPosOnScrollSetting(): Int {
        val snapHelper = this.snapHelper
        if (snapHelper == null) {
            return RecyclerView.NO_POSITION
        }
        val playerView = recyclerPlayerView
        if (playerView == null) {
            return RecyclerView.NO_POSITION
        }
        val layoutManager = playerView.layoutManager ?: return RecyclerView.NO_POSITION
        val nextPosition = if (layoutManager.isSmoothScrolling) {
            val absVelocityY = snapHelper.absVelocityYOnFingerUp
            val minFlingVelocity = playerView.minFlingVelocity
            if (autoPlayPosition != RecyclerView.NO_POSITION) {
                autoPlayPosition
            } else {
                if (absVelocityY >= minFlingVelocity) {
                    snapHelper.targetPosition
                } else {
                    // Reached only when autoPlayPosition is NO_POSITION, so a slow release returns
                    // NO_POSITION and the caller defers playback to the idle pass.
                    autoPlayPosition
                }
            }
        } else {
            val targetView = snapHelper.findSnapView(layoutManager)
            if (targetView != null) layoutManager.getPosition(targetView) else RecyclerView.NO_POSITION
        }
        return nextPosition
    }

    /**
     * Returns true only when it has started a scroll to the next item. Every refusal replays the
     * focused video, except one: a scroll that is settling rather than dragging returns false with
     * no replay.
     */
    private fun handleAutoPlayNext(): Boolean {
        val playerView = recyclerPlayerView ?: return false
        if (playerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            // While the user drags, the current video is replayed. A settling scroll is left alone
            // because the settling pass starts its own target.
            if (playerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                replayFocusVideo()
            }
            return false
        }
        if (!AutoPlaySetting.getInstance().canPlay("type")) {
            replayFocusVideo()
            return false
        }
        if (replayOnceTime) {
            replayOnceTime = false
            replayFocusVideo()
            return false
        }
        // When the focused item is not a TellaTo item, has a video holder and getIsShowDialog
        // reports a dialog, the feed stays on the current video.
        if (!isTellaToItem() && findVideoViewHolderForPosition(lastFocusPosition) != null &&
            getIsShowDialog(getDetailFeedAdapter().itemContext)
        ) {
            replayFocusVideo()
            return false
        }
        val adapter = playerView.getAdapter() ?: run {
            replayFocusVideo()
            return false
        }
        // With focus at 4 and 5 items, next is 5, which is not below itemCount, so the last video
        // replays. With no focus (-1), next is 0.
        val nextPosition = lastFocusPosition + 1
        if (nextPosition >= adapter.itemCount) {
            replayFocusVideo()
            return false
        }
        // Storing the target before scrolling lets getTargetPosOnScrollSetting pick it once the
        // smooth scroll enters SETTLING.
        autoPlayPosition = nextPosition
        playerView.smoothScrollToPosition(autoPlayPosition)
        notifyOnStartPlayNextVideo(autoPlayPosition)
        return true
    }

    private fun getDetailFeedAdapter(): DetailFeedPlayerAdapter {
        // Unchecked cast: throws if no list is stored yet or its adapter is not a
        // DetailFeedPlayerAdapter.
        return recyclerPlayerView?.adapter as DetailFeedPlayerAdapter
    }

    /**
     * Returns the snap view's holder only when it is a ContentItemView; any other holder type
     * gives null.
     */
    fun findCenterViewHolder(): ContentItemView<out DrareVanContentEntity>? {
        val centerView = getCenterView() ?: return null
        val viewHolder = recyclerPlayerView?.getChildViewHolder(centerView)
        return viewHolder as? ContentItemView<out DrareVanContentEntity>
    }

    private fun getLastFocusDrareVanContentEntity(): DrareVanContentEntity? {
        return findCenterViewHolder()?.itemInfo as? DrareVanContentEntity
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRecycleViewListener() {
        // Any touch cancels a pending auto-advance target and the idle retry. Returning false
        // leaves the event for the RecyclerView to handle.
        recyclerPlayerView?.setOnTouchListener { _, _ ->
            resetPlayState()
            false
        }
        recyclerPlayerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only SETTLING triggers a play attempt here; idle starts arrive through
                // handleOnFocusContent.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    recyclerPlayerView?.let {
                        startPlayWhenScrollSetting(it, newState)
                    }
                }
            }
        })
    }

    /**
     * Compares the recorded entity with the centred holder's entity using equals, so a null record
     * against a real item counts as changed.
     */
    private fun isFocusContentChanged() = lastFocusFeedInfo != getLastFocusDrareVanContentEntity()

    private fun notifyOnPlayStopIfNeeded(stopMode: StopMode) {
        playbackListener?.onCallStop(stopMode)
    }

    private fun notifyOnPreStartPlayIfNeeded(position: Int) {
        playbackListener?.onCallStart(position)
    }

    private fun notifyOnStartPlayNextVideo(position: Int) {
        playbackListener?.onStartNext(position)
    }

    /**
     * Tells the strategy about a page pause only when the recorded focus is the panel's current
     * item. A playing video is then paused on the focused holder, or on every player when that
     * holder cannot be found.
     */
    private fun onHandleOnPause() {
        YoliLog.debug(TAG, "handleOnPause")
        if (PlayerStrategyUtils.isCurrentItem(PlayControlPanel.getInstance(),
                lastFocusFeedInfo
            )
        ) {
            PlayerStrategyUtils.onPagePause(PlayControlPanel.getInstance())
        }
        if (PlayerStrategyUtils.isPlaying(PlayControlPanel.getInstance())) {
            findVideoViewHolderForPosition(lastFocusPosition)?.pause()
                ?: PlayControlPanel.getInstance().pauseAll()
        }
    }

    /**
     * Continues the focused video if it is not already playing: resumes a paused item, otherwise
     * plays it marked CONTINUE with the page's source. Without a holder it posts
     * handleOnFocusContent, so focus is worked out again after the next layout pass.
     */
    private fun onHandleOnResume() {
        findVideoViewHolderForPosition(lastFocusPosition)?.let { videoViewHolder ->
            val linkedEntityInfo = videoViewHolder.videoInfo as? DrareVanContentEntity
                ?: return
            if (!PlayerStrategyUtils.isPlayingItem(PlayControlPanel.getInstance(),
                    linkedEntityInfo as DrareVanContentEntity)
            ) {
                linkedEntityInfo.multiPlayerTrackerParams.playMode = PlayMode.CONTINUE
                getSourcePageInfo(getDetailFeedAdapter().itemContext)?.let {
                    linkedEntityInfo.multiPlayerTrackerParams.setPlaySource(it)
                }
                if (PlayerStrategyUtils.isPausedItem(PlayControlPanel.getInstance(), linkedEntityInfo)) {
                    videoViewHolder.resume()
                } else {
                    videoViewHolder.play()
                }
            }
        } ?: run {
            YoliLog.info(TAG, "onHandleOnResume findVideoViewHolderForPosition = null , post handleOnFocusContent")
            recyclerPlayerView?.post {
                handleOnFocusContent()
            }
        }
    }

    /**
     * Replays only when the panel is not playing anything, so a running video is never restarted.
     */
    private fun replayLastFocusPositionVideo() {
        findVideoViewHolderForPosition(lastFocusPosition)?.run {
            if (!PlayerStrategyUtils.isPlaying(PlayControlPanel.getInstance())) {
                replay()
            }
        }
    }

    private fun resetPlayState() {
        autoPlayPosition = RecyclerView.NO_POSITION
        needTryStartPlayWhenIdle = false
    }

    /**
     * Does nothing until some focus has been recorded; the target is handed to
     * smoothScrollToPosition unchanged.
     */
    private fun scrollToPlayPosition(targetPosition: Int) {
        YoliLog.debug(
            TAG,
            "scrollToPlayPosition lastFocusPosition:$lastFocusPosition"
        )
        if (lastFocusPosition == RecyclerView.NO_POSITION) {
            YoliLog.debug(
                TAG,
                "scrollToPlayPosition skip no_position"
            )
            return
        }
        val playerView = recyclerPlayerView
        if (playerView == null) {
            YoliLog.debug(
                TAG,
                "scrollToPlayPosition skip recyclerPlayerView"
            )
            return
        }
        playerView.smoothScrollToPosition(targetPosition)
    }

    /**
     * The gates are checked in order: the multi-type page's enter animation has finished, the
     * parent is not scrolling, then picture-in-picture, the fragment's foreground and resumed
     * state, and finally the list's visibility.
     */
    private fun shouldStartPlay(): Boolean {
        val isFinishAnimationOfMultiTypePage =
            getDetailFeedAdapter().detailFeedViewModel.isFinishAnimationOfMultiTypePage()
        if (!isFinishAnimationOfMultiTypePage) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    TAG,
                    "Should not start play, is in push page, and not finish animation to detail feed!"
                )
            }
            return false
        }
        if (parentScrolling) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    TAG,
                    "Should not start play, parent is scrolling!"
                )
            }
            return false
        }
        // In picture-in-picture mode the answer depends only on the list being visible, and the
        // fragment checks below are skipped.
        if (ServiceRouter.getService(IPipManagerService::class.java).isInPipMode()) {
            return recyclerPlayerView?.let {
                it.visibility == View.VISIBLE
            } ?: run {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG,"in pipMode,start play")
                }
                false
            }
        }
        // The foreground check applies only to BaseFragment pages; the isResumed check below
        // applies to every fragment.
        if (getDetailFeedAdapter().itemContext.fragment is BaseFragment) {
            if (!(getDetailFeedAdapter().itemContext.fragment as BaseFragment).isForeground()) {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(
                        TAG,
                        "Should not start play, fragment is not visible!"
                    )
                }
                return false
            }
        }
        if (!getDetailFeedAdapter().itemContext.fragment.isResumed) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    TAG,
                    "Should not start play, fragment is not visible!"
                )
            }
            return false
        }
        if (recyclerPlayerView?.visibility != View.VISIBLE) {
            return false
        }
        return true
    }

    /**
     * With no list stored, the null scroll state never equals IDLE, so this returns false.
     */
    private fun shouldTryPlayOnIdle(): Boolean {
        return recyclerPlayerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE &&
                (lastFocusPosition == RecyclerView.NO_POSITION || // 第一次出现
                needTryStartPlayWhenIdle ||
                getDetailFeedAdapter().detailFeedViewModel.multiTypeCombinedPageChangeFinished || // 横向切换页面结束
                !hasTryPlayOnSettingState) // 当前状态没有SETTING_SETTING播放过，直接播放当前
    }

    /**
     * After any attempt the per-pass flags are always cleared, so the combined-page flag and the
     * settling flag each serve only a single idle pass.
     */
    private fun startPlayWhenScrollIdle() {
        if (shouldTryPlayOnIdle()) {
            val holder = findCenterViewHolder() as? RecyclerView.ViewHolder
            if (holder != null && !tryStartPlayVideo(holder) && BuildFlags.isDebug) {
                YoliLog.debug(TAG, "startPlayWhenEnterPage  start video failure")
            }
            resetPlayState()
        }
        getDetailFeedAdapter().detailFeedViewModel.multiTypeCombinedPageChangeFinished = false
        hasTryPlayOnSettingState = false
    }

    /**
     * Marks that settling tried. An unknown target defers to idle through
     * needTryStartPlayWhenIdle. A target whose holder is not laid out returns without that flag,
     * so the idle pass then plays only if another condition of shouldTryPlayOnIdle holds.
     */
    private fun startPlayWhenScrollSetting(
        recyclerPlayerView: RecyclerView,
        newState: Int
    ) {
        hasTryPlayOnSettingState = true
        val nextPosition = getTargetPosOnScrollSetting()
        if (nextPosition == RecyclerView.NO_POSITION) {
            needTryStartPlayWhenIdle = true
            YoliLog.info(
                TAG,
                "startPlayWhenReleaseScroll skip for nextPos is no_position"
            )
            return
        }
        val nextViewHolder = recyclerPlayerView.findViewHolderForLayoutPosition(nextPosition)
        YoliLog.info(
            TAG,
            "startPlayWhenReleaseScroll: newState $newState nextPos:$nextPosition id=${getDetailFeedAdapter().getItem(nextPosition)?.id}"
        )
        if (nextViewHolder == null) {
            YoliLog.info(TAG, "startPlayWhenReleaseScroll skip play for nextViewHolder")
            return
        }
        if (!tryStartPlayVideo(nextViewHolder) && BuildFlags.isDebug) {
            YoliLog.debug(TAG, "startPlayWhenScrollSetting  start video failure")
        }
    }

    /**
     * Notifies and stops only when the panel is playing in this list's context, so players in
     * other screens are left running.
     */
    private fun stopPlay(stopMode: StopMode) {
        if (PlayerStrategyUtils.isPlayingInContext(
                PlayControlPanel.getInstance(),
                recyclerPlayerView?.context
            )
        ) {
            notifyOnPlayStopIfNeeded(stopMode)
            PlayerStrategyUtils.stopCurrent(PlayControlPanel.getInstance())
        }
    }

    /**
     * Returns whether the holder is now playing or was started. A holder that is not a video
     * player pauses all playback and fails.
     */
    private fun tryStartPlayVideo(viewHolder: RecyclerView.ViewHolder): Boolean {
        return if (!shouldStartPlay()) {
            false
        } else {
            if (viewHolder is VideoItemPlayer<*>) {
                val isCurrentPlayer =
                    PlayerStrategyUtils.isCurrentPlayer(
                        PlayControlPanel.getInstance(),
                        viewHolder.videoInfo,
                        viewHolder.playerView
                    )
                // The panel already belongs to this holder's player: the view is rebound, and the
                // video is resumed or played unless it is already playing. Each of these counts as
                // success.
                if (isCurrentPlayer) {
                    viewHolder.playerView.setPlayable(viewHolder.videoInfo)
                    PlayerStrategyUtils.bindPlayerView(PlayControlPanel.getInstance(),
                        viewHolder.playerView
                    )
                    if (PlayerStrategyUtils.isPlaying(PlayControlPanel.getInstance())) {
                        return true
                    }
                    if (PlayerStrategyUtils.isPaused(PlayControlPanel.getInstance())) {
                        viewHolder.resume()
                    } else {
                        viewHolder.play()
                    }
                    return true
                } else {
                    // A new player starts only when allowsToPlay and the holder's own wantsToPlay
                    // both agree; everything else is paused first.
                    val wantsToPlay = viewHolder.wantsToPlay()
                    val playable =
                        allowsToPlay(viewHolder) && wantsToPlay
                    if (playable) {
                        pausePlayVideo()
                        // The position passed is lastFocusPosition as it stands. When called
                        // through handleOnFocusContent, it is still the previous focus, because
                        // that method updates the field only after startPlayWhenScrollIdle.
                        notifyOnPreStartPlayIfNeeded(lastFocusPosition)
                        viewHolder.play()
                    } else {
                        if (BuildFlags.isDebug) {
                            YoliLog.debug(
                                TAG,
                                "%s wantsToPlay=$wantsToPlay, id=${lastFocusFeedInfo?.id}",
                                viewHolder
                            )
                        }
                    }
                    return playable
                }
            } else {
                pausePlayVideo()
                return false
            }
        }
    }

    /**
     * Lazy; later calls ignore their context and return the first controller.
     */
    override fun getPreloadController(context: Context): AbsPreloadController<DrareVanContentEntity>? {
        if (preloadController == null) {
            preloadController = VerticalImmersedPreloadController(context)
        }
        return preloadController
    }

    /**
     * Returns a lambda that ignores position and reads lastFocusPosition when it is invoked, so
     * the anchor follows focus changes made after the request.
     */
    override fun getPreloadAnchor(
        position: Int,
    ): () -> DrareVanContentEntity? = {
        if (lastFocusPosition == RecyclerView.NO_POSITION) null else  getDetailFeedAdapter().getItem(lastFocusPosition)
    }

    /**
     * Stops with LEAVE only when the recorded focus is the panel's current item.
     */
    override fun handleOnDestroy() {
        if (PlayerStrategyUtils.isCurrentItem(PlayControlPanel.getInstance(),
                lastFocusFeedInfo
            )
        ) {
            stopPlay(StopMode.LEAVE)
        }
    }

    /**
     * Returns false and does nothing, not even preloading, when no ContentItemView is centred. The
     * play attempt runs before the focus fields are updated.
     */
    override fun handleOnFocusContent(): Boolean {
        val centerViewHolder = findCenterViewHolder() as? RecyclerView.ViewHolder ?: return false
        startPlayWhenScrollIdle()
        val isContentChanged = isFocusContentChanged()
        if (isContentChanged) {
            // Moving from 2 to 3 sets prev to 2. On the first focus, last is NO_POSITION, so prev
            // stays NO_POSITION.
            if (lastFocusPosition != RecyclerView.NO_POSITION && lastFocusPosition != prevLastFocusPosition) {
                prevLastFocusPosition = lastFocusPosition
                prevLastFocusFeedInfo = lastFocusFeedInfo
            }
            lastFocusPosition = centerViewHolder.absoluteAdapterPosition
            lastFocusFeedInfo = getDetailFeedAdapter().getItem(lastFocusPosition)
            getDetailFeedAdapter().focusPosition = lastFocusPosition
        }
        // Preloads from the adapter's whole list, anchored through getPreloadAnchor on the focus
        // just recorded.
        preloadVideo(getDetailFeedAdapter().dataList)
        recyclerPlayerView?.let { recyclerPlayerView ->
            recyclerPlayerView.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                prePlayJob?.cancel(CancellationException("cancel for next pre play") )
                prePlayJob = lifecycleOwner.lifecycleScope.launch {
                    // Pre-play waits the configured delay inside the view tree's lifecycle scope,
                    // so a new focus or the owner's destruction cancels it first.
                    delay(PlayerInitConfigManager.prePlayDelay)
                    prePlayCoordinator?.prePlay2()
                }
            }
        }
        return isContentChanged
    }

    override fun handleOnPause() {
        YoliLog.debug(TAG, "handleOnPause")
        // In picture-in-picture mode the pause is ignored so the video keeps playing in the small
        // window.
        if (ServiceRouter.getService(IPipManagerService::class.java).isInPipMode()) {
            YoliLog.info(TAG, "handleOnPause：coz in pip mode")
            return
        }
        onHandleOnPause()
    }

    override fun handleOnResume() {
        YoliLog.debug(TAG, "handleOnResume")
        if (ServiceRouter.getService(IPipManagerService::class.java).isInPipMode()) {
            YoliLog.info(TAG, "handleOnResume：coz in pip mode")
            return
        }
        // Resume is also held back until the multi-type page's enter animation has finished.
        if (getDetailFeedAdapter().detailFeedViewModel.isFinishAnimationOfMultiTypePage()) {
           onHandleOnResume()
        }
    }

    override fun initialPlaylist(
        playerListView: RecyclerView,
        prePlayCoordinator: PrePlayCoordinator?
    ) {
        attachSnapHelper(playerListView)
        // Asks the list's parents not to intercept the current touch gesture.
        playerListView.requestDisallowInterceptTouchEvent(true)
        recyclerPlayerView = playerListView
        // Listeners are added after the list is stored, because the scroll callback reads
        // recyclerPlayerView.
        this@DetailFeedVideoPlayController.prePlayCoordinator = prePlayCoordinator
        initRecycleViewListener()
    }

    fun isTellaToItem(): Boolean {
        // False when nothing is centred; otherwise the TellaTo service decides from the centred
        // holder.
        val feedContentView = getCenterView() ?: return false
        return ServiceRouter.getService(TellaToViewController::class.java)
            .isVisible(recyclerPlayerView?.getChildViewHolder(feedContentView))
    }

    override fun onClickPipNextVideoBtn() {
        YoliLog.debug(
            TAG,
            "onClickPipNextVideoBtn lastFocusPosition:$lastFocusPosition"
        )
        // The next position is not checked against the item count here.
        scrollToPlayPosition(lastFocusPosition + 1)
    }

    override fun onClickPipPlayBtn() {
        YoliLog.debug(TAG, "onClickPipPlayBtn lastFocusPosition:$lastFocusPosition")
        // Toggles: pauses when anything is playing, otherwise resumes or starts the focused item.
        if (PlayerStrategyUtils.isPlaying(PlayControlPanel.getInstance())) {
            YoliLog.debug(
                TAG,
                "onClickPipPlayBtn pause"
            )
            onHandleOnPause()
        } else {
            onHandleOnResume()
        }
    }

    override fun onClickPipPreVideoBtn() {
        YoliLog.debug(
            TAG,
            "onClickPipPreVideoBtn lastFocusPosition:$lastFocusPosition"
        )
        // Clamped at 0, so at the first item (0) the list scrolls to 0 again.
        scrollToPlayPosition((lastFocusPosition - 1).coerceAtLeast(0))
    }

    fun preloadVideo(data: List<DrareVanContentEntity>) {
        val ctx = AppContextHolder.getInstance().appContext
        // Uses the application context, so the lazily built controller never holds an activity
        // context.
        getPreloadController(ctx)?.requestPreload(
            data,
            0,
            0,
            getPreloadAnchor(0)
        )
    }

    override fun replayFocusVideo() {
        // Replays only when every shouldStartPlay gate passes.
        if (!shouldStartPlay()) {
            return
        }
        replayLastFocusPositionVideo()
    }

    /**
     * Clearing the focus record makes the next handleOnFocusContent treat the centre as new, and
     * makes shouldTryPlayOnIdle's first-appearance branch hold again.
     */
    fun resetVideoInfo() {
        lastFocusPosition = RecyclerView.NO_POSITION
        lastFocusFeedInfo = null
        prevLastFocusPosition = RecyclerView.NO_POSITION
        prevLastFocusFeedInfo = null
        val contentHolder = findCenterViewHolder() as? VideoItemPlayer<*> ?: return
        // The centred player's frame is cleared only when the panel's current player is that
        // holder's.
        if (PlayerStrategyUtils.isCurrentPlayer(PlayControlPanel.getInstance(),
                contentHolder.videoInfo,
                contentHolder.playerView
            )
        ) {
            contentHolder.playerView.clearDrawingContent()
        }
    }

    override fun setParentScrolling(scrolling: Boolean) {
        this.parentScrolling = scrolling
    }

    fun setPlaybackListener(playbackListener: PlaybackListener) {
        this.playbackListener = playbackListener
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        // Entering picture-in-picture replays the focused video if nothing is playing; leaving it
        // does nothing here.
        if (isInPictureInPictureMode) {
            replayFocusVideo()
        }
    }

    override fun pausePlayVideo() {
        // Pauses every player in the shared panel, not only this list's.
        PlayControlPanel.getInstance().pauseAll()
    }

    override fun startFocusVideo() {
        YoliLog.debug(TAG, "startFocusVideo")
        if (!shouldStartPlay()) {
            return
        }
        // A paused focused item is resumed; otherwise it is played only when the panel is idle, so
        // another playing video is never interrupted.
        findVideoViewHolderForPosition(lastFocusPosition)?.run {
            if (PlayerStrategyUtils.isPausedItem(PlayControlPanel.getInstance(),
                    lastFocusFeedInfo
                )
            ) {
                resume()
            } else if (!PlayerStrategyUtils.isPlaying(PlayControlPanel.getInstance())) {
                play()
            }
        }
    }

    override fun startPlayNextVideo(): Boolean {
        YoliLog.debug(TAG, "startPlayNextVideo lastFocusPosition:$lastFocusPosition")
        return handleAutoPlayNext()
    }

    override fun stopFocusVideo() {
        // Stops only when the focused holder's own entity is the playing item, and reports OTHERS
        // to the listener before stopping.
        findVideoViewHolderForPosition(lastFocusPosition)?.run {
            if (!PlayerStrategyUtils.isPlayingItem(PlayControlPanel.getInstance(),
                    videoInfo
                )
            ) {
                return
            }
            notifyOnPlayStopIfNeeded(StopMode.OTHERS)
            stop()
        }
    }

    /**
     * Callbacks for starting the focused video, stopping it, and beginning an auto-advance scroll
     * to the given position.
     */
    interface PlaybackListener {
        fun onCallStart(position: Int)
        fun onCallStop(stopMode: StopMode)
        fun onStartNext(position: Int)
    }

    private fun findVideoViewHolderForPosition(position: Int): VideoItemPlayer<out DrareVanContentEntity>? {
        // Delegates to the adapter, which returns null when no video holder is bound at that
        // position.
        return getDetailFeedAdapter().findVideoViewHolderForPosition(position)
    }

    override fun stopPlayVideo() {
        // Runs the stopVideo lambda, which skips the stop when the strategy says to keep playing.
        stopVideo()
    }
    
    /**
     * Like findCenterViewHolder but returns the snap view's holder of any type, without the
     * ContentItemView cast.
     */
    fun getCurrentViewHolder(): RecyclerView.ViewHolder? {
        recyclerPlayerView?.run {
            val layoutManager = this.layoutManager ?: return null
            snapHelper?.let {
                val snapView = it.findSnapView(layoutManager)
                if (snapView != null) {
                    return getChildViewHolder(snapView)
                }
            }
        }
        return null
    }
}
