/*
 * When the fragment reports that it will not freeze, schedules its stop task on the main thread 15
 * × 1000 = 15000 ms after the app goes to background, and removes that task if the app returns to
 * foreground first.
 */
package com.heytap.yoli.plugin.mine.ui.mine

import android.app.Activity
import app.lifecycle3.AppStateListener
import com.heytap.struct.webservice.executor.AppExecutors

internal class MineFragmentAppStateCallback(
    private val fragment: MineFragment,
) : AppStateListener {

    override fun onAppBackground(lastFocusedActivity: Activity) {
        if (fragment.willNotFreeze()) {
            AppExecutors.runOnMainThread(fragment.mStopTask, 15 * 1000L)
        }
    }

    override fun onAppForeground(lastFocusedActivity: Activity, isColdStart: Boolean) {
        if (fragment.willNotFreeze()) {
            AppExecutors.removeMainRunnable(fragment.mStopTask)
        }
    }

}
