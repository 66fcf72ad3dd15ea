/*
 * Flushes the log appender whenever the app moves to the background; foreground events do nothing.
 */
package app.report3

import android.app.Activity
import app.lifecycle3.AppStateListener
import app.log4.YoliLog

object AppForegroundListener : AppStateListener {
    override fun onAppForeground(lastFocusedActivity: Activity, isForeground: Boolean) {

    }

    override fun onAppBackground(lastFocusedActivity: Activity) {
        YoliLog.flushLogAppender(true)
    }
}
