/*
 * Schedules a daily broadcast to MidnightReceiver at the next local midnight, and keeps two
 * timestamps in a companion object shared across the process. setMidnightAlarm stores the
 * AlarmManager and PendingIntent in the instance, so cancelMidnightAlarm only has an effect on the
 * same instance after it has been set. MidnightReceiver reads currentTime from TimeState when the
 * alarm fires.
 */
package com.heytap.minors.player.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.log4.YoliLog
import app.minors.MinorsTimeUtils
import com.heytap.yoli.component.utils.ComponentUtils
import java.util.Calendar

class MidnightAlarm {
    companion object TimeState {

        private var foregroundTime: Long = 0L

        /**
         * These values are process-wide companion state, and the receiver treats a currentTime of
         * 0 as not yet set.
         */
        private var currentTime: Long = 0L

        fun getCurrentTime(): Long {
            return currentTime
        }

        fun getForegroundTime(): Long {
            return foregroundTime
        }

        fun setCurrentTime(time: Long) {
            currentTime = time
        }

        fun setForegroundTime(time: Long) {
            foregroundTime = time
        }
    }

    private var pendingIntent: PendingIntent? = null
    private var alarmManager: AlarmManager? = null

    fun cancelMidnightAlarm() {
        YoliLog.logInfo("MinorsTimeUtils", "onDestroy --- " + MinorsTimeUtils.formatCurrentTime())
        // alarmManager is only assigned in setMidnightAlarm, so a cancel before any set returns
        // here without touching the system.
        alarmManager ?: return
        pendingIntent?.let { alarmManager?.cancel(it) }
    }

    fun setMidnightAlarm(context: Context) {
        YoliLog.logInfo("MinorsTimeUtils", "setMidnightAlarm --- " + MinorsTimeUtils.formatCurrentTime())
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, MidnightReceiver::class.java)
        // Android S and above requires a PendingIntent to declare its mutability, which is why
        // FLAG_IMMUTABLE is added there.
        val flag = if (ComponentUtils.isAndroidSOrAbove()) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The hour, minute, second and millisecond are all reset to today's midnight.
        // For example, at 15:30:12 today's 00:00:00 has passed, so the first trigger is 00:00:00
        // the next day.
        val calendar: Calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            if (timeInMillis < System.currentTimeMillis()) {
                add(Calendar.DAY_OF_YEAR, 1)
                YoliLog.logDebug("MinorsTimeUtils", "setMidnightAlarm: next day --- ${MinorsTimeUtils.formatCurrentTime()}")
            }
        }
        // Request code 0 with the same receiver intent makes repeated calls match the existing
        // PendingIntent, and FLAG_UPDATE_CURRENT updates that one rather than creating another.
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flag)
        pendingIntent?.let {
            // RTC does not wake the device, so a trigger that falls while the device sleeps is
            // delivered at the next wake-up. The alarm then repeats every INTERVAL_DAY until it is
            // cancelled.
            alarmManager?.setRepeating(
                AlarmManager.RTC,
                calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                it
            )
        }
    }
}
