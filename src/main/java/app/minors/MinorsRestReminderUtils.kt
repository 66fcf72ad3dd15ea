/*
 * Runs a repeating rest-reminder countdown in one-second ticks. When the countdown ends, a toast
 * states the interval in minutes, and the countdown restarts from
 * MinorsModeStore.restReminderMillis. Each tick also checks the daily allowance in
 * MinorsLimitTimeUtils, and the reminder stops once less than three seconds remain.
 */
package app.minors

import android.os.CountDownTimer
import android.widget.Toast
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.common.utils.toast.ToastEx
import com.heytap.longvideo.framework.utils.MinorsModeChecker
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.minors_mode.R
import minors.MinorsModeStore

object MinorsRestReminderUtils {
    private const val TAG = "MinorsRestReminderUtils"

    const val REMINDER_INTERVAL_MINUTES = 30

    /**
     * Compared with MinorsLimitTimeUtils.remainingTime on each tick.
     */
    const val MIN_TOAST_REMAINING_MILLIS = 3_000L

    var remainingMillis: Long = 0

    private var timer: CountDownTimer? = null

    fun restartTimer() {
        stopTracking()
        startTracking(MinorsModeStore.restReminderMillis)
    }

    fun startTracking(millis: Long) {
        if (!MinorsModeChecker.isMinorsModeOn()) {
            return
        }

        // While a timer runs, the call is ignored along with its millis, so restartTimer stops the
        // timer first.
        if (timer==null) {
            remainingMillis = millis
            timer = RestReminderCountDownTimer(millis).start()

            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "Tracking started.")
            }
        }
    }

    fun stopTracking() {
        timer?.cancel()
        timer = null
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "Tracking stopped. remaining time: ${remainingMillis / 1000} seconds")
        }
    }

    /**
     * 每1秒一次跳动，倒计时结束时提示休息并重新开始计时
     */
    private class RestReminderCountDownTimer(private val totalMillis: Long) : CountDownTimer(totalMillis, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            // Update remaining time
            remainingMillis -= 1_000L
            val isDebug = BuildFlags.isDebug
            if (isDebug) {
                YoliLog.debug(TAG, "remainingTime time: ${remainingMillis / 1000} seconds ")
            }
            if (MinorsLimitTimeUtils.remainingTime < MIN_TOAST_REMAINING_MILLIS) {
                if (isDebug) {
                    YoliLog.debug(TAG, "limit time reached, rest reminder no toast")
                }
                // Cancelling here means onFinish never runs, so no toast is shown.
                stopTracking()
            }
        }

        override fun onFinish() {
            val string = ResourceUtils.getFormattedString(R.string.youth_setting_toast_usage,
                totalMillis / 60_000L)
            ToastEx.makeText(AppContextHolder.getInstance().getAppContext(), string, Toast.LENGTH_SHORT).show()
            // Clearing the timer first lets startTracking pass its null check and begin the next
            // interval.
            stopTracking()
            startTracking(MinorsModeStore.restReminderMillis)
        }
    }
}
