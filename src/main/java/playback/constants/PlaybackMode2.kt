/*
 * Int flags for a playback mode: off is 0 and on is 1.
 */
package playback.constants

object PlaybackMode2 {
    /**
     * 播放模式, 关闭
     */
    const val MODE_OFF: Int = 0

    /**
     * 播放模式，开启
     */
    const val MODE_ON: Int = 1
}
