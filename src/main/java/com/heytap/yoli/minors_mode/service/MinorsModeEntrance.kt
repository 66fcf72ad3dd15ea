/*
 * Registers as a router provider to tie minors mode into navigation and app foreground and
 * background changes. On router init it adds an interceptor. While minors mode is on, that
 * interceptor sends navigation to the minors player page, except for the player and filter paths.
 * After main init it adds a foreground listener, only if the minors-mode pref is set, and always
 * adds a dialog listener. On foreground the first listener resets day state, restarts both
 * trackers and registers the time receiver. On background it saves the last-use and remaining
 * times, stops the trackers and unregisters that receiver.
 */
package com.heytap.yoli.minors_mode.service

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.AppContextHolder
import app.common3.BuildFlags
import app.launch.AppInitCallback
import app.lifecycle3.AppStateListener
import app.minors.MinorsDownTimeUtils
import app.minors.MinorsLimitTimeUtils
import app.minors.MinorsRestReminderUtils
import logging.AppLog
import app.pref.PrefsHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.common.ad.utils.isPlaying
import com.heytap.config.business.XifanInstallConfigManager
import com.heytap.longvideo.framework.utils.MinorsDialogManager
import com.heytap.longvideo.framework.utils.MinorsModeChecker
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.component.app.AppStateObserver
import com.heytap.yoli.component.jump.jumper.YoliRouterCallbackRegister
import com.heytap.yoli.minors_mode.receiver.TimeChangeReceiver
import minors.MinorsModeStore
import player.api.PlayerListener2

@Route(path = "/minor/service/MinorsModeEntrance")
class MinorsModeEntrance : AppInitCallback, IProvider {

    /**
     * Left empty: setup happens in onARouteInit and afterMainTaskInit.
     */
    override fun init(context: Context?) {
    }

    companion object {
        /**
         * Set to true on every redirected navigation built in onARouteInit.
         */
        const val FROM_PUSH_KEY = "IS_FROM_PUSH"
        const val CALLBACK_KEY_NAME = "MINORS_MODE_CALLBACK_KEY"

        const val TAG = "MinorsModeEntrance"

        /**
         * Passed to build in onARouteInit, with CALLBACK_KEY_NAME returned by its lambda.
         */
        const val CALLBACK_ID = 1
    }

    /**
     * A single lazily created instance, so the receiver unregistered in onAppBackground is the
     * same one registered in onAppForeground.
     */
    private val timeChangeReceiver: TimeChangeReceiver by lazy { TimeChangeReceiver() }

    override fun onARouteInit(application: Application) {
        YoliRouterCallbackRegister.register {
            // Excluding the player and filter paths keeps the redirect from intercepting its own
            // target. A null postcard yields a null path, which matches neither path, so it is
            // redirected when minors mode is on.
            setInterceptors({ postcard, _ ->
                MinorsModeChecker.isMinorsModeOn() && (postcard?.path != "/minors_mode/minors_player")
                        && (postcard?.path != "/minors/filter")
            }) { _, _ ->
                ARouter.getInstance().build("/minors_mode/minors_player")
                    .withFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    .withBoolean(FROM_PUSH_KEY, true)
                    .greenChannel()
                    .navigation()
                true
            }
            build(CALLBACK_ID) { CALLBACK_KEY_NAME }
        }
    }

