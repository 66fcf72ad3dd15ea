/*
 * Binds one short-drama episode entity into a feed item that holds a player view, an episode
 * controller overlay, a play-speed panel and an error card, and reacts to player events through
 * the inner PlayerListener2. onBindView wires these views, the callbacks and the LiveData
 * observers. play and resume are gated by the fragment's unlock callback, and shouldShowUnlock
 * compares the episode index against the view model's unlocked index. Playback speed lives in the
 * view model's LiveData: selections post to it, and each start or playing event reapplies its
 * current value. A long press switches to fast speed with a dialog, and releasing it restores the
 * panel's selected speed.
 */
package com.heytap.yoli.tellaTo.widget

import com.heytap.yoli.tellaTo.R
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.common3.BuildFlags
import app.detail.action.AdActionListener
import app.detail.action.ItemShowListener
import app.log2.PlaybackUtils
import app.player.callback.LongClickListener
import app.playback2.PlaySpeedMapper
import app.stat.StatisticsPageTracker
import adapteritem.InflatedView
import adapteritem.ScrollListener
import com.heytap.browser.player.common.IPlayTracer
import com.heytap.browser.player.ui.widget.TimeSeekBar
import com.heytap.common.utils.getPx
import com.heytap.config.business.TellaToConfigManager
import com.heytap.config.utils.TellaToLogger
import com.heytap.mid_kit.common.view.FastForwardDialog
import com.heytap.player.feature.dramatracer.DramaPlayTracer
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.player.widget.DetailFeedGestureControllerView
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.video.unified.biz.entity.UnifiedTellaToDetailEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.ellatia.constants.PlaySpeedType
import com.heytap.yoli.component.extendskt.showDebugInfo
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.Toggleable
import com.heytap.yoli.component.utils.VibratorHelper
import com.heytap.yoli.tellaTo.detailfeed.common.adapteritem.AbsDetailFeedPlayableItem
import com.heytap.yoli.tellaTo.detailfeed.widget.SmallVideoFeedsPlayerView
import com.heytap.yoli.tellaTo.fragment.TellaToDetailFragment
import com.heytap.yoli.tellaTo.statistics.TellaToReporter
import com.heytap.yoli.tellaTo.statistics.withEntityPosition
import com.heytap.yoli.tellaTo.statistics.withParams
import com.heytap.yoli.tellaTo.utils.DialogMessage
import com.heytap.yoli.tellaTo.utils.TellaToNotificationManager
import com.heytap.yoli.tellaTo.utils.TellaToPushRecorder
import com.heytap.yoli.tellaTo.utils.ShortcutRemindSp
import com.heytap.yoli.tellaTo.utils.buildPlayUrl
import com.heytap.yoli.tellaTo.utils.getItemContextPresenter
import com.heytap.yoli.tellaTo.utils.getDeepUrl as deepUrlOf
import com.heytap.yoli.tellaTo.utils.getOpenFrom as openFromOf
import com.heytap.yoli.tellaTo.widget.error.TellaToErrorItemView
import player.api.PlayerContainer
import media.playback.PlaybackState2
import pip.isCurrentActivityInPipMode
import intercept.getActionListener
import intercept.getAutoPlayController
import intercept.getPlayScene
import com.heytap.yoli.tellaTo.utils.DetailViewUnlockManager.UnlockCallback
import feedcallback.DetailFeedCallback

