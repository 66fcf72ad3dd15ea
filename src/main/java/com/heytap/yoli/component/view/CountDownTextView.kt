/*
 * Shows a countdown in a text view by formatting the remaining time through a user pattern on each
 * timer tick. setPatternFormat must come first: the number of format specifiers picks whether
 * seconds, minutes, hours or days are split out. The start methods replace any running timer;
 * detach and lifecycle destroy stop it, while pause and resume only toggle whether ticks update
 * the text. When time runs out, the timeout listener is called, or the view is hidden if there is
 * none.
 */
package com.heytap.yoli.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.heytap.yoli.component.utils.ServerClock
import java.text.SimpleDateFormat
import java.util.regex.Matcher
import java.util.regex.Pattern

@SuppressLint("AppCompatCustomView")
class CountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * Stays null until setPatternFormat is called, and a null count makes the first tick throw.
     */
    var patternCount: Int? = null
    var pattern: String? = null
    var timer: CountDownTimer? = null
    var needRefresh = true
    var listener: TimeOutListener? = null
    var lc: Lifecycle? = null

    // Counts the format specifiers in the pattern
    private fun countPatternArgs(pattern: String): Int {
        // Each match is one specifier, and "%%" counts as well; for example "%s:%s" gives 2, which
        // later selects minutes and seconds.
        val formatArgsPattern = Pattern.compile("%(\\d+\\$)?([-#+ 0,(\\<]*)?(\\d+)?(\\.\\d+)?([tT])?([a-zA-Z%])")
        val matcher: Matcher = formatArgsPattern.matcher(pattern)
        var count = 0
        while (matcher.find()) {
            count++
        }
        return count
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Always resets needRefresh to true, so a restart while paused begins updating the text again.
     */
    fun startTimer(millisInFuture: Long, countDownInterval: Long) {
        stopTimer()
        timer = TextCountDown(millisInFuture, countDownInterval)
        needRefresh = true
        timer?.let {
            it.start()
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun startCountDownFromDate(startTime: String) {
        // The date is parsed in the device's default time zone and compared with server time; a
        // date already past gives a non-positive duration, for which CountDownTimer goes straight
        // to onFinish.
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTime)?.let {
            startTimer(it.time - ServerClock.serverTime, 1000)
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun startCountDownFromDatePattern(startTime: String, pattern: String) {
        SimpleDateFormat(pattern).parse(startTime)?.let {
            startTimer(it.time - ServerClock.serverTime, 1000)
        }
    }

    /**
     * The timer is dropped, not paused, so a reattached view stays still until a start method is
     * called again.
     */
    override fun onDetachedFromWindow() {
        stopTimer()
        super.onDetachedFromWindow()
    }

    /**
     * The observer is removed again in onDestroy, so one registration per lifecycle is expected.
     */
    fun setLifecycle(lc: Lifecycle) {
        this.lc = lc
        lc.addObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pauseRefresh()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumeRefresh()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        lc?.removeObserver(this)
        stopTimer()
    }

    fun setPatternFormat(pattern: String) {
        this.pattern = pattern
        patternCount = countPatternArgs(pattern)
    }

    /**
     * Reports false while paused even though the timer itself is still running.
     */
    fun isCounting(): Boolean {
        return timer != null && needRefresh
    }

    fun pauseRefresh() {
        needRefresh = false
    }

    fun resumeRefresh() {
        needRefresh = true
    }

    fun startCountDown(millis: Long) {
        startTimer(millis, 1000)
    }

    fun setTimeOutListener(listener: TimeOutListener) {
        this.listener = listener
    }

    interface TimeOutListener {
        fun onTimeOut()
    }

    inner class TextCountDown(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Paused ticks are skipped but time keeps elapsing, so after resume the next tick
            // shows the real remaining time.
            if (!needRefresh) return
            // Any count other than one to four, including null, throws on the first tick that is
            // not skipped.
            when (patternCount) {
                1 ->
                    formatSeconds(millisUntilFinished)
                2 ->
                    formatMinutes(millisUntilFinished)
                3 ->
                    formatHours(millisUntilFinished)
                4 ->
                    formatDays(millisUntilFinished)
                else ->
                    throw object : Exception() {}
            }
        }

        private fun formatSeconds(millisUntilFinished: Long) {
            // With one specifier everything is shown as seconds, e.g. 125000 ms gives "125".
            val seconds = millisUntilFinished / 1000
            pattern?.let {
                text = String.format(it, String.format("%02d", seconds))
            }
        }

        private fun formatMinutes(millisUntilFinished: Long) {
            val minutes = millisUntilFinished / (1000 * 60)
            // Seconds are the remainder after whole minutes: 125000 ms gives minutes 2 and seconds
            // 125 - 120 = 5, shown as "02" and "05".
            val seconds = millisUntilFinished / 1000 - 60 * minutes
            pattern?.let {
                text = String.format(it, String.format("%02d", minutes), String.format("%02d", seconds))
            }
        }

        private fun formatHours(millisUntilFinished: Long) {
            val hours = millisUntilFinished / (1000 * 60 * 60)
            val minutes = millisUntilFinished / (1000 * 60) - 60 * hours
            val seconds = millisUntilFinished / 1000 - (60 * 60) * hours - 60 * minutes
            pattern?.let {
                text = String.format(it, String.format("%02d", hours),
                    String.format("%02d", minutes), String.format("%02d", seconds))
            }
        }

        /**
         * Each unit subtracts all larger units already counted: 90061000 ms gives 1 day, 25 - 24 =
         * 1 hour, 1501 - 60 - 1440 = 1 minute and 90061 - 60 - 3600 - 86400 = 1 second.
         */
        private fun formatDays(millisUntilFinished: Long) {
            val days = millisUntilFinished / (1000 * 60 * 60 * 24)
            val hours = millisUntilFinished / (1000 * 60 * 60) - 24 * days
            val minutes = millisUntilFinished / (1000 * 60) - hours * 60 - days * 24 * 60
            val seconds = millisUntilFinished / 1000 - minutes * 60 - hours * 60 * 60 - days * 24 * 60 * 60
            pattern?.let {
                text = String.format(it, String.format("%02d", days), String.format("%02d", hours),
                    String.format("%02d", minutes), String.format("%02d", seconds))
            }
        }

        override fun onFinish() {
            cancel()
            // The field is cleared only if it still points at this timer, so a newer timer started
            // meanwhile is not lost.
            if (timer === this) timer = null
            // Hiding the view is the fallback only when no listener is set.
            listener?.let {
                it.onTimeOut()
            } ?: run {
                this@CountDownTextView.visibility = View.GONE
            }
        }
    }
}
