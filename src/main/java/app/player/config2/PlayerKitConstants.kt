/*
 * Holds the player kit name string as a compile-time constant.
 */
package app.player.config2

object PlayerKitConstants {
    const val PLAYER_KIT_NAME = "oppo_player_kit"
}
