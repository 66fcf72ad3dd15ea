/*
 * Runs the video-watching notification. On creation it builds the notification through
 * VideoWatchingNotificationManager and makes itself a media-playback foreground service, or only
 * posts the notification when the manager reports foreground is not allowed. Later start intents
 * with a close or cancel action hide the notification and stop the service. Removing the app's
 * task marks the notification visible again.
 */
package com.heytap.yoli.notification

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder

/**
 * 视频通知服务
 *
 */
class VideoWatchingNotificationService : Service() {

    companion object {
        private val TAG = VideoWatchingNotificationService::class.java.simpleName
    }

    override fun onBind(intent: Intent): IBinder? {
        // Binding is not supported; the service is driven only through start intents.
        return null;
    }

    private fun startForegroundNotification(notification: Notification?) {
        // With no notification there is nothing to show, so the error is reported and the service
        // stops itself.
        if (notification == null) {
            VideoWatchingNotificationManager.reportError(
                TAG,
                "startForegroundNotification error, will crash for ForegroundServiceDidNotStartInTimeException"
            )
            stopSelf()
            return
        }

        // Any exception from starting foreground, posting or updating is caught. The service then
        // stops and the exception text is reported.
        runCatching {
            if (VideoWatchingNotificationManager.isForegroundAllowed()) {
                VideoWatchingNotificationManager.logDebug(
                    TAG,
                    "real startForegroundNotification"
                )
                // 10001 is the id the notification is posted under.
                startForeground(
                    10001, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                )
            } else {
                VideoWatchingNotificationManager.showNotification(notification)
            }

            VideoWatchingNotificationManager.updateNotification(notification)
        }.onFailure {
            stopSelf()
            VideoWatchingNotificationManager.reportError(
                TAG,
                "startForegroundNotification:$it"
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        val notification: Notification? = VideoWatchingNotificationManager.buildNotification()
        VideoWatchingNotificationManager.logDebug(TAG, "onCreate(), notification:$notification")
        startForegroundNotification(notification)
    }

    override fun onDestroy() {
        VideoWatchingNotificationManager.logDebug(TAG, "onDestroy()")
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        VideoWatchingNotificationManager.logDebug(
            TAG,
            "onStartCommand()-- action:" + intent?.action
        )

        if (intent == null) {
            VideoWatchingNotificationManager.reportError(
                TAG,
                "onStartCommand()-- intent is null"
            )
            stopSelf()
            // START_NOT_STICKY, here and below, means the system does not restart the service on
            // its own after killing it.
            return START_NOT_STICKY
        }

        when (intent.action) {
            "com.heytap.yoli.videoWatch.CLOSE" -> {
                // CLOSE also reports the action before hiding the notification, while CANCEL only
                // hides it. Both stop the service; any other action leaves it running.
                VideoWatchingNotificationManager.reportAction(this, "com.heytap.yoli.videoWatch.CLOSE")
                VideoWatchingNotificationManager.setNotificationVisible(false)
                stopSelf()
            }
            "com.heytap.yoli.videoWatch.CANCEL" -> {
                VideoWatchingNotificationManager.setNotificationVisible(false)
                stopSelf()
            }
            else -> {}
        }

        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        VideoWatchingNotificationManager.logDebug(TAG, "onTaskRemoved()")
        VideoWatchingNotificationManager.setNotificationVisible(true)
    }
}
