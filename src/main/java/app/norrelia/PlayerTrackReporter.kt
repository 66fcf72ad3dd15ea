/*
 * Sends player tracking events by packing string key-value extras into a HashMap and passing them,
 * with an event code, to the current player tracker. Speed changes and speed metrics share code
 * 101, seek ranges use 104 and mute actions use 105. When no tracker is available, the
 * null-checked call drops the event without reporting anything.
 */
package app.norrelia

import com.heytap.player.feature.tracker.PlayerTrackerHelper
import java.util.HashMap

object PlayerTrackReporter {

/*
 * AD/视频打点上报工具
 */


/**
 * 上报播放速度变化
 * @param startSpeed 开始速度
 * @param endSpeed 结束速度
 *
 */
@JvmStatic
fun reportSpeedChange(startSpeed: Float, endSpeed: Float) {
    val extraInfo = HashMap<String, String>().apply {
        // Float values are sent as their decimal text. For example, a speed of 1.5 becomes "1.5".
        put("startSpeed", startSpeed.toString())
        put("endSpeed", endSpeed.toString())
    }

    PlayerTrackerHelper.getPlayerTracker()?.onTrackerEvent(
        101,
        extraInfo
    )
}

/**
 * 上报速度度量事件（metricVersion=2）
 * @param startSpeed 开始速度
 * @param endSpeed 结束速度
 * @param speedMode 速度模式
 * @param speedDuration 倍速持续时间文本
 */
@JvmStatic
fun reportSpeedMetric(
    endSpeed: Float?,
    startSpeed: Float?,
    speedMode: String?,
    speedDuration: String?
) {
    // Note that endSpeed comes first in the parameter list. A null speed becomes the text "null",
    // while a null mode or duration becomes an empty string. The metricVersion value "2" marks
    // these events apart from plain speed changes sent with the same code.
    val extraInfo = HashMap<String, String>().apply {
        put("startSpeed", startSpeed.toString())
        put("endSpeed", endSpeed.toString())
        put("metricVersion", "2")
        put("speedMode", speedMode ?: "")
        put("speedDuration", speedDuration ?: "")
    }

    PlayerTrackerHelper.getPlayerTracker()?.onTrackerEvent(
        101,
        extraInfo
    )
}

/**
 * 上报seek范围
 * @param startPos 开始位置
 * @param endPos 结束位置
 *
 */
@JvmStatic
fun reportSeekRange(startPos: Long, endPos: Long) {
    val extraInfo = HashMap<String, String>().apply {
        // Both positions are sent as text exactly as given; no order between start and end is
        // checked.
        put("startPos", startPos.toString())
        put("endPos", endPos.toString())
    }

    PlayerTrackerHelper.getPlayerTracker()?.onTrackerEvent(
        104,
        extraInfo
    )
}

/**
 * 上报静音动作
 *
 * @param mute          是否静音
 * @param physical      是否为物理静音上报
 */
@JvmStatic
fun reportMuteAction(mute: Boolean, physical: Boolean = false) {
    // physical picks the physical variants. For example, mute=true with physical=false gives
    // "mute", and with physical=true gives "physicalMute".
    val extraInfo = HashMap<String, String>().apply {
        if (physical) {
            put(
                "muteAction",
                if (mute) "physicalMute" else "physicalUnmute"
            )
        } else {
            put(
                "muteAction",
                if (mute) "mute" else "unmute"
            )
        }
    }

    PlayerTrackerHelper.getPlayerTracker()?.onTrackerEvent(
        105,
        extraInfo
    )
}
}
