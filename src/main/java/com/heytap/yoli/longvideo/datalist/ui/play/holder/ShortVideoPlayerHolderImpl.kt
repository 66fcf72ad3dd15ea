/*
 * Adapts one list item's short video to the channel play-holder contract used by list autoplay.
 * How much of the player view shows inside the RecyclerView decides auto start and auto stop.
 * Start requests go through playWithMode, which fills the video's tracker params and hands the
 * video to the PlayerStrategy. Stopping finds whichever playable, the video or the ad player's, is
 * current on the strategy, then stops it and resets the view. All state comes from HolderHost, and
 * the holder observes the page lifecycle from construction until release().
 */
package com.heytap.yoli.longvideo.datalist.ui.play.holder

import adapteritem.ItemContext
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.service.ServiceRouter
import com.heytap.common.utils.NetworkObserver
import com.heytap.longvideo.framework.player.listplay.holders.IChannelPlayHolder
import com.heytap.player.feature.tracker.PlayerTrackerHelper
import com.heytap.player.strategynew.PlayerStrategy
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.commoninterface.player.bean.PauseReason
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.VisibilityUtils
import com.heytap.yoli.datalist.videolist.view.player.HeytapExtPlayerView
import player.api.Playable

class ShortVideoPlayerHolderImpl(val holder: HolderHost) : IChannelPlayHolder,
    DefaultLifecycleObserver {

    init {
        // Registers on the page lifecycle so onStop runs when the page stops; release() removes
        // the observer.
        holder.pageContext.lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * False while isPlaybackBlocked() holds or picture-in-picture is active; playWithMode also
     * uses this as a gate, so a blocked holder never starts playback.
     */
    override fun canStop(): Boolean {
        return !isPlaybackBlocked()
                && !ServiceRouter.getService(IPipManagerService::class.java).isInPipMode()
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        val activity = holder.pageContext.activity
        val isForeground = ServiceRouter.getService(IAppService::class.java).isForeground()
        val playerTracker = PlayerTrackerHelper.getPlayerTracker()
        // A page stop while the app is still foreground is recorded as PAGE_LEAVE, otherwise as
        // APP_BACKGROUND; only the background case also sets RETURN_HOME_PAGE and calls
        // onActivityStop on the tracker.
        playerTracker?.playState?.businessData?.pauseReason =
            if (isForeground) PauseReason.PAGE_LEAVE else PauseReason.APP_BACKGROUND
        if (!isForeground) {
            val playerTracker = PlayerTrackerHelper.getPlayerTracker()
            playerTracker?.setStopMode(StopMode.RETURN_HOME_PAGE)
            PlayerTrackerHelper.getPlayerTracker()?.onActivityStop()
        }
    }


    override fun getVisibleAreaPercent(): Int {
        return VisibilityUtils.getVisiblePercent(
            holder.playerView,
            holder.pageContext.recyclerView
        )
    }

    override fun getIPlayable(): Playable {
        return holder.videoInfo
    }

    /**
     * Reuses isPlaybackBlocked, so an ad, error or completion overlay is reported as fullscreen.
     */
    override fun isFullscreen(): Boolean {
        return isPlaybackBlocked()
    }

    override fun isPlayingWith(player: PlayerStrategy?): Boolean {
        return PlayerStrategyUtils.isPlayingVideo(player, holder.videoInfo)
    }

    override fun isValid(): Boolean {
        return true
    }

    override fun onActivityDestroy() {
    }

    override fun onActivityPause() {
    }

    override fun onActivityResume() {
    }

    override fun release() {
        holder.pageContext.lifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun shouldAutoStart(): Boolean {
        return VisibilityUtils.isMostlyVisible(holder.playerView, holder.pageContext.recyclerView)
    }

    override fun shouldAutoStop(): Boolean {
        return VisibilityUtils.isMostlyHidden(holder.playerView, holder.pageContext.recyclerView)
    }

    /**
     * isScrollingStat is not used; a null player does nothing, and every start uses AUTO_NEXT.
     */
    override fun startPlayWithStrategy(player: PlayerStrategy?, isScrollingStat: Boolean) {
        player?.let {
            playWithMode(it, PlayMode.AUTO_NEXT)
        }
    }


    override fun stopPlay(player: PlayerStrategy?) {
        player?.let {
            // The video is checked first, then the ad player's playable; if neither is current on
            // the strategy, nothing is stopped and the view is not reset.
            val playable = when {
                PlayerStrategyUtils.isCurrent(it, holder.videoInfo, holder.playerView) ->
                    holder.videoInfo
                PlayerStrategyUtils.isCurrent(
                    player,
                    holder.playerView.adPlayerView?.playable,
                    holder.playerView.adPlayerView
                )
                ->
                    holder.playerView.adPlayerView?.playable
                else -> null
            }
            if (playable != null) {
                applyControlPanel(it, playable)
            }
        }
    }

    override fun stopPlayWithMode(player: PlayerStrategy?, mode: StopMode?) {
        if (mode != null) {
            // The mode is set on the tracker for the pool's playable before stopPlay runs; a null
            // mode leaves the tracker's stop mode unchanged.
            PlayerTrackerHelper.getPlayerTracker(player?.playerPool?.playable)?.setStopMode(mode)
        }
        stopPlay(player)
    }

    override fun type(): String {
        return "bus_channel_short_video"
    }


    /**
     * && binds tighter than ||, so this is true when ads show and isShortVideoAldaNorShowing() is
     * false, or when the error or completion view shows.
     */
    private fun isPlaybackBlocked(): Boolean {
        return holder.playerView.isShowAds && !holder.playerView.isShortVideoAldaNorShowing()
                || holder.playerView.isShowError()
                || holder.playerView.isCompleteViewShown()
    }

    fun playWithMode(
        player: PlayerStrategy,
        playMode: PlayMode
    ) {
        // Each guard returns silently: no network, this video already playing, playback blocked,
        // or the holder not bound to an adapter position.
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) return
        if (PlayerStrategyUtils.isPlayingVideo(player, holder.videoInfo)) {
            return
        }
        if (!canStop()) return

        // NO_POSITION (-1) means the view holder is detached, so no valid positionInList can be
        // recorded.
        val position = holder.viewHolder.absoluteAdapterPosition
        if (position == RecyclerView.NO_POSITION) return

        // The tracker params on the entity are filled before play() so the new session carries
        // them; stopMode is preset to CLICK, and playback resumes from continuePosition.
        holder.videoInfo.apply {
            val businessData = multiPlayerTrackerParams
            businessData.playMode = playMode
            businessData.stopMode = StopMode.CLICK
            businessData.sourcePageInfo = holder.sourcePageInfo2
            businessData.positionInList = position
            businessData.setCurrentActivityInfo(
                false,
                false
            )
            player.play(
                this,
                continuePosition,
                holder.playerView
            )
        }
    }


    /**
     * 操作应用播放器面板
     * @param player 播放器引用
     * @param videoInfo 视频数据对象
     */
    fun applyControlPanel(player: PlayerStrategy, videoInfo: Playable?) {
        // Playback is stopped first, and only then is the view's transition flag cleared and the
        // view reset.
        PlayerStrategyUtils.stopPlayback(player, videoInfo)
        resetPlayerState()
    }

    private fun resetPlayerState() {
        holder.playerView.isTransitioning = false
        holder.playerView.resetPlayerView()
    }


    /**
     * Supplies every value the holder reads; the holder keeps no state of its own.
     */
    interface HolderHost {
        val pageContext: ItemContext
        val viewHolder: RecyclerView.ViewHolder
        val videoInfo: UnifiedVideoArticleEntity
        val playerView: HeytapExtPlayerView
        val sourcePageInfo2: SourcePageInfo
    }
}
