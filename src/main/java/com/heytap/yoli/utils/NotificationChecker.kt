/*
 * Decides whether cast and watch notices may be shown by combining the system notification switch,
 * channel importance, API level, remote config and the cast service's connection state.
 * shouldShowWatchNotice gives way to casting: it is false while isShowCasting is set or while
 * checkCast holds. isShowCasting is plain shared state that callers set and clear themselves.
 */
package com.heytap.yoli.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.config.business.EpisodeDialogConfigManager
import com.heytap.longvideo.protocols.cast.ICastService
import com.heytap.yoli.component.utils.ComponentUtils

object NotificationChecker {

    private fun isNotificationsEnabled(): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(AppContextHolder.getInstance().appContext)
        return notificationManagerCompat.areNotificationsEnabled()
    }

    /**
     * With notifications disabled app-wide the result is false. When channels are supported, the
     * "video_watch_channel_id_default" channel blocks the notice only if it exists with
     * IMPORTANCE_NONE, so a channel not yet created counts as enabled.
     */
    private fun isWatchNoticeEnable(): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(AppContextHolder.getInstance().appContext)
        val isEnable = notificationManagerCompat.areNotificationsEnabled()
        if (!isEnable) {
            return false
        }
        return if (ComponentUtils.supportsNotificationChannel()) {
            var channel: NotificationChannel? = null
            channel = notificationManagerCompat.getNotificationChannel(
                "video_watch_channel_id_default"
            )
            if (null != channel && channel.importance == NotificationManager.IMPORTANCE_NONE) {
                return false
            }
            true
        } else {
            true
        }
    }

    /**
     * All four values are read before the combined test so they can be logged in debug builds.
     * True needs notifications on, the config flag, Android 12 (S) or later and an active cast
     * connection.
     */
    fun checkCast(): Boolean {
        val isNotificationEnable = isNotificationsEnabled()
        val isConfigEnable = EpisodeDialogConfigManager.getInstance().isCastNoticeEnabled
        val isSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        val castService = ServiceRouter.getService(ICastService::class.java)
        val isCasting = castService.isConnecting
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                "NotificationChecker",
                "isNotificationEnable:"
                        + isNotificationEnable
                        + ",isSupport:"
                        + isSupport
                        + ",isConfigEnable:"
                        + isConfigEnable
                        + ",isCasting:"
                        + isCasting
            )
        }
        return isNotificationEnable && isConfigEnable && isSupport && isCasting
    }

    fun checkWatchNotice(): Boolean {
        // Requires Android 10 (Q) or later on top of the channel check.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isWatchNoticeEnable()
    }

    @Suppress("ktlint:standard:property-naming")
    var isShowCasting: Boolean = false

    fun shouldShowWatchNotice(): Boolean {
        return !isShowCasting && !checkCast()
    }
}
