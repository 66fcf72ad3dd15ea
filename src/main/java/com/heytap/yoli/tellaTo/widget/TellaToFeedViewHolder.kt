/*
 * Binds a feed entity to a small-video player view and a controller overlay, and handles
 * long-press fast-forward and play-speed changes for one list item. onBindView fills in the
 * player, the controller and the speed panel from the entity. When the strategy is already playing
 * that entity in a player view other than this one, onBindView passes playback over through
 * applyPlayInfo. A long press hides the controller, shows a FastForwardDialog and sets
 * PLAY_SPEED_TWO; releasing restores the controller and reapplies the speed chosen in
 * playSpeedView. The speedDialog field and mainHandler are shared by these paths and by
 * PlayerListener2, which dismisses the dialog and clears pending handler work when playback stops.
 */
package com.heytap.yoli.tellaTo.widget

import com.heytap.yoli.tellaTo.R
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.common3.BuildFlags
import app.playback2.PlaySpeedMapper
import app.player.callback.LongClickListener
import adapteritem.InflatedView
import com.heytap.browser.player.common.IPlayTracer
import com.heytap.common.utils.getPx
import com.heytap.config.business.TellaToConfigManager
import com.heytap.config.utils.TellaToLogger
import com.heytap.mid_kit.common.view.FastForwardDialog
import com.heytap.player.feature.dramatracer.DramaPlayTracer
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.player.widget.DetailFeedGestureControllerView
import com.heytap.video.unified.biz.entity.UnifiedTellaToFeedEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.ellatia.constants.PlaySpeedType
import com.heytap.yoli.commoninterface.shortvideo.utils.getPageId
import com.heytap.yoli.component.extendskt.showDebugInfo
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.VibratorHelper
import com.heytap.yoli.tellaTo.detailfeed.common.adapteritem.AbsDetailFeedPlayableItem
import com.heytap.yoli.tellaTo.detailfeed.widget.SmallVideoFeedsPlayerView
import com.heytap.yoli.tellaTo.fragment.TellaToFeedFragment
import com.heytap.yoli.tellaTo.statistics.TellaToReporter
import com.heytap.yoli.tellaTo.statistics.withEntityPosition
import com.heytap.yoli.tellaTo.utils.MuteListener
import com.heytap.yoli.tellaTo.utils.ShortcutRemindSp
import com.heytap.yoli.tellaTo.utils.getItemContextPresenter
import media.playback.PlaybackState2
import pip.isCurrentActivityInPipMode
import app.log2.PlaybackUtils.isPreparing

