/*
 * Checks and drives the player behind a PlayControlPanel. The top-level helpers read the manager's
 * integer state, its current playable and its bound view to answer state questions and to stop,
 * pause, save the position, bind views and resume. The PlayerStrategyUtils object offers similar
 * checks and actions under many aliases for Kotlin and Java callers. It takes a panel or a
 * PlayerStrategy as holder and a Context, PlayerContainer or Playable as target, all compared
 * through one matches function. Stops record the position in
 * DrareVanContentEntity.continuePosition before stopping, so a later play can start there. Two
 * weak per-panel maps hold the shown and play-disabled flags that resume, playWithId, setActive,
 * isLocked and isPanelShowing read.
 */
package com.heytap.player.strategynew

import android.content.Context
import android.view.View
import app.ad2.SectionListener
import app.ad2.TransitionablePlayerView
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.component.utils.isCurrentSection
import com.heytap.yoli.component.utils.sessionState
import com.heytap.yoli.component.utils.transferTransitionSection
import operation.BusChannelUtils
import player.api.Playable
import player.api.PlayerContainer

// 播放策略相关常用工具方法

fun stopIfCurrent(panel: PlayControlPanel?, playable: Playable? = null, clearView: Boolean = false) =
    panel?.run {
        // A null playable matches whatever is current. Otherwise isCurrentPlayable compares it
        // with the manager's playable; a current section is compared through its desk playable.
        if (playable == null || isCurrentPlayable(this, playable)) {
            stopPlayer(this)
            // Clearing the view detaches the container from the manager, so view-based checks such
            // as isPlayerViewInContext and canResume then fail for this panel.
            if (clearView) playerManager.setPlayerView(null)
        }
    }

/**
 * Like stopIfCurrent, but it records the position first. saveContinuePosition only reads the
 * position while the state is paused or playing, so it is called before stopPlayer.
 */
fun saveAndStopIfCurrent(panel: PlayControlPanel?, playable: Playable? = null, clearView: Boolean = false) =
    panel?.run {
        if (playable == null || isCurrentPlayable(this, playable)) {
            saveContinuePosition(this)
            stopPlayer(this)
            if (clearView) playerManager.setPlayerView(null)
        }
    }

/**
 * 停止播放器；允许释放且为 bus 业务时，若尚未开始播放则直接释放
 */
fun stopPlayer(panel: PlayControlPanel?, allowRelease: Boolean = true) = panel?.run {
    // For a bus business, as BusChannelUtils judges getPlayerId2(), and with release allowed, a
    // player in state 2 or higher is stopped and one below 2 is released. Example: a bus id in
    // state 1 goes to release(), and in state 3 to stop().
    if (allowRelease && BusChannelUtils.isAnyBus(playerManager.getPlayerId2())) {
        if (playerManager.state >= 2) {
            playerManager.stop()
        } else {
            release()
        }
    } else {
        // A non-bus id, or allowRelease false, is always stopped and never released here.
        playerManager.stop()
    }
}

/**
 * Saves the position, then pauses from any state of 2 or more, which also covers states 4 and 5.
 * Below 2 there is nothing to pause, so stopPlayer runs instead and may release a bus player.
 */
fun pauseIfCurrent(panel: PlayControlPanel?, playable: Playable? = null) = panel?.run {
    if (playable == null || isCurrentPlayable(this, playable)) {
        saveContinuePosition(this)
        if (playerManager.state >= 2) {
            pause()
        } else {
            stopPlayer(this)
        }
    }
}

fun stopUnlessError(panel: PlayControlPanel?, playable: Playable? = null) = panel?.run {
    // A player in state 4 is left as it is. In any other state a matching playable has its
    // position saved, is stopped and loses its view.
    if (!isError(this)) saveAndStopIfCurrent(this, playable, true)
}

/**
 * Bind the [playable] with [playerView].
 */
fun bindPlayable(panel: PlayControlPanel?, playable: UnifiedVideoArticleEntity, playerView: PlayerContainer) =
    panel?.run {
        // Runs only when the panel shows a different view. The playable and its preload cover are
        // set on the view before the manager gets it, so a view that is already bound keeps its
        // playable and cover untouched.
        if (playerManager.getPlayerView() != playerView) {
            playable.let {
                playerView.playable = playable
                playerView.setVideoCover(it.getCanPreloadImageUrl())
                playerManager.setPlayerView(playerView)
            }
        }
    }

/**
 * Attach the [playerView] to panel.
 */
fun attachPlayerView(panel: PlayControlPanel?, playerView: PlayerContainer) = panel?.run {
    // The same view comparison as bindPlayable, but the view's playable and cover are not touched.
    if (playerManager.getPlayerView() != playerView) {
        playerManager.setPlayerView(playerView)
    }
}

