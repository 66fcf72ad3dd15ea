/*
 * Counts down the minors-mode daily usage allowance in one-second ticks and opens an overlay
 * screen when it runs out. addUsageTime and restartTracking set the shared remainingTimeMillis,
 * then stop and restart the timer so a new UsageCountDownTimer is sized from that value. Each tick
 * lowers the shared value by one second, and onFinish opens the overlay and clears the timer.
 * updateLimitState writes the weekday or weekend limit into MinorsModeStore, and Calendar helpers
 * give the time left until midnight and tell whether a saved timestamp is from another day.
 */
package app.minors

import android.os.CountDownTimer
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import app.IApp
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.longvideo.framework.utils.MinorsModeChecker
import com.heytap.yoli.commoninterface.youthmode.constants.MinorsModeConstants
import com.heytap.yoli.minors_mode.setting.view.MinorsOverlayScreenActivity
import java.util.Calendar
import minors.MinorsModeStore

/**
 * 用于跟踪每日使用时长，单位毫秒
 */
object MinorsLimitTimeUtils {

    private const val TAG = "MinorsLimitTimeUtils"

    const val ONE_SECOND_MILLIS = 1000L

    const val ONE_MINUTE_MILLIS = 60_000L

    val remainingTime: Long
        get() = remainingTimeMillis

    /**
     * Shared by the setters, startTracking (which sizes a new timer from it) and the timer's
     * onTick (which lowers it).
     */
    private var remainingTimeMillis: Long = 0

    private var enabled: Boolean = true

    val isEnabled: Boolean
        get() = enabled

    /**
     * Null means no countdown is running; startTracking only creates a timer while this is null.
     */
    private var timer: CountDownTimer? = null

    fun addUsageTime(milliseconds: Long) {
        // This assigns rather than adds: with 300 s left, addUsageTime(60_000) leaves 60 s.
        remainingTimeMillis = milliseconds
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "Extended usage time by ${milliseconds / 1000} seconds. New remaining time: ${remainingTimeMillis/1000} seconds.")
        }
        // Stopping first is required because startTracking ignores the call while a timer exists,
        // so the new value would not take effect.
        stopTracking()
        startTracking()
    }

    fun openOverlayScreen() {
        // 1：因使用时长用完而打开
        ARouter.getInstance()
            .build("/mine_act_lib_yoli/overlay_screen")
            .withInt(MinorsModeConstants.OVERLAY_OPEN_TYPE_KEY, 1)
            .navigation()
    }

    fun closeOverlayScreenIfNeeded() {
        // The application context must implement IApp, since the cast throws otherwise.
        val activity = (AppContextHolder.getInstance().getAppContext() as IApp).rootActivity
        if (activity is MinorsOverlayScreenActivity) {
            // 1 is the open type that openOverlayScreen sends, so only that kind of overlay is
            // closed here.
            if (activity.limitMode == 1) {
                activity.openPlayerIfForeground()
                activity.finish()
            }
        }
    }

    /**
     * This only updates the stored allowance; a running timer keeps its current value.
     */
    fun updateLimitState() {
        if (isWeekday) {
            MinorsModeStore.remainingTimeForLimitTime =
                MinorsModeConstants.getLimitTimeMillis(MinorsModeStore.workDayLimitTimeType)
        } else {
            MinorsModeStore.remainingTimeForLimitTime =
                MinorsModeConstants.getLimitTimeMillis(MinorsModeStore.weekendDayLimitTimeType)
        }
    }

    val remainingTimeToday: Long
        get() {
            val currentCalendar = Calendar.getInstance()
            // The end of today in the default time zone, at 23:59:59.999.
            val endCalendar = Calendar.getInstance()
            endCalendar.set(Calendar.HOUR_OF_DAY, 23)
            endCalendar.set(Calendar.MINUTE, 59)
            endCalendar.set(Calendar.SECOND, 59)
            endCalendar.set(Calendar.MILLISECOND, 999)

            // At 23:00:00.000 this gives 3,599,999 ms.
            val remainingMillis = endCalendar.timeInMillis - currentCalendar.timeInMillis

            return if (remainingMillis < 0) 0 else remainingMillis
        }

    fun isDifferentDay(timeMillis: Long): Boolean {
        // -1 counts as a different day, so a timestamp that was never saved is handled as a new
        // day.
        if (timeMillis == -1L) {
            return true
        }
        val savedCalendar = Calendar.getInstance()
        savedCalendar.timeInMillis = timeMillis
        val currentCalendar = Calendar.getInstance()
        // The year and the day of year are compared.
        return currentCalendar[Calendar.YEAR] != savedCalendar[Calendar.YEAR] ||
            currentCalendar[Calendar.DAY_OF_YEAR] != savedCalendar[Calendar.DAY_OF_YEAR]
    }

    val isWeekday: Boolean
        get() {
            val currentCalendar = Calendar.getInstance()
            val day = currentCalendar[Calendar.DAY_OF_WEEK]
            // Monday to Friday gives true, based on the device's current date.
            return !(day == Calendar.SATURDAY || day == Calendar.SUNDAY)
        }

    fun restartTracking(millis: Long) {
        remainingTimeMillis = millis
        stopTracking()
        startTracking()
    }

    /**
     * This does not restart the timer, so a running countdown keeps its original finish time.
     */
    fun setRemainingTime(millis: Long) {
        remainingTimeMillis = millis
    }

    fun setEnabled(isEnabled: Boolean) {
        this@MinorsLimitTimeUtils.enabled = isEnabled
    }

    /**
     * 每1000位一次跳动
     */
    fun startTracking() {
        // Outside minors mode no timer is created, and remainingTimeMillis stays unchanged.
        if (!MinorsModeChecker.isMinorsModeOn()) {
            return
        }

        if (timer == null) {
            timer = UsageCountDownTimer(remainingTimeMillis).start()

            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "Tracking started.")
            }
        }
    }

    fun stopTracking() {
        timer?.cancel()
        timer = null
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "Tracking stopped. remaining time: ${remainingTimeMillis / 1000} seconds")
        }
    }

    /**
     * onTick subtracts a fixed second from the shared value instead of reading
     * millisUntilFinished, so remainingTime counts the ticks that were delivered.
     */
    private class UsageCountDownTimer(millis: Long) : CountDownTimer(millis, ONE_SECOND_MILLIS) {
        override fun onTick(millisUntilFinished: Long) {
            // Update remaining time
            setRemainingTime(remainingTime - ONE_SECOND_MILLIS)
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "remainingTime time: ${remainingTime / 1000} seconds")
            }
        }

        override fun onFinish() {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "Usage limit reached!")
            }
            openOverlayScreen()
            // Clearing the timer lets a later startTracking create a fresh countdown.
            stopTracking()
        }

    }

}
