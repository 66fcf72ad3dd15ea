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
import operation.BusChannelUtils
import player.api.Playable
import player.api.PlayerContainer

// 播放策略相关常用工具方法

fun stopIfCurrent(panel: PlayControlPanel?, playable: Playable? = null, clearView: Boolean = false) =
    panel?.run {
        // A null playable stands for whatever is current; otherwise the panel is touched only when
        // it holds this playable, so another item's playback is left alone.
        if (playable == null || isCurrentPlayable(this, playable)) {
            stopPlayer(this)
            if (clearView) playerManager.playerView = null
        }
    }

fun saveAndStopIfCurrent(panel: PlayControlPanel?, playable: Playable? = null, clearView: Boolean = false) =
    panel?.run {
        if (playable == null || isCurrentPlayable(this, playable)) {
            // The position is saved before stopping because saveContinuePosition records only
            // while isPaused or isPlaying holds, and the stop ends both.
            saveContinuePosition(this)
            stopPlayer(this)
            if (clearView) playerManager.playerView = null
        }
    }

/**
 * 停止播放器；允许释放且为 bus 业务时，若尚未开始播放则直接释放
 */
fun stopPlayer(panel: PlayControlPanel?, allowRelease: Boolean = true) = panel?.run {
    if (allowRelease && BusChannelUtils.isAnyBus(playerManager.playerId2)) {
        // For a bus id, a player below state 2 is released instead of stopped; state 2 and above
        // is stopped. Other ids are always just stopped.
        if (playerManager.state >= 2) {
            playerManager.stop()
        } else {
            release()
        }
    } else {
        playerManager.stop()
    }
}

fun pauseIfCurrent(panel: PlayControlPanel?, playable: Playable? = null) = panel?.run {
    if (playable == null || isCurrentPlayable(this, playable)) {
        saveContinuePosition(this)
        // Pause only from state 2 or above; below that the player is stopped instead, and released
        // if it is a bus id.
        if (playerManager.state >= 2) {
            pause()
        } else {
            stopPlayer(this)
        }
    }
}

fun stopUnlessError(panel: PlayControlPanel?, playable: Playable? = null) = panel?.run {
    // A player in error (state 4) is left as it is; otherwise the position is saved, the player
    // stopped and its view cleared.
    if (!isError(this)) saveAndStopIfCurrent(this, playable, true)
}

/**
 * Bind the [playable] with [playerView].
 */
fun bindPlayable(panel: PlayControlPanel?, playable: UnifiedVideoArticleEntity, playerView: PlayerContainer) =
    panel?.run {
        // Skipped when this view is already bound, so its playable and cover are not set again.
        if (playerManager.playerView != playerView) {
            playable.let {
                playerView.playable = playable
                playerView.videoCover = it.canPreloadImageUrl
                playerManager.playerView = playerView
            }
        }
    }

/**
 * Attach the [playerView] to panel.
 */
fun attachPlayerView(panel: PlayControlPanel?, playerView: PlayerContainer) = panel?.run {
    if (playerManager.playerView != playerView) {
        playerManager.playerView = playerView
    }
}

fun stopIfInContext(panel: PlayControlPanel?, context: Context) = panel?.run {
    // Only the view is detached here; the player itself is not stopped.
    if (isPlayerViewInContext(panel, context)) {
        playerManager.playerView = null
    }
}

/**
 * An empty string when the panel or its playerId2 is null.
 */
fun getBusinessId(panel: PlayControlPanel?) = panel?.playerManager?.playerId2 ?: ""

fun isCompleted(panel: PlayControlPanel?) = panel?.playerManager?.state == 5

fun isError(panel: PlayControlPanel?) = panel?.playerManager?.state == 4

/**
 * Active means state 1, 3 or 5; null panel gives false.
 */
fun isActive(panel: PlayControlPanel?) = panel?.playerManager?.let {
    it.state == 1 || it.state == 5 || it.state == 3
} ?: false

fun isPlayerViewInContext(panel: PlayControlPanel?, context: Context?) = panel?.run {
    val itemView = (playerManager.playerView)
    itemView is View && context == itemView.context
} ?: false

fun isPlaying(panel: PlayControlPanel?, playable: Playable? = null) = panel?.let {
    it.playerManager?.state == 3 && (playable == null || isCurrentPlayable(it, playable))
} ?: false

fun isPaused(panel: PlayControlPanel?, playable: Playable? = null) = panel?.let {
    it.playerManager.state == 2 && (playable == null || isCurrentPlayable(it, playable))
} ?: false

fun isCurrentPlayable(panel: PlayControlPanel?, playable: Playable?) = panel?.run {
    val currentPlayable = playerManager.playable
    val sectionListener = playable as? SectionListener
    // A SectionListener in its current section is matched through the session's deskPlayable2, not
    // by itself.
    if (sectionListener != null && sectionListener.isCurrentSection) {
        currentPlayable == sectionListener.sessionState?.deskPlayable2
    } else {
        currentPlayable == playable
    }
} ?: false

private fun isCurrentPlayerView(panel: PlayControlPanel?, playerView: PlayerContainer?) = panel?.run {
    val currentPlayerView = playerManager.playerView
    val transitionablePlayerView = playerView as? TransitionablePlayerView
    // A view with a deskPlayerView is matched through that desk view instead of itself.
    if (transitionablePlayerView?.deskPlayerView != null) {
        transitionablePlayerView.deskPlayerView == currentPlayerView
    } else {
        currentPlayerView == playerView
    }
} ?: false

fun isCurrentPlayableInView(panel: PlayControlPanel?, playable: Playable?, playerView: PlayerContainer?) =
    panel != null && isCurrentPlayable(panel, playable) && isCurrentPlayerView(panel, playerView)

fun saveContinuePosition(panel: PlayControlPanel?) = panel?.run {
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
        // requires state 3, so a paused player is not resumed here.
        playerManager.play(id ?: playerManager.playable?.playerId ?: "")
    }
}

private fun canResume(panel: PlayControlPanel): Boolean {
    return panel.playerManager.let {
        it.playerView != null && it.playable != null && isPlaying(panel)
    }
}