fun stopIfInContext(panel: PlayControlPanel?, context: Context) = panel?.run {
    // Only detaches the player view, and only when that view's context equals context. The player
    // state is left to the manager.
    if (isPlayerViewInContext(panel, context)) {
        playerManager.setPlayerView(null)
    }
}

/**
 * Returns an empty string when there is no panel.
 */
fun getBusinessId(panel: PlayControlPanel?) = panel?.playerManager?.getPlayerId2() ?: ""

/**
 * A null panel or manager compares as null, not as 5, so the result is false.
 */
fun isCompleted(panel: PlayControlPanel?) = panel?.playerManager?.state == 5

fun isError(panel: PlayControlPanel?) = panel?.playerManager?.state == 4

/**
 * True for states 1, 3 and 5. A null panel or manager gives false through the elvis fallback.
 */
fun isActive(panel: PlayControlPanel?) = panel?.playerManager?.let {
    it.state == 1 || it.state == 5 || it.state == 3
} ?: false

fun isPlayerViewInContext(panel: PlayControlPanel?, context: Context?) = panel?.run {
    val itemView = (playerManager.getPlayerView())
    // A bound view that is not an android View, or no view at all, counts as not in the context.
    itemView is View && context == itemView.context
} ?: false

fun isPlaying(panel: PlayControlPanel?, playable: Playable? = null) = panel?.let {
    // The playable argument narrows the check to the current playable; null accepts any.
    it.playerManager?.state == 2 && (playable == null || isCurrentPlayable(it, playable))
} ?: false

fun isPaused(panel: PlayControlPanel?, playable: Playable? = null) = panel?.let {
    it.playerManager.state == 3 && (playable == null || isCurrentPlayable(it, playable))
} ?: false

fun isCurrentPlayable(panel: PlayControlPanel?, playable: Playable?) = panel?.run {
    val currentPlayable = playerManager.playable
    // A playable that is a SectionListener and the current section is compared through its
    // session's deskPlayable, not as itself. For example, a section whose
    // sessionState.deskPlayable equals the manager's playable matches even though the section
    // object differs. A null playable matches only when the manager has no playable either.
    val sectionListener = playable as? SectionListener
    if (sectionListener != null && sectionListener.isCurrentSection) {
        currentPlayable == sectionListener.sessionState?.deskPlayable
    } else {
        currentPlayable == playable
    }
} ?: false

private fun isCurrentPlayerView(panel: PlayControlPanel?, playerView: PlayerContainer?) = panel?.run {
    val currentPlayerView = playerManager.getPlayerView()
    // A TransitionablePlayerView with a desk player view is matched by that desk view. Any other
    // view, including one whose desk view is null, is compared directly with the bound view.
    val transitionablePlayerView = playerView as? TransitionablePlayerView
    if (transitionablePlayerView?.getDeskPlayerView() != null) {
        transitionablePlayerView.getDeskPlayerView() == currentPlayerView
    } else {
        currentPlayerView == playerView
    }
} ?: false

/**
 * Both the playable and the view must be the current ones. A null panel gives false before either
 * is checked.
 */
fun isCurrentPlayableInView(panel: PlayControlPanel?, playable: Playable?, playerView: PlayerContainer?) =
    panel != null && isCurrentPlayable(panel, playable) && isCurrentPlayerView(panel, playerView)

fun saveContinuePosition(panel: PlayControlPanel?) = panel?.run {
    // Only a paused or playing player has a position worth keeping.
    if (isPaused(this) || isPlaying(this)) {
        playerManager.playable?.let {
            val currentPosition = playerManager.currentPosition
            // Zero or negative positions are not stored, so an earlier saved position survives;
            // only DrareVanContentEntity can hold one.
            if (currentPosition > 0 && it is DrareVanContentEntity) {
                //更新进度
                it.continuePosition = currentPosition
            }
        }
    }
}

/**
 * 尝试继续播放
 */
fun playWithId(panel: PlayControlPanel?, id: String? = null) = panel?.run {
    if (canResume(this)) {
        // The id falls back to the current playable's playerId, then to an empty string. canResume
        // requires state 3, so only a paused player is resumed here.
        playerManager.play(id ?: playerManager.playable?.playerId ?: "")
    }
}

private fun canResume(panel: PlayControlPanel): Boolean {
    return panel.playerManager.let {
        // All three must hold: a bound view, a current playable and the paused state.
        it.getPlayerView() != null && it.playable != null && isPaused(panel)
    }
}

/**
 * The helpers above in the form their callers use: `PlayerStrategyUtils.isPlaying(panel, video)`
 * from Kotlin and static calls from Java. The first argument is whatever holds the player (a
 * [PlayControlPanel], a [PlayerStrategy]); the others are what the caller wants matched against
 * the player: a [Playable], the [PlayerContainer] it plays in, or a [Context] that view lives in.
 * A null target matches whatever is current. Player states, as the player manager reports them
 * (its listeners get onPlay as 2 and onPause as 3): 0 idle, 1 preparing, 2 playing, 3 paused,
 * 4 error, 5 completed.
 */
