/*
 * Combines a player container with a transition flag, adding an optional desk view.
 */
package app.ad2

import player.api.PlayerContainer

interface TransitionablePlayerView : PlayerContainer, Transitionable {
    fun getDeskPlayerView(): PlayerContainer?

    val transitionStageInfo: Pair<Int, Long>
}
