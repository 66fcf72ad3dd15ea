package com.heytap.player.strategynew

import com.heytap.player.strategynew.controlpanel.PlayControlPanel

/**
 * Whether a panel over this player's view is open while its playback goes on, as set through
 * [PlayerStrategyUtils.setPanelShowing].
 */
fun PlayControlPanel.isPanelOpen(): Boolean = PlayerStrategyUtils.isPanelShowing(this)

private val panelDragging = java.util.WeakHashMap<PlayControlPanel, Boolean>()

/** Whether that panel is being dragged open or shut. */
fun PlayControlPanel.isPanelDragging(): Boolean = panelDragging[this] == true

fun PlayControlPanel.setPanelDragging(dragging: Boolean) {
    panelDragging[this] = dragging
}
