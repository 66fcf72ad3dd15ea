package he

import androidx.annotation.ColorInt

/**
 * A player's progress bar as the controller sees it: position, buffered position and duration in
 * milliseconds, and the colours and sizes of the controller bar (the seek bar with a thumb) and of
 * the thin time bar (a plain progress bar without a thumb).
 */
interface PlayerTimeBar {

    fun setPlayerControllerBarColors(
        @ColorInt backgroundColor: Int,
        @ColorInt progressColor: Int,
        @ColorInt thumbColor: Int,
        backgroundRadius: Float,
        progressRadius: Float
    )

    fun setPlayerControllerBarBackgroundColor(@ColorInt color: Int)

    fun setPlayerControllerBarPositionColor(@ColorInt color: Int)

    fun setPlayerControllerBarBufferedPositionColor(@ColorInt color: Int)

    fun setPlayerControllerBarThumbColor(@ColorInt color: Int)

    fun setPlayerControllerBarDefaultHeight(defaultHeight: Int)

    fun setPlayerControllerBarDefaultRadius(defaultRadius: Float)

    fun setPlayerControllerBarProgressHeight(progressHeight: Int)

    fun setPlayerControllerBarProgressRadius(progressRadius: Float)

    fun setPlayerTimeBarBackgroundColor(@ColorInt color: Int)

    fun setPlayerTimeBarProgressColor(@ColorInt color: Int)

    /** Whether dragging the bar gives haptic feedback. */
    fun setPlayerTimberVibrate(enable: Boolean)

    fun setEnabled(enabled: Boolean)

    fun setPosition(position: Long)

    fun setBufferedPosition(bufferedPosition: Long)

    fun setDuration(duration: Long)

    fun getDuration(): Long
}
