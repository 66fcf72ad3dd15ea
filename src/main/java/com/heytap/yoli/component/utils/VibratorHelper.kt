/*
 * Vibrates for the given time only while the system haptic-feedback setting reads 1. The vibrator
 * service is fetched once, when the object is first used, while the setting is read again on every
 * call.
 */
package com.heytap.yoli.component.utils

import android.content.Context
import android.os.Vibrator
import android.provider.Settings
import app.AppContextHolder

object VibratorHelper {

    private val vibrator: Vibrator = AppContextHolder.getInstance().getAppContext()
        .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    private val isHapticEnabled: Boolean
        get() = Settings.System.getInt(
            AppContextHolder.getInstance().getAppContext().contentResolver,
            Settings.System.HAPTIC_FEEDBACK_ENABLED, 0
        ) == 1

    @JvmStatic
    fun vibrate(duration: Long) {
        if (isHapticEnabled) {
            vibrator.vibrate(duration)
        }
    }
}