object PlayerStrategyUtils {

    /**
     * Values compared with playerManager.state; the object's checks use these names, while the
     * top-level helpers above use the raw numbers.
     */
    private const val STATE_IDLE = 0
    private const val STATE_PREPARING = 1
    private const val STATE_PLAYING = 2
    private const val STATE_PAUSED = 3
    private const val STATE_ERROR = 4
    private const val STATE_COMPLETED = 5

    /** Panels whose control panel is shown (setPanelShowing / updatePanelState). */
    private val panelShowing = java.util.WeakHashMap<PlayControlPanel, Boolean>()

    /** Panels on which play was switched off (setPlayEnable(false)). */
    private val playDisabled = java.util.WeakHashMap<PlayControlPanel, Boolean>()

    /**
     * A PlayerStrategy is reduced to its controlPanel. Any other type, including a Context or
     * null, yields no panel, so the helpers built on inState or matchesAll return false.
     */
    private fun panelOf(holder: Any?): PlayControlPanel? = when (holder) {
        is PlayControlPanel -> holder
        is PlayerStrategy -> holder.controlPanel
        else -> null
    }

    /**
     * A missing panel or manager reads as STATE_IDLE, so isIdle and isPlaybackStopped are true for
     * a null holder.
     */
    private fun stateOf(holder: Any?): Int = panelOf(holder)?.playerManager?.state ?: STATE_IDLE

    private fun viewOf(panel: PlayControlPanel): PlayerContainer? = panel.playerManager.getPlayerView()

    /**
     * Dispatches on the target's runtime type. Null matches anything. A Context matches when the
     * bound view is an android View living in it, and a PlayerContainer must be the bound view
     * itself. Anything else is compared by equals with the current playable. Unlike the top-level
     * isCurrentPlayable, sections are not mapped to their desk playable here.
     */
    private fun matches(panel: PlayControlPanel, target: Any?): Boolean = when (target) {
        null -> true
        is Context -> (viewOf(panel) as? View)?.context == target
        is PlayerContainer -> viewOf(panel) == target
        else -> panel.playerManager.playable == target
    }

    private fun matchesAll(holder: Any?, vararg targets: Any?): Boolean {
        val panel = panelOf(holder) ?: return false
        // Every target must match. With no targets, or only nulls, all() is true, so the check
        // comes down to having a panel.
        return targets.all { matches(panel, it) }
    }

    private fun inState(holder: Any?, target: Any?, target2: Any?, vararg states: Int) =
        panelOf(holder) != null && stateOf(holder) in states && matchesAll(holder, target, target2)

    /**
     * Returns the first PlayerContainer among the arguments, in argument order; nulls and other
     * types are skipped. playableOf works the same way for Playable.
     */
    private fun playerOf(vararg args: Any?): PlayerContainer? = args.firstOrNull { it is PlayerContainer } as PlayerContainer?

    private fun playableOf(vararg args: Any?): Playable? = args.firstOrNull { it is Playable } as Playable?

    // ---- states ----

    @JvmStatic @JvmOverloads
    fun isPlaying(holder: Any?, target: Any? = null, target2: Any? = null) = inState(holder, target, target2, STATE_PLAYING)

    @JvmStatic @JvmOverloads
    fun isPaused(holder: Any?, target: Any? = null, target2: Any? = null) = inState(holder, target, target2, STATE_PAUSED)

    /**
     * Only the preparing state counts as prepared.
     */
    @JvmStatic @JvmOverloads
    fun isPrepared(holder: Any?, target: Any? = null) = inState(holder, target, null, STATE_PREPARING)

    /**
     * Accepts preparing, playing or paused; idle, error and completed do not count.
     */
    @JvmStatic
    fun isReady(holder: Any?) = inState(holder, null, null, STATE_PREPARING, STATE_PAUSED, STATE_PLAYING)

    /**
     * Depends only on a playable being set, not on the player state or a bound view.
     */
    @JvmStatic
    fun isStrategyReady(holder: Any?) = panelOf(holder)?.playerManager?.playable != null

    @JvmStatic
    fun isCompleted(holder: Any?) = inState(holder, null, null, STATE_COMPLETED)

    @JvmStatic
    fun isPlayComplete(holder: Any?) = isCompleted(holder)

    @JvmStatic
    fun isError(holder: Any?) = inState(holder, null, null, STATE_ERROR)

    /**
     * Reads stateOf directly, so a holder without a panel is idle.
     */
    @JvmStatic
    fun isIdle(holder: Any?) = stateOf(holder) == STATE_IDLE

    @JvmStatic
    fun isPlayerIdle(holder: Any?) = isIdle(holder)

