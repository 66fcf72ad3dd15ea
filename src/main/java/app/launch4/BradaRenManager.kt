/*
 * Listens for app foreground and background changes through AppStateObserver once start()
 * registers the listener. Each move to the background posts
 * ActivityThreadMsgHook.hookActivityThreadMsg() to the main thread while LaunchTracker is not
 * disabled. Once LaunchTracker reports disabled, the listener unregisters itself through stop().
 * Foreground changes only fall through to the interface default.
 */
package app.launch4

import android.app.Activity
import app.common3.BuildFlags
import app.lifecycle3.AppStateListener
import app.log4.YoliLog
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.app.AppStateObserver
import com.heytap.yoli.hook.ActivityThreadMsgHook
import bradaren.LaunchTracker

object BradaRenManager {
    private const val TAG = "BradaRenManager"

    private val listener: AppStateListener = object : AppStateListener {
        override fun onAppForeground(activity: Activity, isFirstLaunch : Boolean) {
            super.onAppForeground(activity, isFirstLaunch)
        }

        override fun onAppBackground(lastFocusedActivity: Activity) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "onAppBackground: lastFocusedActivity= $lastFocusedActivity")
            }

            if (!LaunchTracker.isDisabled()) {
                AppExecutors.runOnMainThread({
                    hookMainThreadMessage()
                })
            } else {
                // After this, no more background events arrive until start() is called again, so
                // the hook is not installed again.
                stop()
            }
        }

        private fun hookMainThreadMessage() {
            ActivityThreadMsgHook.hookActivityThreadMsg()
        }
    }

    fun start() {
        AppStateObserver.registerCallbackOnMainThread(listener)
    }

    fun stop() {
        AppStateObserver.unregisterCallback(listener)
    }
}