class TellaToFeedViewHolder(
    root: InflatedView,
    adapter: AbsMultiItemTypeAdapter<UnifiedTellaToFeedEntity, TellaToFeedViewHolder>
) : AbsTellaToDetailFeedVideoHolder<UnifiedTellaToFeedEntity>(root, adapter),
    MuteListener,
    LongClickListener,
    TellaToPanelPlaySpeedView.PlaySpeedCallback {
    override val playerView: SmallVideoFeedsPlayerView = itemView.findViewById(R.id.detail_feed_player)
    val controllerView: TellaToFeedControllerView =
        itemView.findViewById(R.id.short_drama_feed_controller_view)
    private val playSpeedView: TellaToPanelPlaySpeedView =
        itemView.findViewById(R.id.play_speed_View)

    /**
     * Looked up inside playerView rather than itemView, so the gesture view has to be a descendant
     * of the player layout.
     */
    private val gestureView =
        playerView.findViewById<DetailFeedGestureControllerView>(R.id.detail_feed_gesture_view)

    private var speedDialog: FastForwardDialog? = null
    /**
     * Runs the hint-dialog auto-dismiss and the delayed hideLoading; onStopPlay drops every
     * callback pending on it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // Reporter used for the fast-forward long press event
    private val reporter: TellaToReporter? by lazy {
        TellaToReporter.create(itemContext, moduleType = "out_tellaTo")
    }

    /**
     * The gesture callback is registered only when isFeedItemType is false, so on those three page
     * ids this holder gets no long-press start or end events.
     */
    init {
        gestureView.disableLikeAnimation()
        if (!isFeedItemType()) {
            gestureView.setGestureCallback(this)
        }
        playSpeedView.callback = this
    }

    override fun canLongClick(): Boolean {
        return false
    }

    /**
     * Continues only while isPreparing reports true for the current player, otherwise nothing
     * changes. It also hides the loading indicator that onStartPlay may have shown.
     */
    override fun onLongClickStart() {
        if (!isPreparing(playerView.getPlayer())) {
            return
        }
        (itemContext.fragment as? TellaToFeedFragment)?.refreshHistoryGuide()
        hideController()
        showFastForwardDialog()
        controllerView.hideLoading()
    }

    /**
     * applyPlaySpeed dismisses the dialog and replaces the temporary 2x speed with the speed
     * currently selected in playSpeedView.
     */
    override fun onLongClickEnd() {
        showController()
        applyPlaySpeed()
    }

    private var speedHintShown = false

    /**
     * The speed is applied whenever a player exists, but the hint dialog appears only if showHint
     * is true. With no player, neither happens. An older visible dialog is dismissed first, so
     * speedDialog holds one dialog. The pending dismiss is removed before reposting: two
     * selections 3 s apart leave the second hint up for the full 4000 ms.
     */
    override fun onPlaySpeedSelected(playSpeedType: PlaySpeedType, showHint: Boolean) {
        if (playerView.getPlayer() != null) {
            playerView.getPlayer()
                ?.setPlaySpeedFor(playerView.getPlayer()?.getPlayerId2(), playSpeedType.speed)

            if (!showHint) return

            speedDialog?.let {
                if (it.isShowing) it.dismiss()
            }
            speedDialog = FastForwardDialog(itemContext.context, playerView.width).apply {
                setDialogView(
                    true,
                    ResourceUtils.getFormattedString(R.string.short_drama_speed_current, playSpeedType.speed)
                )
            }
            mainHandler.removeCallbacks(dismissRunnable)
            speedDialog?.show()
            mainHandler.postDelayed(dismissRunnable, DISMISS_DELAY_MS)
        }
    }

    /**
     * Dismisses whatever speedDialog refers to when it runs, which may be a dialog created after
     * the post.
     */
    private var dismissRunnable = Runnable {
        speedDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    /**
     * One listener per holder, so getPlayerCallbacks hands out the same object every time.
     */
    private val playerListener = PlayerListener2()

    override fun getPlayerCallbacks(): PlayerListener2 {
        return playerListener
    }

    override fun onBindView(entity: UnifiedTellaToFeedEntity, position: Int) {
        // reportVideoInfo reads videoInfo before super.onBindView is called for the new entity.
        reportVideoInfo()
        super.onBindView(entity, position)
        controllerView.bind(entity, position, itemContext)
        reporter?.withEntityPosition(position, entity)

        TellaToLogger.debugText(TAG48, "pageId-->${itemContext.getItemContextPresenter()?.getPageId()}")

        val pageId = itemContext.getItemContextPresenter()?.getPageId()
        // Only this exact page id counts as detail feed; a null pageId gives false.
        val isDetailFeed = pageId == "immersive_smallvideo&tab"
        controllerView.setAutoGoNextTextViewMargin(isDetailFeed)


        playerView.setPlayable(entity)
        playerView.setVideoCover(entity.getCanPreloadImageUrl())
        playerView.setContentConfig(
            showVolume = false
        )
        playerView.resetFullscreenBtn()
        playerView.setNeedShowFullScreenBtn(false)
        playerView.updatePlayButtonMargin(BUTTON_MARGIN_DP.getPx())


        // Case where the strategy is playing this entity but the panel's player is attached to a
        // different view; the state from collectPlayInfo is then applied to this holder.
        if (PlayerStrategyUtils.isPlayingEntity(playerStrategy, entity) &&
            PlayControlPanel.getInstance().getPlayer().getPlayerView() != playerView
        ) {
            // 被 PlayControlPanel 接管
            applyPlayInfo(playerView.collectPlayInfo())
        }
        invalidPipModeView(isCurrentActivityInPipMode(itemContext.activity))

        if (BuildFlags.isDebug) {
            val itemView = this.itemView
            if (itemView is ViewGroup) {
                val s = "itemId=" + entity.itemID + ",\n" + "position=" + position
                itemView.showDebugInfo(String.format(s))
            }
        }

        // Reset on every bind because holders are reused; the speed panel then gets this entity's
        // drama info, the OUTSIDE panel type and the current itemContext.
        speedHintShown = false
        playSpeedView.currentDramaInfo = entity.tellaToInfo // 🔧 每次 bind 更新
        playSpeedView.panelType = TellaToPanelPlaySpeedView.SpeedPanelType.OUTSIDE
        playSpeedView.itemContext = itemContext
    }

    private fun hideController() {
        controllerView.visibility = View.GONE
    }

    private fun showController() {
        controllerView.visibility = View.VISIBLE
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        controllerView.updateMuteVisibility(itemContext)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        controllerView.cancelAutoHide()
    }

    /**
     * Only the centered holder pauses its ad countdown; onResume mirrors this and also refreshes
     * mute visibility.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (!isViewHolderCenter()) {
            return
        }
        playerView.pauseAdCountDown()
        if (BuildFlags.isDebug) {
            TellaToLogger.debugText(
                TAG48,
                "onPause ID=" + itemInfo.articleId + ",position=" + absoluteAdapterPosition
            )
        }

    }

    override fun onPipModeChanged(isInPipMode: Boolean) {
        super.onPipModeChanged(isInPipMode)
        if (isInPipMode) {
            hideController()
        } else {
            showController()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (!isViewHolderCenter()) {
            return
        }
        playerView.resumeAdCountDown()
        if (BuildFlags.isDebug) {
            TellaToLogger.debugText(
                TAG48,
                "onResume ID=" + itemInfo.articleId + ",position=" + absoluteAdapterPosition
            )
        }
        controllerView.updateMuteVisibility(itemContext)
    }

    /**
     * The source is set first, then there are three branches. If ads are enabled and retryCount is
     * exactly 2, showAldaNor is called at the saved position and nothing plays. If the panel's
     * player already holds this source, this view is attached to the strategy and resumes only if
     * canResume allows it. Otherwise play() starts playback.
     */
    fun applyPlayInfo(playInfo: PlaybackState2) {
        playerView.setPlayable(playInfo.source)

        if (playerView.mEnableAds && 2 == playInfo.retryCount) {
            playerView.showAldaNor(playInfo.position)
        } else if (PlayControlPanel.getInstance().getPlayer().playable == playInfo.source) {
            PlayerStrategyUtils.attachPlayerView(playerStrategy, playerView)
            if (PlayerStrategyUtils.canResume(playerStrategy)) {
                resume()
            }
        } else {
            play()
        }
    }

    override fun play() {
        super.play()
        // The controller's auto-hide timer restarts on every play.
        controllerView.startAutoHide(videoInfo.tellaToInfo)
    }

    override fun replay() {
        playerView.getPlayable()
        // Goes straight to the strategy without calling super.replay.
        playerStrategy?.replay(playerView.getPlayable(), playerView)
    }

    override fun wantsToPlay(): Boolean {
        return true
    }

    override fun onMuteChanged(muted: Boolean) {
        controllerView.updateMuteVisibility(itemContext)
    }

    companion object {
        const val TAG48 = "DetailFeedVideoViewHolder"
        const val PLAY_HINT_DELAY_MS = 5000
        const val BUTTON_MARGIN_DP = 24
        const val DISMISS_DELAY_MS = 4000L
    }

    private fun isFeedItemType(): Boolean {
        // getPageId may be called up to three times; a null itemContext makes every comparison
        // false.
        return "2004" == itemContext?.let { getPageId(it) } ||
                "video" == itemContext?.let { getPageId(it) } ||
                "hotsoon_video" == itemContext?.let { getPageId(it) }
    }

    inner class PlayerListener2 :
        AbsDetailFeedPlayableItem.AbsDetailFeedPlayableViewHolder<UnifiedTellaToFeedEntity>.PlayerCallbackForwarder() {
        override fun onPlaying() {
            super.onPlaying()
            statsTracker.onPlaying()
        }

        /**
         * When the long-press guide flag is set and the page is not a feed type, the flag is
         * cleared and loading shows for PLAY_HINT_DELAY_MS, 5000 ms. This happens at most once
         * until the flag is set again.
         */
        override fun onStartPlay() {
            super.onStartPlay()
            statsTracker.onStartPlay()
            if (ShortcutRemindSp.isLongPressGuideShown() && !isFeedItemType()) {
                ShortcutRemindSp.clearLongPressGuide()
                controllerView.showLoading()
                mainHandler.postDelayed({
                    controllerView.hideLoading()
                }, PLAY_HINT_DELAY_MS.toLong())
            }
            // Every new playback resets the panel to the configured default speed, with no hint
            // dialog.
            playSpeedView.selectPlaySpeed(
                PlaySpeedMapper.toPlaySpeedType(TellaToConfigManager.getDefaultPlaySpeed()),
                false
            )
        }

        /**
         * hideLoading runs before the handler is cleared, so the 5000 ms hide that gets dropped no
         * longer matters.
         */
        override fun onStopPlay() {
            super.onStopPlay()
            statsTracker.onStopPlay()
            showController()
            speedDialog?.dismiss()
            controllerView.hideLoading()
            // Passing null removes every pending callback and message on mainHandler, including
            // dismissRunnable.
            mainHandler.removeCallbacksAndMessages(null)
        }

        override fun onStopped() {
            super.onStopped()
            controllerView.stopPlay()
        }

        override fun onCompleted() {
            super.onCompleted()
            controllerView.resetData()
            showController()
            speedDialog?.dismiss()
        }

        override fun onProgressUpdate(progress: Long, duration: Long) {
            super.onProgressUpdate(progress, duration)
            controllerView.onProgressChanged(progress, duration)
            statsTracker.onProgressUpdate(progress, duration)
        }
    }

    /**
     * Reads currentPlaySpeedType, so after a long press the speed goes back to the last panel
     * choice, not necessarily the default.
     */
    private fun applyPlaySpeed() {
        speedDialog?.dismiss()
        if (playerView.getPlayer() != null) {
            playerView.getPlayer()
                ?.setPlaySpeedFor(playerView.getPlayer()?.getPlayerId2(), playSpeedView.currentPlaySpeedType.speed)
        }
    }

    private fun showFastForwardDialog() {
        speedDialog?.let {
            if (it.isShowing) it.dismiss()
        }
        // The freshly built dialog is not showing yet, so the vibrate, show, report and 2x-speed
        // steps run on each call.
        speedDialog = FastForwardDialog(itemContext.context, playerView.width).apply {
            setDialogView(true)
            setTipSpeed(3)
        }
        speedDialog?.let {
            if (!it.isShowing) {
                VibratorHelper.vibrate(100)
                it.show()
                reportFastForward()
                if (playerView.getPlayer() != null) {
                    playerView.getPlayer()
                        ?.setPlaySpeedFor(playerView.getPlayer()?.getPlayerId2(), PlaySpeedType.PLAY_SPEED_TWO.speed)
                }
            }
        }
    }

    private fun reportFastForward() {
        reporter?.reportContentClick("fast_forward")
    }

    /**
     * Traces the scene, then size and resolution under the same playSession; resolution is written
     * as width*height, for example 1080*1920.
     */
    private fun reportVideoInfo() {
        val tellaToInfo = videoInfo.tellaToInfo
        DramaPlayTracer.getInstance().traceScene(
            videoInfo.playSession,
            tellaToInfo.source,
            tellaToInfo.id,
            videoInfo.realEpisode.id,
            tellaToInfo.playIndex,
            videoInfo.realEpisode.playUrl,
            IPlayTracer.TraceSceneType.FEED
        )

        val params = mutableMapOf<String, String>()
        params["videoSize"] = videoInfo.realEpisode.videoSize.toString()
        params["videoResolution"] =
            "${videoInfo.realEpisode.videoWidth}*${videoInfo.realEpisode.videoHeight}"
        DramaPlayTracer.getInstance().traceWithParams(
            videoInfo.playSession, params
        )
    }

    fun resetSpeedPanel() {
        // Resets the panel to the default speed without a hint, then dismisses the dialog if
        // visible. The return inside let leaves the whole function.
        playSpeedView.selectPlaySpeed(
            PlaySpeedMapper.toPlaySpeedType(TellaToConfigManager.getDefaultPlaySpeed()), false
        )
        speedDialog?.let {
            if (!it.isShowing) return
            it.dismiss()
        }
    }
}
