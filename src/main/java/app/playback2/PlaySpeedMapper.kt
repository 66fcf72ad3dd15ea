@file:JvmName("PlaySpeedMapper")

package app.playback2

import com.heytap.yoli.commoninterface.ellatia.constants.PlaySpeedType

/**
 * 倍速映射：Float 速度转换为 PlaySpeedType
 */
fun toPlaySpeedType(speed: Float): PlaySpeedType = when (speed) {
    // Exact float matches only: a speed like 1.2f or 1.75f is not rounded and falls back to normal
    // speed.
    1.0f -> PlaySpeedType.PLAY_SPEED_ONE
    1.25f -> PlaySpeedType.PLAY_SPEED_ONE_POINT_TWENTY_FIVE
    1.5f -> PlaySpeedType.PLAY_SPEED_ONE_POINT_FIVE
    2.0f -> PlaySpeedType.PLAY_SPEED_TWO
    3.0f -> PlaySpeedType.PLAY_SPEED_THREE
    else -> PlaySpeedType.PLAY_SPEED_ONE
}