    /** Stopped: nothing loaded, finished or failed. */
    @JvmStatic
    fun isPlaybackStopped(holder: Any?) = stateOf(holder).let { it == STATE_IDLE || it == STATE_COMPLETED || it == STATE_ERROR }

    /** Active as the helpers above count it: preparing, playing or completed. */
    @JvmStatic @JvmOverloads
    fun isActive(holder: Any?, target: Any? = null, target2: Any? = null) =
        inState(holder, target, target2, STATE_PREPARING, STATE_PLAYING, STATE_COMPLETED)

    @JvmStatic
    fun isPlaybackActive(holder: Any?) = isActive(holder)

    @JvmStatic @JvmOverloads
    fun isPlayerActive(holder: Any?, target: Any? = null) = isActive(holder, target)

    @JvmStatic @JvmOverloads
    fun isStrategyActive(holder: Any?, target: Any? = null) = isActive(holder, target)

    @JvmStatic @JvmOverloads
    fun isControlPanelActive(holder: Any?, target: Any? = null) = isActive(holder, target)

    /** Paused without having been given up: still bound to a view. */
    @JvmStatic @JvmOverloads
    fun isSuspended(holder: Any?, target: Any? = null) =
        isPaused(holder, target) && panelOf(holder)?.let { viewOf(it) } != null

    /**
     * Locked means setPlayEnable(false) was called on this panel and not undone since. The target
     * narrows it the way matches does.
     */
    @JvmStatic @JvmOverloads
    fun isLocked(holder: Any?, target: Any? = null) =
        panelOf(holder)?.let { playDisabled[it] == true && matches(it, target) } ?: false

    /**
     * Takes a raw state value rather than a holder; null is neither completed nor error.
     */
    @JvmStatic
    fun isEndState(state: Int?) = state == STATE_COMPLETED || state == STATE_ERROR

    @JvmStatic
    fun isEndPlayState(state: Int?) = isEndState(state)

    @JvmStatic
    fun isRetryEnabled(holder: Any?) = isError(holder)

    /**
     * No panel counts as needing a reload and gives true. Otherwise an error or completed state,
     * or a missing playable, needs one.
     */
    @JvmStatic
    fun needReload(holder: Any?) =
        panelOf(holder)?.let { isError(it) || isCompleted(it) || it.playerManager.playable == null } ?: true

    /**
     * Returns null when there is no panel. Otherwise it asks BusChannelUtils about the current
     * playable's type, as getBusinessType returns it.
     */
    @JvmStatic
    fun isExternalSource(holder: Any?): Boolean? =
        panelOf(holder)?.let { BusChannelUtils.isAnyBus(getBusinessType(it)) }

    // ---- matching the current playable / view / context ----

    @JvmStatic @JvmOverloads
    fun isCurrent(holder: Any?, target: Any? = null, target2: Any? = null) =
        panelOf(holder)?.playerManager?.playable != null && matchesAll(holder, target, target2)

    /**
     * Requires an explicit target. A null target returns false here, whereas isCurrent treats it
     * as a match.
     */
    @JvmStatic @JvmOverloads
    fun isCurrentVideo(holder: Any?, target: Any?, target2: Any? = null) = target != null && isCurrent(holder, target, target2)

    @JvmStatic @JvmOverloads
    fun isCurrentPlayable(holder: Any?, target: Any?, target2: Any? = null) = isCurrentVideo(holder, target, target2)

    @JvmStatic @JvmOverloads
    fun isCurrentItem(holder: Any?, target: Any?, target2: Any? = null) = isCurrentVideo(holder, target, target2)

    @JvmStatic @JvmOverloads
    fun isCurrentEntity(holder: Any?, target: Any?, target2: Any? = null) = isCurrentVideo(holder, target, target2)

    @JvmStatic @JvmOverloads
    fun isCurrentPlayer(holder: Any?, target: Any?, target2: Any? = null) = isCurrentVideo(holder, target, target2)

    @JvmStatic
    fun isFocusPlayable(holder: Any?, target: Any?) = isCurrentVideo(holder, target)

    @JvmStatic
    fun isSamePlayable(holder: Any?, target: Any?) = isCurrentVideo(holder, target)

    @JvmStatic
    fun isStrategyMatched(holder: Any?, target: Any?) = isCurrentVideo(holder, target)

    /**
     * A view must be bound and the target must match. With a Context target this asks whether the
     * bound view lives in that context, which is how the context aliases below use it.
     */
    @JvmStatic @JvmOverloads
    fun isAttached(holder: Any?, target: Any?, target2: Any? = null) =
        panelOf(holder)?.let { viewOf(it) != null } == true && isCurrentVideo(holder, target, target2)

    @JvmStatic
    fun isAttachedTo(holder: Any?, context: Any?) = isAttached(holder, context)

    @JvmStatic
    fun isCurrentContext(holder: Any?, context: Any?) = isAttached(holder, context)

