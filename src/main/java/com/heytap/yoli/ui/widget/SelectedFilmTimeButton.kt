/*
 * Renders a play or reserve button for a film detail entity, choosing title text, colors and
 * background from the entity's status, and for some statuses showing the time left until a
 * server-clock deadline. showPlayButton is the entry point: it records the status, cancels any
 * running timer and may start a RestCountdownTimer. That timer calls showCountdown once a minute;
 * when less than a minute is left, the button shows its playing-on title and hides the time text.
 * formatRestTime turns milliseconds into a day and hour (or minute) string, using a template
 * picked by the stored status. The timer is cancelled when the view leaves the window.
 */
package com.heytap.yoli.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ServerClock
import com.heytap.yoli.data.entity.SelectedFilmDetailEntity
import com.heytap.yoli.selectedfilm.R
import com.heytap.yoli.selectedfilm.databinding.LayoutSelectedFilmDetailPlayButtonBinding
import app.selectedfilm.util.getEffectiveEndTime
import app.selectedfilm.util.isPublishing
import app.selectedfilm.util.isUpcoming
import app.log4.YoliLog

class SelectedFilmTimeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "SelectedFilmTimeButton"

        /**
         * Millisecond unit sizes, used both to split the remaining time and as the timer's
         * one-minute tick interval.
         */
        private const val MILLIS_PER_SECOND = 1000
        private const val MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND
        private const val MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE
        private const val MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR

        private const val STATUS_NONE = 0
        private const val STATUS_EXPIRED = 2
    }

    private val binding = LayoutSelectedFilmDetailPlayButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var countDownTimer: CountDownTimer? = null
    /**
     * Set by showPlayButton before any countdown text is formatted; formatRestTime and later timer
     * ticks read it to pick the template.
     */
    private var currentStatus: Int = -1

    /**
     * Pads to at least two characters: 5 gives "05", 0 or a negative value gives "00", and 123
     * stays "123".
     */
    private fun formatTwoDigits(value: Long): String = when {
        value <= 0L -> "00"
        value.toString().length < 2 -> "0$value"
        else -> value.toString()
    }

    private fun formatRestTime(restTime: Long): String {
        // 1. 计算并提取组件（天/时/分）
        val days = restTime / MILLIS_PER_DAY
        // Example: 90,000,000 ms (25 h) gives days 1, hours (90,000,000 % 86,400,000) / 3,600,000
        // = 1 and minutes 0; 1,800,000 ms (30 min) gives days 0, hours 0 and minutes 30.
        val hours = restTime % MILLIS_PER_DAY / MILLIS_PER_HOUR
        val minutes = restTime % MILLIS_PER_HOUR / MILLIS_PER_MINUTE

        // 2. 格式化天数（固定两位数）
        val dayStr = formatTwoDigits(days)

        // 3. 选择模板资源
        val resId = when (currentStatus) {
            // Status 3 uses the upcoming template; every other status, including 1, uses the
            // started-day template.
            3 -> R.string.selected_film_badge_format_upcoming

            else -> R.string.selected_film_badge_format_started_day
        }

        val template = ResourceUtils.getString(resId)

        YoliLog.debug(TAG, "getRestTime: days = $days, hours = $hours, minutes = $minutes")
        // Both branches fill the same two placeholders, so the second argument is hours when any
        // day or hour remains and minutes otherwise: 25 h gives "01","1" and 30 min gives
        // "00","30".
        return if (days > 0 || hours > 0) {
            // 策略：显示具体的天/时
            String.format(template, dayStr, hours.toString())
        } else {
            // 策略：显示分钟（此时的 dayStr 为 “00”）
            String.format(template, dayStr, minutes.toString())
        }
    }

    private fun showCountdown(restTime: Long) {
        // At one minute or more, the off title and the formatted time are shown in countdown
        // layout; below that, the title switches to the playing-on text and the time view is
        // hidden, which is also the state that onFinish reaches by passing 0.
        if (restTime >= MILLIS_PER_MINUTE) {
            binding.tvSelectedFilmDetailPlayButtonTitle.text =
                ResourceUtils.getString(R.string.selected_film_playing_off)
            val restTimeStr = formatRestTime(restTime)
            binding.tvSelectedFilmDetailPlayButtonTime.text = restTimeStr
            applyCountdownLayout(true)
        } else {
            binding.tvSelectedFilmDetailPlayButtonTitle.text =
                ResourceUtils.getString(R.string.selected_film_playing_on)
            applyCountdownLayout(false)
        }
    }

    private fun startCountdown(restTime: Long) {
        YoliLog.debug(TAG, "startCountdown: restTime = $restTime")
        // A zero or negative time starts nothing; any existing timer is cancelled first, so only
        // one timer writes to the views.
        if (restTime <= 0L) return
        countDownTimer?.cancel()
        countDownTimer = RestCountdownTimer(restTime, this).start()
    }

    /**
     * While counting down, the title is anchored to the top of the play icon with a top margin and
     * no bottom constraint, and the time text is visible; otherwise the title is constrained to
     * both the top and bottom of the icon with no margin, and the time text is gone.
     */
    private fun applyCountdownLayout(isCountingDown: Boolean) {
        val tvTitleLayoutParams =
            binding.tvSelectedFilmDetailPlayButtonTitle.layoutParams as ConstraintLayout.LayoutParams
        if (isCountingDown) {
            tvTitleLayoutParams.apply {
                topMargin = ResourceUtils.getDimensionOffset(R.dimen.selected_film_detail_play_count_down_margin_top)
                topToTop = binding.ivSelectedFilmDetailPlay.id
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }
        } else {
            tvTitleLayoutParams.apply {
                topToTop = binding.ivSelectedFilmDetailPlay.id
                bottomToBottom = binding.ivSelectedFilmDetailPlay.id
                topMargin = 0
            }
        }

        // Reassigning the params makes the changed constraints take effect.
        binding.tvSelectedFilmDetailPlayButtonTitle.layoutParams = tvTitleLayoutParams
        binding.tvSelectedFilmDetailPlayButtonTime.apply {
            if (isCountingDown) {
                if (visibility != VISIBLE) {
                    visibility = VISIBLE
                }
            } else {
                if (visibility != GONE) {
                    visibility = GONE
                }
            }
        }
        // The play layout is made visible in both modes.
        binding.layoutSelectedFilmDetailPlay.apply {
            if (visibility != VISIBLE) {
                visibility = VISIBLE
            }
        }
    }

    /**
     * Ticks once a minute and holds a strong reference to the button; showPlayButton,
     * startCountdown and onDetachedFromWindow cancel it.
     */
    class RestCountdownTimer(millisInFuture: Long, private val button: SelectedFilmTimeButton) :
        CountDownTimer(millisInFuture, MILLIS_PER_MINUTE.toLong()) {

        override fun onTick(millisUntilFinished: Long) {
            YoliLog.debug(
                TAG,
                "onTick: millisUntilFinished = $millisUntilFinished"
            )
            button.showCountdown(millisUntilFinished)
        }

        override fun onFinish() {
            button.showCountdown(0L)
        }
    }

    /**
     * Joins the non-empty tag, area and year with " / ": tag "A", area "B" and year "C" give "A /
     * B / C"; an empty tag with area "B" and an empty year gives " / B"; all empty gives an empty
     * string.
     */
    fun buildTagLine(entity: SelectedFilmDetailEntity): String {
        val line = StringBuilder("")
        if (entity.tag.isNotEmpty()) {
            line.append(entity.tag)
        }
        if (entity.area.isNotEmpty()) {
            line.append(String.format(" / %s", entity.area))
        }
        if (entity.year.isNotEmpty()) {
            line.append(String.format(" / %s", entity.year))
        }
        return line.toString()
    }

    /**
     * The two drawable defaults are evaluated on each call that leaves them out.
     */
    fun showPlayButton(
        entity: SelectedFilmDetailEntity,
        playingStyleResId: Drawable? = ResourceUtils.getDrawableById(R.drawable.selected_film_btn_retro_play),
        upcomingStyleResId: Drawable? = ResourceUtils.getDrawableById(R.drawable.selected_film_btn_reservation)
    ) {
        YoliLog.info(TAG, "showPlayButton.entity:$entity")
        // These defaults are the reserve title and colors, which status 3 and any status not
        // matched below keep.
        var titleStr: String = ResourceUtils.getString(R.string.selected_film_playing_reserve)
        var titleColor: Int = ResourceUtils.getColor(R.color.selected_film_play_button_reserve_title)
        var timeTextColor: Int = ResourceUtils.getColor(R.color.selected_film_play_button_time)
        val backgroundId: Drawable?
        var showCountdown = false
        // Stored before any formatRestTime call in this method, so the countdown text uses the new
        // status's template; the old timer is dropped before a new one may start.
        currentStatus = entity.status
        countDownTimer?.cancel()
        countDownTimer = null
        when (entity.status) {
            // Statuses 0 and 2 show the play title with the playing background and no countdown.
            0, 2 -> {
                titleStr = ResourceUtils.getString(R.string.selected_film_playing_on)
                titleColor = ResourceUtils.getColor(R.color.selected_film_play_button_play_title)
                backgroundId = playingStyleResId
            }

            1 -> {
                // Only status 1 starts a repeating timer, and only while the entity is publishing
                // with more than a minute left before the effective end time; for example, 30 s
                // left skips the countdown and shows the play title.
                val remainingTime = entity.getEffectiveEndTime() - ServerClock.getServerTime()
                if (entity.isPublishing() && remainingTime > MILLIS_PER_MINUTE) {
                    titleStr = ResourceUtils.getString(R.string.selected_film_playing_off)
                    showCountdown(remainingTime)
                    startCountdown(remainingTime)
                    timeTextColor = ResourceUtils.getColor(R.color.selected_film_play_button_time)
                    showCountdown = true
                } else {
                    titleStr = ResourceUtils.getString(R.string.selected_film_playing_on)
                }
                titleColor = ResourceUtils.getColor(R.color.selected_film_play_button_play_title)
                backgroundId = playingStyleResId
            }

            3 -> {
                // Status 3 measures up to publishStartTime and shows the remaining time once; no
                // timer starts, so the text changes only on the next showPlayButton call.
                val remainingTime = entity.publishStartTime - ServerClock.getServerTime()
                if (entity.isUpcoming() && remainingTime > MILLIS_PER_MINUTE) {
                    showCountdown(remainingTime)
                    timeTextColor = ResourceUtils.getColor(R.color.selected_film_play_button_reserve_time)
                    showCountdown = true
                }
                backgroundId = upcomingStyleResId
            }

            else -> {
                backgroundId = upcomingStyleResId
            }
        }

        // Overwrites the title that showCountdown set above, so in status 3 the reserve title
        // shows above the remaining time.
        binding.tvSelectedFilmDetailPlayButtonTitle.text = titleStr
        binding.tvSelectedFilmDetailPlayButtonTitle.setTextColor(titleColor)
        binding.ivSelectedFilmDetailPlay.setBackgroundDrawable(backgroundId)
        binding.tvSelectedFilmDetailPlayButtonTime.setTextColor(timeTextColor)
        // Runs for every status, so a time view left visible by an earlier call is hidden when no
        // countdown applies.
        applyCountdownLayout(showCountdown)
    }

    /**
     * Stops further ticks once the view leaves the window; a new timer starts only through
     * showPlayButton.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
    }
}
