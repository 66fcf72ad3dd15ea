package com.heytap.longvideo.detail.castscreen.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import app.AppContextHolder
import app.lifecycle3.AppStateListener
import app.log4.YoliLog
import com.heytap.yoli.utils.NotificationChecker

/**
 * Starts CastingService when the whole app goes to the background and stops it when the app
 * returns, so the casting notification shows only while the app is not visible.
 * NotificationChecker.checkCast() gates the start, and NotificationChecker.isShowCasting records a
 * successful start and gates the stop.
 */
object CastingServiceManager : AppStateListener {

    private const val TAG = "CastingServiceManager"


    private fun getContext(): Context {
        return AppContextHolder.getInstance().appContext
    }

    private fun startService() {
        if (!NotificationChecker.checkCast()) {
            YoliLog.error(TAG, "!NotificationChecker.checkCast")
            return
        }

        val serviceIntent = Intent(getContext(), CastingService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // startForegroundService can throw, for example when background starts are restricted.
            // The failure is only logged and isShowCasting stays false, so the next foreground
            // event does not try to stop anything.
            runCatching {
                ContextCompat.startForegroundService(getContext(), serviceIntent)
            }.onFailure { e ->
                YoliLog.error(TAG, "start service error", e)
            }.onSuccess {
                NotificationChecker.isShowCasting = true
            }
        } else {
            YoliLog.error(TAG, "below 8.0 not support.")
        }
    }

    private fun stopService() {
        // Stopping only when the flag is set avoids a stopService call when nothing was started.
        // Clearing the flag makes repeated foreground events do nothing.
        if (NotificationChecker.isShowCasting) {
            val serviceIntent = Intent(getContext(), CastingService::class.java)
            getContext().stopService(serviceIntent)
            NotificationChecker.isShowCasting = false
        }
    }

    override fun onAppBackground(lastFocusedActivity: Activity) {
        super.onAppBackground(lastFocusedActivity)
        startService()
    }

    override fun onAppForeground(lastFocusedActivity: Activity, isFirst: Boolean) {
        super.onAppForeground(lastFocusedActivity, isFirst)
        stopService()
    }

}