    private val foregroundListener = object : AppStateListener {
        override fun onAppForeground(lastFocusedActivity: Activity, fromBackground: Boolean) {
            // debugger模式下可以更改限制时长
            if (BuildFlags.isDebug && (XifanInstallConfigManager.getUpdateLimitTime() != 0) &&
                (MinorsModeStore.remainingTimeForLimitTime > 0)
            ) {
                // Debug builds only: the configured value is in minutes, so 5 becomes 300000 ms.
                // An exhausted limit (remaining 0) is not refilled.
                MinorsModeStore.remainingTimeForLimitTime = (
                    XifanInstallConfigManager.getUpdateLimitTime() * 60_000L
                )
            }

            // 不需要跳转休眠页时重置休眠标志
            if (!MinorsDownTimeUtils.shouldJumpToDownTimeActivity()) {
                // The flag is cleared only when the downtime page is not needed, so a pending
                // downtime is not lost.
                MinorsDownTimeUtils.resetDownTimeFlag()
            }

            if (MinorsDownTimeUtils.canJumpToDownTime()) {
                if (BuildFlags.isDebug) {
                    AppLog.debug(TAG, "onAppForeground:jumpToDownTimeOverlayScreenActivity")
                }
                MinorsDownTimeUtils.openOverlayScreen()
            }


            // Covers a day change while the app was in the background, which the time receiver
            // cannot see because it is unregistered then.
            if (MinorsLimitTimeUtils.isDifferentDay(MinorsModeStore.lastUseTime)) {
                // 已跨天，重置限制状态并更新最新的时间
                if (BuildFlags.isDebug) {
                    AppLog.debug(TAG, "hasPassedMidnight")
                }
                MinorsLimitTimeUtils.setEnabled(false)
                MinorsLimitTimeUtils.updateLimitState()
                MinorsLimitTimeUtils.closeOverlayScreenIfNeeded()
                // Stamped after the reset so the next check compares against today.
                MinorsModeStore.lastUseTime = System.currentTimeMillis()
            }

            // Runs on every foreground with the stored remaining time, which may have just been
            // overridden above.
            MinorsLimitTimeUtils.restartTracking(
                MinorsModeStore.remainingTimeForLimitTime
            )
            MinorsRestReminderUtils.startTracking(
                MinorsModeStore.restReminderMillis
            )
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_TIME_TICK)
            filter.addAction(Intent.ACTION_TIME_CHANGED)
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
            // Paired with the unregister in onAppBackground, so the receiver only gets broadcasts
            // between foreground and background.
            AppContextHolder.getHolder().getApplication().getApplicationContext()
                .registerReceiver(timeChangeReceiver, filter)
        }

        override fun onAppBackground(lastFocusedActivity: Activity) {

            // Gives the next foreground check or receiver check the moment the app was left.
            MinorsModeStore.lastUseTime = System.currentTimeMillis()
            MinorsRestReminderUtils.stopTracking()
            MinorsLimitTimeUtils.stopTracking()
            // Read after stopTracking, so the stored value is what was left when tracking stopped.
            // It is then resumed from this value at the next foreground.
            MinorsModeStore.remainingTimeForLimitTime = (
                MinorsLimitTimeUtils.remainingTime
            )
            AppContextHolder.getHolder().getApplication().getApplicationContext()
                .unregisterReceiver(timeChangeReceiver)
        }

    }

    private val dialogListener = object : AppStateListener {
        override fun onAppForeground(lastFocusedActivity: Activity, fromBackground: Boolean) {
            // The pausing listener is attached only while a minors dialog is up, so playback
            // starting behind the dialog is paused.
            if (MinorsDialogManager.isAnyDialogShowing()) {
                PlayControlPanel.getInstance().run {
                    this.playerManager.addPlayerListener(playListener)
                }
            }
        }

        override fun onAppBackground(lastFocusedActivity: Activity) {
        }
    }

    override fun afterMainTaskInit(application: Application) {
        // The pref is read once here: if minors mode was off at init, no day reset, tracking or
        // time receiver runs for that app session.
        if (PrefsHelper.isMinorsModeState()) {
            AppStateObserver.registerCallbackOnMainThread(foregroundListener)
        }
        AppStateObserver.registerCallbackOnMainThread(dialogListener)
    }

    /**
     * One shared instance, so PlayListener can remove itself with this and match the object added
     * in dialogListener.
     */
    val playListener: PlayerListener2 = PlayListener()

    class PlayListener : PlayerListener2 {
        override fun onPlay() {
            val panel = PlayControlPanel.getInstance()
            val mediaPlayer = panel.playerManager
            // It pauses and detaches only when something is actually playing, so one playback
            // start is paused. The listener is not added again until a later foreground with a
            // dialog showing.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause()
                mediaPlayer.removePlayerListener(this)
            }
        }
    }
}