    @JvmStatic
    fun isSameContext(holder: Any?, context: Any?) = isAttached(holder, context)

    @JvmStatic
    fun isBoundToActivity(holder: Any?, context: Any?) = isAttached(holder, context)

    /** Whether the player bound in [context] (or the current one when it is no Context) holds [target]. */
    @JvmStatic @JvmOverloads
    fun hasPlayer(holder: Any?, target: Any? = null): Boolean {
        // A Context holder has no panel of its own, so the shared business panel stands in and the
        // Context becomes a match condition on that panel's view. Example: hasPlayer(activity,
        // video) is true only when the business panel's view lives in activity and its playable
        // equals video.
        val panel = panelOf(holder) ?: (if (holder is Context) PlayControlPanel.globalBizPlayControlPanel else null)
        return panel != null && panel.playerManager.playable != null &&
            (holder !is Context || matches(panel, holder)) && matches(panel, target)
    }

    @JvmStatic @JvmOverloads
    fun checkPlayer(holder: Any?, target: Any? = null) = isCurrent(holder, target)

    @JvmStatic @JvmOverloads
    fun isPlayingVideo(holder: Any?, target: Any? = null, target2: Any? = null) = isPlaying(holder, target, target2)

    @JvmStatic @JvmOverloads
    fun isPlayingItem(holder: Any?, target: Any? = null, target2: Any? = null) = isPlaying(holder, target, target2)

    @JvmStatic @JvmOverloads
    fun isPlayingWith(holder: Any?, target: Any? = null, target2: Any? = null) = isPlaying(holder, target, target2)

    @JvmStatic @JvmOverloads
    fun isPlayingInView(holder: Any?, target: Any? = null, target2: Any? = null) = isPlaying(holder, target, target2)

    @JvmStatic @JvmOverloads
    fun isPlayingIn(holder: Any?, target: Any? = null, target2: Any? = null) = isPlaying(holder, target, target2)

    @JvmStatic @JvmOverloads
    fun isPlayingInContext(holder: Any?, target: Any? = null, target2: Any? = null) = isPlaying(holder, target, target2)

    @JvmStatic @JvmOverloads
    fun isPlayingEntity(holder: Any?, target: Any? = null) = isPlaying(holder, target)

    @JvmStatic @JvmOverloads
    fun isEntityPlaying(holder: Any?, target: Any? = null) = isPlaying(holder, target)

    @JvmStatic @JvmOverloads
    fun isCurrentPlaying(holder: Any?, target: Any? = null) = isPlaying(holder, target)

    @JvmStatic @JvmOverloads
    fun isAlreadyPlaying(holder: Any?, target: Any? = null) = isPlaying(holder, target)

    /**
     * Checks whatever holder it is given; it does not pick the ad panel by itself.
     */
    @JvmStatic @JvmOverloads
    fun isAdPlaying(holder: Any?, target: Any? = null) = isPlaying(holder, target)

    @JvmStatic @JvmOverloads
    fun isPausedItem(holder: Any?, target: Any? = null) = isPaused(holder, target)

    // ---- decisions ----

    /** Resumable: the same playable, paused, and still bound to a view. */
    @JvmStatic @JvmOverloads
    fun canResume(holder: Any?, target: Any? = null, target2: Any? = null) =
        isPaused(holder, target, target2) && panelOf(holder)?.let { viewOf(it) } != null

    @JvmStatic @JvmOverloads
    fun canResumePlay(holder: Any?, target: Any? = null, target2: Any? = null) = canResume(holder, target, target2)

    @JvmStatic @JvmOverloads
    fun shouldResume(holder: Any?, target: Any? = null) = canResume(holder, target)

    /**
     * True when the panel is playing or paused and the targets match.
     */
    @JvmStatic @JvmOverloads
    fun shouldRestorePlayStatus(holder: Any?, target: Any? = null, target2: Any? = null) =
        isPlaying(holder, target, target2) || isPaused(holder, target, target2)

    /** Nothing is bound to the panel any more, so there is nothing to stop. */
    @JvmStatic
    fun shouldKeepPlaying(holder: Any?) = panelOf(holder)?.playerManager?.playable == null

    /**
     * Needs a non-null target that matches the current playable, and a state other than idle,
     * completed or error.
     */
    @JvmStatic @JvmOverloads
    fun shouldStop(holder: Any?, target: Any? = null) = isCurrentVideo(holder, target) && !isPlaybackStopped(holder)

    @JvmStatic @JvmOverloads
    fun canStopPlayback(holder: Any?, target: Any? = null, target2: Any? = null) =
        isCurrent(holder, target, target2) && !isPlaybackStopped(holder)

    /** A playable that the panel is not already playing. */
    @JvmStatic
    fun canPlayEntity(holder: Any?, target: Any?) = panelOf(holder) != null && target is Playable && !isPlaying(holder, target)