class TellaToDetailViewHolder(
    root: InflatedView,
    adapter: AbsMultiItemTypeAdapter<UnifiedTellaToDetailEntity, TellaToDetailViewHolder>
) : AbsTellaToDetailFeedVideoHolder<UnifiedTellaToDetailEntity>(
    root,
    adapter
), TellaToDetailFragment.EpisodeActionCallback, ItemShowListener, LongClickListener,
    TellaToPanelPlaySpeedView.PlaySpeedCallback, TellaToDetailFragment.OnShowStateChangeListener,
    SmallVideoFeedsPlayerView.PlayerViewErrorCallback, TellaToErrorItemView.ItemClickCallback,
    ScrollListener {


    companion object {
        const val TAG = "DetailFeedVideoViewHolder"

        const val PLAY_BUTTON_MARGIN_DP = 28
        const val FAST_SPEED = 2.0f
        const val NORMAL_SPEED = 1.0f
        /**
         * Used as three thresholds: the minimum position before progress is saved on pause, the
         * minimum position before progress is saved during playback, and the minimum time between
         * onStartPlay and onStopPlay before a push show is recorded.
         */
        const val MIN_PLAY_MS = 5000L
        const val TOAST_DELAY_MS = 4000L
        /**
         * Tail length for checkAutoPlayNext. With duration 60000 and position 57500, 2500 ms
         * remain, which is inside the window; any duration of 3000 or less is always inside it.
         */
        const val AUTO_NEXT_WINDOW_MS = 3000L
    }

    /**
     * Holds the latest fast-forward or speed-tip dialog; every new dialog replaces it after a
     * showing one is dismissed.
     */
    private var fastForwardDialog: FastForwardDialog? = null
    /**
     * Set together with currentPosition in onBindView; the error card report and
     * onScrollStateChanged read both.
     */
    private var currentEntity: UnifiedTellaToDetailEntity? = null
    private var currentPosition: Int? = null
    /**
     * Only set to true here and in checkAutoPlayNext, so in the code shown the auto-next tip is
     * raised at most once for this holder.
     */
    private var autoNextShown = false
    private var pendingBinding = false

    private val feedsPlayerView: SmallVideoFeedsPlayerView = itemView.findViewById(R.id.detail_feed_player)

    private val detailController: TellaToDetailControllerView =
        itemView.findViewById(R.id.short_drama_detail_cover_view)

    /**
     * The gesture view sends its gestures to this holder, which handles the long-press speed-up,
     * and its like animation is turned off.
     */
    private val gestureView: DetailFeedGestureControllerView =
        feedsPlayerView.findViewById<DetailFeedGestureControllerView>(R.id.detail_feed_gesture_view).apply {
            disableLikeAnimation()
            setGestureCallback(this@TellaToDetailViewHolder)
        }
    /**
     * Speed choices made in this panel arrive at onPlaySpeedSelected.
     */
    private val playSpeedView: TellaToPanelPlaySpeedView =
        itemView.findViewById<TellaToPanelPlaySpeedView>(R.id.play_speed_View).apply {
            callback = this@TellaToDetailViewHolder
        }
    private val errorView: TellaToErrorItemView = itemView.findViewById(R.id.view_play_error)
    /**
     * Resolved once when the holder is built; when the presenter or view model is absent it is
     * null, and every viewModel step below is skipped.
     */
    private val viewModel = itemContext.getItemContextPresenter()?.getViewModel()
    /**
     * Registered only while the error card is shown, by showErrorView(true). It is removed when
     * the card is hidden and when the holder detaches.
     */
    private val infoObserver = Observer<TellaToInfo?> { info ->
        info?.let { errorView.showErrorInfo(it, itemContext) }
    }
    private val playSpeedObserver = Observer<PlaySpeedType?> { type ->
        type?.let { playSpeedView.setPlaySpeed(it) }
    }

    /**
     * Shared by hideDialogRunnable and by the guide delay posted through getHandler2; onStopped
     * clears every pending callback on it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val hideDialogRunnable = Runnable {
        fastForwardDialog?.takeIf { it.isShowing }?.dismiss()
    }
    private val playerListener = PlayerListener2()
    /**
     * Starts true and is reset to true on each bind. Saving progress during playback is therefore
     * armed only after onStartPlay sets it to false.
     */
    private var progressReported = true
    /**
     * Set in onStartPlay; onError compares it with the current play URL to decide whether to
     * replay.
     */
    private var lastPlayUrl = ""

    /**
     * Created on first use; it reports the fast-forward content click.
     */
    private val reporter: TellaToReporter by lazy {
        TellaToReporter.createDefaultReporter(itemContext, pageName = "inner_tellaTo")
    }
    private val slideAnimation: Animation =
        AnimationUtils.loadAnimation(
            itemView.getContext(),
            R.anim.tellato_detail_controller_pull_in_from_bottom
        )

    fun getFeedsPlayerView(): SmallVideoFeedsPlayerView {
        return feedsPlayerView
    }

    override fun wantsToPlay(): Boolean {
        return true
    }

    override fun getPlayerCallbacks() = playerListener

    override val playerView: SmallVideoFeedsPlayerView
        get() = feedsPlayerView

    /**
     * The fullscreen button goes through callOnFullScreenBtnClick. Closing an ad calls play(), so
     * the unlock gate still applies.
     */
    init {
        feedsPlayerView.setFullScreenClickListener {
            callOnFullScreenBtnClick()
        }
        getFeedsPlayerView().setOnAldaNorCb(object : AdActionListener {
            override fun onAdCloseClick() {
                play()
            }

            override fun onFullscreenClick(playable: PlaybackState2?) {
                // ignore
            }
        })
    }


    /**
     * Called when a long press ends. It returns the player to the speed selected in the panel, not
     * to NORMAL_SPEED.
     */
    private fun restorePlaySpeed() {
        fastForwardDialog?.dismiss()
        feedsPlayerView.player?.let {
            it.setPlaySpeedFor(it.getPlayerId2(), playSpeedView.currentPlaySpeedType.speed)
        }
    }

    /**
     * A fresh dialog is built on every long press after any showing one is dismissed. It then
     * vibrates, reports the fast-forward click and sets FAST_SPEED on the player.
     */
    private fun showFastForwardDialog() {
        fastForwardDialog?.takeIf { it.isShowing }?.dismiss()
        fastForwardDialog = FastForwardDialog(
            itemContext.context,
            feedsPlayerView.getWidth()
        ).apply {
            setDialogView(true)
            setTipSpeed(3)
        }
        // The check is made on the newly built dialog, so the vibration, report and speed change
        // follow whenever it says it is not showing.
        if (fastForwardDialog?.isShowing == false) {
            VibratorHelper.vibrate(100L)
            fastForwardDialog?.show()
            reportFastForward()
            feedsPlayerView.player?.let {
                it.setPlaySpeedFor(it.getPlayerId2(), FAST_SPEED)
            }
        }
    }

    /**
     * Returns true when the episode lies past the unlocked range. For example, with unlocked index
     * 3, episode 4 gives true and episode 3 gives false. It returns false when there is no current
     * drama.
     */
    private fun shouldShowUnlock(): Boolean {
        val tellaToInfo = itemContext.getItemContextPresenter()?.getViewModel()
            ?.currentDrama
        if (tellaToInfo == null) {
            TellaToLogger.logError(
                TAG,
                "shouldShowUnlock:tellaToInfo is null,return false"
            )
            return false
        }
        // This falls back to 1 when the presenter or view model is absent, even though
        // tellaToInfo was non-null just above.
        val unlockedIndex =
            itemContext.getItemContextPresenter()?.getViewModel()?.getUnlockedIndex() ?: 1
        val currentEpisodeIndex = videoInfo.episode.index
        TellaToLogger.infoText(
            TAG, "shouldShowUnlock currentEpisodeIndex = $currentEpisodeIndex unlockedIndex = $unlockedIndex"
        )
        return currentEpisodeIndex > unlockedIndex
    }



    /**
     * Proceeds only when the tip has not yet been shown, drama info LiveData has a value, the
     * position is inside the tail window, and the drama's totalSize equals the view model's
     * episode index. For example, totalSize 20 with episode index 20 passes.
     */
    private fun checkAutoPlayNext(currentPosition: Long, duration: Long) {
        if (autoNextShown) return
        val localInfo = viewModel?.getDramaInfoLiveData()?.value ?: return
        val inWindow = duration <= AUTO_NEXT_WINDOW_MS || duration - currentPosition <= AUTO_NEXT_WINDOW_MS
        if (!inWindow) return
        // If there is no current drama this is 0, so it then passes only when getEpisodeIndex also
        // returns 0.
        val durationSize = viewModel?.currentDrama?.totalSize ?: 0
        if (durationSize != viewModel?.getEpisodeIndex()) return
        autoNextShown = true
        val tipText = itemContext.context.getString(R.string.tellato_autoplay_next_tip)
        // The tip is shown as a short message and handed to the fragment callback, and then a
        // toast exposure is reported with the tip text.
        DialogMessage.showShortResource(R.string.tellato_autoplay_next_tip)
        (itemContext.fragment as? DetailFeedCallback)?.showAutoNextTip()
        TellaToReporter.createDefaultReporter(itemContext, pageName = "inner_tellaTo")
            .withEntityPosition(getLayoutPosition(), itemInfo)
            .withParams("contentText" to tipText)
            .reportToastExpose()
    }

    /**
     * Hiding the card only stops observing drama info. Showing it closes the speed popup, binds
     * the card to the current drama, observes drama info and reports the error card.
     */
    private fun showErrorView(show: Boolean) {
        errorView.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) {
            viewModel?.getDramaInfoLiveData()?.removeObserver(infoObserver)
            return
        }
        playSpeedView.hidePopup()
        // Cleared so a new card starts with no recorded action; onButtonClick and
        // onDetachedFromWindow fill it in later.
        viewModel?.cachedSelectedIds = null
        errorView.errorViewType = TellaToErrorItemView.ErrorViewType.PLAY_ERROR
        currentEntity?.tellaToInfo?.let { errorView.bindTellaTo(it) }
        viewModel?.getDramaInfoLiveData()?.observe(itemContext.fragmentActivity, infoObserver)
        (itemContext.fragment as? DetailFeedCallback)?.reportErrorCard(
            currentEntity?.tellaToInfo?.id,
            currentEntity?.tellaToInfo?.source,
            itemContext.openFromOf(),
            currentPosition ?: -1,
            "5002"
        )
    }

    /**
     * Without a player nothing happens, including the tip. When show is true, a dialog shows the
     * formatted speed.
     */
    private fun setPlaySpeedWithTip(speed: Float, show: Boolean) {
        feedsPlayerView.player?.let {
            it.setPlaySpeedFor(it.getPlayerId2(), speed)

            if (show) {
                fastForwardDialog?.takeIf { it.isShowing }?.dismiss()
                fastForwardDialog = FastForwardDialog(
                    itemContext.context,
                    feedsPlayerView.getWidth()
                ).apply {
                    setDialogView(true, ResourceUtils.getFormattedString(R.string.play_speed_dialog_tip, speed))
                }
                // The pending hide is removed before a new one is posted, so the dialog closes
                // TOAST_DELAY_MS (4000 ms) after the most recent tip, not after an earlier one.
                mainHandler.removeCallbacks(hideDialogRunnable)
                fastForwardDialog?.show()
                mainHandler.postDelayed(hideDialogRunnable, TOAST_DELAY_MS)
            }
        }
    }

    /**
     * Sends the scene trace for the current entity's play session, then a second trace with open
     * source, deep URL, size and resolution.
     */
    private fun reportPlayStart() {
        val tellaToInfo: TellaToInfo = videoInfo.tellaToInfo
        val tracer = DramaPlayTracer.getInstance()
        tracer.traceScene(
            videoInfo.playSession,
            tellaToInfo.source,
            tellaToInfo.id,
            videoInfo.realEpisode.id,
            tellaToInfo.playIndex,
            videoInfo.realEpisode.playUrl,
            IPlayTracer.TraceSceneType.INNER
        )
        val params: MutableMap<String, String> = mutableMapOf()
        params["openFrom"] = getOpenFrom()
        getDeepUrl()?.let { params["deepUrl"] = it }
        params["videoSize"] = videoInfo.realEpisode.videoSize.toString()
        // Width and height are joined with '*'; for example, width 720 and height 1280 give
        // "720*1280".
        params["videoResolution"] =
            videoInfo.realEpisode.videoWidth.toString() + "*" + videoInfo.realEpisode.videoHeight.toString()
        tracer.traceWithParams(
            videoInfo.playSession,
            params
        )
    }

    /**
     * Reports the click with the binding position and the playable's strategy id when it is a
     * UnifiedVideoArticleEntity. It then forwards to the action listener, switches statistics to
     * the default player and reports the screen status.
     */
    private fun callOnFullScreenBtnClick() {
        val entity = getFeedsPlayerView().getPlayable() as? UnifiedVideoArticleEntity
        StatisticsPageTracker.click(
            elementRow = getBindingAdapterPosition(),
            elementStrategyId = entity?.strategyId
        )
        val actionListener = itemContext.getActionListener()
        actionListener?.onPlayerClick(feedsPlayerView, itemInfo, getBindingAdapterPosition())


        statisticsHelper.getStatistics()?.switchToDefaultPlayer()
        statisticsHelper.getStatistics()?.getStatisticsPlay()
            ?.setScreenStatus("0", "1")?.report()
    }


    override fun onBindView(videoInfo: UnifiedTellaToDetailEntity, position: Int) {
        // reportPlayStart runs before super.onBindView; the item has already set the holder's
        // current info to this entity (AbsDetailFeedItem.onBindViewHolder), so the trace uses it.
        reportPlayStart()
        super.onBindView(videoInfo, position)
        currentPosition = position
        currentEntity = videoInfo
        progressReported = true
        // The controller is shown and bound only for dramas with a positive totalSize, and it then
        // takes the fragment's current fullscreen state.
        if (videoInfo.tellaToInfo.totalSize > 0) {
            detailController.visibility = View.VISIBLE
            detailController.bindEpisode(videoInfo, position , itemContext = itemContext)
            onStateChanged(getDetailFragment()?.isFullscreenMode() == true)
        } else {
            detailController.visibility = View.GONE
        }
        // Set after the controller is bound or hidden, so the gesture view uses its current bottom
        // hot spot.
        gestureView.setBottomHotSpot(detailController.getBottomHotSpot())
        reporter.withEntityPosition(position, videoInfo)
        // The holder is registered here and unregistered when it leaves the window.
        getDetailFragment()?.registerHolder(this)
        // 先 PlayerView 进行部分 UI 初始化
        getFeedsPlayerView().let {
            it.setPlayable(videoInfo)
            it.setVideoCover(videoInfo.getCanPreloadImageUrl())
            it.setContentConfig(false)
            it.resetFullscreenBtn()
            it.setNeedShowFullScreenBtn(false)
            it.updatePlayButtonMargin(PLAY_BUTTON_MARGIN_DP.getPx())
            it.playerViewErrorCallback = this
        }

        // 如果当前 PlayerPool 浮层在相同的 PlayerStrategy 上，从当前 PlayerPool 恢复状态
        if (PlayerStrategyUtils.canPlayEntity(playerStrategy, videoInfo)
            && PlayControlPanel.getInstance().getPlayer().getPlayerView() != getFeedsPlayerView()
        ) {
            // Restores from the view's own collected play info only when the strategy can play
            // this entity and the control panel's player is attached to another view.
            applyPlayInfo(getFeedsPlayerView().collectPlayInfo())
        }

        invalidPipModeView(isCurrentActivityInPipMode(itemContext.activity))

        if (BuildFlags.isDebug) {
            (itemView as? ViewGroup)?.let {
                val debugText =
                    String.format("itemId=${videoInfo.itemID},\nposition=$position")
                it.showDebugInfo(debugText)
            }
        }
        statisticsHelper.setPlayScene(itemContext.getPlayScene())
        pendingBinding = false
        // The same observer is used on every bind with the activity as owner, so it is added
        // only once.
        viewModel?.getPlaySpeedLiveData()?.observe(itemContext.fragmentActivity, playSpeedObserver)
        // The stored speed is also applied to the panel right away during the bind.
        viewModel?.getPlaySpeedLiveData()?.value?.let { playSpeedView.setPlaySpeed(it) }
        playSpeedView.currentDramaInfo = videoInfo.tellaToInfo
        playSpeedView.panelType = TellaToPanelPlaySpeedView.SpeedPanelType.INSIDE
        playSpeedView.itemContext = itemContext
        errorView.callback = this
        // Each bind starts with the error card hidden, which also removes infoObserver.
        showErrorView(false)
    }

    /**
     * Updates the bound item in place with the new drama and episode and rebuilds its play URL
     * from the episode. It then rebinds the controller and statistics at the current layout
     * position without a full rebind.
     */
    fun refreshEntity(entity: UnifiedTellaToDetailEntity) {
        itemInfo.tellaToInfo = entity.tellaToInfo
        itemInfo.episode = entity.episode
        itemInfo.realPlayUrl = entity.episode.buildPlayUrl()
        detailController.visibility = View.VISIBLE
        detailController.bindEpisode(videoInfo, layoutPosition, itemContext)
        setStatisticsValues(layoutPosition)
        onStateChanged(getDetailFragment()?.isFullscreenMode() == true)
    }

    /**
     * Picks one of three paths. With ads enabled and a retryCount of 2 it shows the ad at the
     * saved position. If the panel's player holds another playable it calls play(). Otherwise it
     * reattaches the player view and resumes when the strategy allows.
     */
    fun applyPlayInfo(playInfo: PlaybackState2) {
        getFeedsPlayerView().setPlayable(playInfo.source)
        if (getFeedsPlayerView().mEnableAds && 2 == playInfo.retryCount) {
            getFeedsPlayerView().showAldaNor(playInfo.position)
        } else if (PlayControlPanel.getInstance().getPlayer().playable != playInfo.source) {
            play()
        } else {
            PlayerStrategyUtils.attachPlayerView(playerStrategy, getFeedsPlayerView())
            if (PlayerStrategyUtils.shouldResume(playerStrategy)) {
                resume()
            }
        }
    }

    /**
     * While the card is already visible, later errors are ignored, so each showing sends one
     * error-card report.
     */
    override fun onPlayerDefaultError() {
        if (errorView.visibility == View.VISIBLE) return
        showErrorView(true)
    }

    /**
     * Selects the default speed from config in the panel and closes any showing speed dialog.
     */
    fun resetPlaySpeed() {
        playSpeedView.selectPlaySpeed(
            PlaySpeedMapper.fromSpeedValue(TellaToConfigManager.getDefaultPlaySpeed()),
            false
        )
        fastForwardDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * Pauses autoplay first, then hands the mask to the fragment when it implements
     * UnlockCallback; otherwise only the pause happens.
     */
    override fun showUnlockMask(start: Int, allEpisode: Int, cover: String, useProgress: Boolean) {
        TellaToLogger.infoText(
            TAG, "startUnlock：start:$start,all:$allEpisode,fromPanel:$useProgress," +
                    "${getBindingAdapterPosition()}"
        )
        getAutoPlayController(itemContext).pausePlayVideo()
        getUnlockCallback()?.showUnlockMask(start, allEpisode, cover, useProgress)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (BuildFlags.isDebug) {
            TellaToLogger.debugText(
                TAG, "current show item is：${getBindingAdapterPosition()}"
            )
        }
        // Layout visibility is updated, any episode dialog is closed, and the holder registers
        // with the fragment again when it becomes visible.
        detailController.delayUpdateLayoutVisibility(false)
        (itemContext.fragment as? TellaToDetailFragment)?.dismissEpisodeDialog()
        getDetailFragment()?.registerHolder(this)
    }

    /**
     * Cancels the controller's hide runnable and the error countdown, unregisters from the
     * fragment and stops observing drama info.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detailController.removeHideRunnable()
        errorView.cancelCountDown()
        getDetailFragment()?.unregisterHolder(this)
        viewModel?.getDramaInfoLiveData()?.removeObserver(infoObserver)
        // When the error card was visible and no action was recorded, it records whether the next
        // episode was reached by auto click or by user click.
        if (errorView.visibility == View.VISIBLE && viewModel?.cachedSelectedIds
                .isNullOrEmpty()
        ) {
            viewModel?.cachedSelectedIds = if (errorView.isAutoClicked()) "autoClick_next_episode" else "click_next_episode"
        }
    }

    /**
     * When the unlock mask is shown, the toggle is forced off and its previous state is restored
     * 500 ms later.
     */
    override fun onItemShow(position: Int, enable: Toggleable) {
        if (BuildFlags.isDebug) {
            TellaToLogger.debugText(
                TAG, "current shou item is ${getBindingAdapterPosition()}, 第${
                    itemInfo.episode.index
                }集"
            )
        }
        if (tryShowUnlock()) {
            enable.isChecked().let { isChecked ->
                enable.setChecked(false)
                itemView.postDelayed({
                    enable.setChecked(isChecked)
                }, 500L)
            }
        }
    }

    /**
     * Returns the result of shouldShowUnlock and, when that is true, shows the mask from the
     * episode index without progress.
     */
    private fun tryShowUnlock(): Boolean {
        return shouldShowUnlock().apply {
            if (this) {
                showUnlockMask(
                    videoInfo.episode.index,
                    videoInfo.tellaToInfo.totalSize,
                    videoInfo.tellaToInfo.coverImageUrl,
                    false
                )
            }
        }
    }

    private fun showController() {
        detailController.visibility = View.VISIBLE
    }

    /**
     * Acts only once scrolling is idle and newState equals the bound position. It then notifies
     * the fragment for a recommended drama's first episode, except at position 0.
     */
    override fun onScrollStateChanged(newState: Int, scrollState: Int) {
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) return
        if (newState != currentPosition) return
        val shouldShow = (currentEntity?.tellaToInfo?.isRecommend ?: false)
                && (currentEntity?.episode?.index == 1)
        if (shouldShow && (currentPosition ?: -1) > 0) {
            (itemContext.fragment as? DetailFeedCallback)?.onRecommendEpisodeShown(
                currentPosition ?: 0
            )
        }
    }

    private fun hideController() {
        detailController.visibility = View.GONE
    }

    private fun reportFastForward() {
        reporter.reportContentClick("fast_forward")
    }

    private fun getDetailFragment(): TellaToDetailFragment? {
        return itemContext.fragment as? TellaToDetailFragment
    }

    private fun getUnlockCallback(): UnlockCallback? {
        return itemContext.fragment as? UnlockCallback
    }

    /**
     * Receives player events for this holder and updates the controller, the dialog, progress
     * saving, notifications and speed.
     */
    inner class PlayerListener2 : AbsDetailFeedPlayableItem.AbsDetailFeedPlayableViewHolder<UnifiedTellaToDetailEntity>.PlayerCallbackForwarder() {
        private var playStartTime = 0L

        override fun onCompleted() {
            super.onCompleted()
            showController()
            fastForwardDialog?.dismiss()
        }

        override fun onError() {
            super.onError()
            TellaToLogger.logError(TAG, "onError:playUrl=$lastPlayUrl")
            if (lastPlayUrl != itemInfo.playUrl) {
                replay()
            }
        }

        /**
         * Progress is saved only when the pool's position is at least MIN_PLAY_MS; with no pool
         * the position is 0 and nothing is saved. Any pending notification is cancelled.
         */
        override fun onPaused() {
            super.onPaused()
            detailController.stopPlay()
            if (BuildFlags.isDebug) {
                TellaToLogger.debugText(TAG, "onPaused")
            }
            val currentPosition = playerStrategy?.getPlayerPool()?.currentPosition ?: 0L
            if (currentPosition >= MIN_PLAY_MS) {
                itemContext.getItemContextPresenter()
                    ?.updateProgress(itemInfo.tellaToInfo, playerStrategy?.getPlayerPool()?.currentPosition ?: 0L)
            }
            showController()
            fastForwardDialog?.dismiss()
            TellaToNotificationManager.cancelPendingShow()
        }

        override fun onPlaying() {
            super.onPlaying()
            detailController.setCurrentEpisode(itemInfo)
            statsTracker.onPlaying()
            // For multi-episode dramas, the current episode is recorded before the delayed
            // notification is scheduled, and onPaused cancels it.
            if (itemInfo.tellaToInfo.totalSize > 0) {
                itemInfo.tellaToInfo.currentEpisode = itemInfo.episode
                TellaToNotificationManager.showDelayed(
                    itemInfo.tellaToInfo,
                    layoutPosition
                )
            }
            viewModel?.getPlaySpeedLiveData()?.value?.let {
                setPlaySpeedWithTip(it.speed,false)
            }
        }

        override fun onProgressUpdate(currentPosition: Long, duration: Long) {
            super.onProgressUpdate(currentPosition, duration)
            // Saves progress once per play start: for example, an update at 4900 ms is skipped and
            // the first update at 5100 ms saves and disarms.
            if (!progressReported && currentPosition > MIN_PLAY_MS) {
                progressReported = true
                itemInfo.tellaToInfo.currentEpisode = itemInfo.episode
                itemContext.getItemContextPresenter()
                    ?.updateProgress(
                        itemInfo.tellaToInfo, currentPosition
                    )
            }
            detailController.onPlayProgress(currentPosition, duration)
            statsTracker.onProgressUpdate(currentPosition, duration)
            // Runs on every progress update; the check itself returns early once the tip has been
            // shown.
            checkAutoPlayNext(currentPosition, duration)
        }

        override fun onRenderFirstFrame() {
            super.onRenderFirstFrame()
            detailController.resetAutoNext()
        }

        /**
         * Marks load success, arms progress saving, updates the controller and fragment to this
         * episode, and reapplies the stored speed without a tip.
         */
        override fun onStartPlay() {
            super.onStartPlay()
            getDetailFragment()?.showLoadSuccess()
            playStartTime = System.currentTimeMillis()
            progressReported = false
            // When autoplay is on, the fragment's panel is hidden and its state reset.
            getDetailFragment()?.takeIf { it.isAutoPlayEnabled() }?.apply {
                setPanelVisible(false)
                resetFragmentState()
            }
            detailController.setCurrentEpisode(itemInfo)
            (itemContext.fragment as? DetailFeedCallback)?.onPlayStarted()
            getDetailFragment()?.setCurrentEpisode(videoInfo.episode)
            getDetailFragment()?.refreshSelectCardPosition(videoInfo.tellaToInfo)
            statsTracker.onStartPlay()
            // The first start after the long-press guide clears the flag, shows loading and
            // restores the controls 5000 ms later through mainHandler.
            if (ShortcutRemindSp.isLongPressGuideShown()){
                ShortcutRemindSp.clearLongPressGuide()
                detailController.showLoading()
                getHandler2().postDelayed({ detailController.restoreControls() }, 5000)
            }

            lastPlayUrl = itemInfo.playUrl

            viewModel?.getPlaySpeedLiveData()?.value?.let {
                setPlaySpeedWithTip(it.speed,false)
            }
        }

        override fun onStopPlay() {
            super.onStopPlay()
            statsTracker.onStopPlay()
            // A push show is recorded only when at least MIN_PLAY_MS has passed since onStartPlay.
            if (System.currentTimeMillis() - playStartTime >= MIN_PLAY_MS) {
                TellaToPushRecorder.recordPushShow(
                    videoInfo.tellaToInfo.id,
                    videoInfo.tellaToInfo.source
                )
            }
        }

        override fun onStopped() {
            super.onStopped()
            detailController.stopPlay()
            showController()
            fastForwardDialog?.dismiss()
            detailController.restoreControls()
            // Also drops the pending dialog hide and the guide restore, because both were posted
            // on this handler.
            getHandler2().removeCallbacksAndMessages(null)
        }
    }

    fun getHandler2(): Handler {
        return mainHandler
    }

    fun getDeepUrl(): String? {
        return itemContext.deepUrlOf()
    }

    fun getOpenFrom(): String {
        return itemContext.openFromOf()
    }

    override fun onPlaySpeedSelected(
        playSpeedType: PlaySpeedType, showTip: Boolean
    ) {
        // Applies the speed to the player at once, then posts it so the observer updates the panel
        // and later play events reapply it.
        setPlaySpeedWithTip(playSpeedType.speed, show = showTip)
        viewModel?.getPlaySpeedLiveData()?.postValue(playSpeedType)
    }

    override fun onStateChanged(fullScreenMode: Boolean) {
        // Controller controls are hidden in fullscreen mode and shown otherwise.
        detailController.controlGroupVisible = !fullScreenMode
    }

    override fun replay() {
        TellaToLogger.debugText(TAG, "IN override replay. isShowAds false. do replay")
        // Replays through the strategy's player pool only, without calling the parent's replay.
        playerStrategy?.getPlayerPool()?.replay()
    }

    override fun resume() {
        // Resumes when there is no unlock callback or when it allows the episode.
        if (getUnlockCallback()?.canPlayEpisode() != false) {
            super.resume()
        }
    }

    fun refreshController() {
        detailController.restoreControls()
    }

    override fun onEpisodeChosen(position: Int) {
        itemContext.getItemContextPresenter()?.scrollToPosition(position)
    }

    override fun canLongClick(): Boolean {
        // Long click is allowed exactly when restoreControls returns true.
        return detailController.restoreControls()
    }

    override fun onLongClickStart() {
        // Continues only when PlaybackUtils.isPreparing reports true for the player.
        if (!PlaybackUtils.isPreparing(getFeedsPlayerView().getPlayer())) {
            return
        }
        hideController()
        showFastForwardDialog()
        detailController.restoreControls()
    }
    override fun onScrubStart(seekbar: TimeSeekBar?, scrubbingTime: Long) {
        super.onScrubStart(seekbar, scrubbingTime)
        // Controller layout visibility is held while scrubbing and released, with controls
        // restored, when scrubbing stops.
        detailController.delayUpdateLayoutVisibility(true)
    }

    override fun onScrubStop(seekbar: TimeSeekBar?, scrubbingTime: Long, canceled: Boolean) {
        super.onScrubStop(seekbar, scrubbingTime, canceled)
        TellaToLogger.debugText(TAG,"position---》$scrubbingTime")
        detailController.delayUpdateLayoutVisibility(false)
        detailController.restoreControls()
    }

    override fun onLongClickEnd() {
        showController()
        restorePlaySpeed()
    }

    /**
     * Pause and resume handling apply only to the centered holder, whose ad countdown is paused or
     * resumed.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (!isViewHolderCenter()) {
            return
        }
        // 暂停广告的倒计时
        getFeedsPlayerView().pauseAdCountDown()
        if (BuildFlags.isDebug) {
            TellaToLogger.debugLazy(TAG) {
                "onPause ID=${itemInfo.articleId},position=$absoluteAdapterPosition"
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (!isViewHolderCenter()) {
            return
        }
        // 恢复广告的倒计时
        getFeedsPlayerView().resumeAdCountDown()
        detailController.delayUpdateLayoutVisibility(false)
        if (BuildFlags.isDebug) {
            TellaToLogger.debugLazy(TAG) {
                "onResume ID=${itemInfo.articleId},position=$absoluteAdapterPosition"
            }
        }
    }

    override fun onButtonClick(clickName: String) {
        // Records the clicked action for the error card before forwarding it to the fragment.
        viewModel?.cachedSelectedIds = clickName
        (itemContext.fragment as? DetailFeedCallback)?.onErrorCardAction(clickName)
    }

    override fun play() {
        // traceError marks the session's create time (DramaPlayTracer maps it to markCreate), so it
        // runs before every play attempt, even when unlock then blocks it.
        DramaPlayTracer.getInstance().traceError(videoInfo.playSession)
        // Calls the parent's play and binds the tag info only when there is no unlock callback or
        // it allows the episode; otherwise it just logs.
        if (getUnlockCallback()?.canPlayEpisode() != false) {
            super.play()
            detailController.bindTagInfo(videoInfo.tellaToInfo)
        } else {
            TellaToLogger.infoText(
                TAG, "try play item ${getBindingAdapterPosition()}, but need unlock."
            )
        }
    }
}
