/*
 * Handles the daily midnight broadcast by logging the times and reporting a watch duration
 * computed from the timestamp kept in MidnightAlarm.TimeState.
 */
package com.heytap.minors.player.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.log4.YoliLog
import connection.ConnectionUtils
import app.minors.MinorsTimeUtils
import com.heytap.minors.player.statistic.LongVideoStatistic

class MidnightReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        YoliLog.logInfo(
            "MinorsTimeUtils",
            "It's 12 midnight now --- isCurrentTime : ${MinorsTimeUtils.formatCurrentTime()}" +
                " --- isAppForegroundTime : ${MinorsTimeUtils.formatTime(MidnightAlarm.TimeState.getCurrentTime())}"
        )
        // Nothing is reported while offline or while currentTime is still 0. For example, a
        // currentTime set at 23:50:00 and delivery at 00:00:00 give 600,000 ms.
        if (ConnectionUtils.isConnected() && MidnightAlarm.TimeState.getCurrentTime() != 0L) {
            // Report the time elapsed since the stored start time
            LongVideoStatistic().reportWatchDuration(System.currentTimeMillis() - MidnightAlarm.TimeState.getCurrentTime())
        }
    }
}
