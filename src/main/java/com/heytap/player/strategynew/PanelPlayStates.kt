package com.heytap.player.strategynew

import android.content.Context
import com.heytap.player.strategynew.controlpanel.PlayControlPanel

// The play-state helpers above in the receiver form the video list adapter calls them in
// (panel.isPlaying(), panel.pausePlayer(), ...): each asks about or drives whatever the panel plays now.

fun PlayControlPanel.isPlaying(): Boolean = isPlaying(this, null)

fun PlayControlPanel.isPaused(): Boolean = isPaused(this, null)

/** Stopped: nothing loaded, finished or failed. */
fun PlayControlPanel.isStopped(): Boolean = PlayerStrategyUtils.isPlaybackStopped(this)

/** Whether this panel's player view lives in [context], i.e. the player runs for that page. */
fun PlayControlPanel.isRunning(context: Context?): Boolean = isPlayerViewInContext(this, context)

fun PlayControlPanel.pausePlayer() {
    pauseIfCurrent(this)
}

fun PlayControlPanel.stopPlay() {
    stopPlayer(this)
}