    @JvmStatic
    fun isEntityPlayable(holder: Any?, target: Any?) = canPlayEntity(holder, target)

    /**
     * A type check only: the player state and the current playable are not looked at.
     */
    @JvmStatic
    fun isSupportedPlayable(holder: Any?, target: Any?) = panelOf(holder) != null && target is Playable

    // ---- ids ----

    @JvmStatic
    fun getBusinessType(holder: Any?): String = panelOf(holder)?.playerManager?.playable?.type ?: ""

    @JvmStatic
    fun businessTypeOf(holder: Any?): String = getBusinessType(holder)

    @JvmStatic
    fun getChannelType(holder: Any?): String = getBusinessType(holder)

    @JvmStatic
    fun getCurrentBusinessKey(holder: Any?): String = getBusinessType(holder)

    /**
     * A String source is returned as it is; anything else is treated as a holder.
     */
    @JvmStatic
    fun getSourceTag(source: Any?): String = source as? String ?: getBusinessType(source)

    /** The business type of the shared business panel for a player type. */
    @JvmStatic
    fun getPlayStrategy(@Suppress("UNUSED_PARAMETER") playerType: Any?): String =
        getBusinessType(PlayControlPanel.globalBizPlayControlPanel)

    /**
     * Reads the manager's playerId, not the playable's type that getBusinessType returns.
     */
    @JvmStatic
    fun getPlayerKey(holder: Any?): String = panelOf(holder)?.playerManager?.playerId ?: ""

    @JvmStatic
    fun getPlayerIdOf(holder: Any?): String = getPlayerKey(holder)

    @JvmStatic
    fun getCurrentPlayerId(holder: Any?): String = getPlayerKey(holder)

    /** The key under which the mute state of a panel type is kept. */
    @JvmStatic
    fun getMuteScene(panelType: Any?): String = "mute_scene_$panelType"

    @JvmStatic
    fun toMuteScene(panelType: Any?): String = getMuteScene(panelType)

    // ---- actions ----

    private fun stopIfMatches(holder: Any?, vararg targets: Any?, clearView: Boolean = false) {
        // Nothing happens unless every target matches. With no targets, the current playback is
        // stopped.
        val panel = panelOf(holder) ?: return
        if (!targets.all { matches(panel, it) }) return
        // Saves the position like saveContinuePosition, but without its paused-or-playing check.
        // Any state with a positive position is recorded on a DrareVanContentEntity, and the
        // position is read before the stop.
        panel.playerManager.playable?.let { playable ->
            val position = panel.playerManager.currentPosition
            if (position > 0 && playable is DrareVanContentEntity) playable.continuePosition = position
        }
        // Goes through the panel's own stop(). For a DefaultPlayControlPanel that is stopIfCurrent
        // with no playable, so whatever is current stops.
        panel.stop()
        if (clearView) panel.playerManager.setPlayerView(null)
    }

    private fun pauseIfMatches(holder: Any?, vararg targets: Any?) {
        val panel = panelOf(holder) ?: return
        // Pauses only a playing panel; paused, preparing and every other state are left as they
        // are.
        if (targets.all { matches(panel, it) } && stateOf(panel) == STATE_PLAYING) panel.pause()
    }

    private fun attachIfMissing(holder: Any?, vararg args: Any?) {
        val panel = panelOf(holder) ?: return
        // Without any PlayerContainer in args nothing changes, and a view that is already bound is
        // not set again.
        val view = playerOf(*args) ?: return
        if (viewOf(panel) != view) panel.playerManager.setPlayerView(view)
    }

    private fun playIn(holder: Any?, vararg args: Any?) {
        val panel = panelOf(holder) ?: return
        // Falls back to the current playable and then to the bound view. If either is still
        // missing, nothing plays.
        val playable = playableOf(*args) ?: panel.playerManager.playable ?: return
        val view = playerOf(*args) ?: viewOf(panel) ?: return
        // When the same playable is already playing or paused, the view is re-bound if it differs
        // and the panel is resumed instead of restarted. panel.resume() is called directly, so the
        // playDisabled flag is not consulted here.
        if (panel.playerManager.playable == playable && stateOf(panel).let { it == STATE_PLAYING || it == STATE_PAUSED }) {
            attachIfMissing(panel, view)
            panel.resume()
            return
        }
        // A new playable starts at its saved continuePosition when it is a DrareVanContentEntity,
        // otherwise at 0. A panel plays it under the playable's type as business id, or an empty
        // one when the type is null.
        val position = (playable as? DrareVanContentEntity)?.continuePosition ?: 0L
        // a strategy plays for its own business (its pooled-player play is closed off)
        if (holder is PlayerStrategy) holder.play(playable, position, view) else panel.play(playable.type ?: "", playable, position, view)
    }

