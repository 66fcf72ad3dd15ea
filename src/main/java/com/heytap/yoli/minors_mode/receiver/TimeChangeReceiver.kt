/*
 * Keeps the minors-mode daily state in step with the system clock while the app is in the
 * foreground. On each minute tick, time change or time-zone change, checkTime2 compares the stored
 * last-use time with now. On a new calendar day it clears the time limit, stamps a new last-use
 * time and restarts both trackers. After that check, onReceive shows or dismisses the downtime
 * overlay.
 */
package com.heytap.yoli.minors_mode.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.common3.BuildFlags
import app.minors.MinorsDownTimeUtils
import app.minors.MinorsLimitTimeUtils
import app.minors.MinorsRestReminderUtils
import logging.AppLog
import minors.MinorsModeStore
import java.util.Calendar

/**
 * 系统时间改变广播处理
 */
class TimeChangeReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "TimeChangeReceiver"
    }

    /**
     * 与上次使用时间不在同一天时，重置时长限制与休息提醒
     */
    private fun checkTime2(context: Context?) {
        // With a null context nothing is checked or reset, but onReceive still goes on to the
        // overlay step.
        context?.let {
            val nowCalendar = Calendar.getInstance()
            val nowHour = nowCalendar.get(Calendar.HOUR_OF_DAY)
            val lastUseTime = MinorsModeStore.lastUseTime
            val lastCalendar = Calendar.getInstance()
            lastCalendar.timeInMillis = lastUseTime
            // The year and the day of year are compared, so a time or time-zone change that moves
            // the clock into another day, forward or back, triggers the reset.
            if (lastCalendar.get(Calendar.YEAR) != nowCalendar.get(Calendar.YEAR) ||
                lastCalendar.get(Calendar.DAY_OF_YEAR) != nowCalendar.get(Calendar.DAY_OF_YEAR)
            ) {
                if (BuildFlags.isDebug) {
                    AppLog.debug(TAG, "checkTime():time have passed middle night")
                }
                MinorsLimitTimeUtils.setEnabled(false)
                // Stamping now makes later ticks on the same day compare equal, so the reset runs
                // once per day change, not every minute.
                MinorsModeStore.lastUseTime = System.currentTimeMillis()
                MinorsLimitTimeUtils.closeOverlayScreenIfNeeded()
                MinorsRestReminderUtils.restartTimer()
                MinorsLimitTimeUtils.updateLimitState()
                // Tracking restarts from the stored remaining time, read after setEnabled and
                // updateLimitState have run.
                MinorsLimitTimeUtils.restartTracking(
                    MinorsModeStore.remainingTimeForLimitTime
                )
            }

        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && (intent.action == Intent.ACTION_TIME_CHANGED
                    || intent.action == Intent.ACTION_TIMEZONE_CHANGED ||
                    intent.action == Intent.ACTION_TIME_TICK)
        ) {
            if (BuildFlags.isDebug) {
                AppLog.debug(TAG, "onReceive:intent.action:${intent.action}")
            }
            // The day reset runs first, so the overlay decision below sees the state after any
            // reset.
            checkTime2(context)

            // This runs on every accepted broadcast, so the overlay is opened or dismissed at
            // least once a minute while registered.
            if (MinorsDownTimeUtils.shouldJumpToDownTimeActivity()) {
                MinorsDownTimeUtils.jumpToOverlayIfNeeded()
            } else {
                MinorsDownTimeUtils.dismissOverlayScreen()
            }
        }
    }

}
