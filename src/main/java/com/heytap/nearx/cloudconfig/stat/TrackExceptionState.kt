package com.heytap.nearx.cloudconfig.stat

import android.content.Context
import android.content.SharedPreferences

/**
 * Notes uncaught exceptions thrown from the config module's own code (by package), with the
 * module's version, so the next start can see that the last run crashed in it.
 */
object TrackExceptionState {

    private const val PREF = "nearx_cloudconfig_exception"
    private const val PACKAGE = "com.heytap.nearx.cloudconfig"

    @Volatile
    private var registered = false

    @JvmStatic
    fun registerExceptionCollector(context: Context, sdkVersion: String) {
        if (registered) return
        synchronized(this) {
            if (registered) return
            registered = true
        }
        val prefs: SharedPreferences = context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            if (throwable.stackTrace.any { it.className.startsWith(PACKAGE) }) {
                prefs.edit()
                    .putString("version", sdkVersion)
                    .putString("exception", throwable.toString())
                    .putLong("time", System.currentTimeMillis())
                    .commit()
            }
            previous?.uncaughtException(thread, throwable)
        }
    }

    @JvmStatic
    fun lastException(context: Context): String? =
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getString("exception", null)
}