    @JvmStatic @JvmOverloads
    fun stop(holder: Any?, target: Any? = null) = stopIfMatches(holder, target)

    @JvmStatic @JvmOverloads
    fun stopPlayable(holder: Any?, target: Any? = null) = stopIfMatches(holder, target)

    @JvmStatic @JvmOverloads
    fun stopPlayback(holder: Any?, target: Any? = null, target2: Any? = null) = stopIfMatches(holder, target, target2)

    @JvmStatic
    fun stopCurrent(holder: Any?) = stopIfMatches(holder)

    /**
     * clearView is passed by name because the vararg targets come before it.
     */
    @JvmStatic @JvmOverloads
    fun stopCurrentPlay(holder: Any?, clearView: Boolean = false) = stopIfMatches(holder, clearView = clearView)

    @JvmStatic @JvmOverloads
    fun stopPlayer(holder: Any?, target: Any? = null) = stopIfMatches(holder, target)

    /** Stops the player bound in [context] and lets go of its view. */
    @JvmStatic
    fun stopAll(holder: Any?, context: Any?) = stopIfMatches(holder, context, clearView = true)

    @JvmStatic @JvmOverloads
    fun releasePlay(holder: Any?, target: Any? = null) {
        // Releases without saving the position, unlike the stop helpers.
        val panel = panelOf(holder) ?: return
        if (matches(panel, target)) panel.release()
    }

    @JvmStatic @JvmOverloads
    fun releasePlayable(holder: Any?, target: Any?, hideView: Boolean = false) {
        val panel = panelOf(holder) ?: return
        if (!matches(panel, target)) return
        panel.release()
        // hideView clears the view only after the release.
        if (hideView) panel.playerManager.setPlayerView(null)
    }

    /**
     * Works like stopAll: it stops when the view lives in context and then clears the view.
     */
    @JvmStatic
    fun recyclePlayer(holder: Any?, context: Any?) = stopIfMatches(holder, context, clearView = true)

    @JvmStatic
    fun unbindActivity(holder: Any?, context: Any?) {
        val panel = panelOf(holder) ?: return
        // Only detaches the view; the player keeps its state and playable.
        if (matches(panel, context)) panel.playerManager.setPlayerView(null)
    }

    @JvmStatic @JvmOverloads
    fun pause(holder: Any?, target: Any? = null) = pauseIfMatches(holder, target)

    @JvmStatic @JvmOverloads
    fun pausePlayer(holder: Any?, target: Any? = null) = pauseIfMatches(holder, target)

    @JvmStatic @JvmOverloads
    fun pausePlayable(holder: Any?, target: Any? = null) = pauseIfMatches(holder, target)

    /**
     * Pauses whatever the panel is playing, since no target is given.
     */
    @JvmStatic
    fun onPagePause(holder: Any?) = pauseIfMatches(holder)

    @JvmStatic
    fun resume(holder: Any?) {
        val panel = panelOf(holder) ?: return
        // Does nothing while play is disabled for this panel by setPlayEnable(false).
        if (playDisabled[panel] != true) panel.resume()
    }

    @JvmStatic @JvmOverloads
    fun playWithId(holder: Any?, id: String? = null) {
        val panel = panelOf(holder) ?: return
        // Unlike the top-level playWithId, the paused state is not required here. It plays when
        // play is not disabled, a view is bound and a playable is current.
        if (playDisabled[panel] == true || viewOf(panel) == null || panel.playerManager.playable == null) return
        panel.playerManager.play(id ?: panel.playerManager.playable?.playerId ?: "")
    }

    /** Play (true) or pause (false) [target] when it is the panel's playable. */
    @JvmStatic
    fun setActive(holder: Any?, target: Any?, active: Boolean) {
        val panel = panelOf(holder) ?: return
        if (!matches(panel, target)) return
        // resume(panel) here is the object's resume, so a disabled panel is not restarted. Passing
        // false pauses only from the playing state.
        if (active) resume(panel) else pauseIfMatches(panel)
    }

    @JvmStatic
    fun setPlaying(holder: Any?, target: Any?, playing: Boolean) = setActive(holder, target, playing)

    @JvmStatic
    fun setPlayableActive(holder: Any?, target: Any?, active: Boolean) = setActive(holder, target, active)

    @JvmStatic
    fun setCurrentPlayable(holder: Any?, target: Any?, active: Boolean) = setActive(holder, target, active)

    /** Switching play off pauses the panel and keeps resume and playWithId from starting it. */
    @JvmStatic
    fun setPlayEnable(holder: Any?, enable: Boolean) {
        val panel = panelOf(holder) ?: return
        // Enabling only lifts the flag and starts nothing, while disabling also pauses a playing
        // panel. Example: after setPlayEnable(p, false), resume(p) does nothing until
        // setPlayEnable(p, true) is called.
        if (enable) playDisabled.remove(panel) else {
            playDisabled[panel] = true
            pauseIfMatches(panel)
        }
    }

