/*
 * Defines the supported playback speed multipliers and maps a speed to the string resource that
 * labels it.
 */
package app.playback

import androidx.annotation.StringRes

class PlaybackSpeed {
    companion object SpeedLabelProvider {
        const val SPEED_0_5 = 0.5f
        const val SPEED_0_75 = 0.75f
        const val SPEED_1_0 = 1.0f
        const val SPEED_1_25 = 1.25f
        const val SPEED_1_5 = 1.5f
        const val SPEED_2_0 = 2.0f
        const val SPEED_3_0 = 3.0f

        const val SPEED_DEFAULT = 1.0f

        @StringRes
        fun getLabelRes(speed: Float): Int {
            // Matching uses exact float equality, so 1.0 and any value not listed, such as 1.1f,
            // fall through to the 1.0 label.
            return when (speed) {
                SPEED_0_5 -> R.string.playback_speed_0_5
                SPEED_0_75 -> R.string.playback_speed_0_75
                SPEED_1_25 -> R.string.playback_speed_1_25
                SPEED_1_5 -> R.string.playback_speed_1_5
                SPEED_2_0 -> R.string.playback_speed_2_0
                SPEED_3_0 -> R.string.playback_speed_3_0
                else -> R.string.playback_speed_1_0
            }
        }
    }
}
