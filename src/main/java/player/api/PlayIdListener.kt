/*
 * A player listener that also hears when the play id changes.
 */
package player.api

interface PlayIdListener : PlayerListener2 {
   fun onPlayIdChanged(playId: String?)
}
