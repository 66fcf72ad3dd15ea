package app.playback2

import com.heytap.yoli.commoninterface.ellatia.constants.PlaySpeedType
import kotlin.math.abs

/**
 * Maps a play speed value (1.0, 1.25, 1.5, 2.0, 3.0) to its PlaySpeedType; any other value
 * maps to normal speed.
 */
object PlaySpeedMapper {

    private const val EPSILON = 0.001f

    @JvmStatic
    fun toPlaySpeedType(speed: Float): PlaySpeedType {
        return PlaySpeedType.entries.firstOrNull { abs(it.speed - speed) < EPSILON }
            ?: PlaySpeedType.PLAY_SPEED_ONE
    }

    @JvmStatic
    fun fromSpeedValue(speed: Float): PlaySpeedType = toPlaySpeedType(speed)
}

/** Top-level form of [PlaySpeedMapper.toPlaySpeedType], as its callers import it. */
fun toPlaySpeedType(speed: Float): PlaySpeedType = PlaySpeedMapper.toPlaySpeedType(speed)

/** Extension form of [PlaySpeedMapper.toPlaySpeedType], for callers that call it on the speed. */
@JvmName("toPlaySpeedTypeOf")
fun Float.toPlaySpeedType(): PlaySpeedType = PlaySpeedMapper.toPlaySpeedType(this)
