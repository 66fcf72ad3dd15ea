/*
 * Declares start, pause and volume-setting operations for a playback component.
 */
package player6

interface PlaybackControl {
    fun start()

    fun setVolume(index: Int, value: Float, flag: Boolean)

    fun pause()
}
