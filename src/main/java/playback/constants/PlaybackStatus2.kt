/*
 * Int codes for playback status: idle is 0, active is 1, and error is -1, the only negative value.
 */
package playback.constants

object PlaybackStatus2 {
    /**
     * 播放状态，闲置
     */
    const val STATUS_IDLE: Int = 0

    /**
     * 播放状态，激活
     */
    const val STATUS_ACTIVE: Int = 1

    /**
     * 播放状态，错误
     */
    const val STATUS_ERROR: Int = -1
}