    /**
     * True only after setPanelShowing(…, true) on this panel and when the target matches. Panels
     * that were never set read as false.
     */
    @JvmStatic @JvmOverloads
    fun isPanelShowing(holder: Any?, target: Any? = null) =
        panelOf(holder)?.let { panelShowing[it] == true && matches(it, target) } ?: false

    @JvmStatic
    fun isShowing(holder: Any?) = isPanelShowing(holder)

    @JvmStatic
    fun setPanelShowing(holder: Any?, showing: Boolean) {
        // The maps hold their keys weakly, so an entry goes away with its panel and needs no
        // explicit removal.
        panelOf(holder)?.let { panelShowing[it] = showing }
    }

    @JvmStatic
    fun updatePanelState(holder: Any?, showing: Boolean) = setPanelShowing(holder, showing)

    @JvmStatic
    fun updateNetworkPanel(holder: Any?, showing: Boolean) = setPanelShowing(holder, showing)

    /**
     * Only the first PlayerContainer among target and view is used, so the view may be passed in
     * either position.
     */
    @JvmStatic @JvmOverloads
    fun attach(holder: Any?, target: Any? = null, view: Any? = null) = attachIfMissing(holder, target, view)

    @JvmStatic @JvmOverloads
    fun attachPlayerView(holder: Any?, target: Any? = null, view: Any? = null) = attachIfMissing(holder, target, view)

    @JvmStatic @JvmOverloads
    fun attachView(holder: Any?, target: Any? = null, view: Any? = null) = attachIfMissing(holder, target, view)

    @JvmStatic @JvmOverloads
    fun bindPlayerView(holder: Any?, target: Any? = null, view: Any? = null) = attachIfMissing(holder, target, view)

    @JvmStatic @JvmOverloads
    fun bindPlayer(holder: Any?, target: Any? = null, view: Any? = null) = attachIfMissing(holder, target, view)

    /** Binds [target] to [view] (cover and playable) and the view to the panel. */
    @JvmStatic @JvmOverloads
    fun bindPlayable(holder: Any?, target: Any?, view: Any? = null) {
        // view is looked at first, then target. The playable is set on the container only when
        // target is a Playable, and no cover is set. A null container leaves the panel unchanged.
        val container = playerOf(view, target)
        if (container != null && target is Playable) container.playable = target
        attachIfMissing(holder, container)
    }

    /** Keeps the panel's view when the activity takes the player over from the list. */
    @JvmStatic
    fun attachToActivity(holder: Any?, context: Any?) {
        val panel = panelOf(holder) ?: return
        // A non-Context argument changes nothing. A Context that does not own the bound view drops
        // it, while one that owns it keeps it.
        if (context is Context && !matches(panel, context)) panel.playerManager.setPlayerView(null)
    }

    @JvmStatic
    fun bindPlayControlPanel(holder: Any?, context: Any?) = attachToActivity(holder, context)

    @JvmStatic
    fun transferPlayer(holder: Any?, context: Any?) = attachToActivity(holder, context)

    /**
     * The argument order differs from playInView, but playIn picks the playable and the container
     * by type, so the order has no effect.
     */
    @JvmStatic @JvmOverloads
    fun playView(holder: Any?, view: Any?, target: Any? = null) = playIn(holder, target, view)

    @JvmStatic @JvmOverloads
    fun playInView(holder: Any?, target: Any?, view: Any? = null) = playIn(holder, target, view)

    @JvmStatic @JvmOverloads
    fun playEntity(holder: Any?, target: Any?, view: Any? = null) = playIn(holder, target, view)

    @JvmStatic @JvmOverloads
    fun playByPlayable(holder: Any?, target: Any?, view: Any? = null) = playIn(holder, target, view)

    @JvmStatic @JvmOverloads
    fun applyStrategy(holder: Any?, target: Any?, view: Any? = null) = playIn(holder, target, view)

    /** Tells [complete] whether [playable] is still the one the holder plays. */
    @JvmStatic
    fun <T> notifyPlayableUpdated(holder: Any?, playable: T, complete: ((Boolean) -> Boolean)?) {
        // The callback's Boolean result is not used, and a null callback means the match is not
        // computed.
        complete?.invoke(isCurrentVideo(holder, playable))
    }
}

/**
 * Hands the panel's player over to the page that is gone back to: the current playable's section
 * starts its transition with the stage and position of the panel's player view (as
 * transferTransitionSection does for a section and its view). Nothing happens when the playable is
 * no section or the view is not transitionable.
 */
fun PlayControlPanel.startTransition(context: Context) {
    val section = playerManager.playable as? SectionListener ?: return
    val view = playerManager.getPlayerView() as? TransitionablePlayerView ?: return
    section.transferTransitionSection(context, view)
}
